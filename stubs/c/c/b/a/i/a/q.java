// Stand-in for the Google maps camera-update factory delegate (shrunk name c.c.b.a.i.a.q), answered in-process:
// code 1 zooms one step in, code 2 one step out.
package c.c.b.a.i.a;

import android.os.Parcel;

public class q extends c.c.b.a.g.f.a_2 {

    @Override
    protected void b(int code, Parcel data, Parcel reply) {
        reply.writeStrongBinder(new c.c.b.a.e.c_2<>(code == 1 ? 1.0F : -1.0F));
    }
}
