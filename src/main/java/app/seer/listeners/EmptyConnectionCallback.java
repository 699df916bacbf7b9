/*
 * Connection callback whose a() handler ignores its argument; the constructor discards the
 * activity passed in.
 */
package app.seer.listeners;

import tat.example.ildar.seer.Main_Activity;

public class EmptyConnectionCallback implements c.c.b.a.d.a.e_2.c_2 {
    public EmptyConnectionCallback(Main_Activity activity) {
    }

    @Override
    public void a(c.c.b.a.d.b_2 connectionResult) {

    }
}
