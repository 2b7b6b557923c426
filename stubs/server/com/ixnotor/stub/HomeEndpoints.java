// Home part: the dashboard (top header, buyer/seller/affiliate stats, live feed, discounts, promoted
// sellers), the avatar editor, my awards and profile visits, and the old dashboard's calls. Every
// answer is computed for the signed-in user from the stored tables:
//   users, orders {id_buyer, id_seller, dta, order_clicks, delivery_clicks, amount, rating: got_sales|no_sales},
//   discounts {user_id, code, amount, expire_dta...}, news {id, date, type, user_id, description, params},
//   profile_visits {id_profile, id_visitor (0 = guest), dta, ref}, profile_searches {id_profile, dta},
//   affiliate_clicks {id_aff, dta}, users.id_referrer, medals + medal_assignments {user_id, medal_id, date},
//   contest_awards {user_id, type, date, place}, avatars {user_id, uuid, name, content (base64), size, type} (stored by this class).
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class HomeEndpoints {
    private static final String D = "/api/v1/memberarea/dashboard/";

    public static void register(StubServer s) {
        s.route("GET", D + "pages/main", r -> auth(r, () -> data(mainPage(s, r))));
        s.route("GET", D + "buyer/stats", r -> auth(r, () -> data(stats(s, r, "id_buyer", "order_clicks", "delivery_clicks"))));
        s.route("GET", D + "seller/stats", r -> auth(r, () -> data(sellerStats(s, r))));
        s.route("GET", D + "affiliates/stats", r -> auth(r, () -> data(affiliatesStats(s, r))));
        s.route("GET", D + "profile-stats/stats", r -> auth(r, () -> data(profileStats(s, r))));
        s.route("GET", D + "profile-stats/visitors-list", r -> auth(r, () -> visitors(s, r)));
        s.route("GET", D + "news/list", r -> auth(r, () -> news(s, e -> true)));
        s.route("GET", D + "news/by-ids", r -> auth(r, () -> news(s, e -> e.get("id").getAsString().equals(r.arg("ids[]")))));
        s.route("GET", D + "promoted/list", r -> auth(r, () -> promoted(s, r)));
        s.route("POST", D + "avatar/change", r -> auth(r, () -> data(changeAvatar(s, r))));
        s.route("DELETE", D + "avatar/delete", r -> auth(r, () -> {
            r.user.remove("avatar");
            s.table("avatars").removeIf(a -> a.get("user_id").getAsLong() == id(r.user));
            return new JsonObject();
        }));
        // The stored avatar picture, at the URL that avatar/change hands out.
        s.route("GET", "/files/avatars/{uuid}.jpg", r -> s.table("avatars").stream().filter(a -> str(a, "uuid").equals(r.params.get("uuid"))).findFirst()
                .map(a -> (Object) java.util.Base64.getDecoder().decode(str(a, "content"))).orElse(new StubServer.Reply(404, obj("message", "No such file"))));
        s.route("GET", D + "my-awards/all", r -> auth(r, () -> data(myAwards(s, r))));
        s.route("GET", D + "my-awards/mas-contest-awards", r -> auth(r, () -> page(mine(s, "contest_awards", "user_id", r), r, 6)));
        // The old (pre-Kotlin) API's calls (network.ApiClient: no "api/" in its base).
        for (String b : new String[]{"", "/api"}) {
            s.route("POST", b + "/profile/dashboard", r -> auth(r, () -> old(oldDashboard(s, r))));
            for (String p : new String[]{"/my/getusermodel", "/my/getcurrentusermodel"}) s.route("POST", b + p, r -> auth(r, () -> old(oldUser(s, r))));
            s.route("POST", b + "/my/appmenu", r -> auth(r, () -> {
                JsonObject o = old(CoreEndpoints.oldMenu(s, r.user));
                o.add("meta", obj("cntPrimaryTotal", count(s.table("orders"), o2 -> is(o2, "id_seller", r) && !o2.has("life_state"))));
                return o;
            }));
        }
    }

    private static JsonObject mainPage(StubServer s, StubServer.Request r) {
        JsonObject user = r.user;
        List<JsonObject> sold = mine(s, "orders", "id_seller", r), bought = mine(s, "orders", "id_buyer", r);
        JsonObject top = new JsonObject();
        top.add("user", pub(user));
        long got = count(sold, o -> "got_sales".equals(str(o, "rating"))), no = count(sold, o -> "no_sales".equals(str(o, "rating")));
        JsonObject sales = obj("value", got + no >= 3 ? got * 100 / (got + no) : 0);
        sales.addProperty("got_sales_solos_limit", 3);
        sales.addProperty("got_sales_solos_empty_limit", 3);
        top.add("sales_percent", sales);
        Map<Long, Long> perBuyer = sold.stream().collect(Collectors.groupingBy(o -> o.get("id_buyer").getAsLong(), Collectors.counting()));
        long repeat = perBuyer.values().stream().filter(c -> c > 1).count();
        JsonObject rate = obj("value", perBuyer.size() >= 5 ? repeat * 100 / perBuyer.size() : 0);
        rate.addProperty("repeatable_orders_empty_limit", 5);
        top.add("repeat_orders_rate", rate);
        JsonObject ach = new JsonObject();
        ach.add("prime", obj("exists", bool(user, "is_prime")));
        ach.add("referred", obj("exists", user.has("id_referrer")));
        top.add("achievements", ach);
        top.addProperty("awards_count", mine(s, "contest_awards", "user_id", r).size() + mine(s, "medal_assignments", "user_id", r).size());
        JsonObject page = new JsonObject();
        page.add("top", top);
        JsonObject buyer = obj2("mas", mas(s, "buyer", r), "date_to", Instant.now().toString());
        String today = LocalDate.now().toString();
        buyer.add("discounts", array(mine(s, "discounts", "user_id", r).stream()
                .filter(d -> !d.has("expire_dta") || d.get("expire_dta").getAsString().compareTo(today) >= 0)));
        buyer.add("latest_solos", array(latest(bought).stream()));
        page.add("buyer", buyer);
        if (bool(user, "is_seller")) {
            JsonObject seller = obj("proposals_count", count(sold, o -> !o.has("life_state")));
            seller.addProperty("date_to", Instant.now().toString());
            seller.add("mas", mas(s, "seller", r));
            seller.add("latest_solos", array(latest(sold).stream()));
            page.add("seller", seller);
        }
        boolean affiliate = !mine(s, "affiliate_clicks", "id_aff", r).isEmpty() || !mine(s, "users", "id_referrer", r).isEmpty();
        if (affiliate) page.add("affiliates", obj2("mas", mas(s, "affiliate", r), "tp", "affiliate"));
        else {
            // The affiliate terms and the referral discount are the server's constants (as app/init sends them).
            JsonObject c = CoreEndpoints.constants(s), aff = c.getAsJsonObject("affiliates");
            double solo = aff.get("SOLO_PERCENT").getAsDouble();
            JsonObject intro = obj("solo_percent", Math.round(solo * 100));
            intro.addProperty("example_solo_spent", 1000);
            intro.addProperty("example_solo_earn", Math.round(1000 * solo));
            intro.addProperty("prime_percent", Math.round(aff.get("PRIME_PERCENT").getAsDouble() * 100));
            intro.addProperty("example_prime_count", 10);
            intro.addProperty("example_prime_earn", Math.round(10 * aff.get("PRIME_MONTHLY_PROFIT").getAsDouble()));
            intro.add("discount_amount", c.getAsJsonObject("money").get("DISCOUNT_REGULAR_AMOUNT"));
            page.add("affiliates_intro", intro);
        }
        return page;
    }

    /** The user's place in this month's competition (CoreEndpoints ranks it from the orders). */
    private static JsonElement mas(StubServer s, String type, StubServer.Request r) {
        for (JsonElement e : CoreEndpoints.neighbors(s, type, id(r.user))) if (id(e.getAsJsonObject()) == id(r.user)) return e;
        return null;
    }

    private static List<JsonObject> latest(List<JsonObject> orders) {
        return orders.stream().sorted(Comparator.comparing((JsonObject o) -> str(o, "dta")).reversed()).limit(6).collect(Collectors.toList());
    }

    /** Totals of the fields over the user's rows in [date_from, date_to], and one chart point per bucket. */
    private static JsonObject stats(StubServer s, StubServer.Request r, String owner, String... fields) {
        return chart(mine(s, "orders", owner, r), "dta", r, fields);
    }

    private static JsonObject sellerStats(StubServer s, StubServer.Request r) {
        JsonObject o = stats(s, r, "id_seller", "order_clicks", "delivery_clicks");
        LocalDate from = LocalDate.parse(r.arg("date_from")), to = LocalDate.parse(r.arg("date_to"));
        o.addProperty("earned", inRange(mine(s, "orders", "id_seller", r), "dta", from, to).stream().mapToDouble(x -> num(x, "amount")).sum());
        // Unique visitors: each signed-in visitor once, each guest visit (no one to tell apart) once.
        List<JsonObject> visits = inRange(mine(s, "profile_visits", "id_profile", r), "dta", from, to);
        o.addProperty("profile_stats_visits", visits.stream().filter(v -> id0(v, "id_visitor") != 0).map(v -> id0(v, "id_visitor")).distinct().count()
                + count(visits, v -> id0(v, "id_visitor") == 0));
        o.addProperty("profile_stats_searches", inRange(mine(s, "profile_searches", "id_profile", r), "dta", from, to).size());
        return o;
    }

    private static JsonObject affiliatesStats(StubServer s, StubServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(s, "affiliate_clicks", "id_aff", r)) rows.add(obj2("dta", c.get("dta"), "clicks", 1));
        for (JsonObject u : mine(s, "users", "id_referrer", r)) rows.add(obj2("dta", u.get("dta_reg"), "regs", 1));
        JsonObject o = chart(rows, "dta", r, "clicks", "regs");
        // What the affiliates page gives for the range: the constants' shares of the referred buyers' orders and Prime payments.
        o.addProperty("earnings", String.format(java.util.Locale.US, "%.2f", AffiliatesEndpoints.earned(s, r, LocalDate.parse(r.arg("date_from")), LocalDate.parse(r.arg("date_to")))));
        return o;
    }

    private static JsonObject profileStats(StubServer s, StubServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : mine(s, "profile_visits", "id_profile", r)) rows.add(obj2("dta", v.get("dta"), "count_visits", 1));
        for (JsonObject v : mine(s, "profile_searches", "id_profile", r)) rows.add(obj2("dta", v.get("dta"), "count_searches", 1));
        JsonObject o = chart(rows, "dta", r, "count_visits", "count_searches");
        LocalDate from = LocalDate.parse(r.arg("date_from")), to = LocalDate.parse(r.arg("date_to"));
        o.addProperty("guests_count", count(inRange(mine(s, "profile_visits", "id_profile", r), "dta", from, to), v -> id0(v, "id_visitor") == 0));
        return o;
    }

    private static JsonObject chart(List<JsonObject> rows, String date, StubServer.Request r, String... fields) {
        LocalDate from = LocalDate.parse(r.arg("date_from")), to = LocalDate.parse(r.arg("date_to"));
        int points = Math.max(1, Integer.parseInt(r.arg("points")));
        long days = ChronoUnit.DAYS.between(from, to) + 1, step = Math.max(1, (days + points - 1) / points);
        JsonObject out = new JsonObject();
        JsonArray chart = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(step)) {
            LocalDate end = d.plusDays(step - 1).isAfter(to) ? to : d.plusDays(step - 1);
            JsonObject p = obj("date_from", d.atStartOfDay().toInstant(ZoneOffset.UTC).toString());
            p.addProperty("date_to", end.atStartOfDay().toInstant(ZoneOffset.UTC).toString());
            for (String f : fields) p.addProperty(f, (long) inRange(rows, date, d, end).stream().mapToDouble(x -> num(x, f)).sum());
            chart.add(p);
        }
        for (String f : fields) out.addProperty(f, (long) inRange(rows, date, from, to).stream().mapToDouble(x -> num(x, f)).sum());
        out.add("chart_data", chart);
        return out;
    }

    private static List<JsonObject> inRange(List<JsonObject> rows, String date, LocalDate from, LocalDate to) {
        return rows.stream().filter(x -> {
            if (!x.has(date) || x.get(date).isJsonNull()) return false;
            LocalDate d = LocalDate.parse(x.get(date).getAsString().substring(0, 10));
            return !d.isBefore(from) && !d.isAfter(to);
        }).collect(Collectors.toList());
    }

    /** Visitors of the user's profile in the range, one row a visitor, paged by an offset cursor. */
    private static Object visitors(StubServer s, StubServer.Request r) {
        LocalDate from = LocalDate.parse(r.arg("date_from")), to = LocalDate.parse(r.arg("date_to"));
        Map<Long, JsonObject> byVisitor = new LinkedHashMap<>();
        for (JsonObject v : inRange(mine(s, "profile_visits", "id_profile", r), "dta", from, to)) {
            long who = id0(v, "id_visitor");
            if (who == 0) continue;
            JsonObject row = byVisitor.computeIfAbsent(who, k -> {
                JsonObject n = obj("id", who);
                n.add("user", pub(s.table("users").stream().filter(u -> id(u) == who).findFirst().orElse(null)));
                n.addProperty("uvisits", 0);
                n.add("dta_first", v.get("dta"));
                n.add("dta_last", v.get("dta"));
                n.add("ref", v.get("ref"));
                return n;
            });
            row.addProperty("uvisits", row.get("uvisits").getAsInt() + 1);
            if (str(v, "dta").compareTo(str(row, "dta_first")) < 0) row.add("dta_first", v.get("dta"));
            if (str(v, "dta").compareTo(str(row, "dta_last")) > 0) row.add("dta_last", v.get("dta"));
        }
        List<JsonObject> all = new ArrayList<>(byVisitor.values());
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "dta_last")).reversed());
        String c = r.arg("cursor");
        int start = c == null || c.isEmpty() ? 0 : Integer.parseInt(c), per = Integer.parseInt(r.arg("per_page"));
        int end = Math.min(all.size(), start + per);
        JsonObject meta = obj("has_more_pages", end < all.size());
        if (end < all.size()) meta.addProperty("next_cursor", String.valueOf(end));
        JsonObject out = new JsonObject();
        out.add("data", array(all.subList(Math.min(start, end), end).stream()));
        out.add("meta", meta);
        return out;
    }

    private static Object news(StubServer s, Predicate<JsonObject> filter) {
        JsonObject out = new JsonObject();
        out.add("data", array(s.table("news").stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed()).limit(10).map(n -> {
                    JsonObject e = n.deepCopy();
                    long uid = id0(n, "user_id");
                    s.table("users").stream().filter(u -> id(u) == uid).findFirst().ifPresent(u -> e.add("user", pub(u)));
                    return e;
                })));
        out.add("meta", obj("count_online", (long) s.tokens.values().stream().map(HomeEndpoints::id).distinct().count()));
        return out;
    }

    /** Sellers other than the user, ten a page. */
    private static Object promoted(StubServer s, StubServer.Request r) {
        List<JsonObject> sellers = s.table("users").stream().filter(u -> bool(u, "is_seller") && id(u) != id(r.user)).map(u -> {
            JsonObject info = new JsonObject();
            info.add("user", pub(u));
            info.addProperty("is_seller", true);
            info.add("click_price", u.get("click_price"));
            info.add("aboutme", u.get("aboutme"));
            info.add("partner_context", SearchEndpoints.partnerContext(s, r.user, u));
            return info;
        }).collect(Collectors.toList());
        return page(sellers, r, 10);
    }

    private static JsonObject changeAvatar(StubServer s, StubServer.Request r) {
        String name = r.form.get("file");
        if (name == null) throw new IllegalArgumentException("file is required");
        String uuid = UUID.randomUUID().toString();
        JsonObject stored = obj("user_id", id(r.user));
        stored.addProperty("uuid", uuid);
        stored.addProperty("name", name);
        stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(r.files.get("file")));
        stored.addProperty("size", r.files.get("file").length);
        stored.addProperty("type", r.headers.getOrDefault("content-type", ""));
        s.table("avatars").removeIf(a -> a.get("user_id").getAsLong() == id(r.user));
        s.table("avatars").add(stored);
        String url = "http://" + r.headers.get("host") + "/files/avatars/" + uuid + ".jpg";
        JsonObject conv = obj("big", url);
        conv.addProperty("small", url);
        JsonObject avatar = obj("uuid", uuid);
        avatar.add("conversions_images", conv);
        r.user.add("avatar", avatar);
        return avatar;
    }

    private static JsonObject myAwards(StubServer s, StubServer.Request r) {
        List<JsonObject> sold = mine(s, "orders", "id_seller", r), bought = mine(s, "orders", "id_buyer", r);
        JsonObject n = new JsonObject();
        n.addProperty("amount_spent", String.format("%.2f", bought.stream().mapToDouble(o -> num(o, "amount")).sum()));
        n.addProperty("amount_earned", String.format("%.2f", sold.stream().mapToDouble(o -> num(o, "amount")).sum()));
        n.addProperty("count_awards", mine(s, "contest_awards", "user_id", r).size() + mine(s, "medal_assignments", "user_id", r).size());
        n.addProperty("is_prime", bool(r.user, "is_prime"));
        long got = count(sold, o -> "got_sales".equals(str(o, "rating"))), no = count(sold, o -> "no_sales".equals(str(o, "rating")));
        n.addProperty("sales_percent", got + no == 0 ? 0 : got * 100 / (got + no));
        long ordered = sold.stream().mapToLong(o -> (long) num(o, "order_clicks")).sum(), delivered = sold.stream().mapToLong(o -> (long) num(o, "delivery_clicks")).sum();
        n.addProperty("filtered_percent", delivered == 0 ? 0 : Math.max(0, delivered - ordered) * 100f / delivered);
        Map<Long, JsonObject> medals = new HashMap<>();
        for (JsonObject m : s.table("medals")) medals.put(id(m), m.deepCopy());
        for (JsonObject a : s.table("medal_assignments")) {
            JsonObject m = medals.get(id0(a, "medal_id"));
            if (m == null) continue;
            boolean holder = id0(a, "user_id") == id(r.user);
            JsonObject st = m.has("stats") ? m.getAsJsonObject("stats") : obj("percent_members_has_medal", 0);
            st.addProperty("percent_members_has_medal", st.get("percent_members_has_medal").getAsFloat() + 100f / Math.max(1, s.table("users").size()));
            if (bool(m, "is_unique")) s.table("users").stream().filter(u -> id(u) == id0(a, "user_id")).findFirst().ifPresent(u -> st.add("currently_held_by", pub(u)));
            m.add("stats", st);
            if (!holder) continue;
            JsonObject as = m.has("assigned") ? m.getAsJsonObject("assigned") : obj("count", 0);
            as.addProperty("count", as.get("count").getAsInt() + 1);
            as.add("date", a.get("date"));
            as.addProperty("is_active", true);
            m.add("assigned", as);
        }
        JsonObject out = new JsonObject();
        out.add("my_numbers", n);
        out.add("all_medals", array(medals.values().stream().sorted(Comparator.comparing(HomeEndpoints::id))));
        return out;
    }

    private static JsonObject oldDashboard(StubServer s, StubServer.Request r) {
        List<JsonObject> sold = mine(s, "orders", "id_seller", r), bought = mine(s, "orders", "id_buyer", r);
        String now = Instant.now().toString();
        JsonObject d = obj("proposal_solos", count(sold, o -> !o.has("life_state")));
        d.addProperty("future_solos", count(bought, o -> str(o, "dta").compareTo(now) > 0));
        d.addProperty("past_solos", count(bought, o -> str(o, "dta").compareTo(now) <= 0));
        d.addProperty("users_online", (long) s.tokens.values().stream().map(HomeEndpoints::id).distinct().count());
        d.addProperty("money_total", sold.stream().mapToDouble(o -> num(o, "amount")).sum() - bought.stream().mapToDouble(o -> num(o, "amount")).sum());
        d.addProperty("news_cnt_all", String.valueOf(s.table("news").size()));
        return d;
    }

    private static JsonObject oldUser(StubServer s, StubServer.Request r) {
        JsonObject u = r.user, o = obj("id", String.valueOf(id(u)));
        for (String k : new String[]{"uid", "uid_profile", "fullname", "email"}) o.add(k, u.get(k));
        JsonElement big = u.has("avatar") ? u.getAsJsonObject("avatar").getAsJsonObject("conversions_images").get("big") : null;
        o.add("avatar", big);
        o.addProperty("is_prime", bool(u, "is_prime") ? 1 : 0);
        o.addProperty("is_seller_active", bool(u, "is_seller") ? 1 : 0);
        o.addProperty("awards_count", mine(s, "contest_awards", "user_id", r).size() + mine(s, "medal_assignments", "user_id", r).size());
        return o;
    }

    // --- helpers ---

    private static List<JsonObject> mine(StubServer s, String table, String owner, StubServer.Request r) {
        return s.table(table).stream().filter(o -> is(o, owner, r)).collect(Collectors.toList());
    }

    private static boolean is(JsonObject o, String owner, StubServer.Request r) {
        return id0(o, owner) == id(r.user);
    }

    private static Object page(List<JsonObject> all, StubServer.Request r, int per) {
        int p = r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page")), start = Math.min(all.size(), (p - 1) * per);
        int end = Math.min(all.size(), start + per);
        JsonObject meta = obj("current_page", p);
        meta.addProperty("has_more_pages", end < all.size());
        meta.addProperty("total_items", all.size());
        meta.addProperty("per_page_items", per);
        JsonObject out = new JsonObject();
        out.add("data", array(all.subList(start, end).stream()));
        out.add("meta", meta);
        return out;
    }

    private static JsonObject obj2(String k, JsonElement v, String k2, Object v2) {
        JsonObject o = obj(k2, v2);
        o.add(k, v);
        return o;
    }

    private static long id(JsonObject o) {
        return id0(o, "id");
    }

    private static long id0(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
