// Stand-in for the Google maps projection (shrunk name c.c.b.a.i.e_2), reached through its delegate a.
package c.c.b.a.i;

public final class e_2 {

    public final c.c.b.a.i.a.d_2 a;

    public e_2(c.c.b.a.i.a.d_2 delegate) {
        a = delegate;
    }
}
