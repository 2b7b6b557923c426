// Small helpers that several endpoint classes share (import static com.ixnotor.stub.Json.*). A class's own
// method of the same name (a variant that behaves otherwise) shadows the one here.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

final class Json {
    static Object auth(StubServer.Request r, Callable<Object> h) throws Exception {
        return r.user == null ? new StubServer.Reply(401, obj("message", "Unauthenticated.")) : h.call();
    }

    /** {"data": e}. */
    static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    /** The old API's envelope: {"data": e, "error": {"code": 0}}. */
    static JsonObject old(JsonElement e) {
        JsonObject o = data(e);
        o.add("error", obj("code", 0));
        return o;
    }

    static JsonObject old(JsonObject data, String message, int code) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        o.add("error", e);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static StubServer.Reply denied() {
        return new StubServer.Reply(401, msg("Unauthenticated"));
    }

    static StubServer.Reply invalid(String message, String field) {
        JsonObject o = msg(message), errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        o.add("errors", errors);
        return new StubServer.Reply(422, o);
    }

    static JsonObject err(String message) {
        JsonObject e = obj2("code", 1, "message", message);
        e.addProperty("type", "error");
        return obj("error", e);
    }

    static JsonArray array(java.util.stream.Stream<JsonObject> st) {
        JsonArray a = new JsonArray();
        st.forEach(a::add);
        return a;
    }

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, StubServer.GSON.toJsonTree(v));
        return o;
    }

    static JsonObject obj2(String k, Object v, String k2, Object v2) {
        JsonObject o = obj(k, v);
        o.add(k2, StubServer.GSON.toJsonTree(v2));
        return o;
    }

    /** A user as others may see it: without the password. */
    static JsonObject pub(JsonObject u) {
        if (u == null) return null;
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    static boolean own(JsonObject row, JsonObject user) {
        return row.has("user_id") && row.get("user_id").equals(user.get("id"));
    }

    static long count(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).count();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }
}
