// Stand-in for the Play services API client (shrunk name c.c.b.a.d.a.e_2): keeps its context and a connected flag, no service binding.
package c.c.b.a.d.a;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class e_2 {

    public final Context context;
    public final Map<c.c.b.a.d.a.a_2, Object> apis;
    public final List<b_2> connectionCallbacks;
    public final List<c_2> failureListeners;
    public boolean connected;

    public e_2(Context context, Map<c.c.b.a.d.a.a_2, Object> apis, List<b_2> connectionCallbacks, List<c_2> failureListeners) {
        this.context = context;
        this.apis = apis;
        this.connectionCallbacks = connectionCallbacks;
        this.failureListeners = failureListeners;
    }

    /**
     * Connects at once and calls a(null) on a copy of the callbacks; Play services connects
     * asynchronously and can report failure through the listeners, which are never called here.
     */
    public void a() {
        connected = true;
        for (b_2 callback : new ArrayList<>(connectionCallbacks)) {
            callback.a(null);
        }
    }

    public void b() {
        connected = false;
    }

    public boolean d() {
        return connected;
    }

    public interface b_2 {
        void a(Bundle hint);

        void b(int cause);
    }

    public interface c_2 {
        void a(c.c.b.a.d.b_2 result);
    }

    public static class a_2 {

        public final Context context;
        public final Map<c.c.b.a.d.a.a_2, Object> j = new HashMap<>();
        public final Set<Object> c_4 = new HashSet<>();
        public final Set<Object> b = new HashSet<>();
        public final List<b_2> q = new ArrayList<>();
        public final List<c_2> r_2 = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        public e_2 a() {
            return new e_2(context, new HashMap<>(j), new ArrayList<>(q), new ArrayList<>(r_2));
        }
    }
}
