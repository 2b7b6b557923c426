// Auth part: sign up, log in (password, SMS code, Google), password reset and restore, for the new
// API (v1/guests/auth, errors as HTTP 422/410 with {message, errors}) and the old Java screens
// (authlogin/authsignup/forgot, HTTP 200 with {error: {code, type, message}, data}). Tables:
//   users {id, uid, name, fullname, login, uid_profile, email, phone, password, dta_reg, sms_code, verify_attempts},
//   signups {uid, name, phone, sms_code} (phone signups waiting for their code),
//   reset_tokens {token, user_id, used} (what the reset email would carry), countries {code, name},
//   auth_failures (failed logins since the last success;
//   from 3 on a captcha is asked).
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static com.ixnotor.stub.Json.*;

public final class AuthEndpoints {
    private static final String N = "/api/v1/guests/auth/";
    private static final int TIMEOUT = 60;

    /** A failed check: its field and message. */
    private static final class Fail extends Exception {
        final String field;
        final int code;

        Fail(String field, String message, int code) {
            super(message);
            this.field = field;
            this.code = code;
        }
    }

    public static void register(StubServer s) {
        s.route("GET", N + "captcha", r -> data(obj("is_need", captcha(s))));
        s.route("POST", N + "signup", r -> neu(() -> session(s, signup(s, required(r, "name"), required(r, "login"), required(r, "password"), null, r), "/")));
        s.route("POST", N + "login", r -> neu(() -> session(s, login(s, r, required(r, "login"), required(r, "password")), null)));
        s.route("POST", N + "google", r -> neu(() -> session(s, google(s, required(r, "token")), "/")));
        s.route("POST", N + "create-forgot-password-token", r -> neu(() -> {
            captcha(s, r);
            JsonObject u = find(s, required(r, "email")).orElseThrow(() -> new Fail("email", "We can't find a user with that email address.", 1));
            resetToken(s, u);
            return new JsonObject();
        }));
        s.route("POST", N + "validate-forgot-password-token/{token}", r -> neu(() -> {
            reset(s, r.arg("token"));
            return new JsonObject();
        }));
        s.route("POST", N + "restore-password/{token}", r -> neu(() -> session(s, restore(s, r.arg("token"), required(r, "password")), null)));
        s.route("POST", N + "logout", r -> {
            String auth = r.headers.getOrDefault("authorization", "");
            if (auth.startsWith("Bearer ")) s.tokens.remove(auth.substring(7));
            return new JsonObject();
        });
        // The old Java screens.
        for (String p : new String[]{"authlogin/iscodecaptchashown", "authlogin/islogincaptchashown", "authsignup/iscodecaptchashown",
                "authsignup/islogincaptchashown", "forgot/iscaptchashown"}) {
            s.route("POST", "/api/" + p, r -> old(() -> obj("captcha_shown", captcha(s))));
        }
        s.route("POST", "/api/authlogin/index", r -> old(() -> {
            JsonObject u = find(s, required(r, "login")).orElseThrow(() -> new Fail("login", "Unknown email or login", 1));
            boolean phone = u.has("phone") && !u.has("email");
            if (phone) sendSms(u);
            JsonObject o = obj("uid", u.get("uid").getAsString());
            o.addProperty("type", phone ? "phone" : "email");
            o.addProperty("mode", phone ? "code" : "password");
            return o;
        }));
        s.route("POST", "/api/authlogin/verify", r -> old(() -> {
            JsonObject u = byUid(s, "users", r.arg("uid"));
            if (r.arg("password") != null) checkPassword(s, r, u, r.arg("password"));
            else checkCode(s, r, u, required(r, "code"));
            return oldSession(s, u);
        }));
        s.route("POST", "/api/authlogin/logout", r -> {
            String auth = r.headers.getOrDefault("authorization", "");
            if (auth.startsWith("Bearer ")) s.tokens.remove(auth.substring(7));
            return obj("error", obj("code", 0));
        });
        s.route("POST", "/api/authsignup/sms", r -> old(() -> {
            String name = required(r, "name"), phone = required(r, "phone");
            captcha(s, r);
            if (find(s, phone).isPresent()) throw new Fail("phone", "This phone number is already registered", 1);
            JsonObject p = obj("uid", UUID.randomUUID().toString());
            p.addProperty("name", name);
            p.addProperty("phone", phone);
            sendSms(p);
            s.table("signups").add(p);
            JsonObject o = obj("uid", p.get("uid").getAsString());
            o.addProperty("phone", phone);
            o.addProperty("timeout", TIMEOUT);
            return o;
        }));
        // An email signup waits, like a phone one, for the code that was sent to it (the verify screen's "code" mode).
        s.route("POST", "/api/authsignup/email", r -> old(() -> {
            String email = required(r, "email"), password = required(r, "password");
            captcha(s, r);
            if (find(s, email).isPresent()) throw new Fail("email", "This email is already registered", 1);
            JsonObject p = obj("uid", UUID.randomUUID().toString());
            p.addProperty("email", email);
            p.addProperty("password", password);
            s.table("signups").add(sendSms(p));
            return obj("uid", p.get("uid").getAsString());
        }));
        s.route("POST", "/api/authsignup/info", r -> old(() -> signupInfo(s, byUid(s, "signups", r.arg("uid")))));
        s.route("POST", "/api/authsignup/resend", r -> old(() -> signupInfo(s, sendSms(byUid(s, "signups", r.arg("uid"))))));
        s.route("POST", "/api/authsignup/verify", r -> old(() -> {
            JsonObject p = byUid(s, "signups", r.arg("uid"));
            checkCode(s, r, p, required(r, "code"));
            s.table("signups").remove(p);
            String email = str(p, "email");
            return oldSession(s, signup(s, email == null ? str(p, "name") : email.replaceAll("@.*", ""), email, email == null ? r.arg("password") : str(p, "password"), str(p, "phone"), r));
        }));
        s.route("POST", "/api/authsignup/countryOptions", r -> old(() -> {
            JsonArray a = new JsonArray();
            s.table("countries").forEach(a::add);
            return obj("countries", a);
        }));
        s.route("POST", "/api/forgot/index", r -> old(() -> {
            captcha(s, r);
            JsonObject u = find(s, required(r, "email")).orElseThrow(() -> new Fail("email", "Unknown email or login", 1));
            boolean phone = !u.has("email");
            if (phone) sendSms(u);
            else resetToken(s, u);
            JsonObject o = obj("mode", phone ? "phone" : "email");
            o.addProperty("uid", phone ? u.get("uid").getAsString() : "");
            return o;
        }));
        s.route("POST", "/api/forgot/uidinfo", r -> old(() -> uidInfo(s, byUid(s, "users", r.arg("uid")))));
        s.route("POST", "/api/forgot/resendsms", r -> old(() -> uidInfo(s, sendSms(byUid(s, "users", r.arg("uid"))))));
        s.route("POST", "/api/forgot/checksms", r -> old(() -> {
            JsonObject u = byUid(s, "users", r.arg("uid"));
            checkCode(s, r, u, required(r, "code"));
            return obj("key", resetToken(s, u));
        }));
        s.route("POST", "/api/forgot/checkkey", r -> old(() -> {
            reset(s, r.arg("key"));
            return new JsonObject();
        }));
        s.route("POST", "/api/forgot/restore", r -> old(() -> {
            String password = required(r, "passwordNew");
            if (!password.equals(r.arg("passwordNewConfirm"))) throw new Fail("passwordNewConfirm", "New passwords do not match", 1);
            return oldSession(s, restore(s, r.arg("key"), password));
        }));
    }

