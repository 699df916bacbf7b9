// Stand-in for the shrunk OkHttp real call (okhttp3.internal.connection.RealCall).
package d;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class E implements e_2 {
    private final Call call;

    E(Call call) {
        this.call = call;
    }

    @Override
    public H a() throws IOException {
        // Closes the response on return, unlike OkHttp's execute.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            J j = body == null ? null : new J(body.string());
            return new H(response, j);
        }
    }
}
