// Stand-in for the Google maps marker (shrunk name c.c.b.a.i.b.e_2).
package c.c.b.a.i.b;

import com.google.android.gms.maps.model.LatLng;

public class e_2 {

    public final f_2 options;
    public LatLng position;
    public float rotation;

    public e_2(f_2 options) {
        this.options = options;
        position = options.position;
    }

    public void a(LatLng position) {
        this.position = position;
    }

    public void a(float rotation) {
        this.rotation = rotation;
    }

    public LatLng a() {
        return position;
    }

    public String c() {
        return options.title;
    }
}
