/*
 * Handles the consent form's callbacks for Main_Activity: a() dismisses the form, a(status,
 * adFree) records the answer, and b() and the error handler do nothing. An answer is stored under
 * "personalads", the key PersonalAdsCheckTask reads on later starts, and is mirrored in
 * personalAds and consentLoaded. Both non-empty handlers return early while the activity is
 * finishing.
 */
package app.seer.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Pay_Activity;

public class ConsentFormCallback extends ConsentFormListener {

    public final Main_Activity activity;

    public ConsentFormCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (!activity.isFinishing()) {
            Main_Activity.dismissConsentForm(activity);
        }
    }

    @Override
    public void b() { }

    @Override
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
        if (!activity.isFinishing()) {
            SharedPreferences.Editor ed;
            // Choosing ad-free opens the payment screen, saves no consent and clears consentLoaded.
            if (userPrefersAdFree) {
                activity.consentLoaded = false;
                Intent intent = new Intent(activity, Pay_Activity.class);
                intent.putExtra("user_id", activity.getUserIdText());
                intent.putExtra("redirect_flag", "0");
                activity.startActivity(intent);
            } else {
                ed = activity.prefs.edit();
                // Other statuses save nothing.
                switch (status) {
                    case NON_PERSONALIZED:
                        activity.consentLoaded = true;
                        activity.personalAds = false;
                        ed.putBoolean("personalads", false);
                        // apply writes in the background, but the fields set just above already
                        // hold the answer for the running activity.
                        ed.apply();
                        break;
                    case PERSONALIZED:
                        activity.consentLoaded = true;
                        activity.personalAds = true;
                        ed.putBoolean("personalads", true);
                        ed.apply();
                        break;
                }
            }
        }
    }

    /**
     * An error leaves consentLoaded and the stored preference as they were.
     */
    @Override
    public void a(String errorDescription) {

    }
}
