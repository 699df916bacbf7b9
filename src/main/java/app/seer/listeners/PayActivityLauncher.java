/*
 * Starts Pay_Activity from Main_Activity, passing getUserIdText as "user_id" and the string "0" as
 * "redirect_flag"; the dialog itself is not cancelled here.
 */
package app.seer.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Pay_Activity;

/**
 * OnClickListener that opens Pay_Activity when the dialog button is pressed.
 */
public class PayActivityLauncher implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public PayActivityLauncher(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The launch is skipped while the activity is finishing, so no new screen starts from one
        // being torn down.
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, Pay_Activity.class);
            intent.putExtra("user_id", activity.getUserIdText());
            intent.putExtra("redirect_flag", "0");
            activity.startActivity(intent);
        }
    }
}
