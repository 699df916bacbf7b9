package app.seer.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import tat.example.ildar.seer.Main_Activity;

/**
 * Opens this app's system settings page, so the permission can be granted there; onResume asks again.
 */
public class PermissionSettingsOkListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public PermissionSettingsOkListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package URI opens this app's own details page, not the general settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // Records that the user was sent to settings. Per the class note, onResume asks again.
        activity.permissionAsked = true;
    }
}
