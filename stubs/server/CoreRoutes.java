/*
 * Part of the stand-in tracking server (see TrackServer): the account and its login callback.
 */
package server;

import com.google.gson.JsonObject;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(TrackServer server) {
        // The FCM token and language of the logged-in account.
        server.route("GET", "/rest/account/login/callback", request -> {
            JsonObject account = server.data.getAsJsonObject("account");
            account.addProperty("deviceToken", request.query.get("deviceToken"));
            account.addProperty("lang", request.query.get("lang"));
            return "";
        });
    }
}
