// Stand-in for the Google maps UI settings (shrunk name c.c.b.a.i.i): keeps the three switches the app sets.
package c.c.b.a.i;

public final class i {

    public final boolean[] enabled = {true, true, true};

    public void a(boolean on) {
        enabled[0] = on;
    }

    public void b(boolean on) {
        enabled[1] = on;
    }

    public void c(boolean on) {
        enabled[2] = on;
    }
}
