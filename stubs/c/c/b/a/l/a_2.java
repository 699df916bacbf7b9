// Stand-in for the Play services task completion listener (shrunk name c.c.b.a.l.a_2).
package c.c.b.a.l;

public interface a_2<T> {
    void a(j<T> task);
}
