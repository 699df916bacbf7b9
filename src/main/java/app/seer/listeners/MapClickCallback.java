/*
 * Stores the tapped point's two coordinates as strings in the activity. Unless the activity is
 * finishing, it then builds and shows a nine-row dialog whose choice MarkerOptionsDialogListener
 * handles.
 */
package app.seer.listeners;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Map tap callback: keeps the tapped position and opens the report menu for it.
 */
public class MapClickCallback  implements c.c.b.a.i.b_2.g {

    public final Main_Activity activity;

    public MapClickCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(LatLng latLng) {
        // The position is saved before any dialog opens, even when the activity is finishing, so
        // it is already in place when a dialog row leads to sendMarker.
        activity.positionLatitude = String.valueOf(latLng.a);
        activity.positionLongitude = String.valueOf(latLng.b);
        if (!activity.isFinishing()) {
            a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(activity);
            builder.b(R.string.marker_create_message);
            // Row order must match the which values in MarkerOptionsDialogListener: index 0 pairs
            // with case 0, and index 8, the cancel text, pairs with dialog.cancel().
            builder.a_5.v = new String[] {
                    activity.getResources().getString(R.string.marker_mobile_dps),
                    activity.getResources().getString(R.string.marker_mobile_camera),
                    activity.getResources().getString(R.string.marker_mobile_dtp),
                    activity.getResources().getString(R.string.marker_mobile_vesi),
                    activity.getResources().getString(R.string.marker_mobile_remont),
                    activity.getResources().getString(R.string.marker_mobile_text),
                    activity.getResources().getString(R.string.marker_mobile_zona),
                    activity.getResources().getString(R.string.marker_create_stac_metka_type),
                    activity.getResources().getString(R.string.cancel_button_text)
            };
            builder.a_5.x = new MarkerOptionsDialogListener(this);
            builder.a().show();
        }
    }
}
