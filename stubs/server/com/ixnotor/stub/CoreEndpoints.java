// The app shell's endpoints: app init data of the signed-in user, the menu counters, the
// authorization items and the push token registration.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixnotor.stub.Json.*;

public final class CoreEndpoints {
    private static final String[] MENU = {"solos", "messages", "money", "affiliates", "settings", "attentions"};

    private CoreEndpoints() {}

    public static void register(StubServer s) {
        registerCore(s);
        String app = "/api/v1/memberarea/common/app/";
        s.route("GET", app + "init", req -> {
            if (req.user == null) return unauthorized();
            JsonObject init = new JsonObject();
            init.add("user", req.user);
            init.addProperty("now", OffsetDateTime.now().toString());
            init.add("auth_items", authItems(req.user));
            init.add("niches", StubServer.GSON.toJsonTree(s.table("niches")));
            init.add("attentions", attentions(s, req.user));
            init.add("constants", constants(s));
            // The support chat's partner: the stored user marked is_support_bot.
            s.table("users").stream().filter(u -> u.has("is_support_bot") && u.get("is_support_bot").getAsBoolean()).findFirst()
                    .ifPresent(u -> init.add("chat_bot_support_account", json(Map.of("id", u.get("id").getAsLong(), "uid", str(u, "uid"), "uid_profile", str(u, "uid_profile")))));
            return data(init);
        });
        s.route("GET", app + "auth-access-items", req -> req.user == null ? unauthorized() : data(authItems(req.user)));
        // Each counter is count(): none when there is nothing to count.
        s.route("GET", app + "menu-items", req -> {
            if (req.user == null) return unauthorized();
            JsonArray items = new JsonArray();
            for (String sname : MENU) {
                if (req.arg("sname") != null && !req.arg("sname").equals(sname)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("sname", sname);
                long n = count(s, sname, req.user);
                if (n > 0) item.addProperty("primary_value", String.valueOf(n));
                item.addProperty("is_denied", false);
                items.add(item);
            }
            return data(items);
        });
        s.route("POST", app + "push-token-register", req -> {
            if (req.user == null) return unauthorized();
            String token = req.arg("token");
            if (token == null || token.isEmpty()) return new StubServer.Reply(422, Map.of("message", "token is required"));
            s.table("push_tokens").removeIf(r -> own(r, req.user));
            JsonObject row = new JsonObject();
            row.add("user_id", req.user.get("id"));
            row.addProperty("token", token);
            s.table("push_tokens").add(row);
            return "";
        });
        // The rate-the-app prompt (old API): the user's last choice (rate, later, never) and its time.
        s.route("POST", "/my/rateusprompted", req -> {
            if (req.user == null) return unauthorized();
            if (req.arg("selection") == null) return new StubServer.Reply(422, msg("selection is required"));
            JsonObject row = new JsonObject();
            row.add("user_id", req.user.get("id"));
            row.addProperty("selection", req.arg("selection"));
            row.addProperty("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            s.table("rate_us_prompts").removeIf(r -> own(r, req.user));
            s.table("rate_us_prompts").add(row);
            JsonObject o = data(Map.of("rate_us_prompted", row));
            o.add("error", StubServer.GSON.toJsonTree(Map.of("code", 0)));
            return o;
        });
        // The old API's static data: the server's settings, stored as rows {name, value} of the table
        // static_data (authLimits, extrasLimits, pmLimits, rate options, users...), over the length of
        // the codes that the server sends (4 digits) and the largest upload the chat accepts.
        s.route("POST", "/staticdata/index", req -> {
            JsonObject d = new JsonObject();
            JsonObject code = new JsonObject();
            code.addProperty("codeLength", 4);
            d.add("forgotLimits", code);
            JsonObject rates = new JsonObject(); // the extras / freebie rating choices, best first
            String[] labels = {"Terrible", "Poor", "Average", "Good", "Excellent"};
            for (int k = 5; k >= 1; k--) rates.addProperty(String.valueOf(k), labels[k - 1]);
            d.add("extrasRateOptions", rates);
            d.addProperty("defaultUploadSizeLimit", 50L * 1024 * 1024);
            s.table("static_data").forEach(r -> d.add(r.get("name").getAsString(), r.get("value")));
            JsonObject o = data(d);
            o.add("error", StubServer.GSON.toJsonTree(Map.of("code", 0)));
            return o;
        });
        // Remote Config's values, which the Firebase stand-in fetches: the rows {key, value} of the table remote_config.
        s.route("GET", "/remote-config/fetch", req -> {
            JsonObject entries = new JsonObject();
            s.table("remote_config").forEach(r -> entries.add(r.get("key").getAsString(), r.get("value")));
            JsonObject o = new JsonObject();
            o.add("entries", entries);
            return o;
        });
    }

    // The old API's menu (my/appmenu): every section that the drawer and the top menu read, each
    // with its count(); a section with nothing to count has no cntPrimary, but the cart's is always
    // there (the old screens parse it), and "news" has the unread newsletters as cntSlave (the old
    // dashboard shows its newsletters row only then).
    private static final String[] OLD_MENU = {"search", "solodeals", "solos", "money", "friends", "messages",
            "affiliates", "forum", "news", "settings", "activate", "help", "cart"};

    public static JsonObject oldMenu(StubServer s, JsonObject user) {
        JsonObject menu = new JsonObject();
        for (String name : OLD_MENU) {
            long n = count(s, name, user);
            JsonObject item = new JsonObject();
            if (n > 0 || name.equals("cart")) {
                item.addProperty("cntPrimary", String.valueOf(n));
                item.addProperty("cntPrimaryFormatted", String.valueOf(n));
            }
            if (name.equals("news")) item.addProperty("cntSlave", String.valueOf(SupportEndpoints.unreadNewsletters(s, user.get("id").getAsLong())));
            menu.add(name, item);
        }
        return menu;
    }

    /**
     * A menu section's counter: the user's rows of the table of that name; "solos": the seller's new
     * orders; "help": the support's unread answers.
     */
    private static long count(StubServer s, String name, JsonObject user) {
        if (name.equals("help")) return SupportEndpoints.unreadAnswers(s, user.get("id").getAsLong());
        return name.equals("solos")
                ? s.table("orders").stream().filter(o -> user.get("id").equals(o.get("id_seller")) && !o.has("life_state")).count()
                : s.table(name).stream().filter(r -> own(r, user)).count();
    }

    /**
     * The server's settings that app/init sends (constants, with the chat part's sockets and
     * pushes); a row {group, name, value} of the table "constants" sets one of them.
     */
    static JsonObject constants(StubServer s) {
        JsonObject c = ChatEndpoints.constants();
        c.add("system", json(Map.of("MAX_RANGE_DAYS", 366, "DEFAULT_INPUT_LENGHT", 255, "OBSOLETE_VERSION_ANDROID", "0")));
        c.add("competitions", json(Map.of("MAS_MONTHS_PLACES", 12, "MAS_TOP", 10, "HOF_START_YEAR", 2015)));
        c.add("avatar", json(Map.of("DEFAULT_WIDTH", 400, "DEFAULT_HEIGHT", 400, "MAX_UPLOAD_FILE_SIZE", 5 << 20,
                "ALLOWED_EXT", List.of("jpg", "jpeg", "png", "gif"))));
        c.add("affiliates", json(Map.of("DELAY_DAYS", 30, "SOLO_PERCENT", 0.05, "PRIME_PERCENT", 0.25,
                "PRIME_PERCENT_ACTIVE", 0.25, "PRIME_MONTHLY_PROFIT", 25)));
        c.add("money", json(Map.of("PAYMENT_VERIFICATION_PRICE", 1, "DISCOUNT_REGULAR_AMOUNT", 10)));
        c.add("support", json(Map.of("AVG_RESPONSE_TIME", 3600)));
        for (JsonObject r : s.table("constants")) c.getAsJsonObject(str(r, "group")).add(str(r, "name"), r.get("value"));
        return c;
    }

    private static JsonObject json(Map<String, Object> m) {
        return StubServer.GSON.toJsonTree(m).getAsJsonObject();
    }

    private static JsonArray attentions(StubServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        s.table("attentions").stream().filter(r -> own(r, user)).forEach(out::add);
        return out;
    }

    private static JsonObject authItems(JsonObject user) {
        if (user.has("auth_items")) return user.getAsJsonObject("auth_items");
        JsonObject items = new JsonObject();
        items.addProperty("real", true);
        items.addProperty("verified", user.has("is_verified_fullname") && user.get("is_verified_fullname").getAsBoolean());
        return items;
    }

    private static JsonObject data(Object payload) {
        JsonObject o = new JsonObject();
        o.add("data", StubServer.GSON.toJsonTree(payload));
        return o;
    }

    private static StubServer.Reply unauthorized() {
        return new StubServer.Reply(401, Map.of("message", "Unauthenticated"));
    }

    // Core part: the calls of the shared dialogs, from the stored tables
    //   notes {owner_id, uid, note} (one per owner and noted user; an empty note removes it),
    //   users {id, uid, uid_profile, fullname, id_referrer, is_privacy}, orders {id_buyer, id_seller, dta, amount}.
    // The monthly competition ranks users by this month's order amounts: buyer by what they bought,
    // seller by what they sold, affiliate by what the users they referred bought.
    public static void registerCore(StubServer s) {
        s.route("PUT", "/api/v1/memberarea/common/user/note/save/{uid}", r -> {
            if (r.user == null) return unauthorized();
            String uid = r.params.get("uid");
            if (s.table("users").stream().noneMatch(u -> uid.equals(str(u, "uid")))) return new StubServer.Reply(404, msg("User not found."));
            String note = r.arg("note") == null ? "" : r.arg("note");
            long owner = r.user.get("id").getAsLong();
            s.table("notes").removeIf(n -> n.get("owner_id").getAsLong() == owner && uid.equals(str(n, "uid")));
            if (!note.isEmpty()) {
                JsonObject n = new JsonObject();
                n.addProperty("owner_id", owner);
                n.addProperty("uid", uid);
                n.addProperty("note", note);
                s.table("notes").add(n);
            }
            return new JsonObject();
        });
        s.route("GET", "/api/v1/memberarea/competitions/mas/my-neighbor-list/{type}", r -> {
            if (r.user == null) return unauthorized();
            String type = r.params.get("type");
            if (!List.of("buyer", "seller", "affiliate").contains(type)) return new StubServer.Reply(404, msg("Unknown competition."));
            return data(neighbors(s, type, r.user.get("id").getAsLong()));
        });
    }

    /** The places around the user's: two above and two below, or the last four and the user unplaced. */
    static JsonArray neighbors(StubServer s, String type, long me) {
        String month = YearMonth.now().toString();
        Map<Long, Double> totals = new HashMap<>();
        for (JsonObject o : s.table("orders")) {
            if (!str(o, "dta").startsWith(month)) continue;
            long buyer = o.get("id_buyer").getAsLong();
            Long who = type.equals("seller") ? Long.valueOf(o.get("id_seller").getAsLong())
                    : type.equals("buyer") ? Long.valueOf(buyer) : referrer(s, buyer);
            if (who != null) totals.merge(who, o.get("amount").getAsDouble(), Double::sum);
        }
        List<Long> ranked = new ArrayList<>(totals.keySet());
        ranked.sort((a, b) -> Double.compare(totals.get(b), totals.get(a)));
        int mine = ranked.indexOf(me);
        int from = mine < 0 ? Math.max(0, ranked.size() - 4) : Math.max(0, Math.min(mine - 2, ranked.size() - 5));
        int to = mine < 0 ? ranked.size() : Math.min(ranked.size(), from + 5);
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            double diff = i > 0 ? totals.get(ranked.get(i - 1)) - totals.get(ranked.get(i)) + 1 : 0;
            out.add(place(s, type, ranked.get(i), i + 1, totals.get(ranked.get(i)), ranked.get(i) == me && diff > 0 ? diff : null));
        }
        if (mine < 0) out.add(place(s, type, me, null, 0, totals.isEmpty() ? null : totals.get(ranked.get(ranked.size() - 1)) + 1));
        return out;
    }

    private static JsonObject place(StubServer s, String type, long id, Integer pos, double amount, Double diff) {
        JsonObject user = s.table("users").stream().filter(u -> u.get("id").getAsLong() == id).findFirst().orElse(new JsonObject()).deepCopy();
        user.remove("password");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("tp", type);
        p.addProperty("pos", pos);
        p.addProperty("amount", String.format("%.2f", amount));
        p.addProperty("amount_formated", String.format("$%.2f", amount));
        if (diff != null) p.addProperty("amount_diff", String.format("%.2f", diff));
        p.addProperty("won_count", 0);
        p.addProperty("is_privacy", user.has("is_privacy") && user.get("is_privacy").getAsBoolean());
        p.add("user", user);
        return p;
    }

    private static Long referrer(StubServer s, long user) {
        return s.table("users").stream().filter(u -> u.get("id").getAsLong() == user && u.has("id_referrer"))
                .map(u -> u.get("id_referrer").getAsLong()).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
