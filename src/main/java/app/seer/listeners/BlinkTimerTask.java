/*
 * Timer callback that passes each tick to a BlinkTask on the UI thread, because Android views may
 * be changed only from that thread.
 */
package app.seer.listeners;

import java.util.TimerTask;

import tat.example.ildar.seer.Main_Activity;

public class BlinkTimerTask extends TimerTask {

    public final Main_Activity activity;

    public BlinkTimerTask(Main_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BlinkTask(this));
    }
}
