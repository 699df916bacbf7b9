// Stand-in for a Play services API handle (shrunk name c.c.b.a.d.a.d_2): holds the client its calls go through.
package c.c.b.a.d.a;

import android.content.Context;

public class d_2 {

    public final Context context;
    public final e_2 g;

    public d_2(Context context) {
        this.context = context;
        this.g = new e_2.a_2(context).a();
    }
}
