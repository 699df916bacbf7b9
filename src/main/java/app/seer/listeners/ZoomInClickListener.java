/*
 * The clicked view is not read, so one instance can serve several views; each click makes one
 * zoomIn call on the activity given to the constructor.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Forwards a tap to the activity's zoomIn method.
 */
public class ZoomInClickListener  implements View.OnClickListener {

    public final Main_Activity activity;

    public ZoomInClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomIn();
    }
}
