/*
 * Marks "tellfriends" true in the activity's prefs and opens a plain-text ACTION_SEND carrying the
 * tell_message_text string, so the user picks where to share; the dialog is not cancelled here.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * "Share app with friends" click listener.
 */
public class ShareAppListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public ShareAppListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isFinishing()) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            // The flag is saved before startActivity, so it stays stored even if the share screen
            // fails to open or the user backs out.
            editor.putBoolean("tellfriends", true);
            editor.apply();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.tell_message_text));
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        }
    }
}
