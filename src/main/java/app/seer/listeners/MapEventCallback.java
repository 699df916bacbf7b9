/*
 * Keeps the Main_Activity passed to its constructor; its body declares no methods.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class MapEventCallback implements c.c.b.a.i.b_2.c_2 {

    public final Main_Activity activity;

    public MapEventCallback(Main_Activity activity) {
        this.activity = activity;
    }
}
