/*
 * Checks a finished task. If task.a(b_2.class) returns, location permission is requested; if it
 * throws b_2 with a.g equal to 6, the status's resolution is started for result with request code
 * 101.
 */
package app.seer.listeners;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import tat.example.ildar.seer.Main_Activity;

public class LocationResolutionCallback implements c.c.b.a.l.a_2<c.c.b.a.h.e_2> {

    public final Main_Activity activity;

    public LocationResolutionCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.l.j<c.c.b.a.h.e_2> task) {
        try {
            task.a(c.c.b.a.d.a.b_2.class);
            activity.requestLocationPermission();
        } catch (c.c.b.a.d.a.b_2 exception) {
            // Any other code matches no case, so nothing happens.
            switch (exception.a.g) {
                // status code 6: the problem can be resolved by the user
                case 6:
                    try {
                        c.c.b.a.d.a.h resolvable = (c.c.b.a.d.a.h) exception;
                        Status status = resolvable.a;
                        if (status.b()) {
                            // Android delivers the outcome to the activity's onActivityResult with
                            // request code 101, so that handler must check for the same number.
                            activity.startIntentSenderForResult(
                                    status.i.getIntentSender(), 101, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException ignored) {
                    } catch (ClassCastException ignored) {
                    }
                    break;
            }
        }
    }
}
