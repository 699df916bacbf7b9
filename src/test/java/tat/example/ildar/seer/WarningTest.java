/*
 * Robolectric tests of the warnings about points ahead: a test may replace the server's points
 * with only, start the activity with drive, send positions through Start.fix, then check the
 * distance text and unit, the sign image, the speed colour, the beep count and the stored limit.
 * Other tests call the activity directly for the zone-radius cycle of the mode text and for
 * distanceMeters. In the expected distances, 0.001 degree of latitude is about 111 metres.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import seer.host.Start;

public class WarningTest extends HostCase {

    /** Replaces the server's points with these: type, latitude, speed limit (all on longitude 49.1). */
    private void only(double... points) throws Exception {
        // The server's lock is held while its list is cleared and refilled, so code synchronizing
        // on the same object never sees it half built. Each point takes three numbers, and its id
        // is its array index plus one (1, 4, 7 ...).
        synchronized (server) {
            server.points.clear();
            for (int i = 0; i < points.length; i += 3) {
                server.points.add(new JSONObject().put("tp", (int) points[i]).put("lt", points[i + 1]).put("ln", 49.1)
                        .put("id", i + 1).put("sd", (int) points[i + 2]).put("az", 0).put("nm", 0).put("dt", "").put("str", ""));
            }
        }
    }

    private static int sign(Main_Activity activity) {
        return shadowOf(activity.signImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void approachingAPointWarnsAndLeavingItClearsTheWarning() throws Exception {
        Main_Activity activity = drive();
        Start.fix(activity, 55.7910, 49.1000, 20, 0);
        Start.fix(activity, 55.7940, 49.1000, 20, 0);
        assertEquals("222", activity.distanceTextView.getText().toString());
        assertEquals(activity.getString(R.string.metr), activity.distanceDesignView.getText().toString());
        assertEquals(R.drawable.sign_60, sign(activity));
        assertEquals(activity.colorButtonActive, activity.speedTextView.getCurrentTextColor());
        assertTrue(activity.warnBeepCount > 0);
        Start.fix(activity, 55.8030, 49.1000, 20, 0);
        assertEquals("", activity.distanceTextView.getText().toString());
        assertEquals(R.drawable.empty, sign(activity));
        assertEquals(0, activity.warnBeepCount);
        assertEquals(activity.textColorDark, activity.speedTextView.getCurrentTextColor());
    }

    @Test
    public void theModeTextCyclesTheZoneRadius() throws Exception {
        Main_Activity activity = Start.launch();
        int[][] steps = {{500, R.string.rezhim_street_2, R.string.rezhim_street_2_toast},
                {1000, R.string.rezhim_higway, R.string.rezhim_higway_toast}, {250, R.string.rezhim_street_1, R.string.rezhim_street_1_toast}};
        for (int[] step : steps) {
            activity.modeTextView.performClick();
            assertEquals(step[0], activity.zoneRadius);
            assertEquals(activity.getString(step[1]), activity.modeTextView.getText().toString());
            assertEquals(activity.getString(step[2]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void distancesFollowTheFlatEarthFormula() throws Exception {
        Main_Activity activity = Start.launch();
        // At latitude 55.79, 0.001 degree of longitude is expected to give 63 m, about 111 m times
        // cos 55.79 (0.562); identical points give 0.
        assertEquals(111, activity.distanceMeters(55.79, 49.1, 55.791, 49.1));
        assertEquals(63, activity.distanceMeters(55.79, 49.1, 55.79, 49.101));
        assertEquals(0, activity.distanceMeters(55.79, 49.1, 55.79, 49.1));
    }

    @Test
    public void theNearestPointWinsAndAPassedPointStaysQuietUntilLeft() throws Exception {
        // From 55.7915 point 1 (limit 40, at 55.7930) is nearer than point 2 (limit 90, at
        // 55.7935): 0.0015 degree, 167 m.
        only(1, 55.7930, 40, 1, 55.7935, 90);
        Main_Activity activity = drive();
        Start.fix(activity, 55.7905, 49.1000, 20, 0);
        Start.fix(activity, 55.7915, 49.1000, 20, 0);
        assertEquals(R.drawable.sign_40, sign(activity));
        assertEquals("167", activity.distanceTextView.getText().toString());
        Start.fix(activity, 55.7927, 49.1000, 20, 0);
        assertEquals("33", activity.distanceTextView.getText().toString());
        // At 55.7929 point 1 is only 11 m ahead, yet the screen shows point 2 at 0.0006 degree, 67
        // m, with limit 90, because the passed point stays quiet.
        Start.fix(activity, 55.7929, 49.1000, 20, 0);
        assertEquals("67", activity.distanceTextView.getText().toString());
        assertEquals(90, activity.speedLimit);
        // At 333 m past point 2 the warning clears and nearbyStatus[0][1] returns to 0.
        Start.fix(activity, 55.7965, 49.1000, 20, 0);
        assertEquals("", activity.distanceTextView.getText().toString());
        assertEquals(0, activity.nearbyStatus[0][1]);
    }

    @Test
    public void aPointAlreadyInTheZoneWhenTheyLoadIsNotWarned() throws Exception {
        // The first fix is already 0.0008 degree, 89 m, from the point, so it lies inside the zone
        // from the start and stays unwarned.
        only(1, 55.7910, 60);
        Main_Activity activity = drive();
        Start.fix(activity, 55.7902, 49.1000, 20, 0);
        assertEquals("", activity.distanceTextView.getText().toString());
        assertEquals(R.drawable.empty, sign(activity));
    }

    @Test
    public void milesAndYardsOnTheMphSetting() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("EdinicaIzmereniaSkorosti", "3.").commit();
        Main_Activity activity = drive();
        assertEquals("45", activity.speedTextView.getText().toString());
        assertEquals(activity.getString(R.string.mph), activity.speedDesignView.getText().toString());
        Start.fix(activity, 55.7910, 49.1000, 20, 0);
        Start.fix(activity, 55.7940, 49.1000, 20, 0);
        assertEquals("203", activity.distanceTextView.getText().toString());
        assertEquals(activity.getString(R.string.yard), activity.distanceDesignView.getText().toString());
    }

    @Test
    public void excludedAndHiddenTypesAreNotWarned() throws Exception {
        // With pos_stac_camera off, the points of types 25, 2, 29 and 1 each lie within 111 m of
        // some fix and give no sign; only the type-9 point, 167 m ahead of 55.7970, brings
        // sign_70.
        only(25, 55.7920, 0, 2, 55.7930, 40, 29, 55.7940, 50, 1, 55.7960, 60, 9, 55.7985, 70);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pos_stac_camera", false).commit();
        Main_Activity activity = drive();
        Start.fix(activity, 55.7910, 49.1000, 20, 0);
        Start.fix(activity, 55.7935, 49.1000, 20, 0);
        Start.fix(activity, 55.7955, 49.1000, 20, 0);
        assertEquals(R.drawable.empty, sign(activity));
        Start.fix(activity, 55.7970, 49.1000, 20, 0);
        assertEquals(R.drawable.sign_70, sign(activity));
    }
}
