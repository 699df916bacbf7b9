// Stand-in for the ads SDK's ad request (shrunk name c.c.b.a.a.d_2): keeps the network extras, if any.
package c.c.b.a.a;

import android.os.Bundle;

public class d_2 {

    public final Class<?> adapter;
    public final Bundle extras;

    public d_2(Class<?> adapter, Bundle extras) {
        this.adapter = adapter;
        this.extras = extras;
    }

    public static class a_2 {

        public Class<?> adapter;
        public Bundle extras;

        public a_2 a(Class<?> adapter, Bundle extras) {
            this.adapter = adapter;
            this.extras = extras;
            return this;
        }

        public d_2 a() {
            return new d_2(adapter, extras);
        }
    }
}
