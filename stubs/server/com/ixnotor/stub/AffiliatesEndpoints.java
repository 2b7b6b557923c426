// Affiliates part: links, totals, traffic (click log, top referrers, chart), referrals and earnings
// of the new API (v1/memberarea/affiliates) and of the old Java screens (affiliates/...). Everything
// is computed for the signed-in affiliate from the stored rows:
//   affiliate_clicks {id_aff, dta, ip, abr, country, city, latitude, longitude, referrer (url)},
//   users {uid_aff (link code, the app's User.uidAff), id_referrer, dta_reg, referrer (url it came from), is_hardcoded, is_gone, is_prime},
//   orders {id_buyer, dta, amount, order_clicks} (sales), payments {user_id, product, dta_made, total_amount, status},
//   affiliate_banners {url, width, height}.
// As the app init's constants (CoreEndpoints) say, the affiliate earns SOLO_PERCENT of the referred
// buyers' orders and PRIME_PERCENT of their Prime payments; what was earned in the last DELAY_DAYS is pending.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class AffiliatesEndpoints {
    private static final String A = "/api/v1/memberarea/affiliates/";

    private AffiliatesEndpoints() {}

    public static void register(StubServer s) {
        s.route("GET", A + "general/init", r -> auth(r, () -> data(obj("is_referrals", true, "is_traffic", true, "is_earnings", true))));
        s.route("GET", A + "general/totals", r -> auth(r, () -> {
            List<JsonObject> refs = refs(s, r);
            JsonObject earnings = obj("earned", money(earned(s, r, null, delay(s).minusDays(1))), "pending", money(earned(s, r, delay(s), null)));
            JsonObject referrals = obj("total", refs.size(), "hardcoded", count(refs, u -> bool(u, "is_hardcoded")), "prime", count(refs, u -> bool(u, "is_prime")));
            referrals.addProperty("cookied", count(refs, u -> !bool(u, "is_hardcoded")));
            // What the Prime referrals earn a month at the stored monthly Prime price.
            double prime = count(refs, u -> bool(u, "is_prime")) * monthly(s) * primeCut(s);
            return data(obj("earnings", earnings, "referrals", referrals, "prime_expected_monthly_profit", money(prime)));
        }));
        s.route("GET", A + "traffic/clicks", r -> auth(r, () -> {
            List<JsonObject> all = clicks(s, r, null, null);
            all.sort(Comparator.comparing((JsonObject c) -> str(c, "dta")).reversed());
            return page(all.stream().map(AffiliatesEndpoints::click).collect(Collectors.toList()), r);
        }));
        s.route("GET", A + "traffic/clicks-dates", r -> auth(r, () -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            clicks(s, r, null, null).stream().map(c -> str(c, "dta").substring(0, 10)).sorted(Comparator.reverseOrder()).forEach(d -> days.merge(d, 1, Integer::sum));
            JsonArray dates = new JsonArray();
            days.forEach((d, n) -> dates.add(obj("dta", d + "T00:00:00Z", "count", n, "optins", 0, "sales", 0)));
            return data(obj("dates", dates));
        }));
        s.route("GET", A + "traffic/top-referrers", r -> auth(r, () -> data(topReferrers(s, r, from(r), to(r)))));
        s.route("GET", A + "traffic/chart-data", r -> auth(r, () -> data(chart(r, (f, t) -> obj("clicks", clicks(s, r, f, t).size(), "regs", regs(s, r, f, t).size())))));
        s.route("GET", A + "earnings/chart-data", r -> auth(r, () -> data(chart(r, (f, t) -> obj("count", sales(s, r, f, t).size(), "amount", money(earned(s, r, f, t)))))));
        s.route("GET", A + "earnings/monthly", r -> auth(r, () -> {
            JsonArray items = new JsonArray();
            for (LocalDate m = to(r).withDayOfMonth(1); !m.isBefore(from(r).withDayOfMonth(1)); m = m.minusMonths(1)) {
                items.add(month(s, r, m, m.plusMonths(1).minusDays(1), false));
            }
            return data(obj("has_more", false, "items", items));
        }));
        s.route("GET", A + "referrals/list", r -> auth(r, () -> {
            List<JsonObject> refs = refs(s, r).stream().filter(u -> !"1".equals(r.arg("filter_prime")) || bool(u, "is_prime")).collect(Collectors.toList());
            String attr = r.arg("sort_attribute") == null ? "dta_reg" : r.arg("sort_attribute");
            Comparator<JsonObject> c = Comparator.comparing(u -> str(u, attr));
            refs.sort("asc".equals(r.arg("sort_direction")) ? c : c.reversed());
            return page(refs.stream().map(u -> referrer(s, r, u)).collect(Collectors.toList()), r);
        }));
        // The old Java screens (network.ApiClient's base, with or without "api/").
        for (String b : new String[]{"", "/api"}) {
            s.route("POST", b + "/affiliates/info", r -> auth(r, () -> old(info(s, r))));
            s.route("POST", b + "/affiliates/banners", r -> auth(r, () -> {
                JsonArray banners = new JsonArray();
                s.table("affiliate_banners").forEach(banners::add);
                return old(obj("banners", banners));
            }));
            s.route("POST", b + "/affiliates/traffic-stats", r -> auth(r, () -> old(oldStats(s, r, true))));
            s.route("POST", b + "/affiliates/earning-stats", r -> auth(r, () -> old(oldStats(s, r, false))));
            s.route("POST", b + "/affiliates/referrals", r -> auth(r, () -> oldReferrals(s, r)));
        }
    }

    // ---- rows of the signed-in affiliate

    private static List<JsonObject> clicks(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        return s.table("affiliate_clicks").stream().filter(c -> str(c, "id_aff").equals(str(r.user, "id")) && in(c, "dta", f, t)).collect(Collectors.toList());
    }

    private static List<JsonObject> refs(StubServer s, StubServer.Request r) {
        return s.table("users").stream().filter(u -> str(u, "id_referrer").equals(str(r.user, "id"))).collect(Collectors.toList());
    }

    private static List<JsonObject> regs(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        return refs(s, r).stream().filter(u -> in(u, "dta_reg", f, t)).collect(Collectors.toList());
    }

    /** Orders of the referred buyers (of one of them when buyer is given) in the range. */
    private static List<JsonObject> sales(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        List<String> ids = refs(s, r).stream().map(u -> str(u, "id")).collect(Collectors.toList());
        return s.table("orders").stream().filter(o -> ids.contains(str(o, "id_buyer")) && in(o, "dta", f, t)).collect(Collectors.toList());
    }

    static double earned(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        return sales(s, r, f, t).stream().mapToDouble(o -> num(o, "amount")).sum() * cut(s)
                + payments(s, r, f, t).stream().mapToDouble(p -> num(p, "total_amount")).sum() * primeCut(s);
    }

    /** The affiliate terms of the server's constants (as app/init sends them). */
    private static double cut(StubServer s) {
        return CoreEndpoints.constants(s).getAsJsonObject("affiliates").get("SOLO_PERCENT").getAsDouble();
    }

    private static double primeCut(StubServer s) {
        return CoreEndpoints.constants(s).getAsJsonObject("affiliates").get("PRIME_PERCENT").getAsDouble();
    }

    /** The stored monthly Prime price. */
    private static double monthly(StubServer s) {
        return s.table("prime_plans").stream().filter(p -> num(p, "frequency") == 1).mapToDouble(p -> num(p, "amount")).findFirst().orElse(0);
    }

    /** The first day of what is still pending. */
    private static LocalDate delay(StubServer s) {
        return LocalDate.now(ZoneOffset.UTC).minusDays(CoreEndpoints.constants(s).getAsJsonObject("affiliates").get("DELAY_DAYS").getAsInt());
    }

    /** The referred users' paid Prime payments made in the range. */
    private static List<JsonObject> payments(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        List<String> ids = refs(s, r).stream().map(u -> str(u, "id")).collect(Collectors.toList());
        return s.table("payments").stream().filter(p -> ids.contains(str(p, "user_id")) && "success".equals(str(p, "status"))
                && "subscription".equals(str(p, "product")) && in(p, "dta_made", f, t)).collect(Collectors.toList());
    }

    // ---- answers

    private static JsonArray topReferrers(StubServer s, StubServer.Request r, LocalDate f, LocalDate t) {
        Map<String, List<JsonObject>> by = clicks(s, r, f, t).stream().collect(Collectors.groupingBy(c -> str(c, "referrer"), LinkedHashMap::new, Collectors.toList()));
        JsonArray out = new JsonArray();
        int i = 0;
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet().stream().sorted(Comparator.comparingInt(e -> -e.getValue().size())).collect(Collectors.toList())) {
            String url = e.getKey();
            List<JsonObject> users = regs(s, r, f, t).stream().filter(u -> str(u, "referrer").equals(url)).collect(Collectors.toList());
            List<String> ids = users.stream().map(u -> str(u, "id")).collect(Collectors.toList());
            double amount = sales(s, r, f, t).stream().filter(o -> ids.contains(str(o, "id_buyer"))).mapToDouble(o -> num(o, "amount")).sum() * cut(s);
            JsonObject o = obj("id", ++i, "name", url.isEmpty() ? "No referrer" : url.replaceFirst("^https?://", ""), "url", url, "is_no_referrer", url.isEmpty());
            o.addProperty("hits", e.getValue().size());
            o.addProperty("clicks", e.getValue().stream().map(c -> str(c, "ip")).distinct().count());
            o.addProperty("regs", users.size());
            o.addProperty("aff_amount", money(amount));
            out.add(o);
        }
        return out;
    }

    /** The range cut into at most "points" periods, each with what value gives for it. */
    private static JsonArray chart(StubServer.Request r, java.util.function.BiFunction<LocalDate, LocalDate, JsonObject> value) {
        LocalDate f = from(r), t = to(r);
        int points = r.arg("points") == null ? 30 : Math.max(1, Integer.parseInt(r.arg("points")));
        long days = ChronoUnit.DAYS.between(f, t) + 1, step = Math.max(1, (days + points - 1) / points);
        JsonArray out = new JsonArray();
        for (LocalDate d = f; !d.isAfter(t); d = d.plusDays(step)) {
            LocalDate end = d.plusDays(step - 1).isAfter(t) ? t : d.plusDays(step - 1);
            JsonObject p = value.apply(d, end);
            p.addProperty("date_from", d.atStartOfDay().toInstant(ZoneOffset.UTC).toString());
            p.addProperty("date_to", end.atStartOfDay().toInstant(ZoneOffset.UTC).toString());
            out.add(p);
        }
        return out;
    }

    private static JsonObject month(StubServer s, StubServer.Request r, LocalDate f, LocalDate t, boolean old) {
        List<JsonObject> sales = sales(s, r, f, t), pays = payments(s, r, f, t);
        double sum = sales.stream().mapToDouble(o -> num(o, "amount")).sum(), paid = pays.stream().mapToDouble(p -> num(p, "total_amount")).sum();
        if (old) {
            JsonObject o = obj("timestamp", f.atStartOfDay().toEpochSecond(ZoneOffset.UTC), "solosCount", sales.size(), "solosSum", sum);
            o.addProperty("paymentsCount", pays.size());
            o.addProperty("paymentsSum", paid);
            o.addProperty("earn", sum * cut(s) + paid * primeCut(s));
            return o;
        }
        JsonObject o = obj("date", f.atStartOfDay().toInstant(ZoneOffset.UTC).toString(), "orders_count", sales.size(), "orders_sum", money(sum));
        o.addProperty("solos_clicks", (long) sales.stream().mapToDouble(x -> num(x, "order_clicks")).sum());
        o.addProperty("payments_cnt", pays.size());
        o.addProperty("payments_sum", money(paid));
        o.addProperty("earn", money(sum * cut(s) + paid * primeCut(s)));
        return o;
    }

    private static JsonObject click(JsonObject c) {
        JsonObject o = obj("id", c.get("id") == null ? 0 : c.get("id"), "dta", c.get("dta"), "ip", str(c, "ip"));
        if (c.has("latitude")) {
            JsonObject loc = obj("abr", str(c, "abr"), "country", str(c, "country"), "city", str(c, "city"));
            loc.add("latitude", c.get("latitude"));
            loc.add("longitude", c.get("longitude"));
            o.add("location", loc);
        }
        if (!str(c, "referrer").isEmpty()) o.add("referrer", obj("title", str(c, "referrer").replaceFirst("^https?://", ""), "link", str(c, "referrer")));
        return o;
    }

    private static JsonObject referrer(StubServer s, StubServer.Request r, JsonObject u) {
        List<JsonObject> orders = s.table("orders").stream().filter(o -> str(o, "id_buyer").equals(str(u, "id"))).collect(Collectors.toList());
        double spent = orders.stream().mapToDouble(o -> num(o, "amount")).sum();
        JsonObject o = obj("id", u.get("id"), "fullname", str(u, "fullname"), "uid_profile", str(u, "uid_profile"));
        o.addProperty("dta_reg", str(u, "dta_reg").length() == 10 ? str(u, "dta_reg") + "T00:00:00Z" : str(u, "dta_reg"));
        for (String k : new String[]{"is_gone", "is_prime", "is_hardcoded", "is_online"}) o.addProperty(k, bool(u, k));
        o.addProperty("referrer", str(u, "referrer"));
        o.addProperty("payment", orders.size());
        o.addProperty("spent", money(spent));
        o.addProperty("cut", money(spent * cut(s) + prime(s, u) * primeCut(s)));
        return o;
    }

    /** What the referred user paid for Prime. */
    private static double prime(StubServer s, JsonObject u) {
        return s.table("payments").stream().filter(p -> str(p, "user_id").equals(str(u, "id")) && "success".equals(str(p, "status"))
                && "subscription".equals(str(p, "product"))).mapToDouble(p -> num(p, "total_amount")).sum();
    }

    private static JsonObject info(StubServer s, StubServer.Request r) {
        List<JsonObject> refs = refs(s, r);
        JsonObject d = obj("affLink", "https://app.example/a/" + str(r.user, "uid_aff"), "affPercent", cut(s), "affPrimePercent", primeCut(s));
        d.addProperty("affPrimePercentActive", primeCut(s));
        d.addProperty("affPrimePercentUser", primeCut(s));
        d.add("discount", CoreEndpoints.constants(s).getAsJsonObject("money").get("DISCOUNT_REGULAR_AMOUNT"));
        d.addProperty("primeBasePrice", monthly(s));
        JsonObject c = obj("countHardcoded", count(refs, u -> bool(u, "is_hardcoded") && !bool(u, "is_gone")), "countCookied", count(refs, u -> !bool(u, "is_hardcoded") && !bool(u, "is_gone")),
                "countGone", count(refs, u -> bool(u, "is_gone")));
        c.addProperty("countPrime", count(refs, u -> bool(u, "is_prime")));
        c.addProperty("earning", money(earned(s, r, null, delay(s).minusDays(1))));
        c.addProperty("pending", money(earned(s, r, delay(s), null)));
        d.add("counters", c);
        return d;
    }

    /** The last 30 days a day at a time: clicks and signups, or earned and paid. */
    private static JsonObject oldStats(StubServer s, StubServer.Request r, boolean traffic) {
        LocalDate t = LocalDate.now(ZoneOffset.UTC), f = t.minusDays(29);
        JsonArray x = new JsonArray(), a = new JsonArray(), b = new JsonArray();
        for (LocalDate d = f; !d.isAfter(t); d = d.plusDays(1)) {
            x.add(d.toString());
            a.add(traffic ? clicks(s, r, d, d).size() : earned(s, r, d, d));
            b.add(traffic ? regs(s, r, d, d).size() : payments(s, r, d, d).stream().mapToDouble(p -> num(p, "total_amount")).sum());
        }
        JsonObject o = obj("fromDate", f.toString(), "toDate", t.toString(), "graph", traffic ? obj("x", x, "clicks", a, "regs", b) : obj("x", x, "earned", a, "payments", b));
        JsonObject body = r.json();
        if (traffic && bool(body, "urls")) {
            JsonArray urls = new JsonArray();
            for (JsonElement e : topReferrers(s, r, f, t)) {
                JsonObject ref = e.getAsJsonObject();
                urls.add(obj("url", ref.get("name"), "clicks", ref.get("clicks"), "hits", ref.get("hits"), "regs", ref.get("regs"), "profit", ref.get("aff_amount")));
            }
            o.add("urls", urls);
        }
        if (!traffic && bool(body, "months")) {
            JsonArray months = new JsonArray();
            for (LocalDate m = t.withDayOfMonth(1); !m.isBefore(f.withDayOfMonth(1)); m = m.minusMonths(1)) months.add(month(s, r, m, m.plusMonths(1).minusDays(1), true));
            o.add("months", months);
        }
        return o;
    }

    /** Referred users with the given statuses (hardcoded, cookied, gone, prime; none = all), 20 a page. */
    private static Object oldReferrals(StubServer s, StubServer.Request r) {
        JsonObject body = r.json();
        List<String> statuses = new java.util.ArrayList<>();
        if (body.has("filters") && body.get("filters").isJsonArray()) body.getAsJsonArray("filters").forEach(e -> statuses.add(e.getAsString()));
        List<JsonObject> refs = refs(s, r).stream().filter(u -> statuses.isEmpty() || statuses.contains(status(u)) || statuses.contains("prime") && bool(u, "is_prime")).collect(Collectors.toList());
        int p = body.has("page") ? body.get("page").getAsInt() : 1, from = Math.min(refs.size(), (p - 1) * 20), to = Math.min(refs.size(), from + 20);
        JsonArray rows = new JsonArray();
        for (JsonObject u : refs.subList(from, to)) {
            JsonObject ref = referrer(s, r, u);
            JsonObject o = obj("user", obj("id", str(u, "id"), "uid", str(u, "uid_profile"), "fullname", str(u, "fullname")), "status", status(u), "url", str(u, "referrer"));
            o.addProperty("date", str(u, "dta_reg").length() >= 10 ? str(u, "dta_reg").substring(0, 10) : null);
            o.addProperty("sellerOrders", ref.get("payment").getAsInt());
            o.addProperty("sellerAmount", Double.parseDouble(ref.get("spent").getAsString()));
            o.addProperty("affAmount", Double.parseDouble(ref.get("cut").getAsString()));
            o.addProperty("paymentAmount", prime(s, u));
            s.table("orders").stream().filter(x -> str(x, "id_buyer").equals(str(u, "id"))).map(x -> str(x, "dta"))
                    .max(Comparator.naturalOrder()).ifPresent(d -> o.addProperty("lastSoloDate", d.substring(0, 10)));
            rows.add(o);
        }
        JsonObject out = old(rows);
        out.add("meta", obj("total_count", refs.size()));
        return out;
    }

    private static String status(JsonObject u) {
        return bool(u, "is_gone") ? "gone" : bool(u, "is_hardcoded") ? "hardcoded" : "cookied";
    }

    // ---- helpers

    private static LocalDate from(StubServer.Request r) {
        return r.arg("date_from") == null ? LocalDate.now(ZoneOffset.UTC).minusMonths(1) : LocalDate.parse(r.arg("date_from"));
    }

    private static LocalDate to(StubServer.Request r) {
        return r.arg("date_to") == null ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(r.arg("date_to"));
    }

    /** Whether the row's date (ISO text) lies in from..to; null bounds are open. */
    private static boolean in(JsonObject o, String k, LocalDate f, LocalDate t) {
        if (str(o, k).length() < 10) return f == null && t == null;
        LocalDate d = LocalDate.parse(str(o, k).substring(0, 10));
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    private static Object page(List<JsonObject> all, StubServer.Request r) {
        int p = r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page")), per = r.arg("per_page") == null ? 20 : Integer.parseInt(r.arg("per_page"));
        int from = Math.min(all.size(), (p - 1) * per), to = Math.min(all.size(), from + per);
        JsonArray rows = new JsonArray();
        all.subList(from, to).forEach(rows::add);
        JsonObject meta = obj("current_page", p, "total_pages", (all.size() + per - 1) / per, "total_items", all.size());
        meta.addProperty("has_more_pages", to < all.size());
        meta.addProperty("per_page_items", per);
        return obj("data", rows, "meta", meta);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
