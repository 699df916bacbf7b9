package app.seer.listeners;

import android.content.SharedPreferences;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import tat.example.ildar.seer.Main_Activity;

/**
 * Handles the fetched consent status and saves the ad mode under "personalads".
 */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentRequestTask runner;

    public ConsentUpdateListener(ConsentRequestTask runner) {
        this.runner = runner;
    }

    @Override
    public void a(ConsentStatus status) {
        SharedPreferences.Editor ed = runner.activity.prefs.edit();
        switch (status) {
            case UNKNOWN:
                // status not determined yet: show the consent form where it is required
                if (ConsentInformation.a(runner.activity.getBaseContext()).e()) {
                    if (!runner.activity.isFinishing()) {
                        Main_Activity.showConsentForm(runner.activity);
                    }
                    break;
                }
                // When no form is required, personalised ads are the default.
                runner.activity.consentLoaded = true;
                runner.activity.personalAds = true;
                // The "personalads" key stores personalAds, so true means personalised ads.
                ed.putBoolean("personalads", true);
                ed.apply();
                break;
            case NON_PERSONALIZED:
                runner.activity.consentLoaded = true;
                runner.activity.personalAds = false;
                ed.putBoolean("personalads", false);
                ed.apply();
                break;
            case PERSONALIZED:
                runner.activity.consentLoaded = true;
                runner.activity.personalAds = true;
                ed.putBoolean("personalads", true);
                ed.apply();
                break;
        }
    }

    /**
     * A failed update is ignored, so consentLoaded stays unchanged.
     */
    @Override
    public void a(String errorDescription) {

    }
}
