// Solos part: my solo orders (the new manager API and the old agenda/info/stats screens), the old
// solo deals list and the WTS (solo deal) posts. Every answer is computed from the stored tables:
//   users, orders {id, uid, id_buyer, id_seller, dta (ISO), create_dta, accept_dta, start_dta, finish_dta,
//     life_state proposal|accepted|delivering|finished|canceled (missing = proposal), order_clicks,
//     delivery_clicks, amount, description (the ad's subject), track_link, ad_type, swipe_text, hidden, reject_reason, rate (the buyer's) and buyer_rate (the
//     seller's) {stars, comment, sales, deleted}, filters [{label, class, price (a click)}], video {type youtube|file,
//     youtube_uid | video_url, thumb_url}, swipe {state, type, url}, odf_url, overdelivery_clicks_max},
//   solo_clicks {id_solo, dta (yyyy-MM-dd HH:mm:ss UTC), ip, country, country_name, city, type quality|filtered|useless, browser, platform, usage},
//   solo_videos {id, name, content (base64)}: the uploaded video ratings' files,
//   calendar_locks {user_id, date}, wts_posts {id, uid, id_user, name, description, id_niche, clicks,
//     price, is_open, is_draft, date_create, date_last_bump}, solodeals {id, name, description, id_user, price, dta},
//   wts_prices {price_create, price_per_top_position, top_size, price_bump, price_bump_scheduled} (one row, set at start),
//   wts_bumps (see activeBump), and the unpaid orders wts_payments / bump_payments {hash, user_id, uid_buyer, id_post, total_amount}.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixnotor.stub.Json.*;

public final class SolosEndpoints {
    private static final String M = "/api/v1/memberarea/";
    private static final String[] STATES = {"proposal", "accepted", "delivering", "finished", "canceled"};

    private interface Act {
        String run(JsonObject order, JsonObject me, StubServer.Request r);
    }

