/*
 * Once at least 120 hours have passed since the millisecond time in "sub_mils", saves
 * "sub_provereno" and opens Pay_Activity with the user id and redirect 1 on the UI thread.
 */
package app.seer.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Pay_Activity;

public class SubscriptionCheckTask implements Runnable {

    public final Main_Activity activity;

    public SubscriptionCheckTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the presence of "sub_provereno" is checked, so once any value is saved, later runs
        // skip the check.
        if (activity.prefs.contains("sub_mils") && !activity.prefs.contains("sub_provereno")) {
            String subtime = activity.prefs.getString("sub_mils", "");
            if (subtime != null) {
                long subtimeLong = Long.parseLong(subtime);
                long subhours = ((System.currentTimeMillis() - subtimeLong) / (60 * 60 * 1000));
                // For example, a start 130 hours ago gives 130 and opens the screen, while 119.9
                // hours truncates to 119 and waits.
                if (subhours >= 120) {
                    SharedPreferences.Editor ed;
                    ed = activity.prefs.edit();
                    ed.putString("sub_provereno", "1");
                    ed.apply();
                    Intent intent = new Intent(activity, Pay_Activity.class);
                    intent.putExtra("user_id", activity.getUserIdText());
                    intent.putExtra("redirect", 1);
                    activity.runOnUiThread(new DelayedPayIntentTask(this, intent));
                }
            }
        }
    }
}
