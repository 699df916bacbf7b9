package app.seer.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.R;

/**
 * OnClickListener attached to the OK button of the marker speed input dialog.
 * Validates the speed input and starts the speed marker task.
 */
public class MarkerSpeedInputListener implements DialogInterface.OnClickListener {
    public final MarkerSpeedDialogListener dialog;

    public MarkerSpeedInputListener(MarkerSpeedDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Empty input resets enteredSpeed to 0 and shows the empty toast.
        if (this.dialog.activity.speedEditText.getText().toString().length() > 0) {
            // Non-numeric or out-of-int-range text counts as 0, which is rejected below.
            try {
                this.dialog.activity.enteredSpeed = Integer.parseInt(this.dialog.activity.speedEditText.getText().toString());
            } catch (NumberFormatException e) {
                this.dialog.activity.enteredSpeed = 0;
            }
            // Only these fixed values are accepted, in steps of 5 from 15 to 80 without 30, plus
            // 90. For example, 30 and 85 are rejected.
            boolean speedCorrect = (this.dialog.activity.enteredSpeed == 15) | (this.dialog.activity.enteredSpeed == 20) |
                    (this.dialog.activity.enteredSpeed == 25) | (this.dialog.activity.enteredSpeed == 35) | (this.dialog.activity.enteredSpeed == 40) |
                    (this.dialog.activity.enteredSpeed == 45) | (this.dialog.activity.enteredSpeed == 50) | (this.dialog.activity.enteredSpeed == 55) |
                    (this.dialog.activity.enteredSpeed == 60) | (this.dialog.activity.enteredSpeed == 65) | (this.dialog.activity.enteredSpeed == 70) |
                    (this.dialog.activity.enteredSpeed == 75) | (this.dialog.activity.enteredSpeed == 80) | (this.dialog.activity.enteredSpeed == 90);
            // On a rejected value enteredSpeed keeps the number just entered (0 for text that is not
            // a number), but no task starts.
            if (speedCorrect) {
                // lastSpeedText is set before SpeedTask starts so the task can read the
                // accepted value.
                this.dialog.activity.lastSpeedText = String.valueOf(this.dialog.activity.enteredSpeed);
                this.dialog.activity.new SpeedTask().execute();
                this.dialog.activity.showToast(this.dialog.activity.getResources().getString(R.string.marker_speed_pozitiv_toast));
            } else {
                this.dialog.activity.showToast(this.dialog.activity.getResources().getString(R.string.marker_speed_incorrect_toast));
            }
        } else {
            this.dialog.activity.enteredSpeed = 0;
            this.dialog.activity.showToast(this.dialog.activity.getResources().getString(R.string.marker_speed_empty_toast));
        }
        // The dialog closes in every branch.
        dialogInterface.cancel();
    }
}
