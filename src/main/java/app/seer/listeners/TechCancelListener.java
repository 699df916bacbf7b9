/*
 * Dialog button handler that only cancels the dialog; the Tech_Activity passed to the constructor
 * is not kept.
 */
package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Tech_Activity;

public class TechCancelListener implements DialogInterface.OnClickListener {

    public TechCancelListener(Tech_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
