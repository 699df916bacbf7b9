/*
 * Click handler that passes the activity and the clicked view to the static
 * Main_Activity.openMenu.
 */
package app.seer.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public class MenuClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public MenuClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Main_Activity.openMenu(activity, v);
    }
}
