/*
 * Starts a fresh LoadDataTask on the activity held by its owning RefreshTask each time it runs.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Tech_Activity;

public class TechDelayedLoadTask implements Runnable {

    public final Tech_Activity.RefreshTask owner;

    public TechDelayedLoadTask(Tech_Activity.RefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.new LoadDataTask().execute();
    }
}
