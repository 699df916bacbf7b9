/*
 * Reacts to each e() call by running a new AdsOpenTask and counting calls in the activity's
 * adOpenCount. On the second call it hides, disables and empties both adView and adsLayout.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public class AdOpenListener extends c.c.b.a.a.b_2 {

    public final Main_Activity activity;

    public AdOpenListener(Main_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e() {
        activity.new AdsOpenTask().execute();
        // The test is "== 2", so the teardown runs once; a third call only starts AdsOpenTask
        // again.
        activity.adOpenCount++;
        if (activity.adOpenCount == 2) {
            activity.adView.a();
            activity.adView.setVisibility(View.GONE);
            activity.adView.setEnabled(false);
            activity.adView.removeAllViews();
            activity.adsLayout.setVisibility(View.GONE);
            activity.adsLayout.setEnabled(false);
            activity.adsLayout.removeAllViews();
        }
    }
}
