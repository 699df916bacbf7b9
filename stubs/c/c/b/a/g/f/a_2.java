// Stand-in for the Play services binder proxy (shrunk name c.c.b.a.g.f.a_2): La() starts a call's data, a() answers
// it in-process through the delegate's b().
package c.c.b.a.g.f;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 {

    public Parcel La() {
        return Parcel.obtain();
    }

    public Parcel a(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        data.setDataPosition(0);
        b(code, data, reply);
        data.recycle();
        reply.setDataPosition(0);
        return reply;
    }

    protected abstract void b(int code, Parcel data, Parcel reply);
}
