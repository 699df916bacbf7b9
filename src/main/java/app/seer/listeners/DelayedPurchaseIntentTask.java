/*
 * Runnable that starts a prepared intent from the activity of its owning PurchaseCheckTask, which
 * posts it through runOnUiThread.
 */
package app.seer.listeners;

import android.content.Intent;

public class DelayedPurchaseIntentTask implements Runnable {

    public final PurchaseCheckTask owner;
    public final Intent intent;


    public DelayedPurchaseIntentTask(PurchaseCheckTask owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.activity.startActivity(intent);
    }
}
