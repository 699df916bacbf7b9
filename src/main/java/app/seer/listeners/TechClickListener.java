/*
 * Click handler that ignores the clicked view and calls showSupportDialog on the Tech_Activity
 * given at construction.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Tech_Activity;

public class TechClickListener implements View.OnClickListener {

    public final Tech_Activity activity;

    public TechClickListener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSupportDialog();
    }
}