    private interface Body {
        JsonObject get() throws Exception;
    }

    /** New API: the payload in {data}, a failed check as 422 {message, errors: {field: [message]}} or 410. */
    private static Object neu(Body b) throws Exception {
        try {
            return data(b.get());
        } catch (Fail f) {
            if (f.code == 410) return new StubServer.Reply(410, obj("message", f.getMessage()));
            JsonObject e = obj("message", f.getMessage());
            JsonArray m = new JsonArray();
            m.add(f.getMessage());
            JsonObject errors = new JsonObject();
            errors.add(f.field, m);
            e.add("errors", errors);
            return new StubServer.Reply(422, e);
        }
    }

    /** Old API: HTTP 200 with {error: {code, type, message}, data}. */
    private static Object old(Body b) throws Exception {
        JsonObject o = new JsonObject();
        try {
            o.add("data", b.get());
            o.add("error", obj("code", 0));
        } catch (Fail f) {
            JsonObject e = obj("code", f.code);
            e.addProperty("type", "validation");
            e.addProperty("message", f.getMessage());
            o.add("error", e);
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String required(StubServer.Request r, String field) throws Fail {
        String v = r.arg(field);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(field, Character.toUpperCase(field.charAt(0)) + field.substring(1).replace("New", "") + " is required", 1);
        }
        return v.trim();
    }

    private static boolean captcha(StubServer s) {
        return s.table("auth_failures").size() >= 3;
    }

    /** When a captcha is asked, the request must carry a solved one. */
    private static void captcha(StubServer s, StubServer.Request r) throws Fail {
        String c = r.arg("captcha");
        if (captcha(s) && (c == null || c.isEmpty())) throw new Fail("captcha", "Please confirm that you are not a robot", 429);
    }

    private static Optional<JsonObject> find(StubServer s, String login) {
        return s.table("users").stream().filter(u -> login.equalsIgnoreCase(str(u, "email"))
                || login.equalsIgnoreCase(str(u, "login")) || login.equals(str(u, "phone"))).findFirst();
    }

    private static JsonObject byUid(StubServer s, String table, String uid) throws Fail {
        return s.table(table).stream().filter(u -> u.get("uid").getAsString().equals(uid)).findFirst()
                .orElseThrow(() -> new Fail("uid", "Unknown or expired request", 404));
    }

    private static JsonObject signup(StubServer s, String name, String email, String password, String phone, StubServer.Request r) throws Fail {
        captcha(s, r);
        if (email != null && find(s, email).isPresent()) throw new Fail("login", "This email is already registered", 1);
        long id = s.nextId();
        String login = (email != null ? email.replaceAll("@.*", "") : name).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        JsonObject u = obj("id", id);
        u.addProperty("uid", UUID.randomUUID().toString());
        u.addProperty("name", name);
        u.addProperty("fullname", name);
        u.addProperty("login", find(s, login).isPresent() || login.isEmpty() ? login + id : login);
        u.addProperty("uid_profile", u.get("login").getAsString());
        u.addProperty("uid_aff", u.get("login").getAsString());
        if (email != null) u.addProperty("email", email);
        if (phone != null) u.addProperty("phone", phone);
        if (password != null) u.addProperty("password", password);
        u.addProperty("timezone", r.arg("timezone"));
        u.addProperty("dta_reg", LocalDate.now().toString());
        s.table("users").add(u);
        return u;
    }

    private static JsonObject login(StubServer s, StubServer.Request r, String login, String password) throws Fail {
        captcha(s, r);
        JsonObject u = find(s, login).orElse(null);
        if (u == null) {
            s.table("auth_failures").add(obj("login", login));
            throw new Fail("login", "Unknown email or login", 1);
        }
        checkPassword(s, r, u, password);
        return u;
    }

    private static void checkPassword(StubServer s, StubServer.Request r, JsonObject u, String password) throws Fail {
        captcha(s, r);
        if (!password.equals(str(u, "password"))) {
            s.table("auth_failures").add(obj("login", str(u, "login")));
            throw new Fail("password", "Wrong password", 1);
        }
        s.table("auth_failures").clear();
    }

    private static void checkCode(StubServer s, StubServer.Request r, JsonObject u, String code) throws Fail {
        captcha(s, r);
        if (!code.equals(str(u, "sms_code"))) {
            u.addProperty("verify_attempts", u.has("verify_attempts") ? u.get("verify_attempts").getAsInt() + 1 : 1);
            s.table("auth_failures").add(obj("uid", str(u, "uid")));
            throw new Fail("code", "Wrong code", 1);
        }
        u.remove("sms_code");
        s.table("auth_failures").clear();
    }

    /** Google sign-in: the id token's email (its payload, or the token itself) names the account; a new one signs up. */
    private static JsonObject google(StubServer s, String token) throws Fail {
        String email = token;
        String[] jwt = token.split("\\.");
        if (jwt.length == 3) {
            JsonObject claims = StubServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8), JsonObject.class);
            email = str(claims, "email");
        }
        if (email == null || !email.contains("@")) throw new Fail("token", "Invalid Google token", 1);
        Optional<JsonObject> u = find(s, email);
        return u.isPresent() ? u.get() : signup(s, email.replaceAll("@.*", ""), email, null, null, new StubServer.Request());
    }

    private static JsonObject session(StubServer s, JsonObject u, String redirect) {
        JsonObject o = obj("id", u.get("id").getAsLong());
        o.addProperty("login", str(u, "login"));
        o.addProperty("token", s.login(u));
        o.addProperty("redirect", redirect);
        return o;
    }

    private static JsonObject oldSession(StubServer s, JsonObject u) {
        JsonObject o = obj("code", s.login(u));
        o.addProperty("id", u.get("id").getAsString());
        o.addProperty("name", str(u, "name"));
        o.addProperty("login", str(u, "login"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("from_ctrl", false);
        return o;
    }

    private static JsonObject sendSms(JsonObject u) {
        u.addProperty("sms_code", String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
        return u;
    }

    /** The stored phone as its country's code (the longest code of the countries table that begins it) and the number after it. */
    private static JsonObject signupInfo(StubServer s, JsonObject p) {
        if (str(p, "phone") == null) {
            JsonObject o = obj("mode", "code");
            o.addProperty("email", str(p, "email"));
            o.addProperty("timeout", TIMEOUT);
            return o;
        }
        String phone = str(p, "phone"), code = s.table("countries").stream().map(c -> str(c, "code")).filter(c -> c != null && phone.startsWith(c))
                .max(java.util.Comparator.comparingInt(String::length)).orElse("");
        JsonObject o = obj("mode", "phone");
        o.addProperty("phone_code", code);
        o.addProperty("phone_number", phone.substring(code.length()));
        o.addProperty("timeout", TIMEOUT);
        return o;
    }

    private static JsonObject uidInfo(StubServer s, JsonObject u) {
        JsonObject o = signupInfo(s, u);
        o.addProperty("verify_attempts", u.has("verify_attempts") ? u.get("verify_attempts").getAsInt() : 0);
        return o;
    }

    private static String resetToken(StubServer s, JsonObject u) {
        JsonObject t = obj("token", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("user_id", u.get("id").getAsLong());
        t.addProperty("used", false);
        s.table("reset_tokens").add(t);
        return t.get("token").getAsString();
    }

    /** The unused reset token's row, or 410. */
    private static JsonObject reset(StubServer s, String token) throws Fail {
        return s.table("reset_tokens").stream().filter(t -> t.get("token").getAsString().equals(token) && !t.get("used").getAsBoolean())
                .findFirst().orElseThrow(() -> new Fail("token", "This password reset link has expired", 410));
    }

    private static JsonObject restore(StubServer s, String token, String password) throws Fail {
        JsonObject t = reset(s, token);
        JsonObject u = s.table("users").stream().filter(x -> x.get("id").getAsLong() == t.get("user_id").getAsLong()).findFirst()
                .orElseThrow(() -> new Fail("token", "This password reset link has expired", 410));
        t.addProperty("used", true);
        u.addProperty("password", password);
        return u;
    }
}
