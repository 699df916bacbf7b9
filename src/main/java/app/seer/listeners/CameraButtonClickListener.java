package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Places a type "30" (mobile camera) marker at the current location right away.
 */
public class CameraButtonClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public CameraButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // sendMarker reads markerType and the position fields, so all three are set first. The
        // position is the current location text.
        activity.markerType = "30";
        activity.positionLatitude = activity.latitudeText;
        activity.positionLongitude = activity.longitudeText;
        activity.sendMarker();
    }
}
