package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import seer.host.Start;
import seer.stub.StubServer;

/** The app on the start's host, against a stub server that starts from the given points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU")
public abstract class HostCase {

    public StubServer server;

    @Before
    public void boot() throws Exception {
        // Every case gets a fresh server started from the same points file.
        server = Start.boot("stubs/points.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the app and gives it its first fix at the track's start, 72 km/h north. */
    public Main_Activity drive() throws Exception {
        Main_Activity activity = Start.launch();
        // 20 m/s is 72 km/h, and bearing 0 is due north.
        Start.fix(activity, 55.7900, 49.1000, 20, 0);
        return activity;
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    public static void press(AlertDialog dialog, int button) throws Exception {
        dialog.getButton(button).performClick();
        // Waits for the tasks the button started.
        Start.settle();
    }

    public static void choose(AlertDialog dialog, int row) throws Exception {
        shadowOf(dialog).clickOnItem(row);
        // The item click is posted to the main looper. Idling runs it before settle waits for
        // background tasks.
        shadowOf(Looper.getMainLooper()).idle();
        Start.settle();
    }

    /** The next screen the activity opened of the given class, or null. */
    public static Intent opened(android.app.Activity activity, Class<?> screen) {
        // Consumes started intents up to and including the match, so non-matching ones before it
        // are dropped.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    /** The stored points of one type. */
    public List<JSONObject> points(int type) {
        List<JSONObject> found = new ArrayList<>();
        // Reads under the server's lock, the same lock MenuTest holds to edit conversations.
        synchronized (server) {
            // optInt gives 0 when tp is missing, so such points match only type 0.
            for (JSONObject point : server.points) if (point.optInt("tp") == type) found.add(point);
        }
        return found;
    }
}
