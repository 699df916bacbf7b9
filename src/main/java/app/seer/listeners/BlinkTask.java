/*
 * Flips the location button between two backgrounds on each run, with frameCounter holding the
 * phase and sequenceCounter the number of runs. After six runs it cancels the blink task and timer
 * and zeroes both counters.
 */
package app.seer.listeners;

import tat.example.ildar.seer.R;

public class BlinkTask implements Runnable {

    public final BlinkTimerTask timerTask;

    public BlinkTask(BlinkTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.sequenceCounter++;

        if (timerTask.activity.frameCounter == 0) {
            timerTask.activity.frameCounter = 1;
            timerTask.activity.locationButton.setBackgroundResource(R.drawable.location_disable);
        } else {
            timerTask.activity.frameCounter = 0;
            timerTask.activity.locationButton.setBackgroundResource(R.drawable.location_enable);
        }
        // Traced from zero, runs 1, 3 and 5 set location_disable and runs 2, 4 and 6 set
        // location_enable, so the button ends on location_enable before the reset.
        if (timerTask.activity.sequenceCounter == 6) {
            timerTask.activity.blinkTimerTask.cancel();
            timerTask.activity.blinkTimer.cancel();
            timerTask.activity.sequenceCounter = 0;
            timerTask.activity.frameCounter = 0;
        }
    }
}
