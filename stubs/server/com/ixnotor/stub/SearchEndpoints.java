// Search part: the seller search of the new API (filters, saved versions, keyword, favorites) and
// of the old Java screens (search/sellers, favorites, recommends). Sellers are the rows of
// s.table("users") with is_seller and an aboutme, matched on: click_price (max), max_clicks, ratings.seller.success,
// sales_percent.value, repeat_orders_rate.value (min), is_online, niche, traffic (country abrs).
// Tables: search_last {user_id, filters}, search_versions {id, user_id, name, dta, filters},
// search_queries {keyword, count}; favorites are ProfileEndpoints' profile_favorites {from, to}.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class SearchEndpoints {
    private static final String S = "/api/v1/memberarea/search/";
    /** name, path in the seller row, rule (max|min|is|eq|has), then option key/label pairs ("" = any). */
    private static final String[][] FILTERS = {
            {"clicks", "max_clicks", "min", "", "Any", "100", "100+", "500", "500+", "1000", "1000+"},
            {"repeat", "repeat_orders_rate.value", "min", "", "Any", "10", "10%+", "30", "30%+"},
            {"ratings", "ratings.seller.success", "min", "", "Any", "5", "5+", "20", "20+", "100", "100+"},
            {"online", "is_online", "is", "", "Any", "1", "Online now"},
            {"sales", "sales_percent.value", "min", "", "Any", "10", "10%+", "30", "30%+", "50", "50%+"},
            {"niche", "niche", "eq", ""},
            {"price", "click_price", "max", "", "Any", "0.5", "$0.50", "0.75", "$0.75", "1", "$1.00"},
            {"traffic", "traffic", "has", ""}};
    private static final String[] SORTS = {"sales", "sales_percent.value", "Got sales", "price", "click_price", "Price", "ratings", "ratings.seller.success", "Ratings"};
    private static final int PER_PAGE = 10, MAX_VERSIONS = 3;

    private SearchEndpoints() {}

    public static void register(StubServer s) {
        s.route("GET", S + "filters/init", r -> auth(r, () -> {
            JsonObject f = r.arg("version") != null ? version(s, r, Long.parseLong(r.arg("version"))) : last(s, r);
            JsonObject o = new JsonObject();
            o.add("filters", f == null ? defaults() : f);
            o.add("filters_default", defaults());
            JsonArray versions = new JsonArray();
            for (JsonObject v : mine(s, "search_versions", r)) versions.add(obj("id", v.get("id"), "name", v.get("name"), "dta", v.get("dta")));
            o.add("versions", versions);
            JsonObject data = options(s);
            data.addProperty("version_max_count", MAX_VERSIONS);
            data.addProperty("version_name_length", 10);
            data.addProperty("long_time_ago_login_days", 30);
            data.addProperty("searchable_warning", bool(r.user, "is_seller") && !searchable(r.user));
            o.add("data", data);
            return data(o);
        }));
        s.route("PUT", S + "filters/save-last", r -> auth(r, () -> {
            JsonObject f = filters(r.json());
            s.table("search_last").removeIf(x -> owner(x, r));
            s.table("search_last").add(obj("user_id", r.user.get("id"), "filters", f));
            return data(obj("filters", withVersion(s, r, f), "", null));
        }));
        s.route("PUT", S + "filters/save-version", r -> auth(r, () -> {
            JsonObject b = r.json(), f = filters(b);
            String name = b.has("name") ? b.get("name").getAsString().trim() : "";
            if (name.isEmpty()) return invalid("The name is required.", "name");
            long id = b.has("id") ? b.get("id").getAsLong() : 0;
            JsonObject v = mine(s, "search_versions", r).stream().filter(x -> x.get("id").getAsLong() == id).findFirst().orElse(null);
            if (v == null) {
                if (mine(s, "search_versions", r).size() >= MAX_VERSIONS) return invalid("You can save up to " + MAX_VERSIONS + " searches.", "name");
                v = obj("id", s.nextId(), "user_id", r.user.get("id"));
                s.table("search_versions").add(v);
            }
            v.addProperty("name", name);
            v.addProperty("dta", OffsetDateTime.now().toString());
            v.add("filters", f);
            f = f.deepCopy();
            f.add("version", v.get("id"));
            return data(obj("filters", f, "", null));
        }));
        s.route("GET", S + "filters/list", r -> auth(r, () -> page(s, find(s, r, filters(query(r)), null, r.arg("sort"), r.arg("direction")), r, false)));
        s.route("GET", S + "keyword/init", r -> auth(r, () -> {
            JsonObject data = obj("keyword_max_length", 50, "sort_options", sortOptions());
            JsonArray popular = new JsonArray();
            s.table("search_queries").stream().sorted(Comparator.comparingInt((JsonObject q) -> -q.get("count").getAsInt())).limit(5).forEach(q -> popular.add(q.get("keyword")));
            data.add("popular", popular);
            return data(obj("filters", obj("sort", "sales", "direction", "desc"), "data", data));
        }));
        s.route("GET", S + "keyword/list", r -> auth(r, () -> {
            String k = r.arg("keyword") == null ? "" : r.arg("keyword").trim();
            if (k.length() > 50) return invalid("The keyword may not be greater than 50 characters.", "keyword");
            if (!k.isEmpty() && "1".equals(r.arg("page") == null ? "1" : r.arg("page"))) count(s, k.toLowerCase());
            return page(s, find(s, r, new JsonObject(), k, r.arg("sort"), r.arg("direction")), r, false);
        }));
        s.route("GET", S + "favorites", r -> auth(r, () -> page(s, favorites(s, r), r, false)));
        // The old Java screens (network.ApiClient's base, with or without "api/").
        for (String b : new String[]{"", "/api"}) {
            s.route("POST", b + "/search/sellers", r -> auth(r, () -> oldSearch(s, r)));
            s.route("POST", b + "/search/favorites", r -> auth(r, () -> page(s, favorites(s, r), r, true)));
            s.route("POST", b + "/search/recommends", r -> auth(r, () -> page(s, recommends(s, r), r, true)));
        }
    }

    /** Sellers matching every filter (and the keyword in name or about), sorted by sort/direction. */
    private static List<JsonObject> find(StubServer s, StubServer.Request r, JsonObject f, String keyword, String sort, String dir) {
        String k = keyword == null ? "" : keyword.toLowerCase();
        String path = "sales_percent.value";
        for (int i = 0; i < SORTS.length; i += 3) if (SORTS[i].equals(sort)) path = SORTS[i + 1];
        Comparator<JsonObject> c = Comparator.comparingDouble(num(path));
        return sellers(s, r).stream()
                .filter(u -> (str(u, "fullname") + " " + str(u, "aboutme")).toLowerCase().contains(k))
                .filter(u -> { for (String[] d : FILTERS) if (!match(d, f.has(d[0]) ? f.get(d[0]).getAsString() : "", u)) return false; return true; })
                .sorted("asc".equals(dir) ? c : c.reversed()).collect(Collectors.toList());
    }

    private static boolean match(String[] d, String key, JsonObject u) {
        if (key.isEmpty()) return true;
        JsonElement v = at(u, d[1]);
        switch (d[2]) {
            case "max": return v != null && v.getAsDouble() <= Double.parseDouble(key);
            case "min": return v != null && v.getAsDouble() >= Double.parseDouble(key);
            case "is": return v != null && v.getAsBoolean();
            case "has": return v != null && v.toString().contains("\"" + key + "\"");
            default: return v != null && v.getAsString().equals(key);
        }
    }

    private static List<JsonObject> sellers(StubServer s, StubServer.Request r) {
        return s.table("users").stream().filter(u -> searchable(u) && !u.get("id").equals(r.user.get("id"))).collect(Collectors.toList());
    }

    /** A seller with an about-me: one without is left out of the search (and told so by searchable_warning). */
    private static boolean searchable(JsonObject u) {
        return bool(u, "is_seller") && !str(u, "aboutme").isEmpty();
    }

    private static List<JsonObject> favorites(StubServer s, StubServer.Request r) {
        List<String> to = s.table("profile_favorites").stream().filter(x -> str(x, "from").equals(str(r.user, "uid_profile"))).map(x -> str(x, "to")).collect(Collectors.toList());
        return s.table("users").stream().filter(u -> to.contains(str(u, "uid_profile"))).collect(Collectors.toList());
    }

    /** The sellers the user bought from and rated "got sales". */
    private static List<JsonObject> recommends(StubServer s, StubServer.Request r) {
        List<String> ids = s.table("orders").stream().filter(o -> str(o, "id_buyer").equals(str(r.user, "id")) && "got_sales".equals(str(o, "rating")))
                .map(o -> str(o, "id_seller")).collect(Collectors.toList());
        return s.table("users").stream().filter(u -> ids.contains(str(u, "id"))).collect(Collectors.toList());
    }

    /** The old search: {page, filter: {option id or keyword: value}} with its options and counters. */
    private static Object oldSearch(StubServer s, StubServer.Request r) {
        JsonObject body = r.json(), f = body.has("filter") ? body.getAsJsonObject("filter") : new JsonObject();
        String sort = f.has("sort1") ? f.get("sort1").getAsString() : "sales desc";
        List<JsonObject> found = find(s, r, filters(f), f.has("keyword") ? f.get("keyword").getAsString() : null, sort.split(" ")[0], sort.endsWith("asc") ? "asc" : "desc");
        JsonObject data = (JsonObject) page(s, found, r, true), d = new JsonObject();
        d.addProperty("found", found.size());
        d.addProperty("favorites_count", favorites(s, r).size());
        d.addProperty("recommended_count", recommends(s, r).size());
        d.add("users", data.get("data"));
        JsonArray opts = new JsonArray();
        JsonObject all = options(s);
        for (String[] def : FILTERS) {
            JsonArray values = new JsonArray();
            for (JsonElement o : all.getAsJsonArray(def[0] + "_options")) values.add(obj("id", o.getAsJsonObject().get("key"), "name", o.getAsJsonObject().get("label")));
            opts.add(option(def[0], def[0].substring(0, 1).toUpperCase() + def[0].substring(1), f.has(def[0]) ? f.get(def[0]).getAsString() : "", "", values));
        }
        JsonArray sorts = new JsonArray();
        for (int i = 0; i < SORTS.length; i += 3) for (String dir : new String[]{" desc", " asc"}) sorts.add(obj("id", SORTS[i] + dir, "name", SORTS[i + 2] + dir, "", null));
        opts.add(option("sort1", "Sort by", sort, "sales desc", sorts));
        d.add("search_options", opts);
        return old(d);
    }

    private static JsonObject option(String id, String title, String selected, String def, JsonArray values) {
        JsonObject o = obj("id", id, "title", title, "selected", selected);
        o.addProperty("default", def);
        o.add("values", values);
        return o;
    }

    /** Each filter's options with the number of sellers each one alone would find. */
    private static JsonObject options(StubServer s) {
        JsonObject data = new JsonObject();
        List<JsonObject> all = s.table("users").stream().filter(SearchEndpoints::searchable).collect(Collectors.toList());
        for (String[] d : FILTERS) {
            Map<String, String> keys = new LinkedHashMap<>();
            for (int i = 3; i < d.length; i += 2) keys.put(d[i], d.length > i + 1 ? d[i + 1] : "Any");
            for (JsonObject u : all) {
                JsonElement v = at(u, d[1]);
                if (v != null && v.isJsonArray()) v.getAsJsonArray().forEach(e -> keys.putIfAbsent(e.getAsString(), e.getAsString()));
                else if (v != null && d[2].equals("eq")) keys.putIfAbsent(v.getAsString(), v.getAsString());
            }
            JsonArray opts = new JsonArray();
            keys.forEach((k, label) -> {
                JsonObject o = obj("key", k, "label", label, "count", all.stream().filter(u -> match(d, k, u)).count());
                if (d[2].equals("has") && !k.isEmpty()) o.addProperty("abr", k);
                opts.add(o);
            });
            data.add(d[0] + "_options", opts);
        }
        data.add("sort_options", sortOptions());
        return data;
    }

    private static JsonArray sortOptions() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < SORTS.length; i += 3) a.add(obj("key", SORTS[i], "label", SORTS[i + 2], "", null));
        return a;
    }

    private static JsonObject defaults() {
        JsonObject f = new JsonObject();
        for (String[] d : FILTERS) f.addProperty(d[0], "");
        f.addProperty("sort", "sales");
        f.addProperty("direction", "desc");
        return f;
    }

    /** The known filter values of a body or query, over the defaults. */
    private static JsonObject filters(JsonObject in) {
        JsonObject f = defaults();
        for (String k : f.keySet().toArray(new String[0])) if (in.has(k) && !in.get(k).isJsonNull()) f.add(k, in.get(k));
        return f;
    }

    private static JsonObject query(StubServer.Request r) {
        JsonObject q = new JsonObject();
        r.query.forEach(q::addProperty);
        return q;
    }

    private static JsonObject last(StubServer s, StubServer.Request r) {
        return mine(s, "search_last", r).stream().findFirst().map(x -> withVersion(s, r, x.getAsJsonObject("filters"))).orElse(null);
    }

    private static JsonObject version(StubServer s, StubServer.Request r, long id) {
        return mine(s, "search_versions", r).stream().filter(v -> v.get("id").getAsLong() == id).findFirst().map(v -> {
            JsonObject f = v.getAsJsonObject("filters").deepCopy();
            f.addProperty("version", id);
            return f;
        }).orElse(null);
    }

    /** The filters with the id of the saved version they equal, or 0. */
    private static JsonObject withVersion(StubServer s, StubServer.Request r, JsonObject f) {
        JsonObject c = f.deepCopy();
        c.addProperty("version", mine(s, "search_versions", r).stream().filter(v -> v.get("filters").equals(f)).mapToLong(v -> v.get("id").getAsLong()).findFirst().orElse(0));
        return c;
    }

    private static void count(StubServer s, String keyword) {
        JsonObject q = s.table("search_queries").stream().filter(x -> str(x, "keyword").equals(keyword)).findFirst().orElse(null);
        if (q == null) s.table("search_queries").add(obj("keyword", keyword, "count", 1, "", null));
        else q.addProperty("count", q.get("count").getAsInt() + 1);
    }

    /** A page of sellers: UserInfo rows in the PagingList shape, or Person rows for the old API. */
    private static Object page(StubServer s, List<JsonObject> all, StubServer.Request r, boolean old) {
        JsonObject b = r.json();
        int p = b.has("page") ? b.get("page").getAsInt() : r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page"));
        int per = b.has("limit") ? b.get("limit").getAsInt() : PER_PAGE, from = Math.min(all.size(), (p - 1) * per), to = Math.min(all.size(), from + per);
        JsonArray rows = new JsonArray();
        for (JsonObject u : all.subList(from, to)) rows.add(old ? person(u) : info(s, r, u));
        JsonObject meta = obj("current_page", p, "total_pages", (all.size() + per - 1) / per, "total_items", all.size());
        meta.addProperty("has_more_pages", to < all.size());
        meta.addProperty("per_page_items", per);
        meta.addProperty("total_count", all.size());
        JsonObject out = obj("data", rows, "meta", meta);
        if (old) out.add("error", obj("code", 0, "", null));
        return out;
    }

    private static JsonObject info(StubServer s, StubServer.Request r, JsonObject u) {
        JsonObject user = u.deepCopy(), o = new JsonObject();
        user.remove("password");
        o.add("user", user);
        o.addProperty("is_seller", true);
        for (String k : new String[]{"sales_percent", "repeat_orders_rate", "click_price", "aboutme", "location"}) if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("is_long_time_ago_login", u.has("dta_last_seen") && OffsetDateTime.parse(str(u, "dta_last_seen")).isBefore(OffsetDateTime.now().minusDays(30)));
        o.add("partner_context", partnerContext(s, r.user, u));
        return o;
    }

    /** What the user keeps about a seller: the favourite, the note (notes {owner_id, uid, note}) and the nearest order booked with them (SolosEndpoints' orders). */
    static JsonObject partnerContext(StubServer s, JsonObject me, JsonObject u) {
        JsonObject ctx = obj("favourites", obj("exists", s.table("profile_favorites").stream()
                .anyMatch(x -> str(x, "from").equals(str(me, "uid_profile")) && str(x, "to").equals(str(u, "uid_profile")))));
        JsonObject n = s.table("notes").stream().filter(x -> str(x, "owner_id").equals(str(me, "id")) && str(x, "uid").equals(str(u, "uid"))).findFirst().orElse(null);
        ctx.add("note", obj("exists", n != null, "note", n == null ? null : str(n, "note"), "max_note_length", 500));
        String now = java.time.Instant.now().toString();
        s.table("orders").stream().filter(o -> str(o, "id_buyer").equals(str(me, "id")) && str(o, "id_seller").equals(str(u, "id")) && str(o, "dta").compareTo(now) > 0
                        && !"canceled".equals(str(o, "life_state")))
                .min(Comparator.comparing((JsonObject o) -> str(o, "dta"))).ifPresent(o -> ctx.add("solos_nearest", obj("booked",
                        obj("track_uid", str(o, "uid"), "solo_dta", o.get("dta"), "order_clicks", o.get("order_clicks"), "solo_state", "future"))));
        return ctx;
    }

    static JsonObject person(JsonObject u) {
        JsonObject o = obj("id", str(u, "id"), "uid", str(u, "uid_profile"), "fullname", str(u, "fullname"));
        o.addProperty("about_short", str(u, "aboutme"));
        o.addProperty("click_price", Math.round(num("click_price").applyAsDouble(u) * 100));
        o.addProperty("sales_percent", (int) num("sales_percent.value").applyAsDouble(u));
        o.addProperty("rate_success", (int) num("ratings.seller.success").applyAsDouble(u));
        o.addProperty("rate_fail", (int) num("ratings.seller.fail").applyAsDouble(u));
        o.addProperty("is_online", bool(u, "is_online") ? 1 : 0);
        return o;
    }

    private static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) e = e != null && e.isJsonObject() && e.getAsJsonObject().has(k) ? e.getAsJsonObject().get(k) : null;
        return e == null || e.isJsonNull() ? null : e;
    }

    private static java.util.function.ToDoubleFunction<JsonObject> num(String path) {
        return u -> { JsonElement e = at(u, path); return e == null ? 0 : e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : e.getAsDouble(); };
    }

    private static List<JsonObject> mine(StubServer s, String table, StubServer.Request r) {
        return s.table(table).stream().filter(x -> owner(x, r)).collect(Collectors.toList());
    }

    private static boolean owner(JsonObject x, StubServer.Request r) {
        return str(x, "user_id").equals(str(r.user, "id"));
    }

    /** An object of the given key/value pairs; an empty key is left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (!"".equals(kv[i])) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
