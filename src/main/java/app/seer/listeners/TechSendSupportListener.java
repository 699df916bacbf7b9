/*
 * When its button is pressed, saves the typed text, runs LoadDataTask at once and schedules a
 * RefreshTask 3000 ms later on a new Timer. It then shows a toast and closes the dialog.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Timer;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.Tech_Activity;

public class TechSendSupportListener implements DialogInterface.OnClickListener {

    public final Tech_Activity activity;

    public TechSendSupportListener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String message = activity.supportInput.getText().toString();
        // Empty input leaves messageText with its previous value, but LoadDataTask still runs.
        if (activity.supportInput.getText().toString().length() > 0) {
            activity.messageText = message;
        }
        activity.new LoadDataTask().execute();
        activity.refreshTimer = new Timer();
        activity.refreshTask = activity.new RefreshTask();
        activity.refreshTimer.schedule(activity.refreshTask, 3000);
        Toast.makeText(activity.getApplicationContext(), R.string.send_support_toast,
                Toast.LENGTH_LONG).show();
        dialog.cancel();
    }
}
