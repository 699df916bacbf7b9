/*
 * Checks the app's server traffic against the StubServer: registration and point loading on the
 * first fix, the five-minute reload, the server choice by longitude, what follows when the server
 * is down, and the quick report buttons.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import seer.host.Start;

public class ServerTest extends HostCase {

    @Test
    public void theFirstFixRegistersAndDrawsThePointsWhichReloadEveryFiveMinutes() throws Exception {
        Main_Activity activity = drive();
        assertEquals(1, server.registeredRegIds.size());
        assertTrue(activity.registrationDone);
        assertEquals(activity.primaryServerUrl, activity.activeServerUrl);
        assertEquals(8, activity.googleMap.markers.size());
        // circles.size() + 1 == 1 means the first load draws no circle.
        assertEquals(1, activity.googleMap.circles.size() + 1);
        synchronized (server) {
            server.points.add(new JSONObject().put("tp", 45).put("lt", 55.80).put("ln", 49.11).put("id", 99)
                    .put("sd", 0).put("az", 0).put("nm", 0).put("dt", "").put("str", ""));
        }
        // A point added on the server is not drawn at the next fix. Moving lastLocationTime back
        // five minutes makes the following fix reload, giving 9 markers and one circle.
        Start.fix(activity, 55.7905, 49.1000, 20, 0);
        assertEquals(8, activity.googleMap.markers.size());
        activity.lastLocationTime -= Duration.ofMinutes(5).toMillis();
        Start.fix(activity, 55.7910, 49.1000, 20, 0);
        assertEquals(9, activity.googleMap.markers.size());
        assertEquals(1, activity.googleMap.circles.size());
    }

    @Test
    public void americanLongitudesUseTheThirdServer() throws Exception {
        Main_Activity activity = Start.launch();
        // Longitude −74 selects the third server, with the first as the fallback.
        Start.fix(activity, 40.7, -74.0, 10, 0);
        assertEquals(activity.tertiaryServerUrl, activity.activeServerUrl);
        assertEquals(activity.primaryServerUrl, activity.fallbackServerUrl);
    }

    @Test
    public void registrationRetriesFiveTimesThenTriesTheFallbackServer() throws Exception {
        // With the server stopped, the first fix leaves the retry counter at 10, switches to the
        // second server and shows the no-network toast.
        server.stop();
        Main_Activity activity = Start.launch();
        Start.fix(activity, 55.7900, 49.1000, 20, 0);
        assertEquals(10, activity.registerRetries);
        assertEquals(activity.secondaryServerUrl, activity.activeServerUrl);
        assertEquals(activity.getString(R.string.toast_not_network), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.registrationDone);
    }

    @Test
    public void theQuickReportButtonsSendAtTheCurrentPosition() throws Exception {
        Main_Activity activity = drive();
        activity.dpsButton.performClick();
        Start.settle();
        activity.cameraButton.performClick();
        Start.settle();
        // Each quick button stores its type (40, then 30) at the fix's 55.79, 49.1 and adds a
        // marker, so 8 + 2 = 10. One press of deleteButton leaves one point of each type and 8
        // markers again.
        JSONObject dps = points(40).get(1), camera = points(30).get(1);
        assertEquals(55.79, dps.getDouble("lt"), 1e-9);
        assertEquals(49.1, camera.getDouble("ln"), 1e-9);
        assertEquals(activity.getString(R.string.marker_create_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(10, activity.googleMap.markers.size());
        activity.deleteButton.performClick();
        Start.settle();
        assertEquals(1, points(40).size());
        assertEquals(1, points(30).size());
        assertEquals(8, activity.googleMap.markers.size());
    }
}
