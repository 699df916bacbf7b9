// Stand-in for the shrunk OkHttp form body (okhttp3.FormBody); a null value is sent as "".
package d;

import okhttp3.FormBody;

public class v {
    final FormBody body;

    v(FormBody body) {
        this.body = body;
    }

    public static class a_2 {
        private final FormBody.Builder builder = new FormBody.Builder();

        public a_2 a(String name, String value) {
            builder.add(name, value == null ? "" : value);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
