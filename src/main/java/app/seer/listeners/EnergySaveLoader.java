package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

/**
 * Restores the saved energy-save choice; the next location fix applies it.
 */
public class EnergySaveLoader implements Runnable {

    public final Main_Activity activity;

    public EnergySaveLoader(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Defaults to false when the key was never saved. Only the flag changes here.
        activity.nightMode = activity.prefs.getBoolean("energysave", false);
    }
}
