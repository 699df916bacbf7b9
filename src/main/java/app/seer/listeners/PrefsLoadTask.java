/*
 * Copies saved flags into the activity and counts launches under "start". A missing "tellfriends"
 * is written as false, while a missing "likeapp" or "likeappsuccessful" leaves its field
 * unchanged.
 */
package app.seer.listeners;

import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

public class PrefsLoadTask implements Runnable {

    public final Main_Activity activity;

    public PrefsLoadTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.prefs.contains("tellfriends")) {
            activity.appShared = activity.prefs.getBoolean("tellfriends", false);
        } else {
            SharedPreferences.Editor ed = activity.prefs.edit();
            ed.putBoolean("tellfriends", false);
            ed.apply();
        }
        if (activity.prefs.contains("likeapp")) {
            activity.rateDialogEnabled = activity.prefs.getBoolean("likeapp", false);
        }
        if (activity.prefs.contains("likeappsuccessful")) {
            activity.appRated = activity.prefs.getBoolean("likeappsuccessful", false);
        }
        // A stored 4 becomes launchCount 5, and no stored value gives 1; the result is saved back
        // on every run, so each run counts as one launch.
        if (activity.prefs.contains("start")) {
            activity.launchCount = activity.prefs.getInt("start", 0);
            activity.launchCount++;
        } else {
            activity.launchCount=1;
        }
        SharedPreferences.Editor ed = activity.prefs.edit();
        ed.putInt("start", activity.launchCount);
        ed.apply();
    }
}
