package app.seer.listeners;

/**
 * Runnable posted by PreferencesLoader to the UI thread so the map call runs there rather than on
 * the loading thread.
 */
public class TrafficSyncTask implements Runnable {
    public final PreferencesLoader task;

    public TrafficSyncTask(PreferencesLoader task) {
        this.task = task;
    }

    /**
     * Must run on the UI thread. It reads trafficEnabled through the loader's activity when it
     * runs, not when it was posted.
     */
    @Override
    public void run() {
        // Passes the loaded trafficEnabled value straight through to googleMap.a.
        if (this.task.activity.trafficEnabled)
            this.task.activity.googleMap.a(true);
        else
            this.task.activity.googleMap.a(false);
    }
}
