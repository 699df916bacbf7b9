/*
 * Holds the Main_Activity given to its constructor and declares no methods in its body.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class MapActionCallback implements c.c.b.a.i.b_2.d_2 {

    public final Main_Activity activity;

    public MapActionCallback(Main_Activity activity) {
        this.activity = activity;
    }
}
