package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

/**
 * Map callback that only holds the activity and adds no members of its own.
 */
public class MapCallbackStub implements c.c.b.a.i.b_2.a_2 {
    public final Main_Activity activity;

    public MapCallbackStub(Main_Activity activity) {
        this.activity = activity;
    }
}
