// Stand-in for Play services location services (shrunk name c.c.b.a.h.c_2): updates come from the framework LocationManager's GPS provider; the settings check passes unless settingsFailure is set.
package c.c.b.a.h;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

public class c_2 {

    public static final c.c.b.a.d.a.a_2 c_4 = new c.c.b.a.d.a.a_2("LocationServices.API");
    public static final Updates d = new Updates();
    public static final Settings e = new Settings();
    public static Status settingsFailure;

    public static c.c.b.a.d.a.d_2 a(Context context) {
        return new c.c.b.a.d.a.d_2(context);
    }

    public static class Updates {

        public void a(c.c.b.a.d.a.e_2 client, LocationRequest request, b_2 listener) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            // Only the request's interval is used, with zero minimum distance on GPS; the fused
            // provider also applies the request's priority and other fields.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, Looper.getMainLooper());
        }

        public void a(c.c.b.a.d.a.e_2 client, b_2 listener) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(listener);
        }
    }

    public static class Settings {

        public c.c.b.a.d.b.q.Pending a(c.c.b.a.d.a.e_2 client, d_2 request) {
            return new c.c.b.a.d.b.q.Pending(request, settingsFailure);
        }
    }
}
