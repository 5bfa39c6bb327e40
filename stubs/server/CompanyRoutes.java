/*
 * Part of the stand-in tracking server (see TrackServer): accounts with their recharge card
 * balances, card and device types, the accounts' devices and the card journal (company.json).
 * Imports, renewals and card transfers take cards from a balance and write the journal; new
 * customers, customer and device transfers change the account tree and the devices.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CompanyRoutes {

    private CompanyRoutes() {
    }

    static void register(TrackServer s) throws IOException {
        s.seed("company.json");
        JsonObject c = s.data.getAsJsonObject("company");
        // Seed entries are dated in days before the server starts.
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : c.getAsJsonArray("journal")) {
            JsonObject entry = e.getAsJsonObject();
            entry.addProperty("createTime", now - entry.remove("daysAgo").getAsLong() * 86400);
        }
        route(s, "GET", "/rest/account/subtree", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : subtree(c, r.query.get("parentId"))) {
                if (!r.query.containsKey("type") || a.get("type").getAsString().equals(r.query.get("type"))) {
                    out.add(a);
                }
            }
            return TrackServer.ok(out);
        });
        route(s, "GET", "/rest/dealer/recharge/card", r -> {
            JsonObject info = account(c, r.query.get("accountId")).deepCopy();
            info.add("accountName", info.get("name"));
            return TrackServer.ok(info);
        });
        route(s, "GET", "/rest/dealer/device/recharge/type/support", r -> {
            JsonArray codes = account(c, r.query.get("accountId")).getAsJsonArray("cardTypes");
            JsonArray out = new JsonArray();
            for (JsonElement type : c.getAsJsonArray("cardTypes")) {
                if (codes.contains(type.getAsJsonObject().get("code"))) {
                    out.add(type);
                }
            }
            return TrackServer.ok(out);
        });
        route(s, "GET", "/rest/dealer/device/type/support", r -> {
            account(c, r.query.get("accountId"));
            return TrackServer.ok(c.getAsJsonArray("deviceTypes"));
        });
        route(s, "GET", "/rest/device/query/all", r -> {
            Set<Integer> ids = ids(c, r);
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement d : c.getAsJsonArray("devices")) {
                if (ids.contains(d.getAsJsonObject().get("accountId").getAsInt())) {
                    found.add(d);
                }
            }
            JsonObject reply = TrackServer.ok(page(found, r));
            JsonObject page = new JsonObject();
            page.addProperty("count", found.size());
            reply.add("page", page);
            return reply;
        });
        route(s, "GET", "/rest/dealer/recharge/card/list", r -> {
            Set<Integer> ids = ids(c, r);
            long from = Long.parseLong(r.query.get("startTime"));
            long to = Long.parseLong(r.query.get("endTime"));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("journal")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                long time = row.get("createTime").getAsLong();
                if (ids.contains(row.get("accountId").getAsInt()) && time >= from && time <= to) {
                    row.add("accountName", account(c, row.get("accountId").getAsString()).get("name"));
                    row.add("cardTypeName", cardType(c, row.get("cardType").getAsInt()).get("name"));
                    found.add(row);
                }
            }
            found.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get("createTime").getAsLong()));
            return TrackServer.ok(page(found, r));
        });
        // Import: new imeis go to the target account, paid from the card account; the reply lists the
        // imeis already known.
        route(s, "PUT", "/rest/dealer/device/import/list", r -> {
            JsonObject b = r.json();
            JsonElement target = account(c, b.get("targetAccountId").getAsString()).get("id");
            JsonArray failed = new JsonArray();
            Set<String> done = new HashSet<>();
            for (JsonElement imei : b.getAsJsonArray("imeiSet")) {
                if (device(c, imei.getAsString()) != null || !done.add(imei.getAsString())) {
                    failed.add(imei);
                }
            }
            charge(c, b.get("rechargeCardAccountId").getAsString(), b.get("dealerRechargeCardTypeCode").getAsInt(),
                    done.size() * years(b, "rechargeYear"));
            for (String imei : done) {
                JsonObject d = new JsonObject();
                d.addProperty("imei", imei);
                d.add("accountId", target);
                d.add("deviceTypeId", b.get("deviceTypeId"));
                c.getAsJsonArray("devices").add(d);
            }
            return TrackServer.ok(failed);
        });
        // Renewal: one card (or one per year) for each known imei; the reply lists the unknown ones.
        route(s, "PUT", "/rest/dealer/device/recharge", r -> {
            JsonObject b = r.json();
            JsonArray failed = new JsonArray();
            int done = 0;
            for (JsonElement imei : b.getAsJsonArray("imeis")) {
                if (device(c, imei.getAsString()) == null) {
                    failed.add(imei);
                } else {
                    done++;
                }
            }
            charge(c, b.get("rechargeCardAccountId").getAsString(), b.get("rechargeCardType").getAsInt(),
                    done * years(b, "rechargeCardYear"));
            return TrackServer.ok(failed);
        });
        route(s, "PUT", "/rest/dealer/recharge/card/transfer", r -> {
            JsonObject b = r.json();
            int code = b.get("rechargeCardType").getAsInt();
            int num = b.get("num").getAsInt();
            String to = account(c, b.get("targetAccountId").getAsString()).get("id").getAsString();
            if (num <= 0) {
                throw new IllegalArgumentException("num must be above 0");
            }
            charge(c, b.get("rechargeCardAccountId").getAsString(), code, num);
            charge(c, to, code, -num);
            return TrackServer.ok(JsonNull.INSTANCE);
        });
        route(s, "POST", "/rest/account/client", r -> {
            JsonObject b = r.json();
            account(c, b.get("parentId").getAsString());
            int id = 0;
            for (JsonElement e : c.getAsJsonArray("accounts")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", id + 1);
            a.add("name", b.get("name"));
            a.add("parentId", b.get("parentId"));
            a.add("type", b.get("type"));
            a.addProperty("oneMonthBalance", 0);
            a.addProperty("oneYearBalance", 0);
            a.addProperty("lifelongBalance", 0);
            a.add("permissions", new JsonArray());
            a.add("cardTypes", new JsonArray());
            c.getAsJsonArray("accounts").add(a);
            return TrackServer.ok(a);
        });
        route(s, "PUT", "/rest/account/transfer", r -> {
            JsonObject b = r.json();
            JsonObject a = account(c, b.get("accountId").getAsString());
            JsonObject parent = account(c, b.get("parentId").getAsString());
            if (subtree(c, a.get("id").getAsString()).contains(parent)) {
                throw new IllegalArgumentException("an account can't move below itself");
            }
            a.add("parentId", parent.get("id"));
            return TrackServer.ok(JsonNull.INSTANCE);
        });
        route(s, "PUT", "/rest/device/batch", r -> {
            JsonObject b = r.json();
            JsonElement to = account(c, b.get("targetAccountId").getAsString()).get("id");
            List<JsonObject> moved = new ArrayList<>();
            for (JsonElement imei : b.getAsJsonArray("imeis")) {
                JsonObject d = device(c, imei.getAsString());
                if (d == null) {
                    throw new IllegalArgumentException("no device " + imei.getAsString());
                }
                moved.add(d);
            }
            moved.forEach(d -> d.add("accountId", to));
            return TrackServer.ok(JsonNull.INSTANCE);
        });
    }

    /** A route whose IllegalArgumentException (unknown account, short balance...) answers 400. */
    static void route(TrackServer s, String method, String path, TrackServer.Handler handler) {
        s.route(method, path, r -> {
            try {
                return handler.handle(r);
            } catch (IllegalArgumentException e) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 400);
                error.addProperty("msg", e.getMessage());
                return new TrackServer.Reply(400, error);
            }
        });
    }

    private static JsonObject account(JsonObject c, String id) {
        for (JsonElement e : c.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no account " + id);
    }

    private static JsonObject cardType(JsonObject c, int code) {
        for (JsonElement e : c.getAsJsonArray("cardTypes")) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no card type " + code);
    }

    private static JsonObject device(JsonObject c, String imei) {
        for (JsonElement e : c.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account and all accounts below it, the account first. */
    private static List<JsonObject> subtree(JsonObject c, String id) {
        List<JsonObject> out = new ArrayList<>();
        out.add(account(c, id));
        for (int i = 0; i < out.size(); i++) {
            String parent = out.get(i).get("id").getAsString();
            for (JsonElement e : c.getAsJsonArray("accounts")) {
                if (e.getAsJsonObject().get("parentId").getAsString().equals(parent) && !out.contains(e.getAsJsonObject())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The requested account's id, with those of its sub-accounts when isTakeSub is 1. */
    private static Set<Integer> ids(JsonObject c, TrackServer.Request r) {
        Set<Integer> ids = new HashSet<>();
        String id = r.query.get("accountId");
        for (JsonObject a : "1".equals(r.query.get("isTakeSub")) ? subtree(c, id) : List.of(account(c, id))) {
            ids.add(a.get("id").getAsInt());
        }
        return ids;
    }

    private static JsonArray page(List<JsonElement> rows, TrackServer.Request r) {
        int size = Integer.parseInt(r.query.get("pageSize"));
        int from = Math.min(Math.max(0, (Integer.parseInt(r.query.get("currentPage")) - 1) * size), rows.size());
        JsonArray out = new JsonArray();
        rows.subList(from, Math.min(from + size, rows.size())).forEach(out::add);
        return out;
    }

    private static int years(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsInt() : 1;
    }

    /** Takes num cards of the type from the account (num < 0 adds) and writes the journal. */
    private static void charge(JsonObject c, String accountId, int code, int num) {
        JsonObject a = account(c, accountId);
        String key = code == 1 ? "oneMonthBalance" : code == 12 ? "oneYearBalance" : code == 120 ? "lifelongBalance" : null;
        if (key == null) {
            throw new IllegalArgumentException("no card type " + code);
        }
        if (a.get(key).getAsInt() < num) {
            throw new IllegalArgumentException("card balance too low");
        }
        if (num == 0) {
            return;
        }
        a.addProperty(key, a.get(key).getAsInt() - num);
        JsonObject entry = new JsonObject();
        entry.add("accountId", a.get("id"));
        entry.addProperty("cardType", code);
        entry.addProperty("num", -num);
        entry.addProperty("createTime", System.currentTimeMillis() / 1000);
        c.getAsJsonArray("journal").add(entry);
    }
}
