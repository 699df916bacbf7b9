// Stand-in for the support library's activity helper (shrunk name a.b.d.a.b_2), handing on to the framework.
package a.b.d.a;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
