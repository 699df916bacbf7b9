/*
 * Shows a support conversation of ten user lines and ten admin lines, filled from a server reply.
 * onCreate reads the numUse extra, binds the views, resolves the user name and starts
 * LoadDataTask. That task sends useNumber, messageText and userName as a POST off the UI thread.
 * It then hands the reply body to onPostExecute, which parses a JSON array into the views and
 * clears messageText. showSupportDialog builds an input dialog whose listeners receive this
 * activity, and RefreshTask posts TechDelayedLoadTask to the UI thread from a Timer.
 */
package tat.example.ildar.seer;

import a.b.e.a.l;
import a.b.e.a.m;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.seer.listeners.TechCancelListener;
import app.seer.listeners.TechClickListener;
import app.seer.listeners.TechDelayedLoadTask;
import app.seer.listeners.TechSendSupportListener;

import d.C;
import d.F;
import d.H;
import d.J;
import d.e_2;
import d.v;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Tech_Activity extends m {

    /**
     * Views are paired by number: the keys usN and admN of the reply fill textUserN and
     * textAdminN, so us3 goes to textUser3.
     */
    public TextView textAdmin1, textAdmin2, textAdmin3, textAdmin4, textAdmin5, textAdmin6, textAdmin7, textAdmin8, textAdmin9, textAdmin10;
    public TextView textUser1, textUser2, textUser3, textUser4, textUser5, textUser6, textUser7, textUser8, textUser9, textUser10;
    public Button sendButton;
    public EditText supportInput;
    /**
     * Holds the body of the latest reply; it is written on the background thread and reset to null
     * at the start of each load.
     */
    public String responseText;
    /**
     * Sent as user_id; it is null when the intent has no numUse extra.
     */
    public String useNumber;
    /**
     * Sent as string_text with every load; it starts empty and only onPostExecute resets it, after
     * a reply parses.
     */
    public String messageText = "";
    public String userName;
    public Timer refreshTimer;
    public RefreshTask refreshTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_activity);

        useNumber = getIntent().getStringExtra("numUse");

        textUser1 = findViewById(R.id.textUser1);
        textAdmin1 = findViewById(R.id.textAdmin1);
        textUser2 = findViewById(R.id.textUser2);
        textAdmin2 = findViewById(R.id.textAdmin2);
        textUser3 = findViewById(R.id.textUser3);
        textAdmin3 = findViewById(R.id.textAdmin3);
        textUser4 = findViewById(R.id.textUser4);
        textAdmin4 = findViewById(R.id.textAdmin4);
        textUser5 = findViewById(R.id.textUser5);
        textAdmin5 = findViewById(R.id.textAdmin5);
        textUser6 = findViewById(R.id.textUser6);
        textAdmin6 = findViewById(R.id.textAdmin6);
        textUser7 = findViewById(R.id.textUser7);
        textAdmin7 = findViewById(R.id.textAdmin7);
        textUser8 = findViewById(R.id.textUser8);
        textAdmin8 = findViewById(R.id.textAdmin8);
        textUser9 = findViewById(R.id.textUser9);
        textAdmin9 = findViewById(R.id.textAdmin9);
        textUser10 = findViewById(R.id.textUser10);
        textAdmin10 = findViewById(R.id.textAdmin10);
        sendButton = findViewById(R.id.otpravitButton);
        // The listener is given this activity, so it can reach the public fields and
        // showSupportDialog.
        sendButton.setOnClickListener(new TechClickListener(this));

        userName="User:";
        // This overwrites the line above; the resource value is kept unless the check below finds
        // it empty.
        userName = getResources().getString(R.string.user_name);
        try{
            // An empty resource string falls back to User:, so user_name is never sent empty.
            if(userName.equals("")){
                userName="User:";
            }
        }catch (NullPointerException e){
            userName="User:";
        }
        // The first load starts only after every view is bound, because onPostExecute writes into
        // them.
        new LoadDataTask().execute();
    }

    /**
     * supportInput stays null until this runs and is replaced by each new dialog's field.
     */
    public void showSupportDialog(){
        l.a_2 builder = new l.a_2(this);
        View v = View.inflate(this, R.layout.custom_tech_podderzhka, null);
        supportInput = v.findViewById(R.id.edittexpodderzhka);
        // attach the custom input view to the dialog
        AlertController.a_2 params = builder.a_5;
        params.z = v;
        params.y = 0;
        params.E = false;
        builder.b(R.string.send_support_title);
        builder.a(R.string.send_support_message);
        // The confirm and cancel listeners both receive this activity rather than the dialog's
        // input view.
        builder.b(R.string.ok_button_text, new TechSendSupportListener(this));
        builder.a(R.string.cancel_button_text, new TechCancelListener(this));
        builder.a().show();
    }

    /**
     * doInBackground runs the request on a worker thread; AsyncTask then delivers its result to
     * onPostExecute on the UI thread.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... args) {
            C client = new C();
            v.a_2 formBuilder = new v.a_2();
            // These three fields go with every request, so a plain refresh sends string_text as an
            // empty value.
            formBuilder.a("user_id", useNumber);
            formBuilder.a("string_text", messageText);
            formBuilder.a("user_name", userName);
            v formBody = formBuilder.a();
            F.a_2 requestBuilder = new F.a_2();
            requestBuilder.a("https://support-server.example/tech.php");
            requestBuilder.a("POST", formBody);
            F request = requestBuilder.a();

            e_2 call = client.a(request);

            // It is cleared before each request so that a failed run cannot return the previous
            // reply's body.
            responseText = null;
            try {
                // The outer catch covers an IOException from a(). The inner catch covers the one
                // thrown below when h() is false, in which case responseText stays null.
                H response = call.a();
                try {
                    if (!response.h()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    J res = response.g;
                    if (res != null) {
                        responseText = res.k();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This returns the field, not a local. If this run throws or gets no body, it returns
            // null, so nothing is drawn and the pending messageText is posted again on the next load.
            return responseText;
        }

        @Override
        public void onPostExecute(String responseText) {
            super.onPostExecute(responseText);
            // Null when this run stored no body, so the views keep their text.
            if(responseText != null) {
                try {
                    // The reply must be an array of objects, each holding all twenty keys. A
                    // missing key throws JSONException, which stops the loop: views set before it
                    // keep their new text and messageText is not cleared. With two objects, the
                    // second overwrites every view, so only the last object shows.
                    JSONArray serverJson = new JSONArray(new JSONTokener(responseText));
                    if (serverJson.length() != 0) {
                        for (int i = 0; i < serverJson.length(); i++) {
                            JSONObject jsonObject = serverJson.getJSONObject(i);
                            textUser1.setText(jsonObject.getString("us1"));
                            textAdmin1.setText(jsonObject.getString("adm1"));
                            textUser2.setText(jsonObject.getString("us2"));
                            textAdmin2.setText(jsonObject.getString("adm2"));
                            textUser3.setText(jsonObject.getString("us3"));
                            textAdmin3.setText(jsonObject.getString("adm3"));
                            textUser4.setText(jsonObject.getString("us4"));
                            textAdmin4.setText(jsonObject.getString("adm4"));
                            textUser5.setText(jsonObject.getString("us5"));
                            textAdmin5.setText(jsonObject.getString("adm5"));
                            textUser6.setText(jsonObject.getString("us6"));
                            textAdmin6.setText(jsonObject.getString("adm6"));
                            textUser7.setText(jsonObject.getString("us7"));
                            textAdmin7.setText(jsonObject.getString("adm7"));
                            textUser8.setText(jsonObject.getString("us8"));
                            textAdmin8.setText(jsonObject.getString("adm8"));
                            textUser9.setText(jsonObject.getString("us9"));
                            textAdmin9.setText(jsonObject.getString("adm9"));
                            textUser10.setText(jsonObject.getString("us10"));
                            textAdmin10.setText(jsonObject.getString("adm10"));
                        }
                    }
                    // This is reached for an empty array too, so a reply of [] still clears the
                    // pending message.
                    messageText="";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Timer callbacks run on the timer's own thread, so the work is handed to runOnUiThread
     * instead of touching views here.
     */
    public class RefreshTask extends TimerTask {
        /**
         * This exposes the outer activity to TechDelayedLoadTask, which is given this task rather
         * than the activity.
         */
        public final Tech_Activity activity = Tech_Activity.this;

        @Override
        public void run() {
            runOnUiThread(new TechDelayedLoadTask(this));
        }
    }
}
