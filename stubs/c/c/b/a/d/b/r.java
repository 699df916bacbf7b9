// Stand-in for Play services' shrunk helpers gathered under c.c.b.a.d.b.r: the not-null check, the maps camera-update
// factory and its camera update from a position, and a marker icon from a resource.
package c.c.b.a.d.b;

import com.google.android.gms.maps.model.CameraPosition;

public class r {

    public static Object a(Object value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static c.c.b.a.i.a.q i() {
        return new c.c.b.a.i.a.q();
    }

    public static c.c.b.a.i.a_2 a(CameraPosition position) {
        return new c.c.b.a.i.a_2(new c.c.b.a.e.c_2<>(position));
    }

    public static c.c.b.a.i.b.a_2 a(int resourceId) {
        return new c.c.b.a.i.b.a_2(resourceId);
    }
}
