/*
 * Ignores which view was tapped, so the same instance can be attached to several views; every
 * click makes a single zoomOut call on the activity from the constructor.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Forwards a tap to the activity's zoomOut method.
 */
public class ZoomOutClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public ZoomOutClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomOut();
    }
}
