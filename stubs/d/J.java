// Stand-in for the shrunk OkHttp response body (okhttp3.ResponseBody).
package d;

import java.io.IOException;

public class J {
    private final String text;

    J(String text) {
        this.text = text;
    }

    public String k() throws IOException {
        // The text can be read again here, unlike OkHttp, where a body is consumed once.
        return text;
    }
}
