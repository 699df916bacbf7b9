/*
 * Robolectric tests of the main activity's start-up: the credits toast and start counter, the
 * button listeners, the offline dialog, the dialogs after a refused location permission, the
 * remembered energy-saving toggle, and the share, like and rate prompts tied to given start
 * numbers. Tests launch through Start.launch or the inherited drive, then read what Robolectric's
 * shadows recorded: toasts, permission requests, started intents and dialogs. The start number is
 * kept under "start" in preferences that survive a relaunch within one test, so two launches give
 * 1 then 2.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.seer.listeners.CameraButtonClickListener;
import app.seer.listeners.MenuClickListener;
import app.seer.listeners.QuickMarkerClickListener;
import app.seer.listeners.ZoomInClickListener;
import seer.host.Start;

public class StartTest extends HostCase {

    @Test
    public void firstStartShowsCreditsOnceCountsStartsWiresButtonsAndAsksForLocation() throws Exception {
        Main_Activity activity = Start.launch();
        assertTrue(ShadowToast.showedToast("Сделано для @sample_channel (Telegram)"));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.locationRequesting);
        assertEquals(1, activity.prefs.getInt("start", 0));
        assertTrue(shadowOf(activity.dpsButton).getOnClickListener() instanceof QuickMarkerClickListener);
        assertTrue(shadowOf(activity.cameraButton).getOnClickListener() instanceof CameraButtonClickListener);
        assertTrue(shadowOf(activity.menuButton).getOnClickListener() instanceof MenuClickListener);
        assertTrue(shadowOf(activity.zoomInButton).getOnClickListener() instanceof ZoomInClickListener);
        // Clearing the recorded toasts lets the second launch show that the credits do not appear
        // again, while the stored counter carries over and reaches 2.
        ShadowToast.reset();
        activity = Start.launch();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(2, activity.prefs.getInt("start", 0));
    }

    @Test
    public void withoutInternetTheScreenOffersTheSettings() throws Exception {
        Main_Activity activity = Start.launch();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline; pausing and resuming the running
        // activity is expected to bring up the no-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Start.running.pause().resume();
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.not_internet_alert), String.valueOf(shadowOf(dialog).getMessage()));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aRefusedPermissionIsExplainedOrSentToTheAppSettings() throws Exception {
        Main_Activity activity = Start.launch();
        // Both location permissions are refused under request code 1; while a rationale may be
        // shown, the activity is expected to explain, and its positive button makes a new
        // permission request.
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        shadowOf(activity.getApplication()).denyPermissions(asked);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        activity.onRequestPermissionsResult(1, asked, denied);
        assertEquals(activity.getString(R.string.permission_gps), String.valueOf(shadowOf(dialog()).getMessage()));
        Object request = shadowOf(activity).getLastRequestedPermission();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        // With no rationale allowed, the never-ask-again message appears instead and its positive
        // button opens the app's details settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], false);
        activity.onRequestPermissionsResult(1, asked, denied);
        assertEquals(activity.getString(R.string.permission_gps_never_ask_again), String.valueOf(shadowOf(dialog()).getMessage()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.permissionAsked);
    }

    @Test
    public void energySavingIsRememberedAcrossARestart() throws Exception {
        Main_Activity activity = drive();
        activity.energyButton.performClick();
        assertTrue(activity.nightMode);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.energy_save_enable)));
        assertEquals(R.drawable.energy_on, shadowOf(activity.energyButton.getBackground()).getCreatedFromResId());
        // A fresh activity from drive still applies night mode and shows the on icon, so the
        // choice outlives the activity; the second click clears it for the next start.
        activity = drive();
        assertTrue(activity.nightModeApplied);
        assertEquals(R.drawable.energy_on, shadowOf(activity.energyButton.getBackground()).getCreatedFromResId());
        activity.energyButton.performClick();
        activity = drive();
        assertFalse(activity.nightModeApplied);
    }

    /** Starts the app as its given start, registers it, and answers the dialog with the given title, if it shows. */
    private Main_Activity startNumber(int start, int title, int button) throws Exception {
        // Storing start minus one makes the launch count to exactly start: 5 writes 4 and the
        // launch records 5. The new dialog is compared by reference with the one shown before, so
        // null means no new dialog with the wanted title appeared, which the tests read as the
        // prompt not coming back.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0).edit().putInt("start", start - 1).commit();
        AlertDialog before = dialog();
        Main_Activity activity = drive();
        AlertDialog shown = dialog();
        boolean asked = shown != before && title(shown).equals(activity.getString(title));
        if (asked) press(shown, button);
        return asked ? activity : null;
    }

    @Test
    public void shareLikeAndRateComeOnTheirStartsUntilAnswered() throws Exception {
        // Accepting the tell-friends prompt on start 5 sends a share intent and stores
        // tellfriends, and that keeps the prompt from returning on start 15.
        Main_Activity activity = startNumber(5, R.string.title_tell, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.prefs.getBoolean("tellfriends", false));
        assertNull(startNumber(15, R.string.title_tell, AlertDialog.BUTTON_POSITIVE));

        activity = startNumber(7, R.string.like_app_title, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.prefs.getBoolean("likeapp", false));
        // With checkActivities on, Robolectric throws when no activity handles an intent, so
        // accepting on start 8 cannot reach the store and likeappsuccessful is expected to stay
        // false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = startNumber(8, R.string.like_app_title, AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.prefs.getBoolean("likeappsuccessful", false));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // With the check off, start 18 opens the market link, and start 28 then shows no like
        // prompt.
        activity = startNumber(18, R.string.like_app_title, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.seer", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(startNumber(28, R.string.like_app_title, AlertDialog.BUTTON_POSITIVE));
    }
}