    public static void register(StubServer s) {
        if (s.table("wts_prices").isEmpty()) {
            JsonObject pr = obj2("price_create", "10.00", "price_per_top_position", "1.00");
            pr.addProperty("top_size", 10);
            pr.addProperty("price_bump", "5.00");
            pr.addProperty("price_bump_scheduled", "2.50");
            s.table("wts_prices").add(pr);
        }
        // --- the manager (new API) ---
        s.route("GET", M + "solos/manager/init", r -> auth(r, () -> data(init(s, r))));
        s.route("GET", M + "solos/manager/list-by-state/{state}", r -> auth(r, () -> page(list(s, r, r.params.get("state")), r)));
        s.route("GET", M + "solos/manager/list-all", r -> auth(r, () -> page(list(s, r, r.arg("life_state[0]")), r)));
        s.route("GET", M + "solos/manager/by-uid/{uid}", r -> auth(r, () -> {
            JsonObject o = mine(s, r.user).filter(x -> r.params.get("uid").equals(str(x, "uid"))).findFirst().orElse(null);
            return o == null ? new StubServer.Reply(404, obj("message", "Order not found.")) : data(model(s, o, r.user));
        }));
        s.route("GET", M + "solos/manager/calendar-locks", r -> auth(r, () -> data(locks(s, r.user))));
        s.route("POST", M + "solos/settings/save-lock-day", r -> auth(r, () -> {
            if (r.arg("date") == null) return new StubServer.Reply(422, obj("message", "The date field is required."));
            String day = r.arg("date").substring(0, 10);
            s.table("calendar_locks").removeIf(l -> id(l, "user_id") == id(r.user, "id") && day.equals(str(l, "date")));
            if (Boolean.parseBoolean(r.arg("is_locked"))) s.table("calendar_locks").add(obj2("user_id", id(r.user, "id"), "date", day));
            return new JsonObject();
        }));
        // --- WTS posts ---
        s.route("GET", M + "wts/fetch/posts-list", r -> auth(r, () -> page(posts(s, r, p -> bool(p, "is_open") && (r.arg("filter_id_niche") == null || r.arg("filter_id_niche").equals(str(p, "id_niche"))), null), r)));
        s.route("GET", M + "wts/fetch/posts-list-own", r -> auth(r, () -> page(posts(s, r, p -> id(p, "id_user") == id(r.user, "id") && (!"1".equals(r.arg("filter_is_open")) || bool(p, "is_open")), null), r)));
        s.route("GET", M + "wts/fetch/posts-search", r -> auth(r, () -> {
            String q = r.arg("q").toLowerCase(Locale.ROOT);
            return page(posts(s, r, p -> bool(p, "is_open") && (str(p, "name") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(q), q), r);
        }));
        s.route("GET", M + "wts/fetch/post-by-id/{id}", r -> auth(r, () -> {
            JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id")));
            return p == null ? new StubServer.Reply(404, obj("message", "Post not found.")) : data(post(s, p, null));
        }));
        // The post's page: the post with its neighbours in the open list, its seller's top and its buyers' ratings.
        s.route("GET", M + "wts/fetch/fragment-with-post/{id}", r -> auth(r, () -> {
            JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id")));
            if (p == null) return new StubServer.Reply(404, obj("message", "Post not found."));
            int around = r.arg("count_around") == null ? 1 : Integer.parseInt(r.arg("count_around")), at = position(s, p) - 1;
            List<JsonObject> open = posts(s, r, x -> bool(x, "is_open") && !bool(x, "is_draft"), null);
            JsonArray f = new JsonArray();
            if (at < 0) f.add(post(s, p, null));
            else open.subList(Math.max(0, at - around), Math.min(open.size(), at + around + 1)).forEach(f::add);
            return data(obj("fragment", f));
        }));
        s.route("GET", M + "wts/pages/solo-deal-profile/{id}", r -> auth(r, () -> {
            JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id"))), u = p == null ? null : find(s.table("users"), id(p, "id_user"));
            JsonObject top = obj("is_available", u != null), page = new JsonObject();
            page.add("top", top); // the same object (obj() would store a copy), so what is added to top below is sent
            if (u == null) {
                top.addProperty("unavailable_reason", "This solo deal does not exist");
                return data(page);
            }
            JsonObject info = obj("user", pub(u));
            info.addProperty("is_seller", bool(u, "is_seller"));
            top.add("user_info", info);
            top.add("post", post(s, p, null));
            page.add("solo_form", obj("is_visible", bool(u, "is_seller") && id(u, "id") != id(r.user, "id")));
            page.add("testimonials", obj("is_visible", !testimonials(s, p).isEmpty()));
            return data(page);
        }));
        s.route("GET", M + "wts/testimonials/by-post-id/{id}", r -> auth(r, () -> {
            JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id")));
            return p == null ? new StubServer.Reply(404, obj("message", "Post not found.")) : page(testimonials(s, p), r);
        }));
        s.route("GET", M + "wts/bump/get/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r);
            return p == null ? new StubServer.Reply(404, obj("message", "Post not found.")) : data(obj("active_bump", activeBump(s, p)));
        }));
        s.route("GET", M + "wts/post/settings", r -> auth(r, () -> {
            JsonObject o = obj("min_name_length", 5), pr = s.table("wts_prices").get(0), top = highest(s, r.user);
            o.addProperty("max_name_length", 100);
            o.addProperty("max_description_length", 1000);
            o.addProperty("delivery_hours", 72);
            for (String k : new String[]{"top_size", "price_create", "price_per_top_position"}) o.add(k, pr.get(k));
            o.addProperty("price_reopen", reopen(s, r.user).toString());
            o.add("highest_top_post", top == null ? null : post(s, top, null));
            JsonArray clicks = new JsonArray(), prices = new JsonArray();
            for (int c : new int[]{100, 200, 500}) clicks.add(obj2("key", String.valueOf(c), "label", c + " clicks"));
            for (String p : new String[]{"0.40", "0.50", "0.60"}) prices.add(obj2("key", p, "label", "$" + p));
            o.add("clicks_options", clicks);
            o.add("price_options", prices);
            return data(o);
        }));
        s.route("POST", M + "wts/post/create", r -> auth(r, () -> {
            String name = r.arg("name");
            if (name == null || name.trim().length() < 5) return new StubServer.Reply(422, obj("message", "The name must be at least 5 characters."));
            JsonObject p = obj("id", s.nextId());
            p.addProperty("uid", UUID.randomUUID().toString());
            p.addProperty("id_user", id(r.user, "id"));
            for (String k : new String[]{"name", "description", "id_niche", "clicks", "price"}) if (r.arg(k) != null) p.addProperty(k, r.arg(k));
            p.addProperty("is_draft", true);
            p.addProperty("is_open", false);
            p.addProperty("date_create", Instant.now().toString());
            s.table("wts_posts").add(p);
            return data(obj("post", post(s, p, null)));
        }));
        s.route("PUT", M + "wts/post/edit/{id}", r -> auth(r, () -> {
            JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id")));
            if (p == null || id(p, "id_user") != id(r.user, "id")) return new StubServer.Reply(404, obj("message", "Post not found."));
            r.json().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return data(post(s, p, null));
        }));
        s.route("DELETE", M + "wts/post/delete-draft/{id}", r -> auth(r, () -> {
            long pid = Long.parseLong(r.params.get("id"));
            boolean gone = s.table("wts_posts").removeIf(p -> id(p, "id") == pid && id(p, "id_user") == id(r.user, "id") && bool(p, "is_draft"));
            return gone ? new JsonObject() : new StubServer.Reply(404, obj("message", "Draft not found."));
        }));
        // Payments for a post (a draft or a closed one) and for its bumps, at the stored prices; each is an unpaid
        // order that the checkout (PaymentsEndpoints) looks up by its hash.
        s.route("POST", M + "wts/post/request-payment/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r);
            if (p == null) return new StubServer.Reply(404, obj("message", "Post not found."));
            if (bool(p, "is_open") && !bool(p, "is_draft")) return new StubServer.Reply(410, obj("message", "The solo deal is open already."));
            return pay(s, r, "wts_payments", p, "wts", "Solo deal \"" + str(p, "name") + "\"", reopen(s, r.user));
        }));
        s.route("GET", M + "wts/bump/settings/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r), pr = s.table("wts_prices").get(0);
            if (p == null) return new StubServer.Reply(404, obj("message", "Post not found."));
            int pos = position(s, p), top = (int) num(pr, "top_size");
            JsonObject o = obj2("current_position", pos, "top_size", top);
            o.add("price_per_top_position", pr.get("price_per_top_position"));
            o.add("instant_price", pr.get("price_bump"));
            o.addProperty("current_price", money(pr, "price_bump").add(money(pr, "price_per_top_position").multiply(java.math.BigDecimal.valueOf(pos > 0 ? Math.max(0, top - pos) : 0))).toString());
            o.add("schedule_price", pr.get("price_bump_scheduled"));
            JsonArray positions = new JsonArray(), days = new JsonArray(), times = new JsonArray(), quantities = new JsonArray();
            for (int k = 1; k <= top; k++) positions.add(obj2("key", String.valueOf(k), "label", "#" + k));
            for (int d : new int[]{1, 2, 3, 7}) days.add(obj2("key", String.valueOf(d), "label", d == 1 ? "in 1 day" : "in " + d + " days"));
            for (String t : new String[]{"00:00", "06:00", "12:00", "18:00"}) times.add(obj2("key", t, "label", t));
            for (int q : new int[]{1, 3, 5, 10}) quantities.add(obj2("key", String.valueOf(q), "label", q == 1 ? "1 time" : q + " times"));
            o.add("position_options", positions);
            o.add("days_options", days);
            o.add("time_options", times);
            o.add("quantity_options", quantities);
            o.addProperty("position", pos);
            o.addProperty("days", 1);
            o.addProperty("time", "12:00");
            o.addProperty("quantity", 1);
            o.add("active_bump", activeBump(s, p));
            return data(o);
        }));
        s.route("POST", M + "wts/bump/request-payment-instant/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r);
            if (p == null) return new StubServer.Reply(404, obj("message", "Post not found."));
            if (position(s, p) < 2) return new StubServer.Reply(410, obj("message", "The solo deal is first already."));
            return pay(s, r, "bump_payments", p, "bump", "Instant bump of \"" + str(p, "name") + "\"", money(s.table("wts_prices").get(0), "price_bump"));
        }));
        s.route("POST", M + "wts/bump/request-payment-scheduled/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r);
            if (p == null) return new StubServer.Reply(404, obj("message", "Post not found."));
            if (activeBump(s, p) != null) return new StubServer.Reply(410, obj("message", "An autobump is running already."));
            int q = r.arg("quantity") == null ? 0 : Integer.parseInt(r.arg("quantity"));
            if (q < 1) return invalid("Choose how many times", "quantity");
            java.math.BigDecimal price = money(s.table("wts_prices").get(0), "price_bump_scheduled").multiply(java.math.BigDecimal.valueOf(q));
            return pay(s, r, "bump_payments", p, "bump", "Autobump of \"" + str(p, "name") + "\", " + q + " time(s)", price);
        }));
        s.route("POST", M + "wts/bump/cancel-active/{id}", r -> auth(r, () -> {
            JsonObject p = ownPost(s, r), b = p == null ? null : activeBump(s, p);
            if (b == null) return new StubServer.Reply(404, obj("message", "No autobump is running."));
            b.addProperty("status", "canceled");
            return new JsonObject();
        }));
        s.route("GET", "/files/solo-videos/{id}/{name}", r -> s.table("solo_videos").stream().filter(f -> r.params.get("id").equals(str(f, "id"))).findFirst()
                .map(f -> (Object) java.util.Base64.getDecoder().decode(str(f, "content"))).orElse(new StubServer.Reply(404, obj("message", "File not found."))));
        // --- the old (pre-Kotlin) API: network.ApiClient has no "api/" in its base ---
        for (String b : new String[]{"/", "/api/"}) {
            s.route("POST", b + "solos/batch", r -> auth(r, () -> old(agenda(s, r))));
            s.route("POST", b + "solos/index", r -> auth(r, () -> index(s, r)));
            s.route("POST", b + "solos/info", r -> auth(r, () -> {
                JsonObject o = order(s, r);
                if (o == null) return err("Order not found.");
                JsonObject d = obj("item", item(s, o, r.user));
                JsonObject swipe = o.has("swipe") ? o.getAsJsonObject("swipe").deepCopy() : null;
                if (swipe != null) {
                    swipe.addProperty("track_dest_url_old", str(o, "track_link"));
                    swipe.addProperty("track_dest_url", str(swipe, "url"));
                }
                JsonObject sc = obj("swipe_change_feature", true);
                sc.add("swipe_change_request", swipe);
                d.add("swipe_change_data", sc);
                return old(d);
            }));
            s.route("POST", b + "solos/stats", r -> auth(r, () -> {
                JsonObject o = order(s, r);
                return o == null ? err("Order not found.") : stats(s, o, r);
            }));
            act(s, b + "solos/accept", true, "proposal", (o, me, r) -> {
                o.addProperty("life_state", "accepted");
                o.addProperty("accept_dta", Instant.now().toString());
                return null;
            });
            act(s, b + "solos/reject", true, "proposal", (o, me, r) -> {
                o.addProperty("life_state", "canceled");
                o.addProperty("reject_reason", r.arg("comment"));
                o.addProperty("cancel_dta", Instant.now().toString());
                return null;
            });
            act(s, b + "solos/cancel", false, "proposal", (o, me, r) -> {
                o.addProperty("life_state", "canceled");
                o.addProperty("cancel_dta", Instant.now().toString());
                return null;
            });
            act(s, b + "solos/remove", null, "canceled", (o, me, r) -> {
                o.addProperty("hidden", true);
                return null;
            });
            act(s, b + "solos/sendSwipeChangeRequest", false, null, (o, me, r) -> {
                if (!o.has("swipe")) return "There is no change to send.";
                o.getAsJsonObject("swipe").addProperty("state", "sent");
                return null;
            });
            act(s, b + "solos/saveSwipeChangeRequest", false, null, (o, me, r) -> {
                String url = r.arg("url");
                if (url == null || !url.matches("https?://\\S+\\.\\S+")) return "Please enter a valid link.";
                JsonObject sw = obj("state", "draft");
                sw.addProperty("type", "link");
                sw.addProperty("url", url);
                o.add("swipe", sw);
                return null;
            });
            act(s, b + "solos/reactSwipeChangeRequest", true, null, (o, me, r) -> {
                if (!o.has("swipe") || !"sent".equals(str(o.getAsJsonObject("swipe"), "state"))) return "There is no change request.";
                boolean accept = "accept".equals(r.arg("type"));
                if (accept) o.addProperty("track_link", str(o.getAsJsonObject("swipe"), "url"));
                o.getAsJsonObject("swipe").addProperty("state", accept ? "accepted" : "rejected");
                return null;
            });
            act(s, b + "solos/savesellerod", true, null, (o, me, r) -> {
                if (r.arg("overdelivery_clicks_max") != null) o.addProperty("overdelivery_clicks_max", Integer.parseInt(r.arg("overdelivery_clicks_max")));
                if (r.arg("odf_url") != null) o.addProperty("odf_url", r.arg("odf_url"));
                return null;
            });
            s.route("POST", b + "solos/rate", r -> auth(r, () -> {
                JsonObject o = find(s.table("orders"), Long.parseLong(r.arg("id_solo")));
                if (o == null || id(o, "id_buyer") != id(r.user, "id") && id(o, "id_seller") != id(r.user, "id")) return err("Order not found.");
                if (!"finished".equals(state(o))) return err("The order is not finished yet.");
                JsonObject v = r.json().getAsJsonObject("Ratings"), rate = obj("id", s.nextId());
                for (String k : new String[]{"stars", "comment", "sales"}) rate.add(k, v.get(k));
                o.add(myRate(o, r.user), rate);
                if (!seller(o, r.user)) o.addProperty("rating", num(v, "sales") == 1 ? "got_sales" : "no_sales");
                return old(new JsonObject());
            }));
            for (String p : new String[]{"removeRate", "restoreRate"}) {
                s.route("POST", b + "solos/" + p, r -> auth(r, () -> {
                    long rid = Long.parseLong(r.arg("id"));
                    JsonObject o = mine(s, r.user).filter(x -> x.has(myRate(x, r.user)) && id(x.getAsJsonObject(myRate(x, r.user)), "id") == rid).findFirst().orElse(null);
                    if (o == null) return err("Rating not found.");
                    o.getAsJsonObject(myRate(o, r.user)).addProperty("deleted", p.equals("removeRate"));
                    return old(new JsonObject());
                }));
            }
            act(s, b + "solos/addVideoYoutubeRate", false, "finished", (o, me, r) -> {
                String url = r.arg("url");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:v=|youtu\\.be/)([\\w-]{6,})").matcher(url == null ? "" : url);
                if (!m.find()) return "Please enter a YouTube link.";
                o.add("video", obj2("type", "youtube", "youtube_uid", m.group(1)));
                return null;
            });
            act(s, b + "solos/addVideoFileRate", false, "finished", (o, me, r) -> {
                if (!r.files.containsKey("file") || !r.files.containsKey("file_thumb")) return "Please choose a video.";
                JsonObject v = obj("type", "file");
                for (String k : new String[]{"file", "file_thumb"}) {
                    JsonObject f = obj2("id", String.valueOf(s.nextId()), "name", r.form.get(k));
                    f.addProperty("content", java.util.Base64.getEncoder().encodeToString(r.files.get(k)));
                    s.table("solo_videos").add(f);
                    v.addProperty(k.equals("file") ? "video_url" : "thumb_url", s.url() + "files/solo-videos/" + str(f, "id") + "/" + str(f, "name"));
                }
                o.add("video", v);
                return null;
            });
            act(s, b + "solos/removeVideoRate", false, null, (o, me, r) -> {
                o.remove("video");
                return null;
            });
            // Extras and freebies ride on an order: extras {status proposal|accepted|requirements|delivered|rated, title, ...}, extras_history [].
            act(s, b + "solos/acceptExtras", true, null, (o, me, r) -> extras(o, "proposal", "accepted", "accepted", "Order accepted", null));
            act(s, b + "solos/uploadRequirement", false, null, (o, me, r) -> {
                JsonObject d = new JsonObject();
                JsonArray answers = r.json().has("answers") ? r.json().getAsJsonArray("answers") : new JsonArray(), q = new JsonArray();
                // each answer under its question, one entry a question, as the order's extras store them: faq [{question: ""}]
                JsonArray faq = o.has("extras") && o.getAsJsonObject("extras").has("faq") ? o.getAsJsonObject("extras").getAsJsonArray("faq") : new JsonArray();
                for (int k = 0; k < answers.size(); k++) q.add(obj(faq.get(k).getAsJsonObject().keySet().iterator().next(), answers.get(k)));
                d.add("requirements", q);
                d.add("files", files(r));
                d.addProperty("cnt_requirements", String.valueOf(answers.size()));
                return extras(o, "accepted", "requirements", "requirements_submitted", "Requirements submitted", d);
            });
            act(s, b + "solos/sendDelivery", true, null, (o, me, r) -> {
                JsonObject d = obj("delivery", obj("comment", r.arg("delivery")));
                d.add("files", files(r));
                return extras(o, "requirements", "delivered", "delivery_sent", "Order delivered", d);
            });
            act(s, b + "solos/rateExtras", false, null, (o, me, r) -> {
                String e = extras(o, "delivered", "rated", "rated", "Order rated", null);
                if (e == null) {
                    o.getAsJsonObject("extras").addProperty("rating", r.arg("rating"));
                    o.getAsJsonObject("extras").addProperty("rating_comment", r.arg("rating_comment"));
                }
                return e;
            });
            act(s, b + "solos/rateFreebie", false, null, (o, me, r) -> {
                if (!o.has("extras")) return "This order has no freebie.";
                JsonObject pr = obj2("rating", r.arg("rating"), "comment", r.arg("rating_comment"));
                o.getAsJsonObject("extras").add("rating_product", pr);
                o.getAsJsonObject("extras").addProperty("dta_rating", Instant.now().toString());
                return null;
            });
            s.route("POST", b + "solos/extrasHistory", r -> auth(r, () -> {
                JsonObject o = order(s, r);
                if (o == null) return err("Order not found.");
                List<String> types = new ArrayList<>();
                if (r.json().has("types")) r.json().getAsJsonArray("types").forEach(t -> types.add(t.getAsString()));
                List<JsonObject> h = new ArrayList<>();
                if (o.has("extras_history")) o.getAsJsonArray("extras_history").forEach(e -> h.add(e.getAsJsonObject()));
                h.removeIf(e -> !types.isEmpty() && !types.contains(str(e, "tp")));
                if ("desc".equals(r.arg("order"))) java.util.Collections.reverse(h);
                JsonArray a = new JsonArray();
                h.forEach(a::add);
                return old(obj("items", a));
            }));
            s.route("POST", b + "solos/uploadRequirementsFile", r -> auth(r, () -> {
                String name = r.form.get("qqfile");
                if (name == null || name.isEmpty()) return err("No file was sent.");
                JsonObject d = obj("success", true);
                d.addProperty("upload_filename", UUID.randomUUID() + "-" + name);
                d.addProperty("upload_filename_original", name);
                d.addProperty("upload_ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                d.addProperty("upload_label", name);
                return old(d);
            }));
            s.route("POST", b + "solodeals/index", r -> auth(r, () -> {
                List<JsonObject> all = new ArrayList<>(s.table("solodeals"));
                all.sort(Comparator.comparing((JsonObject d) -> str(d, "dta")).reversed());
                int p = Math.max(1, (int) num(r.json(), "page")), from = Math.min(all.size(), (p - 1) * 10);
                JsonArray a = new JsonArray();
                for (JsonObject d : all.subList(from, Math.min(all.size(), from + 10))) {
                    JsonObject c = d.deepCopy();
                    JsonObject u = pub(find(s.table("users"), id(d, "id_user")));
                    if (u != null) u.addProperty("id_partner", str(u, "id"));
                    // This old list takes the seller's click price in cents.
                    if (u != null && u.has("click_price")) u.addProperty("click_price", Math.round(num(u, "click_price") * 100));
                    c.add("user", u);
                    a.add(c);
                }
                JsonObject out = old(a);
                out.addProperty("totalCnt", all.size());
                return out;
            }));
        }
    }

    // --- the manager ---

    private static JsonObject init(StubServer s, StubServer.Request r) {
        JsonObject me = r.user, partner = partner(s, r.arg("uid_partner"));
        JsonObject o = new JsonObject();
        o.add("orders_counts_as_seller", counts(s, me, partner, "id_seller"));
        o.add("orders_counts_as_buyer", counts(s, me, partner, "id_buyer"));
        o.add("partner", partner == null ? null : pub(partner));
        JsonArray sorts = new JsonArray();
        for (String st : STATES) {
            JsonObject so = obj2("life_state", st, "attribute", "dta");
            so.addProperty("direction", st.equals("finished") || st.equals("canceled") ? "desc" : "asc");
            sorts.add(so);
        }
        o.add("default_sorts", sorts);
        long missed = mine(s, me).filter(x -> id(x, "id_seller") == id(me, "id") && "canceled".equals(state(x)) && x.has("reject_reason") && str(x, "reject_reason").isEmpty()).count();
        if (missed > 0) {
            JsonObject w = obj("solos_last", mine(s, me).filter(x -> id(x, "id_seller") == id(me, "id")).count());
            w.addProperty("expired_last", missed);
            o.add("warning_missed_orders", w);
        }
        return o;
    }

    private static JsonObject counts(StubServer s, JsonObject me, JsonObject partner, String side) {
        JsonObject c = new JsonObject();
        for (String st : STATES) c.addProperty(st, mine(s, me).filter(x -> id(x, side) == id(me, "id") && st.equals(state(x)) && with(x, partner)).count());
        return c;
    }

    private static List<JsonObject> list(StubServer s, StubServer.Request r, String state) {
        JsonObject me = r.user, partner = partner(s, r.arg("uid_partner"));
        String mode = r.arg("mode"), from = r.arg("date_from"), to = r.arg("date_to");
        Comparator<JsonObject> by = Comparator.comparing((JsonObject x) -> str(x, r.arg("sort_attribute") == null ? "dta" : r.arg("sort_attribute")));
        return mine(s, me).filter(x -> (state == null || state.equals(state(x))) && with(x, partner)
                        && (!"seller".equals(mode) || id(x, "id_seller") == id(me, "id")) && (!"buyer".equals(mode) || id(x, "id_buyer") == id(me, "id"))
                        && (from == null || str(x, "dta").substring(0, 10).compareTo(from.substring(0, 10)) >= 0)
                        && (to == null || str(x, "dta").substring(0, 10).compareTo(to.substring(0, 10)) <= 0))
                .sorted("desc".equals(r.arg("sort_direction")) ? by.reversed() : by)
                .map(x -> model(s, x, me)).collect(Collectors.toList());
    }

    private static JsonObject model(StubServer s, JsonObject o, JsonObject me) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"id", "id_buyer", "id_seller", "dta", "description", "order_clicks", "delivery_clicks", "track_link"}) m.add(k, o.get(k));
        m.addProperty("track_uid", str(o, "uid"));
        m.addProperty("life_state", state(o));
        m.addProperty("sort", id(o, "id"));
        m.add("start_delivery", o.get("start_dta"));
        m.add("partner", pub(other(s, o, me)));
        m.addProperty("is_swipe", o.has("swipe"));
        return m;
    }

    private static JsonArray locks(StubServer s, JsonObject me) {
        JsonArray a = new JsonArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int i = 0; i < 30; i++) {
            String day = today.plusDays(i).toString();
            List<JsonObject> sold = mine(s, me).filter(x -> id(x, "id_seller") == id(me, "id") && !"canceled".equals(state(x)) && str(x, "dta").startsWith(day)).collect(Collectors.toList());
            boolean manual = s.table("calendar_locks").stream().anyMatch(l -> id(l, "user_id") == id(me, "id") && day.equals(str(l, "date")));
            JsonObject l = obj2("date", day + "T00:00:00Z", "clicks", sold.stream().mapToLong(x -> (long) num(x, "order_clicks")).sum());
            l.addProperty("solos", sold.size());
            l.addProperty("lock", manual);
            l.addProperty("lock_reason_code", manual ? "manual" : null);
            a.add(l);
        }
        return a;
    }

    // --- WTS ---

    /** The last bumped (or created) first. */
    private static final Comparator<JsonObject> BUMPED = Comparator.comparing((JsonObject p) -> str(p, "date_last_bump").isEmpty() ? str(p, "date_create") : str(p, "date_last_bump")).reversed();

    private static List<JsonObject> posts(StubServer s, StubServer.Request r, Predicate<JsonObject> filter, String q) {
        return s.table("wts_posts").stream().filter(filter).sorted(BUMPED).map(p -> post(s, p, q)).collect(Collectors.toList());
    }

    /** An open post's place in the list of open posts (1 = first), 0 for a draft or closed one. */
    private static int position(StubServer s, JsonObject p) {
        if (!bool(p, "is_open") || bool(p, "is_draft")) return 0;
        List<JsonObject> open = s.table("wts_posts").stream().filter(x -> bool(x, "is_open") && !bool(x, "is_draft")).sorted(BUMPED).collect(Collectors.toList());
        for (int i = 0; i < open.size(); i++) if (id(open.get(i), "id") == id(p, "id")) return i + 1;
        return 0;
    }

    /** The user's open post that stands highest, or null. */
    private static JsonObject highest(StubServer s, JsonObject me) {
        return s.table("wts_posts").stream().filter(p -> id(p, "id_user") == id(me, "id") && position(s, p) > 0).min(Comparator.comparing(p -> position(s, p))).orElse(null);
    }

    /** A new (or reopened) post's price: the base price, plus one step for each place that the user's highest post stands above the top's end. */
    private static java.math.BigDecimal reopen(StubServer s, JsonObject me) {
        JsonObject pr = s.table("wts_prices").get(0), top = highest(s, me);
        int above = top == null ? 0 : Math.max(0, (int) num(pr, "top_size") - position(s, top));
        return money(pr, "price_create").add(money(pr, "price_per_top_position").multiply(java.math.BigDecimal.valueOf(above)));
    }

    /** The post's running autobump (wts_bumps {id, id_post, status, tp, schedule, dta_scheduled, pos, quantity, time, days}), or null. */
    private static JsonObject activeBump(StubServer s, JsonObject p) {
        return s.table("wts_bumps").stream().filter(b -> id(b, "id_post") == id(p, "id") && "active".equals(str(b, "status"))).findFirst().orElse(null);
    }

    /** The buyers' standing ratings of the orders made from the post, the latest first. */
    private static List<JsonObject> testimonials(StubServer s, JsonObject p) {
        return s.table("orders").stream().filter(o -> id(o, "id_wts_post") == id(p, "id") && o.has("rate") && !bool(o.getAsJsonObject("rate"), "deleted"))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "finish_dta")).reversed()).map(o -> {
                    JsonObject v = rating(o, "rate");
                    v.addProperty("dta", str(o, "finish_dta"));
                    v.add("user_from", pub(find(s.table("users"), id(o, "id_buyer"))));
                    v.add("order_clicks", o.get("order_clicks"));
                    v.add("delivery_clicks", o.get("delivery_clicks"));
                    return v;
                }).collect(Collectors.toList());
    }

    private static JsonObject ownPost(StubServer s, StubServer.Request r) {
        JsonObject p = find(s.table("wts_posts"), Long.parseLong(r.params.get("id")));
        return p != null && id(p, "id_user") == id(r.user, "id") ? p : null;
    }

    /** Stores an unpaid order of the post at the given price when the request's total_amount is that price. */
    private static Object pay(StubServer s, StubServer.Request r, String table, JsonObject p, String product, String description, java.math.BigDecimal price) {
        if (r.arg("total_amount") == null || new java.math.BigDecimal(r.arg("total_amount")).compareTo(price) != 0) return invalid("The price is $" + price, "total_amount");
        // the order keeps what the app sends for it; only the checkout sets its status
        JsonObject pay = new JsonObject();
        for (String k : new String[]{"amount", "repeat_url", "complete_url", "schedule", "time", "quantity", "days", "position"}) if (r.json().has(k)) pay.add(k, r.json().get(k));
        pay.addProperty("hash", "w" + s.nextId());
        pay.add("user_id", r.user.get("id"));
        pay.addProperty("uid_buyer", str(r.user, "uid_profile").isEmpty() ? str(r.user, "uid") : str(r.user, "uid_profile"));
        pay.add("id_post", p.get("id"));
        pay.addProperty("product", product);
        pay.addProperty("description", description);
        pay.addProperty("total_amount", price.toString());
        PaymentsEndpoints.completeUrl(pay, str(pay, "complete_url"));
        s.table(table).add(pay);
        return data(obj("payment", obj("hash", str(pay, "hash"))));
    }

    private static java.math.BigDecimal money(JsonObject o, String k) {
        return new java.math.BigDecimal(str(o, k).isEmpty() ? "0" : str(o, k));
    }

    private static JsonObject post(StubServer s, JsonObject p, String q) {
        JsonObject c = p.deepCopy();
        c.remove("id_user");
        c.add("user", pub(find(s.table("users"), id(p, "id_user"))));
        c.addProperty("cnt_orders", s.table("orders").stream().filter(o -> id(o, "id_wts_post") == id(p, "id")).count());
        c.addProperty("position", position(s, p));
        JsonObject niche = find(s.table("niches"), id(p, "id_niche"));
        if (niche != null) c.add("niche", obj2("id", id(niche, "id"), "name", str(niche, "name")));
        if (q != null) {
            JsonObject h = obj2("name", mark(str(p, "name"), q), "description", mark(str(p, "description"), q));
            h.addProperty("is_deleted", false);
            c.add("attributes_with_highlights", h);
        }
        return c;
    }

    private static String mark(String text, String q) {
        int i = text.toLowerCase(Locale.ROOT).indexOf(q);
        return i < 0 || q.isEmpty() ? text : text.substring(0, i) + "<em>" + text.substring(i, i + q.length()) + "</em>" + text.substring(i + q.length());
    }

    // --- the old API ---

    private static void act(StubServer s, String path, Boolean seller, String need, Act a) {
        s.route("POST", path, r -> auth(r, () -> {
            JsonObject o = order(s, r);
            if (o == null || (seller != null && id(o, seller ? "id_seller" : "id_buyer") != id(r.user, "id"))) return err("Order not found.");
            if (need != null && !need.equals(state(o))) return err("This can't be done to a " + state(o) + " order.");
            String e = a.run(o, r.user, r);
            return e == null ? old(new JsonObject()) : err(e);
        }));
    }

    private static JsonObject agenda(StubServer s, StubServer.Request r) {
        JsonObject me = r.user, partner = partner(s, r.arg("buyer"));
        String mode = r.arg("manager_mode");
        List<JsonObject> all = mine(s, me).filter(x -> with(x, partner) && side(x, me, mode)).sorted(Comparator.comparing(x -> str(x, "dta"))).collect(Collectors.toList());
        Map<String, Predicate<JsonObject>> buckets = new LinkedHashMap<>();
        buckets.put("proposal", x -> "proposal".equals(state(x)) && seller(x, me));
        buckets.put("wait_acception", x -> "proposal".equals(state(x)) && !seller(x, me));
        buckets.put("swipe_request", x -> x.has("swipe") && "sent".equals(str(x.getAsJsonObject("swipe"), "state")) && seller(x, me));
        buckets.put("future", x -> "accepted".equals(state(x)));
        buckets.put("in_progress", x -> "delivering".equals(state(x)));
        buckets.put("delivered_need_rating", x -> "finished".equals(state(x)) && !seller(x, me) && !x.has("rate"));
        buckets.put("canceled", x -> "canceled".equals(state(x)) && !bool(x, "hidden"));
        JsonObject a = new JsonObject();
        buckets.forEach((k, p) -> a.add(k, items(s, all.stream().filter(p).collect(Collectors.toList()), me)));
        return a;
    }

    private static Object index(StubServer s, StubServer.Request r) {
        JsonObject me = r.user, body = r.json(), partner = partner(s, r.arg("buyer"));
        boolean hidden = num(body, "hidden") == 1;
        List<JsonObject> all = mine(s, me).filter(x -> with(x, partner) && side(x, me, r.arg("manager_mode"))
                        && (hidden ? "canceled".equals(state(x)) && bool(x, "hidden") : "finished".equals(state(x)) && (seller(x, me) || x.has("rate"))))
                .sorted(Comparator.comparing((JsonObject x) -> str(x, "dta")).reversed()).collect(Collectors.toList());
        int p = Math.max(1, (int) num(body, "page")), limit = r.arg("limit") == null ? 10 : Integer.parseInt(r.arg("limit"));
        int first = r.arg("start_limit") == null ? limit : Integer.parseInt(r.arg("start_limit"));
        int from = Math.min(all.size(), p == 1 ? 0 : first + (p - 2) * limit), to = Math.min(all.size(), from + (p == 1 ? first : limit));
        JsonObject out = old(items(s, all.subList(from, to), me));
        JsonObject meta = obj("total_count", all.size());
        meta.addProperty("hidden_solos", mine(s, me).anyMatch(x -> "canceled".equals(state(x)) && bool(x, "hidden")));
        out.add("meta", meta);
        return out;
    }

    private static JsonArray items(StubServer s, List<JsonObject> orders, JsonObject me) {
        JsonArray a = new JsonArray();
        orders.forEach(o -> a.add(item(s, o, me)));
        return a;
    }

    /** An order as the old screens read it (SoloListItem). */
    private static JsonObject item(StubServer s, JsonObject o, JsonObject me) {
        JsonObject i = new JsonObject(), partner = other(s, o, me);
        i.add("id", o.get("id"));
        i.addProperty("id_buyer", str(o, "id_buyer"));
        i.addProperty("id_seller", str(o, "id_seller"));
        i.addProperty("solo_dta", o.has("dta") ? Instant.parse(str(o, "dta")).atOffset(ZoneOffset.UTC).toLocalDate().toString() : "");
        for (String k : new String[]{"dta:solo_dta_time", "create_dta:create_dta", "accept_dta:accept_dta", "cancel_dta:cancel_dta", "finish_dta:finish_dta",
                "order_clicks:order_clicks", "delivery_clicks:delivery_clicks", "track_link:track_link", "track_link:track_dest_url", "uid:track_uid",
                "reject_reason:rejected_reason", "description:swipe_subject", "odf_url:odf_url", "overdelivery_clicks_max:overdelivery_clicks_max",
                "amount:order_total", "amount:total_amount_seller", "amount:total_amount_buyer"}) {
            String[] kv = k.split(":");
            if (o.has(kv[0])) i.add(kv[1], o.get(kv[0]));
        }
        // the solo's date and time apart, in UTC, as AdapterOrders joins them ("yyyy-MM-dd" + " " + "HH:mm:ss")
        if (o.has("dta")) i.addProperty("solo_time", Instant.parse(str(o, "dta")).atOffset(ZoneOffset.UTC).toLocalTime().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        // the old screens' solo state: "past" once delivery has started, else "future"
        boolean past = o.has("start_dta") || "delivering".equals(state(o)) || "finished".equals(state(o));
        i.addProperty("solo_state", past ? "past" : "future");
        i.addProperty("is_show_stat", past ? 1 : 0);
        // the seller's free-visitors bonus: none, 5 %, 10 % or 20 % of the order's clicks
        JsonArray od = new JsonArray();
        for (int d : new int[]{0, 20, 10, 5}) od.add(d == 0 ? 0 : (int) num(o, "order_clicks") / d);
        i.add("overdeliveryClicksMaxOptions", od);
        if (seller(o, me)) i.addProperty("buyer_bought_from_seller", String.valueOf(mine(s, me).filter(x -> id(x, "id") != id(o, "id")
                && id(x, "id_seller") == id(me, "id") && id(x, "id_buyer") == id(o, "id_buyer") && "finished".equals(state(x))).count()));
        i.add("filter_info", o.has("filters") ? o.get("filters") : new JsonArray());
        // a proposal the seller doesn't answer within a day of its order expires
        if ("proposal".equals(state(o))) i.addProperty("expired_dta", (o.has("create_dta") ? Instant.parse(str(o, "create_dta")) : Instant.now()).plusSeconds(86400).toString());
        i.addProperty("is_seller", seller(o, me) ? 1 : 0);
        i.addProperty("is_finished", "finished".equals(state(o)) ? 1 : 0);
        i.addProperty("partner_name", str(partner, "fullname"));
        i.addProperty("partner_uid", str(partner, "uid"));
        // each side rates the other once the order is finished, while the rating window is open
        i.addProperty("rating_state", !"finished".equals(state(o)) ? "pending" : o.has(myRate(o, me)) ? "done" : Instant.now().isBefore(rateUntil(o)) ? "to_set" : "disabled");
        // a canceled order's notice: who ended it, and why (a proposal missed by its seller has an empty reason)
        if ("canceled".equals(state(o))) i.addProperty("agenda_box_line1", !o.has("reject_reason") ? "Canceled by the buyer"
                : str(o, "reject_reason").isEmpty() ? "Not accepted by the seller in time" : "Rejected by the seller: " + str(o, "reject_reason"));
        JsonObject pr = new JsonObject();
        pr.addProperty("id", str(partner, "id"));
        pr.addProperty("fullname", str(partner, "fullname"));
        i.add("partner", pr);
        JsonObject progress = new JsonObject();
        progress.add("accepted", step(o, "accept_dta"));
        progress.add("start", step(o, "start_dta"));
        progress.add("delivered", step(o, "finish_dta"));
        JsonObject rated = obj("done", o.has(myRate(o, me)));
        progress.add("rated", rated);
        i.add("progress", progress);
        if (o.has("rate")) i.add("seller_rating", rating(o, "rate"));
        if (o.has("buyer_rate")) i.add("buyer_rating", rating(o, "buyer_rate"));
        if (o.has("extras")) i.add("extras", extrasView(o, me));
        return i;
    }

    private static JsonObject step(JsonObject o, String k) {
        JsonObject st = obj("done", o.has(k));
        st.add("done_date", o.get(k));
        return st;
    }

    /** The rating that the user gives in this order: the buyer's of the seller (rate), the seller's of the buyer (buyer_rate). */
    private static String myRate(JsonObject o, JsonObject me) {
        return seller(o, me) ? "buyer_rate" : "rate";
    }

    /** The rating window closes 30 days after the delivery (or the solo's date while undelivered). */
    private static Instant rateUntil(JsonObject o) {
        return Instant.parse(str(o, o.has("finish_dta") ? "finish_dta" : "dta")).plusSeconds(30 * 86400L);
    }

    private static JsonObject rating(JsonObject o, String key) {
        JsonObject rt = o.getAsJsonObject(key), v = new JsonObject();
        v.addProperty("id", str(rt, "id"));
        v.addProperty("rate", bool(rt, "deleted") ? "deleted" : num(rt, "stars") > 3 ? "success" : "fail");
        v.addProperty("rate_stars", str(rt, "stars"));
        v.addProperty("comment", str(rt, "comment"));
        v.addProperty("sales", (int) num(rt, "sales"));
        v.addProperty("is_visible", 1);
        return v;
    }

    /** Clicks, geo and rating of one order; the log filtered by type, 20 a page. */
    private static JsonObject stats(StubServer s, JsonObject o, StubServer.Request r) {
        JsonObject me = r.user;
        List<JsonObject> clicks = s.table("solo_clicks").stream().filter(c -> id(c, "id_solo") == id(o, "id")).sorted(Comparator.comparing(c -> str(c, "dta"))).collect(Collectors.toList());
        String type = "1".equals(r.arg("filtered")) ? "filtered" : "1".equals(r.arg("useless")) ? "useless" : "quality";
        List<JsonObject> log = clicks.stream().filter(c -> type.equals(str(c, "type"))).collect(Collectors.toList());
        int p = Math.max(1, (int) num(r.json(), "page")), from = Math.min(log.size(), (p - 1) * 20);
        JsonArray items = new JsonArray();
        for (JsonObject c : log.subList(from, Math.min(log.size(), from + 20))) {
            JsonObject it = c.deepCopy();
            it.addProperty("country_short", str(c, "country"));
            it.add("ip2_data", obj2("countrySHORT", c.get("country"), "countryLONG", c.get("country_name")));
            it.getAsJsonObject("ip2_data").add("ipCITY", c.get("city"));
            for (String k : new String[]{"browser", "platform"}) {
                it.addProperty(k, str(c, k));
                it.addProperty(k + "_icon", str(c, k).toLowerCase(Locale.ROOT));
            }
            it.addProperty("usage_type_desc", str(c, "usage"));
            items.add(it);
        }
        JsonObject groups = new JsonObject(), totals = new JsonObject();
        Map<String, int[]> days = new LinkedHashMap<>();
        for (JsonObject c : clicks) {
            int[] d = days.computeIfAbsent(str(c, "dta").substring(0, 10), k -> new int[3]);
            d[str(c, "type").equals("filtered") ? 1 : str(c, "type").equals("useless") ? 2 : 0]++;
        }
        int[] sum = new int[3];
        JsonArray x = new JsonArray(), hints = new JsonArray(), q = new JsonArray(), f = new JsonArray(), u = new JsonArray(), nc = new JsonArray();
        int n = 0;
        for (Map.Entry<String, int[]> e : days.entrySet()) {
            int[] d = e.getValue();
            JsonObject g = obj("count", d[0]);
            g.addProperty("count_filtered", d[1]);
            g.addProperty("count_useless", d[2]);
            groups.add(e.getKey(), g);
            for (int k = 0; k < 3; k++) sum[k] += d[k];
            x.add(String.valueOf(n++));
            hints.add(e.getKey() + " 00:00:00");
            q.add(String.valueOf(d[0]));
            f.add(String.valueOf(d[1]));
            u.add(String.valueOf(d[2]));
            nc.add(String.valueOf(d[1] + d[2]));
        }
        totals.addProperty("count", sum[0]);
        totals.addProperty("count_filtered", sum[1]);
        totals.addProperty("count_useless", sum[2]);
        groups.add("totals", totals);
        JsonObject graph = new JsonObject();
        graph.add("xData", x);
        graph.add("xLabelsHints", hints);
        graph.add("clicksData", q);
        graph.add("clicksFilteredData", f);
        graph.add("uselessData", u);
        graph.add("duplicatesData", new JsonArray());
        graph.add("notCounted", nc);
        Map<String, Long> byCountry = clicks.stream().filter(c -> "quality".equals(str(c, "type"))).collect(Collectors.groupingBy(c -> str(c, "country"), LinkedHashMap::new, Collectors.counting()));
        JsonArray top5 = new JsonArray();
        byCountry.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(5).forEach(e -> {
            JsonObject c = obj2("abbr", e.getKey(), "name", e.getKey());
            c.addProperty("cnt", e.getValue());
            c.addProperty("percent", Math.round(e.getValue() * 100f / Math.max(1, sum[0])));
            top5.add(c);
        });
        JsonObject map = obj("total_clicks", clicks.size());
        map.addProperty("filtered_clicks", sum[1]);
        map.add("top5", top5);
        JsonObject tiers = obj("count", 0);
        tiers.addProperty("percent", 0);
        map.add("top_tiers", tiers);
        JsonObject common = obj("is_seller", seller(o, me) ? 1 : 0), sd = item(s, o, me);
        for (String k : new String[]{"solo_dta_time", "order_clicks", "rating_state", "buyer_rating", "seller_rating", "cancel_dta"}) common.add(k, sd.get(k));
        common.addProperty("delivery_clicks", String.valueOf(sum[0]));
        common.addProperty("share_link", "https://ixnotor.com/solo/" + str(o, "uid"));
        JsonObject partner = other(s, o, me), pu = obj("id", str(partner, "id"));
        pu.addProperty("id_partner", str(partner, "id"));
        pu.addProperty("fullname", str(partner, "fullname"));
        common.add("partner", pu);
        JsonObject my = o.getAsJsonObject(myRate(o, me));
        JsonObject ri = obj("state", str(sd, "rating_state").equals("done") ? (bool(my, "deleted") ? "undo" : "done") : str(sd, "rating_state").equals("to_set") ? "to_set" : "disabled");
        // the mode names the side that the user rates
        ri.addProperty("mode", seller(o, me) ? "buyer" : "seller");
        // the rating window's end, in the app's UTC date form
        JsonObject info = obj("dta_expired", rateUntil(o).atOffset(ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (my != null) {
            JsonObject rv = rating(o, myRate(o, me));
            info.addProperty("id_rate", id(my, "id"));
            info.addProperty("rate", str(rv, "rate"));
            info.addProperty("rate_stars", (int) num(my, "stars"));
            info.addProperty("sales", (int) num(my, "sales"));
            info.addProperty("commentFull", str(rv, "comment"));
            info.addProperty("is_visible", true);
            if (!seller(o, me)) info.add("video", o.get("video"));
        }
        ri.add("info", info);
        common.add("rating_info", ri);
        JsonObject data = new JsonObject();
        data.add("graphDatas", arr(graph));
        data.add("mapDatas", arr(map));
        data.add("items", items);
        data.add("item", common);
        data.add("groups", groups);
        JsonObject out = old(data);
        out.add("meta", obj("total_cnt", log.size()));
        return out;
    }

    /** Moves the order's extras from one status to the next and logs the event; an error text if it can't. */
    private static String extras(JsonObject o, String from, String to, String tp, String text, JsonObject data) {
        if (!o.has("extras")) return "This order has no extras.";
        JsonObject x = o.getAsJsonObject("extras");
        if (!from.equals(str(x, "status"))) return "This can't be done now.";
        x.addProperty("status", to);
        JsonObject e = obj2("date", Instant.now().toString(), "tp", tp);
        e.addProperty("text", text);
        e.addProperty("icon", Map.of("accepted", "ud ud-handshake", "requirements_submitted", "fa fa-list-ol", "delivery_sent", "fa fa-envelope").getOrDefault(tp, "fa fa-star"));
        e.addProperty("hasContent", data != null);
        e.add("data", data);
        if (!o.has("extras_history")) o.add("extras_history", new JsonArray());
        o.getAsJsonArray("extras_history").add(e);
        return null;
    }

    private static JsonArray files(StubServer.Request r) {
        JsonArray a = new JsonArray(), names = r.json().has("filenames") ? r.json().getAsJsonArray("filenames") : new JsonArray();
        names.forEach(n -> a.add(obj2("name", n.getAsString(), "label", n.getAsString())));
        return a;
    }

    /** The extras as its screens read them: the status and what each side may do now. */
    private static JsonObject extrasView(JsonObject o, JsonObject me) {
        JsonObject x = o.getAsJsonObject("extras").deepCopy(), st = obj("state", str(x, "status"));
        boolean seller = seller(o, me);
        String status = str(x, "status");
        st.addProperty("can_accept", seller && status.equals("proposal"));
        st.addProperty("can_submit", !seller && status.equals("accepted"));
        st.addProperty("can_deliver", seller && status.equals("requirements"));
        st.addProperty("can_rate", !seller && status.equals("delivered"));
        st.addProperty("title", status.substring(0, 1).toUpperCase(Locale.ROOT) + status.substring(1));
        x.add("state", st);
        x.add("id", o.get("id"));
        x.addProperty("cnt_requirements", status.equals("proposal") || status.equals("accepted") ? "0" : "1");
        return x;
    }

    // --- helpers ---

    private static java.util.stream.Stream<JsonObject> mine(StubServer s, JsonObject me) {
        return s.table("orders").stream().filter(o -> id(o, "id_buyer") == id(me, "id") || id(o, "id_seller") == id(me, "id"));
    }

    private static JsonObject order(StubServer s, StubServer.Request r) {
        String id = r.arg("id");
        JsonObject o = id == null ? null : id.matches("\\d+") ? find(s.table("orders"), Long.parseLong(id))
                : s.table("orders").stream().filter(x -> id.equals(str(x, "uid"))).findFirst().orElse(null);
        return o != null && (id(o, "id_buyer") == id(r.user, "id") || id(o, "id_seller") == id(r.user, "id")) ? o : null;
    }

    private static String state(JsonObject o) {
        return o.has("life_state") ? str(o, "life_state") : "proposal";
    }

    private static boolean seller(JsonObject o, JsonObject me) {
        return id(o, "id_seller") == id(me, "id");
    }

    private static boolean side(JsonObject o, JsonObject me, String mode) {
        return !"seller".equals(mode) && !"buyer".equals(mode) || seller(o, me) == "seller".equals(mode);
    }

    private static JsonObject other(StubServer s, JsonObject o, JsonObject me) {
        return find(s.table("users"), id(o, seller(o, me) ? "id_buyer" : "id_seller"));
    }

    private static JsonObject partner(StubServer s, String uid) {
        return uid == null || uid.isEmpty() ? null : s.table("users").stream().filter(u -> uid.equals(str(u, "uid")) || uid.equals(str(u, "id"))).findFirst().orElse(null);
    }

    private static boolean with(JsonObject o, JsonObject partner) {
        return partner == null || id(o, "id_buyer") == id(partner, "id") || id(o, "id_seller") == id(partner, "id");
    }

    private static JsonObject find(List<JsonObject> t, long id) {
        return t.stream().filter(o -> id(o, "id") == id).findFirst().orElse(null);
    }

    private static Object page(List<JsonObject> all, StubServer.Request r) {
        int per = r.arg("per_page") == null ? 10 : Integer.parseInt(r.arg("per_page"));
        int p = r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page")), start = Math.min(all.size(), (p - 1) * per), end = Math.min(all.size(), start + per);
        JsonObject meta = obj("current_page", p);
        meta.addProperty("has_pages", all.size() > per);
        meta.addProperty("has_more_pages", end < all.size());
        meta.addProperty("total_items", all.size());
        meta.addProperty("current_page_items", end - start);
        meta.addProperty("per_page_items", per);
        meta.addProperty("total_pages", (all.size() + per - 1) / per);
        JsonArray a = new JsonArray();
        all.subList(start, end).forEach(a::add);
        JsonObject out = new JsonObject();
        out.add("data", a);
        out.add("meta", meta);
        return out;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static long id(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    private static double num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && (o.get(k).getAsJsonPrimitive().isBoolean() ? o.get(k).getAsBoolean() : o.get(k).getAsString().equals("1"));
    }
}
