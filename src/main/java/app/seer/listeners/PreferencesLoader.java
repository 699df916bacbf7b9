/*
 * Reads the default shared preferences into Main_Activity fields covering traffic, voice alerts,
 * the speed threshold, notifications, the speed unit and which point kinds to show. As a Runnable
 * it may run off the UI thread, so the map change is posted back with runOnUiThread through
 * TrafficSyncTask. That only happens when googleMap is already set. The visibility flags are then
 * turned into numeric filter fields, each set to a fixed number when its kind is hidden and to 0
 * when shown.
 */
package app.seer.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public class PreferencesLoader implements Runnable {
    public final Main_Activity activity;

    public PreferencesLoader(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(activity);
        activity.trafficEnabled = prefs1.getBoolean("ProbkiInfo", true);
        // Skipped when googleMap is null, so with no map yet only trafficEnabled is updated.
        if (activity.googleMap != null)
            this.activity.runOnUiThread(new TrafficSyncTask(this));
        activity.voiceAlertsEnabled = prefs1.getBoolean("Voice", true);
        activity.speedThresholdEnabled = prefs1.getBoolean("PorogSkorosti", false);
        if (activity.speedThresholdEnabled) {
            // Read only when the threshold is on. An empty string leaves minSpeedAlert at its
            // previous value, and text that is not a float makes parseFloat throw
            // NumberFormatException, which run does not catch.
            activity.speedThresholdText = prefs1.getString("RazmerSkorosti", "0");
            if (activity.speedThresholdText != null)
                if (activity.speedThresholdText.length() > 0)
                    activity.minSpeedAlert = Float.parseFloat(activity.speedThresholdText);
        } else
            activity.minSpeedAlert = 0;
        activity.notifyEnabled = prefs1.getBoolean("Opoveshenie", true);
        // The unit choice is matched with contains. "1." follows the locale, "2." forces km/h and
        // "3." forces mph. Any other value leaves mphMode and speedUnit unchanged.
        activity.speedUnitText = prefs1.getString("EdinicaIzmereniaSkorosti", "1.");
        if (activity.speedUnitText != null) {
            if (activity.speedUnitText.contains("1.")) {
                // Only a Locale.toString of exactly en_US or en_GB picks mph; en_CA or plain en
                // falls to km/h.
                if (Locale.getDefault().toString().equals("en_US") || Locale.getDefault().toString().equals("en_GB")) {
                    activity.mphMode = true;
                    activity.speedUnit = activity.getResources().getString(R.string.mph);
                } else {
                    activity.mphMode = false;
                    activity.speedUnit = activity.getResources().getString(R.string.kmh);
                }
            } else if (activity.speedUnitText.contains("2.")) {
                activity.mphMode = false;
                activity.speedUnit = activity.getResources().getString(R.string.kmh);
            } else if (activity.speedUnitText.contains("3.")) {
                activity.mphMode = true;
                activity.speedUnit = activity.getResources().getString(R.string.mph);
            }
        }
        // All nine visibility flags default to true, so with no saved choices every kind is shown.
        activity.showFakeCamera = prefs1.getBoolean("pos_fake", true);
        activity.showStacPoints = prefs1.getBoolean("pos_stac_camera", true);
        activity.showPostPoints = prefs1.getBoolean("pos_stac_post", true);
        activity.showMobileCamera = prefs1.getBoolean("pos_mobil_camera", true);
        activity.showDps = prefs1.getBoolean("pos_patrul_dps", true);
        activity.showDtp = prefs1.getBoolean("pos_dtp", true);
        activity.showVesi = prefs1.getBoolean("pos_vesi", true);
        activity.showRemont = prefs1.getBoolean("pos_remont", true);
        activity.showText = prefs1.getBoolean("pos_text", true);

        // Only four flags feed numeric filters; showFakeCamera, showDtp, showVesi, showRemont and
        // showText are just stored. For example, showPostPoints false sets excludedType1 to 9 and
        // true sets it back to 0, so each run overwrites the previous filter.
        if (!activity.showStacPoints) {
            activity.minPointType = 19;
        } else {
            activity.minPointType = 0;
        }
        if (!activity.showPostPoints) {
            activity.excludedType1 = 9;
        } else {
            activity.excludedType1 = 0;
        }
        if (!activity.showMobileCamera) {
            activity.excludedType2 = 30;
        } else {
            activity.excludedType2 = 0;
        }
        if (!activity.showDps) {
            activity.excludedType3 = 40;
        } else {
            activity.excludedType3 = 0;
        }

    }
}
