/*
 * Sends a marker of type "40" at the activity's current latitudeText and longitudeText, with no
 * dialog, by copying them into positionLatitude and positionLongitude before sendMarker.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public class QuickMarkerClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public QuickMarkerClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markerType = "40";
        activity.positionLatitude = activity.latitudeText;
        activity.positionLongitude = activity.longitudeText;
        activity.sendMarker();
    }
}
