// Stand-in for the support library's context helper (shrunk name a.b.d.b.a_2), handing on to the framework.
package a.b.d.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
