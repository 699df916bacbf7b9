// Stand-in for the Google maps marker options (shrunk name c.c.b.a.i.b.f_2): d is the icon, e and f the anchor,
// i the flat flag.
package c.c.b.a.i.b;

import com.google.android.gms.maps.model.LatLng;

public class f_2 {

    public LatLng position;
    public String title, snippet;
    public a_2 d;
    public float e = 0.5F, f = 1.0F;
    public boolean i;

    public f_2 a(LatLng position) {
        this.position = position;
        return this;
    }

    public f_2 b(String title) {
        this.title = title;
        return this;
    }

    public f_2 a(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public f_2 a(a_2 icon) {
        d = icon;
        return this;
    }
}
