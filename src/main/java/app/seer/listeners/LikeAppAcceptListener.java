/*
 * Records a positive answer by writing true under the "likeapp" key of the activity's prefs, then
 * cancels the dialog.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

/**
 * "Like the app" click listener.
 */
public class LikeAppAcceptListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeAppAcceptListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("likeapp", true);
        // apply writes to storage in the background, so the click handler does not wait for the
        // disk.
        editor.apply();
        dialog.cancel();
    }
}
