package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Generic "dismiss" click listener used in dialogs where the click
 * just needs to close the dialog.
 */
public class DialogDismissNoopListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is ignored, and the listener keeps no state.
     */
    public DialogDismissNoopListener(Main_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling closes the dialog and fires its cancel listener, if one is set.
        dialog.cancel();
    }
}
