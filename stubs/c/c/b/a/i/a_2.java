// Stand-in for the Google maps camera update (shrunk name c.c.b.a.i.a_2): wraps a camera position or a zoom step.
package c.c.b.a.i;

public final class a_2 {

    public final c.c.b.a.e.b_2 a;

    public a_2(c.c.b.a.e.b_2 change) {
        a = change;
    }
}
