/*
 * Writes false under "likeappsuccessful" in the activity's prefs and cancels the dialog; only that
 * key is touched, so "likeapp" keeps whatever was stored before.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

/**
 * "I haven't rated the app yet" click listener.
 */
public class RateAppDeclineListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public RateAppDeclineListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("likeappsuccessful", false);
        // apply returns at once and the write finishes in the background.
        editor.apply();
        dialog.cancel();
    }
}
