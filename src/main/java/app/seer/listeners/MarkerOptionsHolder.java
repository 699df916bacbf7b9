package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

/**
 * Map callback that gives the options dialog listener access to the activity.
 */
public class MarkerOptionsHolder  implements c.c.b.a.i.b_2.g {

    public final Main_Activity activity;

    public MarkerOptionsHolder(Main_Activity activity) {
        this.activity = activity;
    }
}
