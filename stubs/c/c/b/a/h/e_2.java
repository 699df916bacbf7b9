// Stand-in for the location settings response (shrunk name c.c.b.a.h.e_2): carries nothing.
package c.c.b.a.h;

public class e_2 {

    public e_2() {
    }
}
