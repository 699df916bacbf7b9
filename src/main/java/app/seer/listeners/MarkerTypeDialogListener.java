/*
 * Turns a row of the type dialog into a markerType code, starts a new MarkerTask and confirms with
 * a toast. Row 3, for example, sets "9" and then runs the task.
 */
package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public class MarkerTypeDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public MarkerTypeDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0 to 5 each set markerType before starting MarkerTask, so the task reads the
        // new code.
        switch (which) {
            case 0:
                activity.markerType = "17";
                activity.new MarkerTask().execute();
                break;
            case 1:
                activity.markerType = "5";
                activity.new MarkerTask().execute();
                break;
            case 2:
                activity.markerType = "10";
                activity.new MarkerTask().execute();
                break;
            case 3:
                activity.markerType = "9";
                activity.new MarkerTask().execute();
                break;
            case 4:
                activity.markerType = "2";
                activity.new MarkerTask().execute();
                break;
            case 5:
                activity.markerType = "29";
                activity.new MarkerTask().execute();
                break;
            default:
                // Rows other than 0 to 5 return here, so they start no task and show no toast.
                return;
        }
        activity.showToast(activity.getResources().getString(R.string.marker_create_toast));
    }
}
