// Stand-in for the resolvable Play services API exception (shrunk name c.c.b.a.d.a.h): its status may carry a resolution.
package c.c.b.a.d.a;

import com.google.android.gms.common.api.Status;

public class h extends b_2 {

    public h(Status status) {
        super(status);
    }
}
