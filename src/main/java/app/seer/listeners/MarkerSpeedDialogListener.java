package app.seer.listeners;

import android.content.DialogInterface;
import android.support.v7.app.AlertController;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Click listener that opens the "enter speed to report" dialog for markers.
 * The inner logic that processed the user's input lives in
 * {@link MarkerSpeedInputListener}.
 */
public class MarkerSpeedDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MarkerSpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Builds the custom speed input dialog around the inflated custom_dialog layout.
        a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.custom_dialog, this.activity.findViewById(R.id.custom_dialog));
        // The EditText is stored on the activity so MarkerSpeedInputListener can read the entered
        // speed.
        this.activity.speedEditText = view.findViewById(R.id.edit1);
        AlertController.a_2 P = builder.a_5;
        // The inflated view is set as the dialog content, with P.y set to 0 and P.E set to false.
        P.z = view;
        P.y = 0;
        P.E = false;
        builder.b(R.string.marker_speed_title);
        builder.a(R.string.marker_speed_message);
        // Only a positive button is added, so the dialog has no cancel button.
        builder.b(R.string.ok_button_text, new MarkerSpeedInputListener(this));
        builder.a().show();
    }
}
