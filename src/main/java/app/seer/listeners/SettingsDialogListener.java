/*
 * Whichever button is pressed, opens the system settings screen when isNetworkConnected reports no
 * connection, then cancels the dialog in both cases.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import tat.example.ildar.seer.Main_Activity;

public class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public SettingsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isNetworkConnected()) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        dialog.cancel();
    }
}
