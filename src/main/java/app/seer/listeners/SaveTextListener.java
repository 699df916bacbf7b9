package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * OnClickListener for the "save" button of the description dialog.
 * Stores the entered description text and sends the marker.
 */
public class SaveTextListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public SaveTextListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank input is stored as an empty string rather than null. The text must be stored
        // before sendMarker runs.
        if (activity.cameraEditText.getText().toString().length() > 0)
            activity.extraText = activity.cameraEditText.getText().toString();
        else
            activity.extraText = "";
        activity.sendMarker();
        // The dialog closes only after sendMarker has returned.
        dialog.cancel();
    }
}
