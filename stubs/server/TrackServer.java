/*
 * Stand-in for the tracking server, which can't be had here: a small HTTP server on this machine
 * (127.0.0.1) that serves the endpoints the app's own code calls. It keeps its data in memory,
 * loaded from the seed files beside this file, so writes show in later reads. Each area of the app
 * registers its endpoints in its own *Routes class and loads its own seed file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackServer {

    /** Answers one request: a JsonElement, a String (sent as it is) or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own status code. */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    public final JsonObject data;
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private TrackServer(int port) throws IOException {
        data = new JsonObject();
        seed("seed.json");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        CoreRoutes.register(this);
        DeviceRoutes.register(this);
        CompanyRoutes.register(this);
        MineRoutes.register(this);
    }

    /** Adds the members of a seed file beside this class to the data. */
    public void seed(String name) throws IOException {
        try (InputStream in = TrackServer.class.getResourceAsStream("/server/" + name)) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            seed.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
    }

    /** Starts a server on the port (0 for any free one). */
    public static TrackServer start(int port) throws IOException {
        TrackServer server = new TrackServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The last request received for the path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Request request = new Request(exchange.getRequestMethod(), path, query,
                exchange.getRequestHeaders(), body.toByteArray());
        requests.add(request);
        Handler handler = find(request.method, path);
        int status = 200;
        Object out;
        try {
            out = handler == null ? new Reply(404, "{\"code\":404,\"msg\":\"not found\"}") : handler.handle(request);
        } catch (Exception e) {
            out = new Reply(500, "{\"code\":500,\"msg\":\"" + e + "\"}");
        }
        if (out instanceof Reply) {
            status = ((Reply) out).status;
            out = ((Reply) out).body;
        }
        byte[] bytes = (out instanceof String ? (String) out : new Gson().toJson(out)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** An exact route, or one whose path ends in "/*" and matches the start. */
    private Handler find(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        for (String key = path; handler == null && key.lastIndexOf('/') > 0; ) {
            key = key.substring(0, key.lastIndexOf('/'));
            handler = routes.get(method + " " + key + "/*");
        }
        return handler;
    }

    /** The last part of a path, such as the imei of /rest/device/brief/{imei}. */
    public static String tail(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A reply in the app's envelope: code 0 and the data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.add("data", data);
        return envelope;
    }

    public static void main(String[] args) throws Exception {
        TrackServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
