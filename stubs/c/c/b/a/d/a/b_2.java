// Stand-in for the Play services API exception (shrunk name c.c.b.a.d.a.b_2): an exception carrying a status.
package c.c.b.a.d.a;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status a;

    public b_2(Status status) {
        super("status " + (status == null ? "null" : String.valueOf(status.g)));
        this.a = status;
    }
}
