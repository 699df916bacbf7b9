/*
 * Starts a consent status request for one publisher ID unless the activity is finishing. The
 * result goes to a ConsentUpdateListener that holds this task and reaches the activity through its
 * activity field.
 */
package app.seer.listeners;

import com.google.ads.consent.ConsentInformation;

import tat.example.ildar.seer.Main_Activity;

public class ConsentRequestTask implements Runnable {

    public final Main_Activity activity;

    public ConsentRequestTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            String publisherId = "pub-0000000000000000";
            String[] publisherIds = {publisherId};
            ConsentInformation consentInformation = ConsentInformation.a(activity);
            consentInformation.a(publisherIds, new ConsentUpdateListener(this));
        }
    }
}
