package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Resets the marker type and sends the marker with the current coordinates.
 */
public class ResetFilterClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ResetFilterClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // markerType and the position must be set before sendMarker, which reads these fields.
        activity.markerType = "0";
        // The report position is copied from latitudeText and longitudeText.
        activity.positionLatitude = activity.latitudeText;
        activity.positionLongitude = activity.longitudeText;
        activity.sendMarker();
    }
}
