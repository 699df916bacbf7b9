/*
 * Acts on the row chosen in the nine-row dialog built by MapClickCallback, reaching the activity
 * through that callback. Rows 0, 1, 5 and 6 call showDpsCameraDialog with a type code, the shared
 * prompt and the row's own label. Rows 2 to 4 set markerType and call sendMarker at once, row 7
 * opens showMarkerTypeDialog, and row 8 cancels.
 */
package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.R;

public class MarkerOptionsDialogListener implements DialogInterface.OnClickListener {

    public final MapClickCallback target;

    public MarkerOptionsDialogListener(MapClickCallback target) {
        this.target = target;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A which outside 0 to 8 matches no case and does nothing.
        switch (which) {
            case 0:
                target.activity.showDpsCameraDialog("40",
                        target.activity.getResources().getString(R.string.marker_create_message),
                        target.activity.getResources().getString(R.string.marker_mobile_dps));
                break;
            case 1:
                target.activity.showDpsCameraDialog("30",
                        target.activity.getResources().getString(R.string.marker_create_message),
                        target.activity.getResources().getString(R.string.marker_mobile_camera));
                break;
            case 2:
                // For example, row 2 sets markerType to "50" and then calls sendMarker, using the
                // position MapClickCallback saved for the tap.
                target.activity.markerType = "50";
                target.activity.sendMarker();
                break;
            case 3:
                target.activity.markerType = "60";
                target.activity.sendMarker();
                break;
            case 4:
                target.activity.markerType = "70";
                target.activity.sendMarker();
                break;
            case 5:
                target.activity.showDpsCameraDialog("80",
                        target.activity.getResources().getString(R.string.marker_create_message),
                        target.activity.getResources().getString(R.string.marker_mobile_text));
                break;
            case 6:
                target.activity.showDpsCameraDialog("45",
                        target.activity.getResources().getString(R.string.marker_create_message),
                        target.activity.getResources().getString(R.string.marker_mobile_zona));
                break;
            case 7:
                target.activity.showMarkerTypeDialog();
                break;
            case 8:
                dialog.cancel();
                break;
        }
    }
}
