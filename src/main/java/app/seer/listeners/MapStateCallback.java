/*
 * Holds the Main_Activity from its constructor and declares no methods in its body.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class MapStateCallback implements c.c.b.a.i.b_2.h {

    public final Main_Activity activity;

    public MapStateCallback(Main_Activity activity) {
        this.activity = activity;
    }
}
