// Chat part: channels, messages, drafts, edits, deletions and files between the signed-in user and
// a partner, stored in the tables:
//   chat_channels {id, members [user ids], dta_sort, read_<user id>, draft_<user id>, deleted_<user id>},
//   chat_messages {id, id_channel, id_user_author, dta_create, text, id_reply, file {...}, template, hidden_for [user ids], is_edited},
//   chat_files {uuid, name, content}, chat_restrictions {user_id, name, description}, users (written by the auth part).
// Realtime: Realtime below speaks the part of the Pusher Channels protocol that the app's client uses, on a
// port of its own (pusherUrl(s)); /broadcasting/auth signs private and presence subscriptions, and a
// message sent, edited or deleted is announced on the partner's private user channel.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.ixnotor.stub.Json.*;

public final class ChatEndpoints {
    private static final String C = "/api/v1/memberarea/chat/";
    private static final int PAGE = 30;
    private static final String KEY = "YOUR_PUSHER_APP_KEY";
    private static final Map<StubServer, Realtime> REALTIME = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The server's realtime socket server, started at the first call (stop it with the server). */
    public static Realtime realtime(StubServer s) {
        return REALTIME.computeIfAbsent(s, k -> {
            Realtime rt = new Realtime();
            rt.start();
            try {
                rt.started.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return rt;
        });
    }

    private static final Map<StubServer, SocketIo> SOCKETS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The support chat's socket.io server, started at the first call (stop it with the server). */
    public static SocketIo socketIo(StubServer s) {
        return SOCKETS.computeIfAbsent(s, k -> {
            SocketIo io = new SocketIo();
            io.start();
            try {
                io.started.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return io;
        });
    }

    /** Where the support chat's socket connects (the socket_url setting). */
    public static String socketUrl(StubServer s) {
        return "http://127.0.0.1:" + socketIo(s).getPort();
    }

    /** Where the app's Pusher client connects (the pusher_url setting). */
    public static String pusherUrl(StubServer s) {
        return "http://127.0.0.1:" + realtime(s).getPort() + "/";
    }

    /** The socket and push names of the app init data (constants.sockets, constants.pushes). */
    public static JsonObject constants() {
        JsonObject types = new JsonObject();
        for (String t : new String[]{"CHAT_MESSAGE_CREATED", "CHAT_MESSAGE_UPDATED", "CHAT_MESSAGES_DELETED", "CHAT_MESSAGE_DELETED", "CHAT_CHANNEL_READ"})
            types.addProperty(t, t.toLowerCase());
        JsonObject sockets = obj("PUBLIC_DEFAULT_CHANNEL", "public-default");
        sockets.addProperty("PRIVATE_USER_CHANNEL", "private-user.{id}");
        sockets.addProperty("PRIVATE_USER_NOTIFICATION_EVENT", "notification");
        sockets.addProperty("PRESENCE_CHAT_CHANNEL", "presence-chat.{id}");
        sockets.add("privateUserNotificationTypes", types);
        sockets.add("presenceChatEvents", obj("CLIENT_TYPING", "client-typing"));
        sockets.add("privateUserEvents", obj("VERIFF_STATUS_CHANGED", "veriff_status_changed"));
        sockets.add("publicDefaultEvents", obj("NEWS_CREATED", "news_created"));
        JsonObject c = obj("sockets", sockets);
        c.add("pushes", obj("notificationTypes", types));
        c.add("chat", obj("TEMPLATE_NAME_SPECIAL_OFFER", "special_offer"));
        return c;
    }

    /** Tells the user's devices (private user channel) what changed. */
    private static void notify(StubServer s, long user, String type, JsonObject event) {
        Realtime rt = REALTIME.get(s);
        event.addProperty("type", type);
        if (rt != null) rt.trigger("private-user." + user, "notification", event);
    }

    public static void register(StubServer s) {
        s.route("GET", C + "general/init-pm-chat/{uid}", r -> auth(r, () -> data(init(s, r))));
        s.route("GET", C + "channels/info/{id}", r -> auth(r, () -> data(channelJson(s, channel(s, r, r.arg("id")), me(r)))));
        s.route("GET", C + "channels/list", r -> auth(r, () -> channels(s, r)));
        s.route("GET", C + "general/global-pm-search", r -> auth(r, () -> page(r, s.table("users").stream()
                .filter(u -> contains(u, r.arg("filter_keyword")) && !"1".equals(r.arg("filter_online")))
                .map(ChatEndpoints::user).collect(Collectors.toList()))));
        s.route("PUT", C + "messages/mark-read/{id}", r -> auth(r, () -> {
            JsonObject m = message(s, r.arg("id"));
            read(channel(s, r, m.get("id_channel").getAsString()), me(r), m.get("dta_create").getAsString());
            return new JsonObject();
        }));
        s.route("PUT", C + "messages/mark-read-all", r -> auth(r, () -> {
            mine(s, me(r)).forEach(c -> read(c, me(r), now()));
            return new JsonObject();
        }));
        s.route("DELETE", C + "channels/delete/{id}", r -> auth(r, () -> {
            channel(s, r, r.arg("id")).addProperty("deleted_" + me(r), now());
            return new JsonObject();
        }));
        s.route("PUT", C + "channels/delete-undo/{id}", r -> auth(r, () -> {
            channel(s, r, r.arg("id")).remove("deleted_" + me(r));
            return new JsonObject();
        }));
        s.route("PUT", C + "messages/delete/{channelId}", r -> auth(r, () -> deleteMessages(s, r)));
        s.route("PUT", C + "general/sync-all-drafts", r -> auth(r, () -> {
            for (JsonElement e : r.json().getAsJsonArray("drafts")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject c = channelWith(s, me(r), partner(s, d.get("uid").getAsString()), true);
                JsonObject draft = obj("text", d.get("text").getAsString());
                draft.addProperty("dta_create", d.get("date").getAsString());
                if (d.has("id_reply") && !d.get("id_reply").isJsonNull()) draft.add("id_reply", d.get("id_reply"));
                if (draft.get("text").getAsString().isEmpty()) c.remove("draft_" + me(r)); else c.add("draft_" + me(r), draft);
            }
            return new JsonObject();
        }));
        s.route("GET", C + "messages/info/{id}", r -> auth(r, () -> data(messageJson(s, message(s, r.arg("id")), me(r), true))));
        s.route("GET", C + "messages/list/{channelId}", r -> auth(r, () -> history(s, r)));
        s.route("GET", C + "messages/fragment/{channelId}/{messageId}", r -> auth(r, () -> fragment(s, r)));
        s.route("POST", C + "messages/send/{uid}", r -> auth(r, () -> data(send(s, r))));
        s.route("POST", C + "messages/edit/{messageId}", r -> auth(r, () -> data(edit(s, r))));
        s.route("POST", C + "messages/send-special-offer/{uid}", r -> auth(r, () -> {
            JsonObject body = r.json();
            JsonObject params = obj("uid", UUID.randomUUID().toString());
            params.addProperty("clicks", body.get("clicks").getAsInt());
            params.addProperty("price", body.get("price").getAsString());
            params.addProperty("date_expire", body.get("date_expire").getAsString());
            JsonObject template = obj("name", "special_offer");
            template.add("params", params);
            JsonObject m = newMessage(s, channelWith(s, me(r), partner(s, r.params.get("uid")), true), me(r));
            m.add("template", template);
            return new JsonObject();
        }));
        s.route("GET", "/files/{uuid}/{name}", r -> s.table("chat_files").stream()
                .filter(f -> f.get("uuid").getAsString().equals(r.arg("uuid"))).findFirst()
                .map(f -> (Object) java.util.Base64.getDecoder().decode(f.get("content").getAsString())).orElse(new StubServer.Reply(404, obj("message", "No such file."))));
        registerOld(s);
        s.route("POST", "/broadcasting/auth", r -> auth(r, () -> {
            String channel = r.form.get("channel_name"), signed = r.form.get("socket_id") + ":" + channel;
            JsonObject out = new JsonObject();
            if (channel.startsWith("presence-")) {
                JsonObject member = obj("user_id", String.valueOf(me(r)));
                member.add("user_info", obj("fullname", str(r.user, "fullname")));
                out.addProperty("channel_data", member.toString());
                signed += ":" + member;
            }
            out.addProperty("auth", KEY + ":" + hmac(signed));
            return out;
        }));

    }

    // the older API (udimiapp.chat): the same channels and messages, partners named by user id,
    // each answer with an "error" object (code 0 when done)

    private static void registerOld(StubServer s) {
        // network.ApiClient's base, with or without "api/"
        for (String b : new String[]{"", "/api"}) registerOld(s, b + "/messages/");
    }

    private static void registerOld(StubServer s, String O) {
        s.route("POST", O + "dialogs", r -> old(r, () -> {
            long me = me(r);
            List<JsonObject> all = mine(s, me).stream().filter(c -> !visible(s, c, me).isEmpty())
                    .sorted(Comparator.comparing((JsonObject c) -> c.get("dta_sort").getAsString()).reversed())
                    .map(c -> dialogJson(s, c, me)).collect(Collectors.toList());
            return oldPage(all, r.arg("page"), r.arg("limit"));
        }));
        s.route("POST", O + "list", r -> old(r, () -> {
            long me = me(r);
            JsonObject partner = byId(s.table("users"), Long.parseLong(r.arg("id_partner"))).orElseThrow(() -> new Reply(404, "User not found."));
            JsonObject c = channelWith(s, me, partner, false);
            List<JsonObject> all = c == null ? List.of() : visible(s, c, me).stream().map(m -> oldMessage(s, m, me)).collect(Collectors.toList());
            JsonObject out = oldPage(all, r.arg("page"), "30");
            List<JsonElement> page = new java.util.ArrayList<>();
            out.getAsJsonArray("data").forEach(page::add);
            java.util.Collections.reverse(page);
            JsonArray oldestFirst = new JsonArray();
            page.forEach(oldestFirst::add);
            out.add("data", oldestFirst);
            JsonObject profile = obj("id", partner.get("id").getAsString());
            profile.addProperty("fullname", str(partner, "fullname"));
            profile.addProperty("uid", str(partner, "uid"));
            profile.addProperty("is_online", 0);
            out.getAsJsonObject("meta").add("partner", profile);
            return out;
        }));
        s.route("POST", O + "create", r -> old(r, () -> oldSend(s, r, r.arg("message"), null)));
        s.route("POST", O + "createattachment", r -> old(r, () -> oldSend(s, r, null, file(r))));
        s.route("POST", O + "delete", r -> old(r, () -> {
            JsonObject m = message(s, r.arg("id"));
            channel(s, r, m.get("id_channel").getAsString());
            if (m.get("id_user_author").getAsLong() == me(r)) s.table("chat_messages").remove(m);
            else m.getAsJsonArray("hidden_for").add(me(r));
            return new JsonObject();
        }));
        s.route("POST", O + "deletedialogs", r -> old(r, () -> {
            for (JsonElement id : r.json().getAsJsonArray("id_partners")) {
                JsonObject c = channelWith(s, me(r), byId(s.table("users"), id.getAsLong()).orElseThrow(() -> new Reply(404, "User not found.")), false);
                if (c != null) c.addProperty("deleted_" + me(r), now());
            }
            return new JsonObject();
        }));
        s.route("POST", O + "markread", r -> old(r, () -> {
            for (JsonElement id : r.json().getAsJsonArray("id_partners")) {
                JsonObject c = channelWith(s, me(r), byId(s.table("users"), id.getAsLong()).orElseThrow(() -> new Reply(404, "User not found.")), false);
                if (c != null) read(c, me(r), now());
            }
            return new JsonObject();
        }));
        s.route("POST", O + "offerdata", r -> old(r, () -> {
            JsonObject d = new JsonObject();
            d.add("clicks_min", pairs("100", "250", "500", "1000"));
            d.add("price", pairs("50", "100", "200", "400"));
            d.add("expired_dta", expiries("value", "name"));
            return data(d);
        }));
        s.route("POST", O + "sendoffer", r -> old(r, () -> {
            JsonObject partner = byId(s.table("users"), Long.parseLong(r.arg("id_partner"))).orElseThrow(() -> new Reply(404, "User not found."));
            JsonObject params = obj("uid", UUID.randomUUID().toString());
            params.addProperty("clicks", Integer.parseInt(r.arg("clicks_min")));
            params.addProperty("price", r.arg("price"));
            params.addProperty("date_expire", r.arg("expired_dta"));
            JsonObject template = obj("name", "special_offer");
            template.add("params", params);
            newMessage(s, channelWith(s, me(r), partner, true), me(r)).add("template", template);
            return new JsonObject();
        }));
        s.route("POST", O + "searchusers", r -> old(r, () -> oldPage(s.table("users").stream()
                .filter(u -> u.get("id").getAsLong() != me(r) && contains(u, r.arg("q"))).map(u -> {
                    JsonObject o = obj("partner", str(u, "fullname"));
                    o.addProperty("id_partner", u.get("id").getAsString());
                    return o;
                }).collect(Collectors.toList()), r.arg("page"), "25")));
    }

    /** A new message (text or file), or with id_message the edit of one of mine. */
    private static Object oldSend(StubServer s, StubServer.Request r, String text, FilePart file) throws Reply {
        if ((text == null || text.trim().isEmpty()) && file == null) throw new Reply(422, "The message is empty.");
        long me = me(r);
        JsonObject m;
        if (r.arg("id_message") != null) {
            m = message(s, r.arg("id_message"));
            if (m.get("id_user_author").getAsLong() != me) throw new Reply(403, "Only the author can edit a message.");
            m.addProperty("is_edited", true);
            m.addProperty("dta_update", now());
        } else {
            JsonObject partner = byId(s.table("users"), Long.parseLong(r.arg("id_partner"))).orElseThrow(() -> new Reply(404, "User not found."));
            JsonObject c = channelWith(s, me, partner, true);
            m = newMessage(s, c, me);
            c.remove("deleted_" + me);
        }
        if (text != null) m.addProperty("text", text);
        if (file != null) m.add("file", store(s, file));
        if (r.arg("id_reply") != null) m.addProperty("id_reply", Long.parseLong(r.arg("id_reply")));
        if (r.arg("id_message") == null) created(s, byId(s.table("chat_channels"), m.get("id_channel").getAsLong()).orElseThrow(), m);
        return data(oldMessage(s, m, me));
    }

    private static JsonObject oldMessage(StubServer s, JsonObject m, long me) {
        JsonObject c = byId(s.table("chat_channels"), m.get("id_channel").getAsLong()).orElseThrow();
        long author = m.get("id_user_author").getAsLong(), partner = other(c, me);
        JsonObject u = byId(s.table("users"), author).orElse(new JsonObject());
        String readBy = str(c, "read_" + (author == me ? partner : me));
        JsonObject o = obj("id", m.get("id").getAsString());
        o.addProperty("id_partner", String.valueOf(partner));
        o.addProperty("message", str(m, "text"));
        o.addProperty("date", m.get("dta_create").getAsString());
        if (m.has("dta_update")) o.add("update_date", m.get("dta_update"));
        o.addProperty("is_read", readBy != null && readBy.compareTo(m.get("dta_create").getAsString()) >= 0 ? "1" : "0");
        o.addProperty("direction", author == me ? "out" : "in");
        o.addProperty("is_editable", author == me);
        o.addProperty("partner_name", str(u, "fullname"));
        if (m.has("file")) {
            JsonObject f = m.getAsJsonObject("file");
            String mime = str(f, "mime_type");
            JsonObject info = obj("type", mime.startsWith("image") ? "image" : mime.startsWith("audio") ? "audio" : "file");
            info.add("url", f.get("url"));
            o.add("file_info", info);
        }
        if (m.has("template")) {
            JsonObject p = m.getAsJsonObject("template").getAsJsonObject("params");
            JsonObject offer = obj("uid", str(p, "uid"));
            offer.addProperty("clicks_min", str(p, "clicks"));
            offer.addProperty("price", str(p, "price"));
            offer.addProperty("expired_dta", str(p, "date_expire"));
            o.add("special_offer_info", offer);
        }
        if (m.has("id_reply")) byId(s.table("chat_messages"), m.get("id_reply").getAsLong()).ifPresent(reply -> {
            JsonObject info = obj("id", reply.get("id").getAsString());
            info.addProperty("author_name", str(byId(s.table("users"), reply.get("id_user_author").getAsLong()).orElse(new JsonObject()), "fullname"));
            info.addProperty("text", str(reply, "text"));
            o.add("reply_info", info);
        });
        return o;
    }

    private static JsonObject dialogJson(StubServer s, JsonObject c, long me) {
        JsonObject last = visible(s, c, me).get(0);
        JsonObject partner = byId(s.table("users"), other(c, me)).orElseThrow();
        JsonObject o = obj("id", c.get("id").getAsString());
        o.addProperty("partner", str(partner, "fullname"));
        o.addProperty("id_partner", partner.get("id").getAsString());
        o.addProperty("history_last_dta", last.get("dta_create").getAsString());
        o.addProperty("last_message", str(last, "text"));
        o.addProperty("last_direction", last.get("id_user_author").getAsLong() == me ? "out" : "in");
        o.add("cnt_new", channelJson(s, c, me).get("cnt_unread"));
        return o;
    }

    private static JsonObject oldPage(List<JsonObject> all, String page, String limit) {
        int p = page == null ? 1 : Integer.parseInt(page), per = limit == null ? 25 : Integer.parseInt(limit);
        JsonArray data = new JsonArray();
        all.stream().skip((long) (p - 1) * per).limit(per).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", obj("total_count", all.size()));
        return out;
    }

    private static JsonArray pairs(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            JsonObject o = obj("name", v);
            o.addProperty("value", v);
            a.add(o);
        }
        return a;
    }

    /** Signed-in only; the answer gets the older API's error object (code 0, or 1 with the message). */
    private static Object old(StubServer.Request r, Callable<Object> h) throws Exception {
        if (r.user == null) return new StubServer.Reply(401, obj("error", obj("code", 401)));
        JsonObject out;
        try {
            out = (JsonObject) h.call();
            out.add("error", obj("code", 0));
        } catch (Reply e) {
            JsonObject error = obj("code", 1);
            error.addProperty("message", e.getMessage());
            out = obj("error", error);
        }
        return out;
    }

    // requests

    private static JsonObject init(StubServer s, StubServer.Request r) throws Reply {
        JsonObject partner = partner(s, r.params.get("uid"));
        long me = me(r);
        JsonObject d = obj("now", now());
        d.add("partner", user(partner));
        // what the user stored with the profile part's actions ({from, to} rows) and notes
        JsonObject ctx = new JsonObject();
        String[][] tables = {{"favourites", "profile_favorites"}, {"block", "profile_blocks"}, {"search_hidden", "profile_hidden"}};
        for (String[] t : tables) ctx.add(t[0], obj("exists", marked(s, t[1], r.user, partner)));
        Optional<JsonObject> n = s.table("notes").stream().filter(x -> x.get("owner_id").getAsLong() == me && str(partner, "uid").equals(str(x, "uid"))).findFirst();
        JsonObject note = obj("exists", n.isPresent());
        note.addProperty("note", n.map(x -> str(x, "note")).orElse(null));
        note.addProperty("max_note_length", 500);
        ctx.add("note", note);
        JsonObject spam = obj("exists", marked(s, "profile_spam_reports", r.user, partner));
        spam.addProperty("max_complaint_comment_length", 500);
        ctx.add("spam_report", spam);
        d.add("partner_context", ctx);
        // the signed-in user's own restrictions
        d.add("restrictions", array(s.table("chat_restrictions").stream().filter(x -> x.get("user_id").getAsLong() == me)
                .map(x -> obj2("name", str(x, "name"), "description", str(x, "description")))));
        JsonObject c = channelWith(s, me, partner, false);
        if (c != null && !c.has("deleted_" + me)) d.add("channel", channelJson(s, c, me));
        JsonObject offer = new JsonObject();
        offer.add("clicks_options", options("100", "250", "500", "1000"));
        offer.add("price_options", options("50", "100", "200", "400"));
        offer.add("date_expire_options", expiries("key", "label"));
        d.add("special_offer", offer);
        d.addProperty("max_message_length", 4096);
        d.addProperty("max_caption_length", 1024);
        d.addProperty("max_upload_file_size", 50L * 1024 * 1024);
        d.addProperty("template_name_special_offer", "special_offer");
        d.addProperty("max_messages_to_delete_per_request", 200);
        d.addProperty("avg_response_time", 0);
        return d;
    }

    private static boolean marked(StubServer s, String table, JsonObject me, JsonObject partner) {
        return s.table(table).stream().anyMatch(x -> uidOf(me).equals(str(x, "from")) && uidOf(partner).equals(str(x, "to")));
    }

    private static String uidOf(JsonObject u) {
        String p = str(u, "uid_profile");
        return p == null || p.isEmpty() ? str(u, "uid") : p;
    }

    private static Object channels(StubServer s, StubServer.Request r) {
        long me = me(r);
        List<JsonObject> list = mine(s, me).stream()
                .map(c -> channelJson(s, c, me))
                .filter(c -> contains(c.getAsJsonObject("partner"), r.arg("filter_keyword")))
                .filter(c -> !"1".equals(r.arg("filter_unread")) || c.get("cnt_unread").getAsInt() > 0)
                .filter(c -> !"1".equals(r.arg("filter_online")))
                .sorted(Comparator.comparing((JsonObject c) -> c.get("dta_sort").getAsString()).reversed())
                .collect(Collectors.toList());
        return page(r, list);
    }

    /** Newest first; a cursor is the offset of its page ("" for the newest page). */
    private static Object history(StubServer s, StubServer.Request r) throws Reply {
        JsonObject c = channel(s, r, r.params.get("channelId"));
        String cursor = r.arg("cursor");
        int offset = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        return pageOfMessages(s, visible(s, c, me(r)), offset, me(r), "data");
    }

    private static Object fragment(StubServer s, StubServer.Request r) throws Reply {
        List<JsonObject> all = visible(s, channel(s, r, r.params.get("channelId")), me(r));
        long id = Long.parseLong(r.params.get("messageId"));
        int index = 0;
        while (index < all.size() && all.get(index).get("id").getAsLong() != id) index++;
        if (index == all.size()) throw new Reply(404, "Message not found.");
        JsonObject page = pageOfMessages(s, all, index / PAGE * PAGE, me(r), "fragment");
        JsonObject meta = page.remove("meta").getAsJsonObject();
        page.add("prev_cursor", meta.get("prev_cursor"));
        page.add("next_cursor", meta.get("next_cursor"));
        return data(page);
    }

    private static JsonObject pageOfMessages(StubServer s, List<JsonObject> all, int offset, long me, String key) {
        JsonArray data = new JsonArray();
        all.stream().skip(offset).limit(PAGE).forEach(m -> data.add(messageJson(s, m, me, true)));
        JsonObject out = new JsonObject();
        out.add(key, data);
        JsonObject meta = new JsonObject();
        if (offset + PAGE < all.size()) meta.addProperty("next_cursor", String.valueOf(offset + PAGE));
        if (offset > 0) meta.addProperty("prev_cursor", String.valueOf(Math.max(0, offset - PAGE)));
        out.add("meta", meta);
        out.add("links", new JsonObject());
        return out;
    }

    private static JsonObject send(StubServer s, StubServer.Request r) throws Reply {
        String text = r.form.get("text");
        FilePart file = file(r);
        if ((text == null || text.trim().isEmpty()) && file == null) throw new Reply(422, "The message is empty.");
        long me = me(r);
        JsonObject c = channelWith(s, me, partner(s, r.params.get("uid")), true);
        JsonObject m = newMessage(s, c, me);
        if (text != null) m.addProperty("text", text);
        if (r.form.get("id_reply") != null) m.addProperty("id_reply", Long.parseLong(r.form.get("id_reply")));
        if (file != null) m.add("file", store(s, file));
        c.remove("deleted_" + me);
        c.remove("draft_" + me);
        created(s, c, m);
        return messageJson(s, m, me, true);
    }

    private static JsonObject edit(StubServer s, StubServer.Request r) throws Reply {
        JsonObject m = message(s, r.params.get("messageId"));
        if (m.get("id_user_author").getAsLong() != me(r)) throw new Reply(403, "Only the author can edit a message.");
        if (r.form.get("text") != null) m.addProperty("text", r.form.get("text").trim());
        FilePart file = file(r);
        if (file != null) m.add("file", store(s, file));
        m.addProperty("is_edited", true);
        return messageJson(s, m, me(r), true);
    }

    /** The author deletes for both sides; self_only, or a partner's message, hides it for me only. */
    private static Object deleteMessages(StubServer s, StubServer.Request r) throws Reply {
        JsonObject body = r.json();
        channel(s, r, r.params.get("channelId"));
        boolean selfOnly = body.has("self_only") && body.get("self_only").getAsBoolean();
        for (JsonElement id : body.getAsJsonArray("ids")) {
            JsonObject m = message(s, id.getAsString());
            if (!selfOnly && m.get("id_user_author").getAsLong() == me(r)) s.table("chat_messages").remove(m);
            else m.getAsJsonArray("hidden_for").add(me(r));
        }
        return new JsonObject();
    }

    // model

    private static JsonObject newMessage(StubServer s, JsonObject c, long me) {
        JsonObject m = obj("id", s.nextId());
        m.addProperty("id_channel", c.get("id").getAsLong());
        m.addProperty("id_user_author", me);
        m.addProperty("dta_create", now());
        m.add("hidden_for", new JsonArray());
        s.table("chat_messages").add(m);
        c.addProperty("dta_sort", m.get("dta_create").getAsString());
        c.remove("deleted_" + other(c, me));
        return m;
    }

    private static JsonObject messageJson(StubServer s, JsonObject m, long me, boolean withReply) {
        long author = m.get("id_user_author").getAsLong();
        JsonObject c = byId(s.table("chat_channels"), m.get("id_channel").getAsLong()).orElseThrow();
        String readBy = str(c, "read_" + (author == me ? other(c, me) : me));
        JsonObject o = obj("id", m.get("id").getAsLong());
        o.addProperty("id_user_author", author);
        o.addProperty("id_channel", m.get("id_channel").getAsLong());
        o.addProperty("dta_create", m.get("dta_create").getAsString());
        o.addProperty("is_edited", m.has("is_edited"));
        o.addProperty("is_read", readBy != null && readBy.compareTo(m.get("dta_create").getAsString()) >= 0);
        o.addProperty("is_own", author == me);
        o.addProperty("is_active", true);
        JsonObject content = obj("type", m.has("template") ? "json" : m.has("file") ? "file" : "text");
        if (m.has("text")) content.add("text", m.get("text"));
        if (m.has("file")) content.add("file", m.get("file"));
        if (m.has("template")) content.add("template", m.get("template"));
        o.add("content", content);
        if (withReply && m.has("id_reply")) byId(s.table("chat_messages"), m.get("id_reply").getAsLong())
                .ifPresent(reply -> o.add("reply_on", messageJson(s, reply, me, false)));
        return o;
    }

    private static JsonObject channelJson(StubServer s, JsonObject c, long me) {
        JsonObject o = obj("id", c.get("id").getAsLong());
        o.addProperty("dta_sort", c.get("dta_sort").getAsString());
        if (c.has("read_" + me)) o.add("dta_read_by_me", c.get("read_" + me));
        if (c.has("read_" + other(c, me))) o.add("dta_read_by_others", c.get("read_" + other(c, me)));
        List<JsonObject> messages = visible(s, c, me);
        String read = str(c, "read_" + me);
        o.addProperty("cnt_unread", messages.stream().filter(m -> m.get("id_user_author").getAsLong() != me
                && (read == null || read.compareTo(m.get("dta_create").getAsString()) < 0)).count());
        o.addProperty("is_active", true);
        o.add("partner", user(byId(s.table("users"), other(c, me)).orElseThrow()));
        if (!messages.isEmpty()) o.add("message_last", messageJson(s, messages.get(0), me, false));
        if (c.has("draft_" + me)) o.add("draft", c.get("draft_" + me));
        return o;
    }

    private static JsonObject user(JsonObject u) {
        JsonObject o = obj("id", u.get("id").getAsLong());
        o.addProperty("uid", str(u, "uid"));
        o.addProperty("uid_profile", str(u, "uid_profile"));
        o.addProperty("fullname", str(u, "fullname"));
        o.addProperty("is_online", false);
        o.addProperty("dta_last_seen", now());
        if (u.has("dta_reg")) o.add("dta_reg", u.get("dta_reg"));
        return o;
    }

    /** My messages of the channel, newest first, without those I deleted. */
    private static List<JsonObject> visible(StubServer s, JsonObject c, long me) {
        String deleted = str(c, "deleted_" + me);
        return s.table("chat_messages").stream()
                .filter(m -> m.get("id_channel").getAsLong() == c.get("id").getAsLong())
                .filter(m -> !m.getAsJsonArray("hidden_for").contains(new com.google.gson.JsonPrimitive(me)))
                .filter(m -> deleted == null || m.get("dta_create").getAsString().compareTo(deleted) > 0)
                .sorted(Comparator.comparing((JsonObject m) -> m.get("id").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private static List<JsonObject> mine(StubServer s, long me) {
        return s.table("chat_channels").stream().filter(c -> members(c).contains(me))
                .filter(c -> !c.has("deleted_" + me) || !visible(s, c, me).isEmpty()).collect(Collectors.toList());
    }

    private static JsonObject channelWith(StubServer s, long me, JsonObject partner, boolean create) {
        long p = partner.get("id").getAsLong();
        Optional<JsonObject> found = s.table("chat_channels").stream()
                .filter(c -> members(c).contains(me) && members(c).contains(p) && (me != p || members(c).size() == 1)).findFirst();
        if (found.isPresent() || !create) return found.orElse(null);
        JsonObject c = obj("id", s.nextId());
        JsonArray members = new JsonArray();
        members.add(me);
        if (p != me) members.add(p);
        c.add("members", members);
        c.addProperty("dta_sort", now());
        s.table("chat_channels").add(c);
        return c;
    }

    private static List<Long> members(JsonObject c) {
        List<Long> list = new java.util.ArrayList<>();
        c.getAsJsonArray("members").forEach(e -> list.add(e.getAsLong()));
        return list;
    }

    /** The other member; for the chat with oneself ("Saved Messages") that is me. */
    private static long other(JsonObject c, long me) {
        return members(c).stream().filter(id -> id != me).findFirst().orElse(me);
    }

    private static void read(JsonObject c, long me, String date) {
        String old = str(c, "read_" + me);
        if (old == null || old.compareTo(date) < 0) c.addProperty("read_" + me, date);
    }

    private static JsonObject channel(StubServer s, StubServer.Request r, String id) throws Reply {
        return byId(s.table("chat_channels"), Long.parseLong(id)).filter(c -> members(c).contains(me(r)))
                .orElseThrow(() -> new Reply(404, "Channel not found."));
    }

    private static JsonObject message(StubServer s, String id) throws Reply {
        return byId(s.table("chat_messages"), Long.parseLong(id)).orElseThrow(() -> new Reply(404, "Message not found."));
    }

    private static JsonObject partner(StubServer s, String uid) throws Reply {
        return s.table("users").stream().filter(u -> uid.equals(str(u, "uid")) || uid.equals(str(u, "uid_profile")))
                .findFirst().orElseThrow(() -> new Reply(404, "User not found."));
    }

    // files: the "file" part of a multipart body, byte for byte

    private static final class FilePart {
        String name;
        byte[] content;
    }

    private static FilePart file(StubServer.Request r) {
        if (!r.files.containsKey("file")) return null;
        FilePart f = new FilePart();
        f.name = r.form.get("file");
        f.content = r.files.get("file");
        return f;
    }

    private static JsonObject store(StubServer s, FilePart file) {
        String uuid = UUID.randomUUID().toString();
        JsonObject stored = obj("uuid", uuid);
        stored.addProperty("name", file.name);
        stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(file.content));
        s.table("chat_files").add(stored);
        String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.') + 1) : "";
        String url = s.url() + "files/" + uuid + "/" + file.name;
        JsonObject f = obj("uuid", uuid);
        f.addProperty("url", url);
        f.addProperty("url_for_download", url);
        f.addProperty("mime_type", java.net.URLConnection.guessContentTypeFromName(file.name) == null ? "application/octet-stream" : java.net.URLConnection.guessContentTypeFromName(file.name));
        f.addProperty("client_extension", ext);
        f.addProperty("client_original_name", file.name);
        f.add("conversions_images", new JsonObject());
        f.addProperty("size", file.content.length);
        try {
            // a picture's size, and its thumbnails (served from the same file)
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file.content));
            if (img != null) {
                JsonObject res = obj("width", img.getWidth());
                res.addProperty("height", img.getHeight());
                f.add("metadata", obj("resolution", res));
                for (String t : new String[]{"thumb_small", "thumb_big"}) f.getAsJsonObject("conversions_images").addProperty(t, url);
            }
        } catch (java.io.IOException notAnImage) {
            // stored as a plain file
        }
        // a video's size: from the first MP4 track header (tkhd) that has one, 16.16 fixed point at its end
        String raw = new String(file.content, StandardCharsets.ISO_8859_1);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(file.content);
        for (int i = raw.indexOf("tkhd"); i >= 0 && f.get("mime_type").getAsString().startsWith("video"); i = raw.indexOf("tkhd", i + 4)) {
            int at = i + (raw.startsWith("\1", i + 4) ? 92 : 80); // version 1 has 64-bit times
            if (at + 8 > file.content.length || b.getInt(at) == 0) continue;
            JsonObject res = obj("width", b.getInt(at) >>> 16);
            res.addProperty("height", b.getInt(at + 4) >>> 16);
            f.add("metadata", obj("resolution", res));
            break;
        }
        return f;
    }

    private static void created(StubServer s, JsonObject c, JsonObject m) {
        long author = m.get("id_user_author").getAsLong();
        JsonObject e = obj("id_message", m.get("id").getAsLong());
        e.addProperty("id_channel", c.get("id").getAsLong());
        e.addProperty("id_user_author", author);
        notify(s, other(c, author), "chat_message_created", e);
        // the push that the partner's devices get (delivered through the app's push service)
        JsonObject u = byId(s.table("users"), author).orElse(new JsonObject()), push = obj("name", "chat_message_created");
        push.addProperty("id_channel", String.valueOf(c.get("id").getAsLong()));
        push.addProperty("id_message", String.valueOf(m.get("id").getAsLong()));
        push.addProperty("id_user_author", String.valueOf(author));
        push.addProperty("uid_author", str(u, "uid"));
        push.addProperty("fullname_author", str(u, "fullname"));
        push.addProperty("snippet_message", m.has("text") ? m.get("text").getAsString() : "File");
        push.addProperty("dta_message", m.get("dta_create").getAsString());
        JsonObject row = obj("user_id", other(c, author));
        row.add("data", push);
        s.table("pushes").add(row);
    }

    /**
     * A Pusher Channels server (protocol 7) for the app's client: connection_established with a socket
     * id, ping/pong, subscribe/unsubscribe (private and presence channels need the signature that
     * /broadcasting/auth gives), presence members, client events passed to the other members, and
     * events that the server triggers.
     */
    public static final class Realtime extends org.java_websocket.server.WebSocketServer {
        final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);
        private final Map<org.java_websocket.WebSocket, String> ids = new java.util.concurrent.ConcurrentHashMap<>();
        private final Map<String, Map<org.java_websocket.WebSocket, JsonObject>> channels = new java.util.concurrent.ConcurrentHashMap<>();

        Realtime() {
            super(new java.net.InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        public void trigger(String channel, String event, JsonObject data) {
            channels.getOrDefault(channel, Map.of()).keySet().forEach(c -> send(c, event, channel, data.toString()));
        }

        private static void send(org.java_websocket.WebSocket c, String event, String channel, String data) {
            JsonObject o = obj("event", event);
            if (channel != null) o.addProperty("channel", channel);
            o.addProperty("data", data);
            if (c.isOpen()) c.send(o.toString());
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(org.java_websocket.WebSocket c, org.java_websocket.handshake.ClientHandshake h) {
            // Any connection is accepted, whatever its path or app key. Pusher turns away an
            // unknown key with an error. The socket id is two random six-digit numbers joined by a
            // dot.
            String id = (100000 + new java.util.Random().nextInt(900000)) + "." + (100000 + new java.util.Random().nextInt(900000));
            ids.put(c, id);
            JsonObject d = obj("socket_id", id);
            d.addProperty("activity_timeout", 120);
            send(c, "pusher:connection_established", null, d.toString());
        }

        @Override
        public void onMessage(org.java_websocket.WebSocket c, String text) {
            JsonObject m = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            String event = str(m, "event");
            JsonElement data = m.get("data");
            JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            if ("pusher:ping".equals(event)) send(c, "pusher:pong", null, "{}");
            else if ("pusher:subscribe".equals(event)) subscribe(c, str(d, "channel"), str(d, "auth"), str(d, "channel_data"));
            else if ("pusher:unsubscribe".equals(event)) leave(c, str(d, "channel"));
            else if (event != null && event.startsWith("client-")) {
                // Client events are passed on in any channel the sender has joined, public ones
                // included. Pusher accepts client events only on private and presence channels.
                String channel = str(m, "channel");
                Map<org.java_websocket.WebSocket, JsonObject> members = channels.getOrDefault(channel, Map.of());
                if (!members.containsKey(c)) return;
                JsonObject o = obj("event", event);
                o.addProperty("channel", channel);
                o.addProperty("data", data == null ? "{}" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
                if (members.get(c).has("user_id")) o.add("user_id", members.get(c).get("user_id"));
                members.keySet().stream().filter(other -> other != c && other.isOpen()).forEach(other -> other.send(o.toString()));
            }
        }

        private void subscribe(org.java_websocket.WebSocket c, String channel, String auth, String channelData) {
            boolean presence = channel.startsWith("presence-");
            if (presence || channel.startsWith("private-")) {
                String signed = ids.get(c) + ":" + channel + (presence ? ":" + channelData : "");
                String expected;
                try {
                    expected = KEY + ":" + hmac(signed);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (!expected.equals(auth)) {
                    JsonObject err = obj("message", "Invalid signature for " + channel);
                    err.addProperty("code", 4009);
                    send(c, "pusher:error", null, err.toString());
                    return;
                }
            }
            JsonObject member = presence ? com.google.gson.JsonParser.parseString(channelData).getAsJsonObject() : new JsonObject();
            Map<org.java_websocket.WebSocket, JsonObject> members = channels.computeIfAbsent(channel, k -> new java.util.concurrent.ConcurrentHashMap<>());
            members.put(c, member);
            JsonObject ok = new JsonObject();
            if (presence) {
                JsonArray list = new JsonArray();
                JsonObject hash = new JsonObject();
                members.values().forEach(u -> {
                    if (!hash.has(str(u, "user_id"))) list.add(str(u, "user_id"));
                    hash.add(str(u, "user_id"), u.get("user_info"));
                });
                JsonObject p = obj("ids", list);
                p.add("hash", hash);
                p.addProperty("count", list.size());
                ok.add("presence", p);
                // member_added goes to the other connections on every subscription, even when that
                // user_id is already present through another connection. Pusher announces a user
                // only on their first connection to the channel.
                members.keySet().stream().filter(o -> o != c).forEach(o -> send(o, "pusher_internal:member_added", channel, member.toString()));
            }
            send(c, "pusher_internal:subscription_succeeded", channel, ok.toString());
        }

        private void leave(org.java_websocket.WebSocket c, String channel) {
            Map<org.java_websocket.WebSocket, JsonObject> members = channels.getOrDefault(channel, new java.util.HashMap<>());
            JsonObject member = members.remove(c);
            // member_removed is sent whenever any connection that carries a user_id leaves. Pusher
            // sends it only when the user's last connection to the channel is gone.
            if (member != null && member.has("user_id"))
                members.keySet().forEach(o -> send(o, "pusher_internal:member_removed", channel, obj("user_id", str(member, "user_id")).toString()));
        }

        @Override
        public void onClose(org.java_websocket.WebSocket c, int code, String reason, boolean remote) {
            new java.util.ArrayList<>(channels.keySet()).forEach(ch -> leave(c, ch));
            ids.remove(c);
        }

        @Override
        public void onError(org.java_websocket.WebSocket c, Exception e) {
            if (c == null) started.countDown();
        }
    }

    /**
     * A socket.io server (Engine.IO 4 over WebSocket) for the support chat: open, connect to the
     * default namespace, ping/pong, and events emitted to every connected client.
     */
    public static final class SocketIo extends org.java_websocket.server.WebSocketServer {
        final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);

        SocketIo() {
            super(new java.net.InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        /** Sends the event (named like "prv-<user hash>-helper") with its data to the connected clients. */
        public void emit(String event, JsonObject data) {
            JsonArray packet = new JsonArray();
            packet.add(event);
            packet.add(data);
            getConnections().forEach(c -> c.send("42" + packet));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(org.java_websocket.WebSocket c, org.java_websocket.handshake.ClientHandshake h) {
            JsonObject open = obj("sid", UUID.randomUUID().toString());
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", 25000);
            open.addProperty("pingTimeout", 60000);
            open.addProperty("maxPayload", 1000000);
            c.send("0" + open);
        }

        @Override
        public void onMessage(org.java_websocket.WebSocket c, String text) {
            // Every packet that starts with "40" gets the default-namespace reply "40{sid}", so a
            // connect to another namespace such as "40/x," is answered as if it were the default
            // one. socket.io answers in the namespace that was asked for. Pings are only answered
            // here, never sent. An Engine.IO 4 server sends the "2" ping itself every pingInterval
            // and waits for the client's "3".
            if (text.startsWith("40")) c.send("40" + obj("sid", UUID.randomUUID().toString()));
            else if (text.equals("2")) c.send("3");
        }

        @Override
        public void onClose(org.java_websocket.WebSocket c, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(org.java_websocket.WebSocket c, Exception e) {
            if (c == null) started.countDown();
        }
    }

    // helpers

    private static final class Reply extends Exception {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static Object auth(StubServer.Request r, Callable<Object> h) throws Exception {
        if (r.user == null) return new StubServer.Reply(401, obj("message", "Unauthenticated."));
        try {
            return h.call();
        } catch (Reply e) {
            return new StubServer.Reply(e.status, obj("message", e.getMessage()));
        }
    }

    private static long me(StubServer.Request r) {
        return r.user.get("id").getAsLong();
    }

    private static Object page(StubServer.Request r, List<JsonObject> all) {
        int page = r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page"));
        int per = r.arg("per_page") == null ? 30 : Integer.parseInt(r.arg("per_page"));
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * per).limit(per).forEach(data::add);
        int total = (all.size() + per - 1) / per;
        JsonObject meta = new JsonObject();
        meta.addProperty("has_pages", total > 1);
        meta.addProperty("has_more_pages", page < total);
        meta.addProperty("total_items", all.size());
        meta.addProperty("current_page_items", data.size());
        meta.addProperty("per_page_items", per);
        meta.addProperty("current_page", page);
        meta.addProperty("total_pages", total);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    private static boolean contains(JsonObject u, String keyword) {
        String name = str(u, "fullname");
        return keyword == null || keyword.isEmpty() || name != null && name.toLowerCase().contains(keyword.toLowerCase());
    }

    private static JsonArray options(String... keys) {
        JsonArray a = new JsonArray();
        for (String k : keys) {
            JsonObject o = obj("key", k);
            o.addProperty("label", k);
            a.add(o);
        }
        return a;
    }

    /** The offer's expiry dates (in a day, in a week) under key, each named for the user under label. */
    private static JsonArray expiries(String key, String label) {
        JsonArray a = new JsonArray();
        for (int days : new int[]{1, 7}) {
            JsonObject o = obj(key, Instant.now().plusSeconds(days * 86400L).toString());
            o.addProperty(label, days == 1 ? "1 day" : days + " days");
            a.add(o);
        }
        return a;
    }

    private static String hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("stub-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Optional<JsonObject> byId(List<JsonObject> table, long id) {
        return table.stream().filter(o -> o.has("id") && o.get("id").getAsLong() == id).findFirst();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String now() {
        return Instant.now().toString();
    }

    private static JsonObject data(Object o) {
        JsonObject out = new JsonObject();
        out.add("data", StubServer.GSON.toJsonTree(o));
        return out;
    }
}
