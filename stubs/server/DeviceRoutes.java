/*
 * Part of the stand-in tracking server (see TrackServer): the device detail screen's account
 * roles, device brief, street address, realtime location, rename and location-share link.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register(TrackServer server) throws java.io.IOException {
        server.seed("device.json");
        // Roles of the asked account; one the seed lacks answers 400, as the company routes do.
        CompanyRoutes.route(server, "GET", "/rest/account/roles", request -> {
            String id = request.query.get("accountId");
            JsonElement roles = id == null ? null : server.data.getAsJsonObject("accountRoles").get(id);
            if (roles == null) throw new IllegalArgumentException("no account " + id);
            return roles;
        });
        server.route("GET", "/rest/device/brief/*", request -> {
            JsonObject device = device(server, TrackServer.tail(request.path));
            if (device == null) return notFound();
            JsonObject brief = new JsonObject();
            brief.add("imei", device.get("imei"));
            brief.add("name", device.get("name"));
            brief.add("instructionPermission", device.get("instructionPermission"));
            return brief;
        });
        server.route("GET", "/rest/device/street", request -> {
            JsonObject device = device(server, request.query.get("imei"));
            if (device == null) return notFound();
            JsonObject address = new JsonObject();
            address.add("gpsAddress", device.get("gpsAddress"));
            return address;
        });
        server.route("GET", "/rest/device/realtime/location", request -> {
            JsonObject device = device(server, request.query.get("imei"));
            return device == null ? notFound() : device;
        });
        // Rename: the brief's fields replace the device's.
        server.route("PUT", "/rest/device/brief", request -> {
            JsonObject body = request.json();
            JsonObject device = device(server, body.get("imei").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("code", device == null ? 1 : 0);
            result.addProperty("result", device == null ? "device not found" : "ok");
            if (device != null) {
                for (String key : new String[]{"name", "carOwner", "deviceMobile", "licenseNumber", "vin"}) {
                    if (body.has(key)) device.add(key, body.get(key));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("resultBean", result);
            return reply;
        });
        server.route("POST", "/rest/device/locationshare", request -> {
            JsonObject body = request.json();
            if (device(server, body.get("imei").getAsString()) == null) return notFound();
            JsonObject link = new JsonObject();
            link.addProperty("url", "http://" + request.header("Host") + "/share/"
                    + body.get("imei").getAsString() + "?minutes=" + body.get("minutes").getAsInt());
            return link;
        });
    }

    private static JsonObject device(TrackServer server, String imei) {
        JsonElement device = imei == null ? null : server.data.getAsJsonObject("deviceDetails").get(imei);
        return device == null ? null : device.getAsJsonObject();
    }

    private static TrackServer.Reply notFound() {
        return new TrackServer.Reply(404, "{\"code\":404,\"msg\":\"device not found\"}");
    }
}
