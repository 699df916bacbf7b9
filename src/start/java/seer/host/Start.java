// The start: runs the app in Robolectric, this app's phone. It starts the stub server, points the app at it through
// the seer.server setting, launches Main_Activity and does the host's part only: the user grants the location
// permission, the media player knows the beeper, and the GPS plays a track of fixes (stubs/track.csv, or the file in
// the seer.track setting; the server's points: stubs/points.json, or seer.points), on a phone set to Russian. After
// each fix it prints what the main screen shows. The tests launch the app through the same host.
package seer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import seer.stub.StubServer;
import tat.example.ildar.seer.Main_Activity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU")
public class Start {

    /**
     * One thread with an unbounded queue runs background tasks one at a time, in order. settle()
     * can tell the pool is idle from its active count and queue.
     */
    public static final ThreadPoolExecutor background = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public static ActivityController<Main_Activity> running;
    private Toast lastToast;
    private AlertDialog lastDialog;

    @Test
    public void run() throws Exception {
        StubServer server = boot(System.getProperty("seer.points", "stubs/points.json"));
        Main_Activity activity = launch();
        report(activity, "start");
        int fix = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("seer.track", "stubs/track.csv")))) {
            // Blank lines and lines starting with # are skipped. Every other line is
            // latitude,longitude,speed,bearing, and a short line throws. Speed is in metres per
            // second, as Location expects: 20 shows as 72 km/h.
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            fix(activity, Double.parseDouble(f[0]), Double.parseDouble(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3]));
            // The fix number counts only data lines, so comment lines don't shift it.
            report(activity, "fix " + (++fix) + " " + f[0] + "," + f[1]);
        }
        server.stop();
    }

    // The stub server and the setting that points the app at it, the beeper's media, and a pool for the app's
    // background tasks that settle() can wait for.
    public static StubServer boot(String points) throws IOException {
        StubServer server = StubServer.start(points);
        // Set before launch, so the app uses the stub server from its first request.
        System.setProperty("seer.server", server.url());
        // Every media source reports a 200 ms duration and no preparation delay, so the beeper can
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // AsyncTasks run on the real pool thread instead of Robolectric's paused executor, so
        // settle() can wait for them.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Forgets the earlier activity, so launch() does not tear down one from a previous boot.
        running = null;
        return server;
    }

    // Starts Main_Activity, closing the one running before, as a restart; the user grants the location permission.
    public static Main_Activity launch() throws InterruptedException {
        // A full pause, stop and destroy, as in a real restart, before the new activity is built.
        if (running != null) running.pause().stop().destroy();
        running = Robolectric.buildActivity(Main_Activity.class).setup();
        Main_Activity activity = running.get();
        // Lets the startup tasks finish before looking for a permission request.
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With no pending request, nothing is answered.
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // Request code 1 with two granted results, matching a request for two permissions.
            activity.onRequestPermissionsResult(1, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        return activity;
    }

    // One GPS fix, a second after the one before.
    public static void fix(Main_Activity activity, double latitude, double longitude, float speed, float bearing) throws InterruptedException {
        // Advances the main looper clock by a second, so successive fixes are a second apart in
        // app time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setBearing(bearing);
        location.setTime(System.currentTimeMillis());
        // Android treats a location without elapsed realtime as incomplete, so both times are set.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        settle();
    }

    // Lets the app's background tasks and what they post to the main thread run.
    public static void settle() throws InterruptedException {
        // Needs three quiet 30 ms rounds in a row, because a task posted to the main thread may
        // start another background task. Each call takes at least about 90 ms.
        for (int quiet = 0; quiet < 3; ) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            // Any busy or queued round resets the count to 0.
            quiet = background.getActiveCount() > 0 || !background.getQueue().isEmpty() ? 0 : quiet + 1;
        }
    }

    private void report(Main_Activity activity, String step) {
        StringBuilder line = new StringBuilder(step);
        line.append(" | speed ").append(activity.speedTextView.getText()).append(' ').append(activity.speedDesignView.getText());
        // The speed counts as over the limit when its text takes the active button colour.
        if (activity.speedTextView.getCurrentTextColor() == activity.colorButtonActive) line.append(" (over the limit)");
        line.append(" | distance ").append(activity.distanceTextView.getText()).append(' ').append(activity.distanceDesignView.getText());
        // The sign is named after the drawable resource it was created from.
        int sign = shadowOf(activity.signImage.getDrawable()).getCreatedFromResId();
        line.append(" | sign ").append(activity.getResources().getResourceEntryName(sign));
        line.append(" | mode ").append(activity.modeTextView.getText());
        line.append(" | markers ").append(activity.googleMap == null ? 0 : activity.googleMap.markers.size());
        line.append(" | beeps ").append(activity.warnBeepCount);
        // A toast or dialog is printed only when it differs from the one reported last.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            line.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        if (ShadowAlertDialog.getLatestAlertDialog() != lastDialog) {
            lastDialog = ShadowAlertDialog.getLatestAlertDialog();
            line.append(" | dialog: ").append(shadowOf(lastDialog).getTitle());
        }
        // This consumes the next started activity, so each opened screen is reported once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) line.append(" | opens: ").append(started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction());
        System.out.println(line);
    }
}
