// Stand-in for the Play services connection result (shrunk name c.c.b.a.d.b_2): carries nothing.
package c.c.b.a.d;

public class b_2 {
}
