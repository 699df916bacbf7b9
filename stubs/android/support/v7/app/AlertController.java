// Stand-in for the support library's alert controller; a_2 holds the dialog parameters that the app sets.
package android.support.v7.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class a_2 {
        public CharSequence h;
        public boolean r = true;
        public CharSequence[] v;
        public DialogInterface.OnClickListener x;
        public View z;
        public int y;
        public boolean E;
    }
}
