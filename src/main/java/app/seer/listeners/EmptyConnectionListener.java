/*
 * Listener whose a(Bundle) and b(int) handlers both do nothing; the constructor discards the
 * activity it is given.
 */
package app.seer.listeners;

import android.os.Bundle;

import tat.example.ildar.seer.Main_Activity;

public class EmptyConnectionListener implements c.c.b.a.d.a.e_2.b_2 {

    public EmptyConnectionListener(Main_Activity activity) {
    }

    @Override
    public void a(Bundle connectionHint) {

    }

    @Override
    public void b(int i) {

    }
}
