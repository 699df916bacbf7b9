// Stand-in for the location settings request (shrunk name c.c.b.a.h.d_2): keeps the requests and flags.
package c.c.b.a.h;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class d_2 {

    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final Object extra;

    public d_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object extra) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.extra = extra;
    }
}
