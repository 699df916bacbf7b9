package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Forwards a tap to the activity's toggleLocation method.
 */
public class LocationToggleClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public LocationToggleClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLocation();
    }
}
