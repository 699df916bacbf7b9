// Stand-in for the app's own PHP server (reg, output, input, speed, adsopen, tech) on an in-memory store.
package seer.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    // The store; handlers and readers hold the lock of this StubServer while using it.
    public final List<JSONObject> points = new ArrayList<>();
    public final Map<String, List<String>> conversations = new LinkedHashMap<>();
    public final Map<String, Integer> adOpens = new LinkedHashMap<>();
    public final Set<String> registeredRegIds = new LinkedHashSet<>();

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(String pointsFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        StubServer stub = new StubServer(http);
        if (pointsFile != null) {
            try {
                JSONArray initial = new JSONArray(Files.readString(Path.of(pointsFile), StandardCharsets.UTF_8));
                for (int i = 0; i < initial.length(); i++) {
                    stub.points.add(initial.getJSONObject(i));
                }
            } catch (JSONException e) {
                throw new IOException("Bad points file " + pointsFile, e);
            }
        }
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            Map<String, String> form = readForm(exchange);
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = "POST only";
            } else {
                synchronized (this) {
                    answer = dispatch(exchange.getRequestURI().getPath(), form);
                }
                if (answer == null) {
                    code = 404;
                    answer = "Not found";
                }
            }
        } catch (IllegalArgumentException | JSONException e) {
            code = 400;
            answer = "Bad request: " + e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String dispatch(String path, Map<String, String> form) throws JSONException {
        switch (path) {
            case "/reg.php":
                return register(form);
            case "/output.php":
                return output(form);
            case "/input.php":
                return input(form);
            case "/speed.php":
                return speed(form);
            case "/adsopen.php":
                return adsOpen(form);
            case "/tech.php":
                return tech(form);
            default:
                return null;
        }
    }

    private String register(Map<String, String> form) throws JSONException {
        registeredRegIds.add(form.getOrDefault("reg_id", ""));
        String ip = server.getAddress().getAddress().getHostAddress();
        JSONObject o = new JSONObject();
        o.put("ip", ip);
        o.put("ip1", ip);
        o.put("ip2", ip);
        o.put("p", 0);
        o.put("v", 2.0);
        return new JSONArray().put(o).toString();
    }

    private String output(Map<String, String> form) throws JSONException {
        double lat1 = number(form, "pos_lat_diap1");
        double lat2 = number(form, "pos_lat_diap2");
        double lon1 = number(form, "pos_lon_diap1");
        double lon2 = number(form, "pos_lon_diap2");
        JSONArray result = new JSONArray();
        for (JSONObject p : points) {
            double lt = p.getDouble("lt");
            double ln = p.getDouble("ln");
            if (lt >= Math.min(lat1, lat2) && lt <= Math.max(lat1, lat2)
                    && ln >= Math.min(lon1, lon2) && ln <= Math.max(lon1, lon2)) {
                result.put(p);
            }
        }
        return result.toString();
    }

    private String input(Map<String, String> form) throws JSONException {
        int type = Integer.parseInt(form.getOrDefault("pos_type", "").trim());
        double lat = number(form, "pos_lat");
        double lon = number(form, "pos_lon");
        int result;
        if (type == 0) {
            result = 0;
            for (Iterator<JSONObject> it = points.iterator(); it.hasNext(); ) {
                JSONObject p = it.next();
                if (distanceMeters(lat, lon, p.getDouble("lt"), p.getDouble("ln")) <= 100) {
                    it.remove();
                    result++;
                }
            }
        } else {
            long maxId = 0;
            for (JSONObject p : points) {
                maxId = Math.max(maxId, p.getLong("id"));
            }
            result = (int) (maxId + 1);
            JSONObject p = new JSONObject();
            p.put("tp", type);
            p.put("lt", lat);
            p.put("ln", lon);
            p.put("id", result);
            p.put("sd", 0);
            p.put("az", 0);
            p.put("nm", 0);
            p.put("dt", form.getOrDefault("user_date", ""));
            p.put("str", form.getOrDefault("string", ""));
            points.add(p);
        }
        return resultArray(result);
    }

    private String speed(Map<String, String> form) throws JSONException {
        int speed = Integer.parseInt(form.getOrDefault("pos_speed", "").trim());
        long id;
        try {
            id = Long.parseLong(form.getOrDefault("pos_id", "").trim());
        } catch (NumberFormatException e) {
            return resultArray(0);
        }
        for (JSONObject p : points) {
            if (p.getLong("id") == id) {
                p.put("sd", speed);
                return resultArray(1);
            }
        }
        return resultArray(0);
    }

    private String adsOpen(Map<String, String> form) throws JSONException {
        int count = adOpens.merge(form.getOrDefault("id", ""), 1, Integer::sum);
        return resultArray(count);
    }

    private String tech(Map<String, String> form) throws JSONException {
        String user = form.getOrDefault("user_id", "");
        List<String> lines = conversations.computeIfAbsent(user, k -> new ArrayList<>());
        String text = form.getOrDefault("string_text", "");
        if (!text.isEmpty()) {
            lines.add(form.getOrDefault("user_name", "") + " " + text);
        }
        List<String> last = lines.subList(Math.max(0, lines.size() - 10), lines.size());
        JSONObject o = new JSONObject();
        for (int i = 0; i < 10; i++) {
            o.put("us" + (i + 1), i < last.size() ? last.get(i) : "");
            o.put("adm" + (i + 1), "");
        }
        return new JSONArray().put(o).toString();
    }

    private static String resultArray(int value) throws JSONException {
        return new JSONArray().put(new JSONObject().put("result", value)).toString();
    }

    private static double number(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) {
            throw new NumberFormatException("missing " + name);
        }
        return Double.parseDouble(value.trim());
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
