// Support part: the old forum, friends, newsletters and support ticket (network.ApiClient, served
// at "/" and "/api/"). Every answer is computed from the stored tables:
//   forum_sections {uid, name, can_create, id_post}, forum_posts {id, uid, type, subject, text, user,
//     dta, is_deleted, cnt_views}, forum_comments {id, id_post, is_starter, text, user, dta, is_deleted,
//     quote_text, quote_user}, forum_subs {user_id, key},
//   users, friendships {id, from, to, status pending|accepted|declined, read},
//   newsletters {id, id_category, subject, snippet, text, pub_date, wts}, newsletter_categories {id, name},
//   newsletter_reads {user_id, id}, newsletter_unsubs {user_id, id},
//   support_categories {id, name, pages [{name, url}]}, support_articles {url, text, styles, yt_frame},
//   support_admins {fullname, avatar}, support_tickets {user_id, status open|closed, rated},
//   support_messages {id, user_id, author user|admin, content_type, message, attach_name, create_dta, is_read},
//   support_files {user_id, name, size}, static_data {name supportRateOptions, value}.
// Users are shown from the users table, or from the session's own user when it is not stored there.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class SupportEndpoints {
    private static final DateTimeFormatter DTA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private interface H {
        Object run(StubServer.Request r, long me) throws Exception;
    }

    public static void register(StubServer s) {
        forum(s, "/");
        friends(s, "/");
        newsletters(s, "/");
        support(s, "/");
    }

    private static void on(StubServer s, String path, H h) {
        s.route("POST", path, r -> r.user == null ? new StubServer.Reply(401, err("Unauthenticated.")) : h.run(r, id(r.user, "id")));
    }

    // --- forum ---

    private static void forum(StubServer s, String b) {
        on(s, b + "forum/index", (r, me) -> ok(array(sections(s).stream())));
        on(s, b + "forum/posts", (r, me) -> {
            JsonObject sec = section(s, r.arg("type"));
            if (sec == null) return err("Section not found.");
            List<JsonObject> all = s.table("forum_posts").stream().filter(p -> str(p, "type").equals(str(sec, "uid")) && visible(p, r))
                    .sorted(Comparator.comparingLong((JsonObject p) -> id(p, "id")).reversed()).collect(Collectors.toList());
            JsonObject o = obj("error", obj("code", 0));
            o.add("posts", array(page(all, num(r, "page", 1), 10).stream().map(p -> post(s, p))));
            JsonObject meta = obj("total_count", String.valueOf(all.size()));
            meta.addProperty("is_subscribed", subscribed(s, me, "s:" + str(sec, "uid")));
            meta.add("section", sec);
            o.add("meta", meta);
            return o;
        });
        on(s, b + "forum/subscribeSection", (r, me) -> section(s, r.arg("type")) == null ? err("Section not found.")
                : ok(obj("is_subscribe", toggle(s, me, "s:" + r.arg("type")))));
        on(s, b + "forum/subscribePost", (r, me) -> find(s, "forum_posts", r.arg("id")) == null ? err("Post not found.")
                : ok(obj("is_subscribe", toggle(s, me, "p:" + r.arg("id")))));
        on(s, b + "forum/createPost", (r, me) -> {
            String subject = r.arg("subject"), text = r.arg("text");
            String type = r.arg("type") == null ? "main" : r.arg("type");
            JsonObject sec = section(s, type);
            if (blank(subject) || blank(text)) return err("Subject and text are required.");
            if (sec == null || !bool(sec, "can_create")) return err("You can't create topics in this section.");
            JsonObject p = obj("id", s.nextId());
            p.addProperty("uid", subject.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
            p.addProperty("type", type);
            p.addProperty("subject", subject);
            p.addProperty("text", text);
            p.add("user", r.user);
            p.addProperty("dta", now());
            s.table("forum_posts").add(p);
            s.table("forum_comments").add(comment(s, r, id(p, "id"), text, 1));
            return ok(obj("id", id(p, "id")));
        });
        on(s, b + "forum/comments", (r, me) -> {
            JsonObject p = find(s, "forum_posts", r.arg("id"));
            if (p == null || !visible(p, r)) return err("Post not found.");
            int pg = num(r, "page", 1);
            if (pg == 1) p.addProperty("cnt_views", id(p, "cnt_views") + 1);
            List<JsonObject> all = comments(s, p, r);
            JsonObject o = obj("error", obj("code", 0));
            o.add("comments", array(page(all.stream().filter(c -> !bool(c, "is_starter")).collect(Collectors.toList()), pg, num(r, "per_page", 10)).stream().map(c -> view(s, c))));
            JsonObject meta = obj("section", section(s, str(p, "type")));
            meta.add("post", post(s, p));
            all.stream().filter(c -> bool(c, "is_starter")).findFirst().ifPresent(c -> meta.add("comment", view(s, c)));
            meta.addProperty("is_subscribed", subscribed(s, me, "p:" + id(p, "id")));
            meta.addProperty("total_count", all.stream().filter(c -> !bool(c, "is_starter")).count());
            // One of the sellers whose promoted status runs (PaymentsEndpoints' promoted rows), at random.
            List<JsonObject> promoted = s.table("users").stream().filter(u -> bool(u, "is_seller") && id(u, "id") != me && s.table("promoted").stream()
                    .anyMatch(x -> id(x, "user_id") == id(u, "id") && java.time.OffsetDateTime.parse(str(x, "expire_date")).isAfter(java.time.OffsetDateTime.now()))).collect(Collectors.toList());
            if (!promoted.isEmpty()) meta.add("random_promoted", SearchEndpoints.person(promoted.get(new java.util.Random().nextInt(promoted.size()))));
            o.add("meta", meta);
            return o;
        });
        on(s, b + "forum/createComment", (r, me) -> {
            JsonObject p = find(s, "forum_posts", r.arg("id_post"));
            if (p == null || bool(p, "is_deleted")) return err("Post not found.");
            if (blank(r.arg("text"))) return err("The text is required.");
            JsonObject c = comment(s, r, id(p, "id"), r.arg("text"), 0);
            JsonObject quoted = find(s, "forum_comments", r.arg("id_comment"));
            if (quoted != null && id(quoted, "id_post") == id(p, "id")) {
                c.addProperty("quote_text", str(quoted, "text"));
                c.add("quote_user", obj2("name", str(quoted.getAsJsonObject("user"), "fullname"), "avatar", str(quoted.getAsJsonObject("user"), "avatar")));
            }
            s.table("forum_comments").add(c);
            return ok(obj("id", id(c, "id")));
        });
        for (String t : new String[]{"Comment", "Post"}) {
            on(s, b + "forum/deleteRestore" + t, (r, me) -> {
                if (!"power".equals(str(r.user, "role"))) return err("You are not allowed to do this.");
                JsonObject x = find(s, t.equals("Post") ? "forum_posts" : "forum_comments", r.arg("id"));
                if (x == null) return err(t + " not found.");
                x.addProperty("is_deleted", bool(x, "is_deleted") ? 0 : 1);
                return ok(new JsonObject());
            });
        }
    }

    private static List<JsonObject> sections(StubServer s) {
        if (s.table("forum_sections").isEmpty()) {
            JsonObject main = obj2("uid", "main", "name", "Main");
            main.addProperty("can_create", true);
            s.table("forum_sections").add(main);
        }
        return s.table("forum_sections");
    }

    private static JsonObject section(StubServer s, String uid) {
        return sections(s).stream().filter(x -> str(x, "uid").equals(uid)).findFirst().orElse(null);
    }

    /** Deleted posts and comments are shown to moderators (role "power") only. */
    private static boolean visible(JsonObject x, StubServer.Request r) {
        return !bool(x, "is_deleted") || "power".equals(str(r.user, "role"));
    }

    private static List<JsonObject> comments(StubServer s, JsonObject p, StubServer.Request r) {
        return s.table("forum_comments").stream().filter(c -> id(c, "id_post") == id(p, "id") && (bool(c, "is_starter") || visible(c, r)))
                .sorted(Comparator.comparingLong(c -> id(c, "id"))).collect(Collectors.toList());
    }

    private static JsonObject comment(StubServer s, StubServer.Request r, long post, String text, int starter) {
        JsonObject c = obj("id", s.nextId());
        c.addProperty("id_post", post);
        c.addProperty("is_starter", starter);
        c.addProperty("text", text);
        c.add("user", r.user);
        c.addProperty("dta", now());
        return c;
    }

    private static JsonObject post(StubServer s, JsonObject p) {
        List<JsonObject> cs = s.table("forum_comments").stream().filter(c -> id(c, "id_post") == id(p, "id")).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uid", "subject", "dta", "is_deleted"}) if (p.has(k)) o.add(k, p.get(k));
        o.addProperty("id_user", id(p.getAsJsonObject("user"), "id"));
        o.addProperty("cnt_views", id(p, "cnt_views"));
        o.addProperty("cnt_comments", cs.stream().filter(c -> !bool(c, "is_starter")).count());
        o.addProperty("body", str(p, "text"));
        o.addProperty("simple_text", str(p, "text").replaceAll("<[^>]*>", " ").trim());
        o.addProperty("last_post_dta", str(cs.isEmpty() ? p : cs.get(cs.size() - 1), "dta"));
        o.add("user", person(s, p.getAsJsonObject("user")));
        return o;
    }

    private static JsonObject view(StubServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("user", person(s, c.getAsJsonObject("user")));
        return o;
    }

    /** A user as the old Person model reads it, with their forum activity. */
    private static JsonObject person(StubServer s, JsonObject user) {
        JsonObject u = user == null ? new JsonObject() : user;
        JsonObject p = obj2("id", str(u, "id"), "uid", str(u, "uid_profile").isEmpty() ? str(u, "uid") : str(u, "uid_profile"));
        p.addProperty("fullname", str(u, "fullname"));
        if (u.has("avatar")) p.add("avatar", u.get("avatar"));
        p.add("forum_profile", obj2("cnt_comments", s.table("forum_comments").stream().filter(c -> id(c.getAsJsonObject("user"), "id") == id(u, "id")).count(), "cnt_likes", 0));
        return p;
    }

    private static int subscribed(StubServer s, long me, String key) {
        return s.table("forum_subs").stream().anyMatch(x -> id(x, "user_id") == me && str(x, "key").equals(key)) ? 1 : 0;
    }

    private static int toggle(StubServer s, long me, String key) {
        if (!s.table("forum_subs").removeIf(x -> id(x, "user_id") == me && str(x, "key").equals(key)))
            s.table("forum_subs").add(obj2("user_id", me, "key", key));
        return subscribed(s, me, key);
    }

    // --- friends ---

    private static void friends(StubServer s, String b) {
        on(s, b + "friends/countBySection", (r, me) -> {
            JsonObject cnt = new JsonObject(), changed = new JsonObject();
            for (String st : new String[]{"friend", "follow", "followed"}) {
                List<JsonObject> l = friendships(s, me, st);
                cnt.addProperty(st, l.size());
                changed.addProperty(st, l.stream().filter(f -> !read(f, me)).count());
            }
            JsonObject d = obj("cnt", cnt);
            d.add("cnt_changed", changed);
            d.addProperty("actual_data_type", id(changed, "followed") > 0 ? "followed" : "friend");
            return ok(d);
        });
        on(s, b + "friends/list", (r, me) -> {
            String st = r.arg("status");
            if (!List.of("friend", "follow", "followed").contains(st)) return err("Unknown status.");
            List<JsonObject> all = friendships(s, me, st);
            JsonObject o = ok(array(page(all, num(r, "page", 1), 20).stream().map(f -> friendItem(s, f, me, st))));
            o.add("meta", obj("total_count", all.size()));
            return o;
        });
        on(s, b + "friends/markRead", (r, me) -> {
            JsonElement ids = r.json().get("ids");
            s.table("friendships").stream().filter(f -> id(f, "to") == me && ids != null && ids.toString().contains("\"" + str(f, "id") + "\""))
                    .forEach(f -> f.addProperty("read", true));
            return ok(new JsonObject());
        });
        on(s, b + "friends/add", (r, me) -> {
            long other = otherId(s, r);
            if (other == 0 || other == me) return err("User not found.");
            JsonObject f = between(s, me, other);
            if (f != null && id(f, "to") == me && !"accepted".equals(str(f, "status"))) f.addProperty("status", "accepted");
            else if (f != null) return err("You already sent a request.");
            else {
                f = obj2("id", String.valueOf(s.nextId()), "status", "pending");
                f.addProperty("from", me);
                f.addProperty("to", other);
                s.table("friendships").add(f);
            }
            return ok(new JsonObject());
        });
        friendAction(s, b + "friends/cancel", "pending", true, null);
        friendAction(s, b + "friends/accept", "pending", false, "accepted");
        friendAction(s, b + "friends/decline", "pending", false, "declined");
        friendAction(s, b + "friends/unfriend", "accepted", null, null);
    }

    /** Acts on the friendship with the user of id_user in the given status (sent by me, or to me). */
    private static void friendAction(StubServer s, String path, String need, Boolean mine, String to) {
        on(s, path, (r, me) -> {
            JsonObject f = between(s, me, otherId(s, r));
            if (f == null || !need.equals(str(f, "status")) || mine != null && mine != (id(f, "from") == me))
                return err("There is no such friendship.");
            if (to == null) s.table("friendships").remove(f);
            else f.addProperty("status", to);
            return ok(new JsonObject());
        });
    }

    private static long otherId(StubServer s, StubServer.Request r) {
        String v = r.arg("id_user");
        return v == null || !v.matches("\\d+") ? 0 : Long.parseLong(v);
    }

    private static JsonObject between(StubServer s, long a, long b) {
        return s.table("friendships").stream().filter(f -> id(f, "from") == a && id(f, "to") == b || id(f, "from") == b && id(f, "to") == a)
                .findFirst().orElse(null);
    }

    private static List<JsonObject> friendships(StubServer s, long me, String st) {
        Predicate<JsonObject> p = st.equals("friend") ? f -> "accepted".equals(str(f, "status")) && (id(f, "from") == me || id(f, "to") == me)
                : st.equals("follow") ? f -> "pending".equals(str(f, "status")) && id(f, "from") == me
                : f -> !"accepted".equals(str(f, "status")) && id(f, "to") == me;
        return s.table("friendships").stream().filter(p).sorted(Comparator.comparing((JsonObject f) -> str(f, "id")).reversed()).collect(Collectors.toList());
    }

    private static boolean read(JsonObject f, long me) {
        return id(f, "to") != me || bool(f, "read");
    }

    private static JsonObject friendItem(StubServer s, JsonObject f, long me, String st) {
        long other = id(f, "from") == me ? id(f, "to") : id(f, "from");
        JsonObject u = java.util.stream.Stream.concat(s.table("users").stream(), s.tokens.values().stream())
                .filter(x -> id(x, "id") == other).findFirst().orElse(obj("id", other));
        JsonObject user = obj2("id_partner", String.valueOf(other), "fullname", str(u, "fullname"));
        user.addProperty("uid_profile", str(u, "uid_profile"));
        if (u.has("avatar")) user.add("avatar", u.get("avatar"));
        user.addProperty("cnt_friends", friendships(s, other, "friend").size());
        boolean declined = "declined".equals(str(f, "status"));
        JsonArray buttons = new JsonArray();
        for (String btn : st.equals("friend") ? new String[]{"unfriend"} : st.equals("follow") ? new String[]{"cancel"}
                : declined ? new String[]{"add"} : new String[]{"accept", "decline"}) buttons.add(btn);
        JsonObject o = obj2("id", str(f, "id"), "is_read", read(f, me));
        o.addProperty("is_fade", declined);
        o.add("buttons", buttons);
        o.add("user", user);
        return o;
    }

    // --- newsletters ---

    private static void newsletters(StubServer s, String b) {
        on(s, b + "newsletters/index", (r, me) -> {
            List<JsonObject> all = s.table("newsletters").stream().filter(n -> !unsubscribed(s, me, id(n, "id_category")))
                    .sorted(Comparator.comparing((JsonObject n) -> str(n, "pub_date")).reversed()).collect(Collectors.toList());
            JsonObject o = ok(array(page(all, num(r, "page", 1), 20).stream().map(n -> letter(s, n, me, false))));
            o.add("meta", obj("total_count", all.size()));
            return o;
        });
        on(s, b + "newsletters/view", (r, me) -> {
            JsonObject n = find(s, "newsletters", r.arg("id"));
            return n == null ? err("Newsletter not found.") : ok(array(java.util.stream.Stream.of(letter(s, n, me, true))));
        });
        on(s, b + "newsletters/read", (r, me) -> {
            JsonObject n = find(s, "newsletters", r.arg("id"));
            if (n == null) return err("Newsletter not found.");
            s.table("newsletter_reads").removeIf(x -> id(x, "user_id") == me && id(x, "id") == id(n, "id"));
            if (Boolean.parseBoolean(r.arg("value"))) s.table("newsletter_reads").add(obj2("user_id", me, "id", id(n, "id")));
            return ok(new JsonObject());
        });
        on(s, b + "newsletters/readAll", (r, me) -> {
            s.table("newsletter_reads").removeIf(x -> id(x, "user_id") == me);
            s.table("newsletters").forEach(n -> s.table("newsletter_reads").add(obj2("user_id", me, "id", id(n, "id"))));
            return ok(new JsonObject());
        });
        on(s, b + "newsletters/settings", (r, me) -> ok(array(s.table("newsletter_categories").stream().map(c -> {
            JsonObject o = obj2("id", id(c, "id"), "name", str(c, "name"));
            o.addProperty("is_subscribed", !unsubscribed(s, me, id(c, "id")));
            return o;
        }))));
        on(s, b + "newsletters/subscribe", (r, me) -> {
            JsonObject c = find(s, "newsletter_categories", r.arg("id"));
            if (c == null) return err("Newsletter not found.");
            s.table("newsletter_unsubs").removeIf(x -> id(x, "user_id") == me && id(x, "id") == id(c, "id"));
            if (!Boolean.parseBoolean(r.arg("value"))) s.table("newsletter_unsubs").add(obj2("user_id", me, "id", id(c, "id")));
            return ok(new JsonObject());
        });
    }

    /** The old menu's "news" cntSlave: newsletters of the user's categories not read yet. */
    static long unreadNewsletters(StubServer s, long me) {
        return s.table("newsletters").stream().filter(n -> !unsubscribed(s, me, id(n, "id_category"))
                && s.table("newsletter_reads").stream().noneMatch(x -> id(x, "user_id") == me && id(x, "id") == id(n, "id"))).count();
    }

    private static boolean unsubscribed(StubServer s, long me, long category) {
        return s.table("newsletter_unsubs").stream().anyMatch(x -> id(x, "user_id") == me && id(x, "id") == category);
    }

    private static JsonObject letter(StubServer s, JsonObject n, long me, boolean full) {
        JsonObject o = obj2("id", id(n, "id"), "subject", str(n, "subject"));
        String text = str(n, "text");
        o.addProperty("snippet", text.replaceAll("<[^>]*>", " ").trim().replaceAll("\\s+", " "));
        o.addProperty("pub_date", str(n, "pub_date"));
        o.addProperty("is_read", s.table("newsletter_reads").stream().anyMatch(x -> id(x, "user_id") == me && id(x, "id") == id(n, "id")));
        if (full) o.addProperty("text", text);
        if (full && n.has("wts")) o.add("wts", n.get("wts"));
        return o;
    }

    // --- support ticket ---

    private static void support(StubServer s, String b) {
        // The ticket's rating choices, best first, among the server's static data (staticdata/index).
        JsonObject rates = new JsonObject();
        String[] labels = {"Terrible", "Poor", "Average", "Good", "Excellent"};
        for (int k = 5; k >= 1; k--) rates.addProperty(String.valueOf(k), labels[k - 1]);
        s.table("static_data").add(obj2("name", "supportRateOptions", "value", rates));
        on(s, b + "support/categories", (r, me) -> {
            JsonObject d = new JsonObject();
            s.table("support_categories").forEach(c -> d.add(str(c, "id"), c));
            return ok(d);
        });
        on(s, b + "support/article", (r, me) -> s.table("support_articles").stream().filter(a -> str(a, "url").equals(r.arg("url")))
                .findFirst().<Object>map(SupportEndpoints::ok).orElse(new StubServer.Reply(404, err("Article not found."))));
        on(s, b + "support/profile", (r, me) -> {
            JsonObject t = ticket(s, me);
            JsonObject d = obj2("status", t == null ? "new" : str(t, "status"), "is_new_record", t == null);
            d.addProperty("is_rating_available", t != null && "closed".equals(str(t, "status")) && !bool(t, "rated"));
            d.addProperty("resp_sec_avg", respAvg(messages(s, me)));
            if (!s.table("support_admins").isEmpty()) d.add("duty_admin", s.table("support_admins").get(0));
            return ok(d);
        });
        on(s, b + "support/messages", (r, me) -> {
            List<JsonObject> all = messages(s, me);
            List<JsonObject> newest = new ArrayList<>(all);
            java.util.Collections.reverse(newest);
            JsonObject o = ok(array(page(newest, num(r, "page", 1), num(r, "limit", 50)).stream()));
            o.add("meta", obj("total_count", all.size()));
            return o;
        });
        on(s, b + "support/message", (r, me) -> messages(s, me).stream().filter(m -> str(m, "id").equals(r.arg("id_message")))
                .findFirst().<Object>map(SupportEndpoints::ok).orElse(err("Message not found.")));
        on(s, b + "support/send", (r, me) -> {
            String text = r.arg("message") == null ? "" : r.arg("message").trim(), attach = r.arg("attach_name");
            if (attach != null && s.table("support_files").stream().noneMatch(f -> id(f, "user_id") == me && str(f, "name").equals(attach)))
                return err("The attached file was not uploaded.");
            if (text.isEmpty() && attach == null) return err("The message is empty.");
            JsonArray ids = new JsonArray();
            JsonObject t = ticket(s, me);
            if (t == null || !"open".equals(str(t, "status"))) {
                if (t == null) s.table("support_tickets").add(t = obj("user_id", me));
                t.addProperty("status", "open");
                t.addProperty("rated", false);
                ids.add(message(s, me, "open", null));
            }
            JsonElement m = message(s, me, attach == null ? "message" : attach.matches("(?i).*\\.(png|jpe?g|gif)") ? "message_image" : "message_file", text);
            if (attach != null) s.table("support_messages").stream().filter(x -> x.get("id").equals(m)).forEach(x -> x.addProperty("attach_name", attach));
            ids.add(m);
            return ok(obj("ids", ids));
        });
        on(s, b + "support/upload", (r, me) -> {
            byte[] file = r.files.get("qqfile");
            if (file == null || file.length == 0) return err("No file was uploaded.");
            String name = s.nextId() + "_" + r.form.get("qqfile");
            JsonObject f = obj2("user_id", me, "name", name);
            f.addProperty("size", file.length);
            s.table("support_files").add(f);
            return ok(obj("upload_filename", name));
        });
        on(s, b + "support/status", (r, me) -> {
            JsonObject t = ticket(s, me);
            if (!"close".equals(r.arg("status"))) return err("Unknown status.");
            if (t == null || !"open".equals(str(t, "status"))) return err("The ticket is not open.");
            t.addProperty("status", "closed");
            return ok(obj("id_message", message(s, me, "close", null).getAsString()));
        });
        on(s, b + "support/rate", (r, me) -> {
            JsonObject t = ticket(s, me);
            if (t == null || !"closed".equals(str(t, "status")) || bool(t, "rated")) return err("The ticket can't be rated now.");
            t.addProperty("rated", true);
            JsonArray ids = new JsonArray();
            if (r.arg("rating") != null) {
                JsonElement m = message(s, me, "rating_set", r.arg("comment"));
                s.table("support_messages").stream().filter(x -> x.get("id").equals(m)).forEach(x -> x.addProperty("rating", Integer.parseInt(r.arg("rating"))));
                ids.add(m);
            }
            return ok(obj("ids", ids));
        });
        on(s, b + "support/markRead", (r, me) -> {
            messages(s, me).stream().filter(m -> "admin".equals(str(m, "author"))).forEach(m -> m.addProperty("is_read", true));
            return ok(new JsonObject());
        });
    }

    /** The old menu's "help" counter: the support's answers that the user has not read. */
    static long unreadAnswers(StubServer s, long me) {
        return messages(s, me).stream().filter(m -> "admin".equals(str(m, "author")) && !bool(m, "is_read")).count();
    }

    private static JsonObject ticket(StubServer s, long me) {
        return s.table("support_tickets").stream().filter(t -> id(t, "user_id") == me).findFirst().orElse(null);
    }

    private static List<JsonObject> messages(StubServer s, long me) {
        return s.table("support_messages").stream().filter(m -> id(m, "user_id") == me).sorted(Comparator.comparingLong(m -> id(m, "id"))).collect(Collectors.toList());
    }

    /** Stores a message of the user and returns its id. */
    private static JsonElement message(StubServer s, long me, String type, String text) {
        JsonObject m = obj2("id", String.valueOf(s.nextId()), "user_id", me);
        m.addProperty("author", "user");
        m.addProperty("content_type", type);
        if (text != null) m.addProperty("message", text);
        m.addProperty("create_dta", now());
        m.addProperty("is_read", false);
        s.table("support_messages").add(m);
        return m.get("id");
    }

    /** The average time from a user's message to the next admin answer, in seconds. */
    private static int respAvg(List<JsonObject> ms) {
        long sum = 0, n = 0;
        LocalDateTime asked = null;
        for (JsonObject m : ms) {
            LocalDateTime t = LocalDateTime.parse(str(m, "create_dta"), DTA);
            if ("user".equals(str(m, "author"))) {
                if (asked == null) asked = t;
            } else if (asked != null) {
                sum += Duration.between(asked, t).getSeconds();
                n++;
                asked = null;
            }
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    // --- helpers ---

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DTA);
    }

    private static <T> List<T> page(List<T> all, int page, int per) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * per);
        return all.subList(from, Math.min(all.size(), from + per));
    }

    private static int num(StubServer.Request r, String k, int def) {
        String v = r.arg(k);
        return v == null || !v.matches("\\d+") ? def : Integer.parseInt(v);
    }

    private static JsonObject find(StubServer s, String table, String id) {
        return id == null ? null : s.table(table).stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = obj("error", obj("code", 0));
        o.add("data", data);
        return o;
    }

    private static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        return o;
    }

    private static JsonObject obj2(String k, Object v, String k2, Object v2) {
        JsonObject o = obj(k, v);
        o.add(k2, v2 instanceof JsonElement ? (JsonElement) v2 : StubServer.GSON.toJsonTree(v2));
        return o;
    }

    private static long id(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).isJsonPrimitive() && o.get(k).getAsString().matches("-?\\d+") ? o.get(k).getAsLong() : 0;
    }

    private static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && (o.get(k).getAsJsonPrimitive().isBoolean() ? o.get(k).getAsBoolean() : o.get(k).getAsString().equals("1"));
    }
}
