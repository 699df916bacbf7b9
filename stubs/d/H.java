// Stand-in for the shrunk OkHttp response (okhttp3.Response); the body is read in full by the call.
package d;

import okhttp3.Response;

public class H {
    private final Response response;
    public final J g;

    H(Response response, J body) {
        this.response = response;
        this.g = body;
    }

    public boolean h() {
        return response.isSuccessful();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
