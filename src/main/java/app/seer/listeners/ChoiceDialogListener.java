/*
 * Dialog button handler whose action is fixed by the choice given at construction: 1 calls
 * requestLocationUpdates, 2 calls requestLocationPermission, and any other value does nothing.
 */
package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;
    public final int choice;

    public ChoiceDialogListener(Main_Activity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so every button wired to this instance runs the same
        // action.
        switch (choice) {
            case 1:
                activity.requestLocationUpdates();
                break;
            case 2:
                activity.requestLocationPermission();
                break;
        }
    }
}
