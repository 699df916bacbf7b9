package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Deletes the tapped point: sends a delete report (type "0") for its position.
 */
public class DeletePointDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public DeletePointDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sets markerType to "0" before sendMarker. Unlike DeleteButtonClickListener, this leaves
        // the stored position unchanged.
        activity.markerType = "0";
        // The position comes from whoever opened the dialog; InfoWindowClickCallback stores the
        // tapped marker's coordinates first. The dialog closes after sending.
        activity.sendMarker();
        dialog.cancel();
    }
}
