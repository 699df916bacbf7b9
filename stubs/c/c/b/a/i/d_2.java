// Stand-in for the Google maps ready callback (shrunk name c.c.b.a.i.d_2).
package c.c.b.a.i;

public interface d_2 {
    void a(b_2 map);
}
