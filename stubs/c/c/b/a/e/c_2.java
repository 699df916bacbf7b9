// Stand-in for the Play services object wrapper (shrunk name c.c.b.a.e.c_2): y unwraps.
package c.c.b.a.e;

public final class c_2<T> extends b_2.a_2 {

    public final T a;

    public c_2(T object) {
        a = object;
    }

    public static Object y(b_2 wrapper) {
        return ((c_2<?>) wrapper).a;
    }
}
