package app.seer.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import tat.example.ildar.seer.Main_Activity;

/**
 * "Rate the app" click listener.
 */
public class RateAppListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public RateAppListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();

        Intent i = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs an app that handles it. If none is present, startActivity throws
        // ActivityNotFoundException and the flag is not saved.
        i.setData(Uri.parse("market://details?id=com.example.seer"));
        try {
            activity.startActivity(i);
            // The flag is saved as true once the store page opens, whether or not the user
            // actually rates.
            editor.putBoolean("likeappsuccessful", true);
            editor.apply();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dialog.cancel();
    }
}
