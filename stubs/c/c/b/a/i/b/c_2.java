// Stand-in for the Google maps circle options (shrunk name c.c.b.a.i.b.c_2).
package c.c.b.a.i.b;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {

    public LatLng center;
    public double radius;
    /**
     * Stroke width, color default to 0; the library's are 10, black.
     */
    public float strokeWidth;
    public int strokeColor, fillColor;

    public c_2 a(LatLng center) {
        this.center = center;
        return this;
    }

    public c_2 a(double radius) {
        this.radius = radius;
        return this;
    }

    public c_2 a(float width) {
        strokeWidth = width;
        return this;
    }

    public c_2 b(int color) {
        strokeColor = color;
        return this;
    }

    public c_2 a(int color) {
        fillColor = color;
        return this;
    }
}
