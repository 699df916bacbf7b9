/*
 * Passes the activity's apiClient, its locationRequest and the stored callback to
 * c.c.b.a.h.c_2.d.a. If that throws anything but a SecurityException, the task reconnects when
 * needed and retries through createLocationRequest.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class LocationUpdateTask implements Runnable {

    public final Main_Activity activity;
    public final c.c.b.a.h.b_2 callback;

    public LocationUpdateTask(Main_Activity activity, c.c.b.a.h.b_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            c.c.b.a.h.c_2.d.a(activity.apiClient, activity.locationRequest, callback);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reconnects the client if needed, then makes the location request again with the same callback.
            if (!activity.isApiClientConnected()) {
                activity.apiClient.a();
            }
            activity.createLocationRequest(callback);
        }
    }
}
