// Stand-in for the shrunk OkHttp call interface (okhttp3.Call).
package d;

import java.io.IOException;

public interface e_2 {
    H a() throws IOException;
}
