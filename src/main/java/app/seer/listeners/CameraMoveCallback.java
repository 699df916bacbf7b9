package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

/**
 * Camera animation callback: the next camera move may start once this one finishes or is cancelled.
 */
public class CameraMoveCallback implements c.c.b.a.i.b_2.a_2 {
    public final Main_Activity activity;

    public CameraMoveCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Both callbacks clear the flag, so a cancelled move releases it just as a finished one
        // does.
        activity.cameraMoving = false;
    }

    @Override
    public void b() {
        activity.cameraMoving = false;
    }
}
