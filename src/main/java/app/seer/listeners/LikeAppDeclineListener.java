/*
 * Records a negative answer by writing false under the "likeapp" key of the activity's prefs, then
 * cancels the dialog.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

/**
 * "Don't like the app" click listener.
 */
public class LikeAppDeclineListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeAppDeclineListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("likeapp", false);
        // apply saves in the background, so the dialog closes without waiting for the write to
        // finish.
        editor.apply();
        dialog.cancel();
    }
}
