// Stand-in for the Google map (shrunk name c.c.b.a.i.b_2; a renderer is not rebuilt): keeps what the app gives it
// so that a run or a test can read it back, and moves its camera at once.
package c.c.b.a.i;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public interface a_2 {
        void a();

        void b();
    }

    public interface b_3 {
        View a(c.c.b.a.i.b.e_2 marker);
    }

    public interface c_2 {
    }

    public interface d_2 {
    }

    public interface e_2 {
        void a(c.c.b.a.i.b.e_2 marker);
    }

    public interface f_2 {
        void a(LatLng point);
    }

    public interface g {
        void a(LatLng point);
    }

    public interface h {
    }

    public final List<c.c.b.a.i.b.e_2> markers = new ArrayList<>();
    public final List<c.c.b.a.i.b.c_2> circles = new ArrayList<>();
    public final i uiSettings = new i();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0F, 0.0F, 0.0F);
    public c.c.b.a.i.b.d_2 style;
    public boolean traffic;
    /**
     * Adapter and listeners are only stored; nothing here calls them, unlike the library.
     */
    public b_3 infoWindowAdapter;
    public e_2 infoWindowClickListener;
    public c_2 cameraIdleListener;
    public d_2 cameraMoveListener;
    public f_2 longClickListener;
    public g clickListener;
    public h markerClickListener;

    public void a(c.c.b.a.i.b.d_2 style) {
        this.style = style;
    }

    public i d() {
        return uiSettings;
    }

    public void a(boolean traffic) {
        this.traffic = traffic;
    }

    public void a(b_3 adapter) {
        infoWindowAdapter = adapter;
    }

    public void a(e_2 listener) {
        infoWindowClickListener = listener;
    }

    public void a(c_2 listener) {
        cameraIdleListener = listener;
    }

    public void a(d_2 listener) {
        cameraMoveListener = listener;
    }

    public void a(f_2 listener) {
        longClickListener = listener;
    }

    public void a(g listener) {
        clickListener = listener;
    }

    public void a(h listener) {
        markerClickListener = listener;
    }

    /**
     * Jumps at once and calls a() before returning; the library animates and calls back when done.
     */
    public void a(c.c.b.a.i.a_2 update, a_2 callback) {
        Object change = c.c.b.a.e.c_2.y(update.a);
        if (change instanceof CameraPosition) camera = (CameraPosition) change;
        else camera = new CameraPosition(camera.target, camera.zoom + (Float) change, camera.tilt, camera.bearing);
        callback.a();
    }

    public void a() {
        markers.clear();
        circles.clear();
    }

    public c.c.b.a.i.b.e_2 a(c.c.b.a.i.b.f_2 options) {
        c.c.b.a.i.b.e_2 marker = new c.c.b.a.i.b.e_2(options);
        markers.add(marker);
        return marker;
    }

    public void a(c.c.b.a.i.b.c_2 options) {
        circles.add(options);
    }

    public c.c.b.a.i.e_2 c() {
        return new c.c.b.a.i.e_2(new c.c.b.a.i.a.r(this));
    }
}
