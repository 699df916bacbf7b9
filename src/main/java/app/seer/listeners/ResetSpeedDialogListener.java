package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Resets the marker type and sends the marker.
 */
public class ResetSpeedDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public ResetSpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sets markerType to "0" before sendMarker. Unlike ResetFilterClickListener, this leaves
        // the stored position unchanged.
        activity.markerType = "0";
        activity.sendMarker();
        dialog.cancel();
    }
}
