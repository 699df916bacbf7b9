/*
 * Cancels the clicked dialog without touching activity state; the Main_Activity constructor
 * argument is accepted but not retained.
 */
package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click listener that just dismisses the dialog.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(Main_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
