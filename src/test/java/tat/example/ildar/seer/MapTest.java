/*
 * Drives the app through HostCase and checks the map: the speed, user marker and camera on each
 * fix, the zoom and follow buttons, the report menu a map tap opens, and the correction or
 * deletion a point's info window offers. Reports are checked through the server's stored points of
 * one type, so get(1) picks the point a test added after the one the server started with.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import seer.host.Start;

public class MapTest extends HostCase {

    /**
     * Finds the marker whose c() ends with "| id ", the tail that carries a point's id, and fails
     * the test when none matches.
     */
    private static c.c.b.a.i.b.e_2 marker(Main_Activity activity, int id) {
        for (c.c.b.a.i.b.e_2 marker : activity.googleMap.markers) {
            if (marker.c() != null && marker.c().endsWith("| " + id + " ")) return marker;
        }
        throw new AssertionError("no marker " + id);
    }

    @Test
    public void eachFixShowsTheSpeedMovesTheUserMarkerAndTheCameraAheadAtSpeed() throws Exception {
        Main_Activity activity = drive();
        // Speed in m/s times 3.6: the first fix's 20 gives 72 km/h, and the later 30 gives 108.
        assertEquals("72", activity.speedTextView.getText().toString());
        assertEquals(activity.getString(R.string.kmh), activity.speedDesignView.getText().toString());
        assertEquals(55.79, activity.userMarker.a().a, 1e-9);
        assertEquals(55.79, activity.googleMap.camera.target.a, 1e-9);
        assertEquals(16.0F, activity.googleMap.camera.zoom, 0);
        Start.fix(activity, 55.7910, 49.1000, 30, 0);
        assertEquals("108", activity.speedTextView.getText().toString());
        assertEquals(55.791, activity.userMarker.a().a, 1e-9);
        // Heading north (bearing 0) at speed, the camera target sits past the user marker's 55.791
        // latitude while its longitude stays at 49.1.
        assertTrue(activity.googleMap.camera.target.a > 55.7911);
        assertEquals(49.1, activity.googleMap.camera.target.b, 1e-6);
    }

    @Test
    public void zoomButtonsStepTheCamera() throws Exception {
        Main_Activity activity = drive();
        activity.zoomInButton.performClick();
        activity.zoomInButton.performClick();
        // Each press steps one zoom level from the first fix's 16: two presses in reach 18, and
        // one out gives 17.
        assertEquals(18.0F, activity.googleMap.camera.zoom, 0);
        activity.zoomOutButton.performClick();
        assertEquals(17.0F, activity.googleMap.camera.zoom, 0);
        assertFalse(activity.cameraMoving);
    }

    @Test
    public void followingTheLocationTogglesOffAndBackToTheCurrentPosition() throws Exception {
        Main_Activity activity = drive();
        activity.locationButton.performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_location_disable)));
        // With following off, a fix at 55.795 leaves the camera at 55.79; turning following back
        // on jumps the camera to that last fix.
        Start.fix(activity, 55.7950, 49.1000, 20, 0);
        assertEquals(55.79, activity.googleMap.camera.target.a, 1e-9);
        activity.locationButton.performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_location_enable)));
        assertEquals(55.795, activity.googleMap.camera.target.a, 1e-9);
        assertEquals(R.drawable.location_enable, shadowOf(activity.locationButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aMapTapOffersTheReportMenuForThatSpot() throws Exception {
        Main_Activity activity = drive();
        activity.googleMap.clickListener.a(new LatLng(55.7950, 49.1050));
        // The tap menu has nine rows, and row 2 stores a type 50 point at the tapped spot.
        assertEquals(9, shadowOf(dialog()).getItems().length);
        choose(dialog(), 2);
        JSONObject accident = points(50).get(1);
        assertEquals(55.795, accident.getDouble("lt"), 1e-9);
        assertEquals(49.105, accident.getDouble("ln"), 1e-9);

        activity.googleMap.clickListener.a(new LatLng(55.7940, 49.1040));
        // Row 5 asks for text in cameraEditText, which is stored as the "str" of a type 80 point.
        choose(dialog(), 5);
        activity.cameraEditText.setText("Яма");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Яма", points(80).get(1).getString("str"));

        activity.googleMap.clickListener.a(new LatLng(55.7930, 49.1030));
        // Row 7 opens a second list whose row 3 stores a type 9 point; the 8 markers of the first
        // fix plus three reports make 11.
        choose(dialog(), 7);
        choose(dialog(), 3);
        assertEquals(55.793, points(9).get(1).getDouble("lt"), 1e-9);
        assertEquals(activity.googleMap.markers.size(), 11);
    }

    @Test
    public void aPointsInfoTapCorrectsItsSpeedOrDeletesIt() throws Exception {
        Main_Activity activity = drive();
        // An info tap on point 4 asks whether to delete it. The negative button leads on to a
        // speed entry, whose positive button stores 70 as the type 30 point's "sd", while the
        // positive button on the first dialog deletes the point.
        activity.googleMap.infoWindowClickListener.a(marker(activity, 4));
        assertEquals(activity.getString(R.string.marker_del_speed_title), title(dialog()));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        activity.speedEditText.setText("70");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(70, points(30).get(0).getInt("sd"));

        activity.googleMap.infoWindowClickListener.a(marker(activity, 4));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(points(30).isEmpty());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.marker_del_toast)));
    }

    @Test
    public void theSpeedCorrectionTakesOnlyTheListedValues() throws Exception {
        Main_Activity activity = drive();
        // Four tries in a row on point 4, which starts at 40: "30" and "5.0" draw the incorrect
        // toast, the empty entry draws the empty toast, and only "90" is stored.
        String[] inputs = {"30", "", "5.0", "90"};
        int[] toasts = {R.string.marker_speed_incorrect_toast, R.string.marker_speed_empty_toast,
                R.string.marker_speed_incorrect_toast, R.string.marker_speed_pozitiv_toast};
        int[] stored = {40, 40, 40, 90};
        for (int i = 0; i < inputs.length; i++) {
            activity.googleMap.infoWindowClickListener.a(marker(activity, 4));
            press(dialog(), AlertDialog.BUTTON_NEGATIVE);
            activity.speedEditText.setText(inputs[i]);
            press(dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(stored[i], points(30).get(0).getInt("sd"));
        }
    }

    @Test
    public void onlyPointsWithin15KmCanBeChangedAndTheIdIsTheTitlesLastNumber() throws Exception {
        Main_Activity activity = drive();
        // A point 0.14° of latitude north of the first fix is about 15.6 km away, so point 77 is
        // refused, though its id is still read from the title's last number. At 0.13° (about 14.5
        // km), point 78 opens a new dialog.
        c.c.b.a.i.b.f_2 far = new c.c.b.a.i.b.f_2().a(new LatLng(55.93, 49.10)).b(" Пост 9 | 77 ");
        activity.googleMap.infoWindowClickListener.a(activity.googleMap.a(far));
        assertEquals("77", activity.lastPointId);
        assertEquals(activity.getString(R.string.toast_not_del_marker_longaway), ShadowToast.getTextOfLatestToast());
        AlertDialog before = dialog();
        c.c.b.a.i.b.f_2 near = new c.c.b.a.i.b.f_2().a(new LatLng(55.92, 49.10)).b(" Пост 9 | 78 ");
        activity.googleMap.infoWindowClickListener.a(activity.googleMap.a(near));
        assertTrue(dialog() != before);
    }
}
