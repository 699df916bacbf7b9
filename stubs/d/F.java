// Stand-in for the shrunk OkHttp request (okhttp3.Request); the system property seer.server redirects it.
package d;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class F {
    final Request request;

    F(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static class a_2 {
        private String url;
        private String method = "GET";
        private v body;

        /**
         * Parsed only in a(); OkHttp's url() parses and rejects bad URLs at once.
         */
        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public a_2 a(String method, v body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public F a() {
            HttpUrl target = HttpUrl.get(url);
            String server = System.getProperty("seer.server");
            if (server != null && !server.isEmpty()) {
                HttpUrl base = HttpUrl.get(server);
                // Path and query stay; only the server changes.
                target = target.newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .build();
            }
            Request.Builder builder = new Request.Builder().url(target);
            builder.method(method, body == null ? null : body.body);
            return new F(builder.build());
        }
    }
}
