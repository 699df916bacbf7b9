// Stand-in for the Play services result-to-task helper (shrunk name c.c.b.a.d.b.q): turns a pending settings answer into a task.
package c.c.b.a.d.b;

import com.google.android.gms.common.api.Status;

public class q {

    public static <T> c.c.b.a.l.j<T> a(Pending pending, T response) {
        if (pending.failure != null) {
            return new c.c.b.a.l.j<>(null, new c.c.b.a.d.a.h(pending.failure));
        }
        return new c.c.b.a.l.j<>(response, null);
    }

    public static class Pending {

        public final Object request;
        public final Status failure;

        public Pending(Object request, Status failure) {
            this.request = request;
            this.failure = failure;
        }
    }
}
