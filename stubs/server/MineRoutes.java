/*
 * Part of the stand-in tracking server (see TrackServer): the mine screen's person and logout, and
 * the journal upload (the voucher, then the upload host, which keeps the uploaded files).
 */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(TrackServer server) throws IOException {
        server.seed("mine.json");
        server.route("GET", "/rest/vehicle/person", request -> TrackServer.ok(server.data.getAsJsonObject("person")));
        // The logged-out token gets no more pushes.
        server.route("GET", "/rest/auth/logout", request -> {
            JsonObject account = server.data.getAsJsonObject("account");
            if (account.has("deviceToken") && account.get("deviceToken").getAsString().equals(request.query.get("token"))) {
                account.remove("deviceToken");
            }
            return TrackServer.ok(null);
        });
        // The voucher names this server, without a scheme, as the upload host.
        server.route("GET", "/rest/aliyun/policy", request -> {
            JsonObject policy = server.data.getAsJsonObject("policy").deepCopy();
            policy.addProperty("dir", request.query.get("dir"));
            policy.addProperty("host", server.baseUrl().substring("http:".length()) + "upload");
            return policy;
        });
        // Like the storage service: a form with the key and the file; 204 and no body on success.
        server.route("POST", "/upload", request -> {
            Map<String, String> parts = parts(request);
            if (!parts.containsKey("key") || !parts.containsKey("file") || !parts.containsKey("signature")) {
                return new TrackServer.Reply(400, "{\"code\":400,\"msg\":\"missing form field\"}");
            }
            server.data.getAsJsonObject("uploads").addProperty(parts.get("key"), parts.get("file"));
            return new TrackServer.Reply(204, "");
        });
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, String> parts(TrackServer.Request request) {
        String type = request.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        Map<String, String> parts = new HashMap<>();
        for (String part : request.text().split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0) {
                continue;
            }
            String content = part.substring(head + 4);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
        }
        return parts;
    }
}
