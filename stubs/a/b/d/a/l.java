// Stand-in for the support library's fragment activity (shrunk name a.b.d.a.l), handing on to the framework's Activity.
package a.b.d.a;

import android.app.Activity;

public class l extends Activity {

    public o f() {
        return new o(getFragmentManager());
    }
}
