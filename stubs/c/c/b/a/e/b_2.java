// Stand-in for the Play services object wrapper type (shrunk name c.c.b.a.e.b_2); a_2 is its in-process binder.
package c.c.b.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {

    abstract class a_2 extends Binder implements b_2 {

        public static b_2 a(IBinder binder) {
            return (b_2) binder;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
