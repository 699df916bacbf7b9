// Stand-in for the Google maps projection delegate (shrunk name c.c.b.a.i.a.r), answered in-process: a linear
// projection around the camera target at the screen's centre, 256 * 2^zoom pixels for 360 degrees.
// Code 1 turns a screen point into a position, code 2 a position into a screen point.
package c.c.b.a.i.a;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Parcel;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class r extends c.c.b.a.g.f.a_2 implements d_2 {

    public final c.c.b.a.i.b_2 map;

    public r(c.c.b.a.i.b_2 map) {
        this.map = map;
    }

    @Override
    protected void b(int code, Parcel data, Parcel reply) {
        CameraPosition camera = map.camera;
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        double centreX = screen.widthPixels / 2.0, centreY = screen.heightPixels / 2.0;
        if (code == 2) {
            LatLng position = c.c.b.a.g.f.c_2.a(data, LatLng.CREATOR);
            Point point = new Point((int) Math.round(centreX + (position.b - camera.target.b) * scale),
                    (int) Math.round(centreY - (position.a - camera.target.a) * scale));
            reply.writeStrongBinder(new c.c.b.a.e.c_2<>(point));
        } else {
            Point point = (Point) c.c.b.a.e.c_2.y(c.c.b.a.e.b_2.a_2.a(data.readStrongBinder()));
            c.c.b.a.g.f.c_2.a(reply, new LatLng(camera.target.a - (point.y - centreY) / scale,
                    camera.target.b + (point.x - centreX) / scale));
        }
    }
}
