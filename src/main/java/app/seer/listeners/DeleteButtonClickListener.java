/*
 * On a view click, stores marker type "0" and copies latitudeText and longitudeText into
 * positionLatitude and positionLongitude, then calls sendMarker, so all three fields are written
 * before it runs.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Sends a delete report (type "0") for the current coordinates.
 */
public class DeleteButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public DeleteButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markerType = "0";
        activity.positionLatitude = activity.latitudeText;
        activity.positionLongitude = activity.longitudeText;
        activity.sendMarker();
    }
}
