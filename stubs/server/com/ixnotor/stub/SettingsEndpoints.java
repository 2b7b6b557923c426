// Settings part: account settings of the signed-in user (name, email, password, profile link,
// timezone, page after login, privacy, notifications, seller setup, phone and ID verification,
// account deletion), the account action log, "action required" debt payment, the help centre and
// the old push settings. What is saved is kept on the user's row (users table) and shown again.
// Tables: action_log {user_id, dta, icon_url, description}, client_settings {user_id, name, type, value},
//   identity_codes {uid, user_id, code, reason}, notification_types {id, name, child: [{id, name, sname}]},
//   after_login_pages / timezones {value, label}, niches {id, name}, seller_rules {text},
//   help_categories {name, description, icon, plink}, help_pages {id, cat (category plink), plink,
//   name, html_content, videos}, help_keywords {user_id, keyword}, push_types {id, name},
//   attentions {user_id, type, params: {debt_amount}} (read by the app init), payments (see Payments).
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class SettingsEndpoints {
    private static final String S = "/api/v1/memberarea/settings/";
    private static final String C = "/api/v1/memberarea/common/";
    private static final String H = "/api/v1/memberarea/help/pages/";
    private static final String[] PRIVACY = {"privacy_hide_news_buy", "privacy_hide_news_rate", "privacy_hide_news_login", "privacy_hide_mas", "privacy_hide_profile_favorites"};

    private SettingsEndpoints() {}

    /** A rejected request: 422 {message, errors: {field: [message]}}. */
    private static final class Fail extends Exception {
        final String field;

        Fail(String field, String message) {
            super(message);
            this.field = field;
        }
    }

    private interface Body {
        Object get(StubServer.Request r, JsonObject u) throws Exception;
    }

    /** Signed-in only; a Fail becomes 422, a null result an empty 200. */
    private static StubServer.Handler user(Body b) {
        return r -> {
            if (r.user == null) return new StubServer.Reply(401, Map.of("message", "Unauthenticated"));
            try {
                Object o = b.get(r, r.user);
                if (o == null) return "";
                JsonObject d = new JsonObject();
                d.add("data", StubServer.GSON.toJsonTree(o));
                return d;
            } catch (Fail f) {
                JsonArray m = new JsonArray();
                m.add(f.getMessage());
                JsonObject e = new JsonObject();
                e.add(f.field, m);
                JsonObject o = new JsonObject();
                o.addProperty("message", f.getMessage());
                o.add("errors", e);
                return new StubServer.Reply(422, o);
            }
        };
    }

    public static void register(StubServer s) {
        // General
        s.route("GET", S + "general/list", user((r, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("fullname_min_length", 2);
            d.addProperty("fullname_max_length", 50);
            d.addProperty("is_active_subscription", s.table("subscriptions").stream().anyMatch(x -> own(x, u)));
            d.add("after_login_page_options", rows(s, "after_login_pages"));
            d.add("custom_timezone_options", rows(s, "timezones"));
            return d;
        }));
        s.route("POST", S + "general/save-fullname", user((r, u) -> {
            String v = required(r, "fullname", "Name");
            if (v.length() < 2 || v.length() > 50) throw new Fail("fullname", "Name must be 2 to 50 characters long");
            return save(s, u, "fullname", v, "Name changed to " + v);
        }));
        s.route("POST", S + "general/save-profile-uid", user((r, u) -> {
            String v = required(r, "value", "Profile link").toLowerCase(Locale.ROOT);
            if (!v.matches("[a-z0-9_-]{3,30}")) throw new Fail("value", "Use 3 to 30 letters, digits, '-' or '_'");
            if (s.table("users").stream().anyMatch(x -> x != u && v.equals(str(x, "uid_profile")))) throw new Fail("value", "This link is already taken");
            return save(s, u, "uid_profile", v, "Profile link changed to " + v);
        }));
        s.route("POST", S + "general/save-after-login-page", user((r, u) -> save(s, u, "after_login_page", option(s, "after_login_pages", required(r, "value", "Page")), "Page after login changed")));
        s.route("POST", S + "general/save-custom-timezone", user((r, u) -> save(s, u, "custom_timezone", option(s, "timezones", required(r, "value", "Timezone")), "Timezone changed")));
        s.route("POST", S + "general/save-password", user((r, u) -> {
            if (str(u, "password") != null && !str(u, "password").equals(r.arg("old_password"))) throw new Fail("old_password", "Wrong current password");
            String p = r.arg("new_password");
            if (p == null || p.length() < 6) throw new Fail("new_password", "The password must be at least 6 characters");
            u.addProperty("password", p);
            u.addProperty("has_password", true);
            log(s, u, "Password changed");
            return null;
        }));
        s.route("POST", S + "general/check-email", user((r, u) -> {
            checkEmail(s, u, r.arg("email"));
            return null;
        }));
        s.route("POST", C + "check-identity/create-code", user((r, u) -> {
            if (str(u, "password") != null && !str(u, "password").equals(r.arg("password"))) throw new Fail("password", "Wrong password");
            JsonObject c = new JsonObject();
            c.addProperty("uid", "i" + s.nextId());
            c.add("user_id", u.get("id"));
            c.addProperty("reason", r.arg("code_reason"));
            s.table("identity_codes").add(c);
            return code(u, c);
        }));
        s.route("POST", C + "check-identity/resend-code", user((r, u) -> code(u, identity(s, u, r.arg("uid")))));
        s.route("POST", S + "general/save-email", user((r, u) -> {
            String email = r.arg("email");
            checkEmail(s, u, email);
            JsonObject c = identity(s, u, r.arg("uid_identity"));
            if (!str(c, "code").equals(r.arg("code"))) throw new Fail("code", "Wrong code");
            s.table("identity_codes").remove(c);
            return save(s, u, "email", email.trim(), "Email changed to " + email.trim());
        }));
        s.route("POST", S + "delete-my-account/with-password", user((r, u) -> {
            if (str(u, "password") == null || !str(u, "password").equals(r.arg("password"))) throw new Fail("password", "Wrong password");
            s.table("users").remove(u);
            s.tokens.values().removeIf(x -> x == u);
            return null;
        }));
        s.route("PUT", S + "reorder/save", user((r, u) -> flag(s, u, "reorder", r)));
        s.route("GET", C + "action-log/list", r -> {
            if (r.user == null) return new StubServer.Reply(401, Map.of("message", "Unauthenticated"));
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1"))), per = 20;
            JsonArray all = new JsonArray();
            s.table("action_log").stream().filter(x -> own(x, r.user)).forEach(x -> all.add(x));
            JsonArray items = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * per; i >= 0 && items.size() < per; i--) items.add(all.get(i));
            JsonObject meta = new JsonObject();
            meta.addProperty("current_page", page);
            meta.addProperty("per_page_items", per);
            meta.addProperty("total_items", all.size());
            meta.addProperty("has_more_pages", page * per < all.size());
            JsonObject o = new JsonObject();
            o.add("data", items);
            o.add("meta", meta);
            return o;
        });
        // Client settings (e.g. whether the danger zone is expanded)
        s.route("GET", C + "client-settings/list", user((r, u) -> s.table("client_settings").stream().filter(x -> own(x, u)).collect(Collectors.toList())));
        s.route("POST", C + "client-settings/save", user((r, u) -> {
            JsonObject body = r.json(), set = new JsonObject();
            if (str(body, "name") == null) throw new Fail("name", "Setting name is required");
            // A ClientSetting's fields only: no other row (such as an order the checkout looks up by hash) is made from a body.
            for (String k : new String[]{"id", "client", "dta_create", "type", "name", "value"}) if (body.has(k)) set.add(k, body.get(k));
            s.table("client_settings").removeIf(x -> own(x, u) && str(set, "name").equals(str(x, "name")));
            set.add("user_id", u.get("id"));
            s.table("client_settings").add(set);
            return set;
        }));
        // Privacy
        s.route("GET", S + "privacy/list", user((r, u) -> {
            JsonObject items = new JsonObject();
            for (String k : PRIVACY) {
                items.addProperty(k, map(u, "privacy").has(k) && map(u, "privacy").get(k).getAsBoolean());
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            d.addProperty("live_contest_url", "/competition/movers-and-shakers");
            return d;
        }));
        // The body's keys are the flags' names: {privacy_hide_x: true}.
        s.route("PUT", S + "privacy/save", user((r, u) -> {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (!java.util.Arrays.asList(PRIVACY).contains(e.getKey())) throw new Fail(e.getKey(), "Unknown setting");
                map(u, "privacy").addProperty(e.getKey(), e.getValue().getAsBoolean());
                log(s, u, "Settings updated: " + e.getKey());
            }
            return null;
        }));
        // Notifications
        s.route("GET", S + "notifications/list", user((r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("notification_types")) {
                JsonObject o = t.deepCopy();
                if (o.has("child")) for (JsonElement c : o.getAsJsonArray("child")) {
                    String k = str(c.getAsJsonObject(), "sname");
                    c.getAsJsonObject().addProperty("value", !map(u, "notifications").has(k) || map(u, "notifications").get(k).getAsBoolean());
                }
                out.add(o);
            }
            return out;
        }));
        // The app names a type "id-<id>"; it is kept under the type's sname, as the list reads it.
        // The body's key is that name: {"id-<id>": true}.
        s.route("PUT", S + "notifications/save", user((r, u) -> {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                String id = e.getKey().replaceFirst("^id-", "");
                JsonObject c = null;
                for (JsonObject t : s.table("notification_types")) if (t.has("child")) for (JsonElement x : t.getAsJsonArray("child")) if (id.equals(str(x.getAsJsonObject(), "id"))) c = x.getAsJsonObject();
                if (c == null) throw new Fail(e.getKey(), "Unknown notification");
                map(u, "notifications").addProperty(str(c, "sname"), e.getValue().getAsBoolean());
                log(s, u, "Settings updated: " + str(c, "sname"));
            }
            return null;
        }));
        // Seller setup
        s.route("GET", S + "seller/setup/list", user((r, u) -> {
            JsonObject d = new JsonObject();
            boolean rules = bool(u, "read_seller_rules"), ver = bool(u, "is_verified_fullname"), ok = !bool(u, "is_banned");
            d.addProperty("allow_by_read_rules", rules);
            d.addProperty("allow_by_ver_fullname", ver);
            d.addProperty("allow_by_baned", ok);
            d.addProperty("allow_turn_on", rules && ver && ok);
            d.addProperty("verification_price", "5.00");
            return d;
        }));
        s.route("GET", S + "seller/setup/rules", user((r, u) -> Map.of("text", s.table("seller_rules").stream().map(x -> str(x, "text")).collect(Collectors.joining("\n")))));
        s.route("PUT", S + "seller/setup/read-rules", user((r, u) -> {
            u.addProperty("read_seller_rules", true);
            log(s, u, "Seller rules accepted");
            return null;
        }));
        s.route("PUT", S + "seller/setup/change-mode", user((r, u) -> {
            boolean on = Boolean.parseBoolean(r.arg("mode"));
            if (on && !(bool(u, "read_seller_rules") && bool(u, "is_verified_fullname") && !bool(u, "is_banned"))) throw new Fail("mode", "Complete all the steps first");
            u.addProperty("is_seller", on);
            log(s, u, on ? "Seller mode turned on" : "Seller mode turned off");
            return null;
        }));
        s.route("GET", S + "seller/about-me/get", user((r, u) -> {
            JsonObject d = new JsonObject();
            d.add("aboutme", u.get("aboutme"));
            d.add("niches_available", rows(s, "niches"));
            d.add("niches_selected", u.has("niches_selected") ? u.get("niches_selected") : new JsonArray());
            d.addProperty("max_aboutme_length", 1000);
            return d;
        }));
        s.route("PUT", S + "seller/about-me/save", user((r, u) -> {
            if (r.arg("aboutme") != null) {
                if (r.arg("aboutme").length() > 1000) throw new Fail("aboutme", "About me is too long");
                u.addProperty("aboutme", r.arg("aboutme"));
                return null;
            }
            JsonArray sel = u.has("niches_selected") ? u.getAsJsonArray("niches_selected") : new JsonArray();
            JsonArray out = new JsonArray();
            int id = Integer.parseInt(required(r, "id_niche", "Niche"));
            sel.forEach(x -> { if (x.getAsInt() != id) out.add(x); });
            if (Boolean.parseBoolean(r.arg("niche_value"))) out.add(id);
            u.add("niches_selected", out);
            return null;
        }));
        // A seller's switches: every one the app knows, off, with the user's saved values over them.
        s.route("GET", S + "seller/auto-accept/list", user((r, u) -> Map.of("items", entries(u, "auto_accept", new JsonPrimitive(false), "bought_ealier", "same_link", "all"))));
        s.route("PUT", S + "seller/auto-accept/save", user((r, u) -> {
            map(u, "auto_accept").addProperty(required(r, "key", "Key"), Boolean.parseBoolean(r.arg("value")));
            return null;
        }));
        s.route("GET", S + "seller/auto-pm/list", user((r, u) -> {
            JsonArray items = new JsonArray();
            entries(u, "auto_pm", obj("is_active", false), "accepted", "delivered").forEach(e -> {
                JsonObject i = e.getAsJsonObject().getAsJsonObject("value").deepCopy();
                i.add("key", e.getAsJsonObject().get("key"));
                items.add(i);
            });
            return Map.of("items", items, "max_length", 500);
        }));
        s.route("PUT", S + "seller/auto-pm/save", user((r, u) -> {
            JsonObject i = new JsonObject();
            i.addProperty("is_active", Boolean.parseBoolean(r.arg("is_active")));
            i.addProperty("text", r.arg("text"));
            map(u, "auto_pm").add(required(r, "key", "Key"), i);
            return null;
        }));
        // Phone verification
        s.route("GET", S + "verification/phone/data-overview", user((r, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("is_ver_phone", bool(u, "is_ver_phone"));
            d.addProperty("phone", bool(u, "is_ver_phone") ? str(u, "phone_code") + str(u, "phone_number") : null);
            return d;
        }));
        s.route("GET", S + "verification/phone/data", user((r, u) -> {
            JsonObject d = new JsonObject();
            d.add("phone_code", u.get("phone_code"));
            d.add("phone_number", u.get("phone_number"));
            JsonArray opts = new JsonArray();
            s.table("countries").forEach(c -> {
                JsonObject o = new JsonObject();
                o.add("value", c.get("phone_code"));
                o.addProperty("label", str(c, "name") + " +" + str(c, "phone_code"));
                opts.add(o);
            });
            d.add("phone_code_options", opts);
            return d;
        }));
        s.route("POST", S + "verification/phone/save", user((r, u) -> {
            String code = required(r, "phone_code", "Country code"), number = required(r, "phone_number", "Phone number").replaceAll("[^0-9]", "");
            if (number.length() < 5) throw new Fail("phone_number", "Phone number is invalid");
            u.addProperty("phone_code", code);
            u.addProperty("phone_number", number);
            u.addProperty("is_ver_phone", false);
            return null;
        }));
        s.route("POST", S + "verification/phone/send-code-password", user((r, u) -> {
            if (str(u, "password") != null && !str(u, "password").equals(r.arg("password"))) throw new Fail("password", "Wrong password");
            if (str(u, "phone_number") == null) throw new Fail("phone_number", "Enter your phone number first");
            JsonObject c = new JsonObject();
            c.addProperty("uid", "v" + s.nextId());
            c.add("user_id", u.get("id"));
            c.addProperty("reason", "phone");
            s.table("identity_codes").add(c);
            return phoneCode(u, c);
        }));
        s.route("POST", S + "verification/phone/resend-code", user((r, u) -> phoneCode(u, identity(s, u, r.arg("uid_verification")))));
        s.route("POST", S + "verification/phone/confirm-code", user((r, u) -> {
            JsonObject c = identity(s, u, r.arg("uid_verification"));
            if (!str(c, "code").equals(r.arg("code"))) throw new Fail("sms_error", "Wrong code");
            s.table("identity_codes").remove(c);
            u.addProperty("is_ver_phone", true);
            log(s, u, "Phone number verified");
            return null;
        }));
        // ID verification (Veriff): paid first, then a session link; the outcome is set by the reviewer.
        s.route("GET", S + "verification/veriff/init", user((r, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("price", "5.00");
            d.addProperty("decission_in_mins", 30);
            d.addProperty("state", bool(u, "is_verified_fullname") ? "verified" : u.has("veriff_session") ? "pending" : paid(s, u) ? "start" : "need_payment");
            d.add("last_attempt", u.get("veriff_session"));
            return d;
        }));
        s.route("POST", S + "verification/veriff/request-payment", user((r, u) -> payment(s, u, r, "veriff", "ID verification", "5.00")));
        // One session per paid attempt; else 410, on which the app reloads the state.
        s.route("POST", S + "verification/veriff/create-start-link", r -> {
            if (r.user == null || !paid(s, r.user) || r.user.has("veriff_session")) return new StubServer.Reply(r.user == null ? 401 : 410, Map.of("message", "Pay for the verification first"));
            JsonObject v = new JsonObject();
            v.addProperty("session_uuid", "s" + s.nextId());
            v.addProperty("dta_create", OffsetDateTime.now().toString());
            r.user.add("veriff_session", v);
            return Map.of("data", Map.of("start_link", "https://magic.veriff.me/v/" + str(v, "session_uuid")));
        });
        s.route("POST", S + "debt/request-payment", user((r, u) -> {
            JsonObject debt = s.table("attentions").stream().filter(x -> own(x, u) && "debt".equals(str(x, "type"))).findFirst()
                    .orElseThrow(() -> new Fail("debt", "You have no debt"));
            return payment(s, u, r, "debt", "Debt payment", debt.getAsJsonObject("params").get("debt_amount").getAsString());
        }));
        // Help centre
        s.route("GET", H + "init", user((r, u) -> {
            JsonArray menu = new JsonArray();
            for (JsonObject c : s.table("help_categories")) {
                JsonObject m = new JsonObject();
                m.add("cat", c);
                JsonArray pages = new JsonArray();
                s.table("help_pages").stream().filter(p -> str(c, "plink").equals(str(p, "cat"))).forEach(p -> pages.add(link(p)));
                m.add("pages", pages);
                menu.add(m);
            }
            JsonObject d = new JsonObject();
            d.add("links", rows(s, "help_categories"));
            d.add("menu", menu);
            return d;
        }));
        s.route("GET", H + "view/{uid}", user((r, u) -> page(s, s.table("help_pages").stream().filter(p -> r.params.get("uid").equals(str(p, "plink"))).findFirst()
                .orElseThrow(() -> new Fail("uid", "Page not found")), 0)));
        s.route("GET", H + "search", user((r, u) -> {
            String q = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            int crop = Integer.parseInt(r.query.getOrDefault("crop_length", "30"));
            return s.table("help_pages").stream().filter(p -> !q.isEmpty() && (str(p, "name") + " " + str(p, "html_content")).toLowerCase(Locale.ROOT).contains(q))
                    .map(p -> page(s, p, crop)).collect(Collectors.toList());
        }));
        s.route("POST", H + "capture-keyword", user((r, u) -> {
            JsonObject k = new JsonObject();
            k.add("user_id", u.get("id"));
            k.addProperty("keyword", required(r, "keyword", "Keyword"));
            s.table("help_keywords").add(k);
            return null;
        }));
        // Old push settings (HTTP 200 with {error: {code}}): one switch per push type.
        for (String base : new String[]{"/", "/api/"}) {
            s.route("POST", base + "settings/push", r -> old(r, u -> {
                JsonArray out = new JsonArray();
                s.table("push_types").forEach(t -> {
                    JsonObject o = t.deepCopy();
                    String id = str(t, "id");
                    o.addProperty("value", !map(u, "push").has(id) || map(u, "push").get(id).getAsBoolean() ? 1 : 0);
                    out.add(o);
                });
                return out;
            }));
            s.route("POST", base + "settings/setpush", r -> old(r, u -> {
                map(u, "push").addProperty(r.arg("id"), Boolean.parseBoolean(r.arg("value")));
                return null;
            }));
        }
        // Old avatar upload (Volley): the token comes in the "Auth" header, the picture as Base64 JPEG.
        s.route("POST", "/my/addavatar", r -> {
            JsonObject u = s.tokens.get(r.headers.getOrDefault("auth", ""));
            String image = r.arg("image");
            if (u == null) return new StubServer.Reply(401, Map.of("message", "Unauthenticated"));
            if (image == null || image.isEmpty()) return new StubServer.Reply(422, Map.of("message", "No picture"));
            u.addProperty("avatar", "data:image/jpeg;base64," + image);
            return Map.of("error", Map.of("code", 0));
        });
    }

    private interface OldBody {
        JsonElement get(JsonObject u);
    }

    private static Object old(StubServer.Request r, OldBody b) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        if (r.user == null) {
            e.addProperty("code", 401);
            e.addProperty("message", "Unauthenticated");
        } else {
            e.addProperty("code", 0);
            o.add("data", b.get(r.user));
        }
        o.add("error", e);
        return o;
    }

    private static boolean paid(StubServer s, JsonObject u) {
        return s.table("payments").stream().anyMatch(x -> own(x, u) && "veriff".equals(str(x, "product")) && "success".equals(str(x, "status")));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String required(StubServer.Request r, String field, String label) throws Fail {
        String v = r.arg(field);
        if (v == null || v.trim().isEmpty()) throw new Fail(field, label + " is required");
        return v.trim();
    }

    private static JsonArray rows(StubServer s, String table) {
        JsonArray a = new JsonArray();
        s.table(table).forEach(a::add);
        return a;
    }

    /** A sub-object of the user's row, created on first use. */
    private static JsonObject map(JsonObject u, String k) {
        if (!u.has(k) || !u.get(k).isJsonObject()) u.add(k, new JsonObject());
        return u.getAsJsonObject(k);
    }

    /** The user's map k as {key, value} items, over a default value for each of the keys given. */
    private static JsonArray entries(JsonObject u, String k, JsonElement def, String... keys) {
        JsonObject all = new JsonObject();
        for (String key : keys) all.add(key, def);
        map(u, k).entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        JsonArray a = new JsonArray();
        all.entrySet().forEach(e -> {
            JsonObject i = new JsonObject();
            i.addProperty("key", e.getKey());
            i.add("value", e.getValue());
            a.add(i);
        });
        return a;
    }

    /** Stores {key: value} under the user's map k. */
    private static Object flag(StubServer s, JsonObject u, String k, StubServer.Request r) throws Fail {
        String name = required(r, "key", "Key");
        map(u, k).addProperty(name, Boolean.parseBoolean(r.arg("value")));
        log(s, u, "Settings updated: " + name);
        return null;
    }

    private static String option(StubServer s, String table, String v) throws Fail {
        if (s.table(table).stream().noneMatch(x -> v.equals(str(x, "value")))) throw new Fail("value", "Choose one of the options");
        return v;
    }

    private static JsonObject save(StubServer s, JsonObject u, String k, String v, String what) {
        u.addProperty(k, v);
        log(s, u, what);
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private static void log(StubServer s, JsonObject u, String what) {
        JsonObject l = new JsonObject();
        l.add("user_id", u.get("id"));
        l.addProperty("dta", OffsetDateTime.now().toString());
        l.addProperty("description", what);
        s.table("action_log").add(l);
    }

    private static void checkEmail(StubServer s, JsonObject u, String email) throws Fail {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("email", "Email is invalid");
        if (s.table("users").stream().anyMatch(x -> x != u && email.trim().equalsIgnoreCase(str(x, "email")))) throw new Fail("email", "This email is already taken");
    }

    private static JsonObject identity(StubServer s, JsonObject u, String uid) throws Fail {
        return s.table("identity_codes").stream().filter(c -> own(c, u) && c.get("uid").getAsString().equals(uid)).findFirst()
                .orElseThrow(() -> new Fail("code", "The code has expired"));
    }

    /** A new 4-digit code for the check (what the email or SMS would carry; the app submits at 4). */
    private static JsonObject fresh(JsonObject c) {
        c.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)));
        JsonObject o = new JsonObject();
        o.add("uid", c.get("uid"));
        o.addProperty("dta_expire_resend", OffsetDateTime.now().plusSeconds(60).toString());
        return o;
    }

    private static JsonObject code(JsonObject u, JsonObject c) {
        JsonObject o = fresh(c);
        o.addProperty("max_length", 6);
        o.addProperty("tp", "email");
        o.add("email", u.get("email"));
        return o;
    }

    private static JsonObject phoneCode(JsonObject u, JsonObject c) {
        JsonObject o = fresh(c);
        o.addProperty("max_lenght", 6);
        o.add("phone_code", u.get("phone_code"));
        o.add("phone_number", u.get("phone_number"));
        return o;
    }

    private static Object payment(StubServer s, JsonObject u, StubServer.Request r, String product, String description, String amount) {
        JsonObject pay = new JsonObject();
        pay.addProperty("hash", "p" + s.nextId());
        pay.add("user_id", u.get("id"));
        pay.addProperty("product", product);
        pay.addProperty("description", description);
        pay.addProperty("total_amount", amount);
        pay.addProperty("complete_url", r.arg("complete_url"));
        pay.addProperty("repeat_url", r.arg("repeat_url"));
        s.table("payments").add(pay);
        return Map.of("payment", Map.of("hash", str(pay, "hash")));
    }

    private static JsonObject link(JsonObject p) {
        JsonObject l = new JsonObject();
        l.add("name", p.get("name"));
        l.add("plink", p.get("plink"));
        return l;
    }

    /** A help page with its category; with crop > 0 a snippet of that many words of its text. */
    private static JsonObject page(StubServer s, JsonObject p, int crop) {
        JsonObject o = p.deepCopy();
        s.table("help_categories").stream().filter(c -> c.get("plink").getAsString().equals(str(p, "cat"))).findFirst().ifPresent(c -> o.add("cat", c));
        if (!o.has("cat") || !o.get("cat").isJsonObject()) o.remove("cat");
        if (crop > 0) {
            String[] words = String.valueOf(str(p, "html_content")).replaceAll("<[^>]*>", " ").trim().split("\\s+");
            o.addProperty("content_snippet", String.join(" ", java.util.Arrays.copyOf(words, Math.min(crop, words.length))));
        }
        return o;
    }
}
