// Stand-in for the mobile ads SDK entry point (shrunk name c.c.b.a.g.a.B): records start-up, no network.
package c.c.b.a.g.a;

import android.content.Context;

public class B {

    private static final B INSTANCE = new B();

    public boolean started;
    public Context context;
    public String appId;

    public static B a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
        this.context = context;
        this.appId = appId;
        this.started = true;
    }
}
