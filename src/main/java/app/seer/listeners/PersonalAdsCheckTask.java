/*
 * Uses a saved "personalads" value when there is one, setting consentLoaded and personalAds from
 * it. With no saved value it starts a consent request, unless the activity is finishing.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class PersonalAdsCheckTask implements Runnable {

    public final Main_Activity activity;

    public PersonalAdsCheckTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.prefs.contains("personalads")) {
            activity.consentLoaded = true;
            activity.personalAds = activity.prefs.getBoolean("personalads", false);
        } else {
            if (!activity.isFinishing()) {
                activity.startConsentRequest();
            }
        }
    }
}
