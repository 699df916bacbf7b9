// Stand-in for the support library's compat activity (shrunk name a.b.e.a.m), handing on to the framework's Activity.
package a.b.e.a;

import android.app.Activity;

public class m extends Activity {
}
