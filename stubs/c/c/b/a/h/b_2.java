// Stand-in for the Play services location listener (shrunk name c.c.b.a.h.b_2): the framework LocationListener.
package c.c.b.a.h;

public interface b_2 extends android.location.LocationListener {
}
