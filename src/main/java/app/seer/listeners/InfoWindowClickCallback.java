/*
 * For each marker passed to a(), takes an id from the text of marker.c(). When the activity has a
 * location fix and the marker is at most 15000 away by distanceMeters, it stores the marker's
 * coordinates and shows the delete dialog; a farther marker gets a toast instead.
 */
package app.seer.listeners;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public class InfoWindowClickCallback implements c.c.b.a.i.b_2.e_2 {

    public final Main_Activity activity;

    public InfoWindowClickCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.i.b.e_2 marker) {
        Pattern p = Pattern.compile("-?\\d+");
        Matcher m = p.matcher(marker.c());
        // Each match overwrites lastPointId, so the last integer wins: "pt 7 id -42" gives "-42",
        // and text with no digits leaves the previous id.
        while (m.find()) {
            activity.lastPointId = m.group();
        }
        if (activity.locationFixed) {
            if (activity.distanceMeters(activity.latitude, activity.longitude, marker.a().a, marker.a().b) <= 15000) {
                activity.positionLatitude = String.valueOf(marker.a().a);
                activity.positionLongitude = String.valueOf(marker.a().b);
                activity.showDeleteSpeedDialog();
            } else {
                activity.showToast(activity.getResources().getString(R.string.toast_not_del_marker_longaway));
            }
        }
    }
}
