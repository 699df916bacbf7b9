// Stand-in for the support library's fragment manager (shrunk name a.b.d.a.o), handing on to the framework's.
package a.b.d.a;

import android.app.Fragment;
import android.app.FragmentManager;

public class o {

    public final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
