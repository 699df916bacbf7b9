// Stand-in for the support library's alert dialog (shrunk name a.b.e.a.l): its builder a_2 builds a framework dialog.
package a.b.e.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertController;

public class l {

    public static class a_2 {

        public final AlertController.a_2 a_5 = new AlertController.a_2();
        public final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public a_2 a(int messageId) {
            a_5.h = builder.getContext().getText(messageId);
            return this;
        }

        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /**
         * Returns a framework AlertDialog, not the support library's dialog class, built from the
         * parameters kept in a_5.
         */
        public AlertDialog a() {
            builder.setMessage(a_5.h).setCancelable(a_5.r).setView(a_5.z);
            if (a_5.v != null) builder.setItems(a_5.v, a_5.x);
            return builder.create();
        }
    }
}
