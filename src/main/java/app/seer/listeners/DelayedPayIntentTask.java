/*
 * Runnable that starts a prepared intent from the activity of its owning SubscriptionCheckTask,
 * which posts it with runOnUiThread.
 */
package app.seer.listeners;

import android.content.Intent;

public class DelayedPayIntentTask implements Runnable {

    public final SubscriptionCheckTask owner;
    public final Intent intent;


    public DelayedPayIntentTask(SubscriptionCheckTask owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.activity.startActivity(intent);
    }
}
