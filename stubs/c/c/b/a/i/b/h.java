// Stand-in for the Google maps runtime remote exception (shrunk name c.c.b.a.i.b.h).
package c.c.b.a.i.b;

import android.os.RemoteException;

public class h extends RuntimeException {

    public h(RemoteException cause) {
        super(cause);
    }
}
