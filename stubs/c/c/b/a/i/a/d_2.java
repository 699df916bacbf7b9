// Stand-in for the Google maps projection delegate type (shrunk name c.c.b.a.i.a.d_2).
package c.c.b.a.i.a;

public interface d_2 {
}
