// Stand-in for the shrunk OkHttp client (okhttp3.OkHttpClient); hands requests on to real OkHttp.
package d;

import okhttp3.OkHttpClient;

public class C {
    private static final OkHttpClient SHARED = new OkHttpClient();

    public C() {
    }

    public e_2 a(F request) {
        return new E(SHARED.newCall(request.request));
    }
}
