// Profile part of the stub backend: seller profiles (pages, about my offer, FAQ, ratings, telemetry),
// the buy form (solos/create), the user actions of the profile and report/block (common/user), and
// the old profile API. Users are the rows of s.table("users") (snake_case User JSON); what is posted
// is stored in the profile_* tables and read back on the next request.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.ixnotor.stub.Json.*;

/**
 * Registers handlers on the StubServer that read and write its in-memory JSON tables, with each
 * user found by user(), which matches uid_profile, uid or id, and keyed by uidOf(), which takes
 * uid_profile and falls back to uid. The offer, FAQ and order settings rows are looked up by
 * uid_profile and created on first use, the offer and FAQ with their default limits, so even a
 * read can add a row, and later edits change that same object in place. User actions are from/to
 * rows that userAction() first removes and then re-adds, so they are never duplicated. The newer
 * routes and the /api/profile routes share these tables, so each sees the other's changes. Newer
 * replies wrap their result under "data", and paged lists come from page() with PagingList meta,
 * while /api/profile replies are built by old() from a payload, a message and a status number.
 * When a logged-in user views another user's main page, a profile_visits row is recorded whose
 * from is the viewed profile and whose to is the viewer.
 */
public final class ProfileEndpoints {
    private static final String P = "/api/v1/memberarea/profile/";
    private static final String U = "/api/v1/memberarea/common/user/";

    private ProfileEndpoints() {
    }

    public static void register(StubServer s) {
        s.route("GET", P + "pages/main/{uid}", r -> data(mainPage(s, r, user(s, r.params.get("uid")))));
        s.route("GET", P + "pages/top/{uid}", r -> data(top(s, r, user(s, r.params.get("uid")))));
        s.route("GET", P + "about-my-offer/get/{uid}", r -> data(offer(s, uidOf(user(s, r.params.get("uid"))))));
        s.route("GET", P + "about-my-offer/get-for-edit", r -> r.user == null ? denied() : data(offer(s, uidOf(r.user))));
        s.route("PUT", P + "about-my-offer/text-edit", r -> editOffer(s, r, o -> {
            String text = r.arg("text");
            if (text == null || text.trim().isEmpty()) return "The text cannot be empty";
            o.addProperty("text", text.trim());
            return null;
        }));
        s.route("POST", P + "about-my-offer/tag-add", r -> editOffer(s, r, o -> {
            String tag = r.arg("tag") == null ? "" : r.arg("tag").trim();
            if (tag.length() < 2 || tag.length() > 30) return "The tag must be 2 to 30 characters";
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId());
            t.addProperty("tag", tag);
            o.getAsJsonArray("tags").add(t);
            return null;
        }));
        s.route("DELETE", P + "about-my-offer/tag-delete/{id}", r -> removeFromOffer(s, r, "tags"));
        s.route("DELETE", P + "about-my-offer/image-delete/{id}", r -> removeFromOffer(s, r, "images"));
        s.route("DELETE", P + "about-my-offer/video-delete/{id}", r -> removeFromOffer(s, r, "videos"));
        for (String kind : new String[]{"image", "video"}) {
            s.route("POST", P + "about-my-offer/" + kind + "-add", r -> editOffer(s, r, o -> addFile(s, r, o, kind + "s", null)));
            s.route("POST", P + "about-my-offer/" + kind + "-edit/{id}", r -> editOffer(s, r, o -> addFile(s, r, o, kind + "s", r.params.get("id"))));
        }
        // The uploaded files of "about my offer" (rows {id, content} of profile_files), at the url addFile gives,
        // and the old profile's images (rows {uid_profile, name, content} of profile_images), at the index's image_path.
        s.route("GET", "/files/offers/{id}/{name}", r -> file(rows(s, "profile_files", x -> str(x, "id").equals(r.params.get("id")))));
        s.route("GET", "/files/profile-images/{uid}/{name}", r -> file(rows(s, "profile_images", x -> str(x, "uid_profile").equals(r.params.get("uid")) && str(x, "name").equals(r.params.get("name")))));
        s.route("GET", P + "faq/get/{uid}", r -> data(faq(s, uidOf(user(s, r.params.get("uid"))))));
        s.route("GET", P + "faq/get-for-edit", r -> r.user == null ? denied() : data(faq(s, uidOf(r.user))));
        s.route("PUT", P + "faq/add-item", r -> {
            if (r.user == null) return denied();
            String q = r.arg("question"), a = r.arg("answer");
            if (q == null || q.trim().isEmpty() || a == null || a.trim().isEmpty())
                return invalid("Question and answer are required", "question");
            JsonObject f = faq(s, uidOf(r.user));
            JsonArray items = f.getAsJsonArray("items");
            JsonObject item = new JsonObject();
            item.addProperty("question", q.trim());
            item.addProperty("answer", a.trim());
            int index = r.arg("index") == null ? items.size() : Integer.parseInt(r.arg("index"));
            if (index < items.size()) items.set(index, item);
            else items.add(item);
            return data(reindex(f));
        });
        s.route("DELETE", P + "faq/delete-item/{index}", r -> {
            if (r.user == null) return denied();
            JsonObject f = faq(s, uidOf(r.user));
            int index = Integer.parseInt(r.params.get("index"));
            if (index < 0 || index >= f.getAsJsonArray("items").size()) return new StubServer.Reply(404, msg("No such question"));
            f.getAsJsonArray("items").remove(index);
            return data(reindex(f));
        });
        for (String role : new String[]{"seller", "buyer"}) {
            s.route("GET", P + "ratings/get-ratings-" + role + "/{uid}", r -> {
                String uid = uidOf(user(s, r.params.get("uid")));
                String sname = r.query.get("sname");
                return page(r, rows(s, "profile_ratings", x -> str(x, "uid_to").equals(uid) && str(x, "role").equals(role)
                        && (sname == null || sname.isEmpty() || sname.equals(str(x, "rate")))));
            });
        }
        s.route("GET", P + "video-ratings/get/{uid}", r -> {
            String uid = uidOf(user(s, r.params.get("uid")));
            return page(r, rows(s, "profile_ratings", x -> str(x, "uid_to").equals(uid) && x.has("video")));
        });
        s.route("GET", P + "telemetry/get/{uid}", r -> {
            String uid = uidOf(user(s, r.params.get("uid")));
            List<JsonObject> t = rows(s, "profile_telemetry", x -> str(x, "uid_profile").equals(uid));
            if (!t.isEmpty()) return data(t.get(0));
            JsonObject empty = new JsonObject();
            empty.add("last_solos", new JsonArray());
            empty.add("countries", new JsonArray());
            return data(empty);
        });
        s.route("GET", P + "favourites/get/{uid}", r -> users(s, r, "profile_favorites", uidOf(user(s, r.params.get("uid")))));
        s.route("GET", P + "history/get", r -> r.user == null ? denied() : users(s, r, "profile_visits", uidOf(r.user)));
        s.route("GET", P + "search-results/get/{uid}", r -> users(s, r, "profile_search_results", uidOf(user(s, r.params.get("uid")))));
        s.route("GET", P + "latest-sale/get/{uid}", r -> page(r, rows(s, "solos", x -> str(x, "uid_seller").equals(r.params.get("uid")))));
        s.route("GET", P + "latest-buy/get/{uid}", r -> page(r, rows(s, "solos", x -> str(x, "uid_buyer").equals(r.params.get("uid")))));

        // The user actions: each is a row (from, to) of its table, created and removed again.
        String[][] actions = {{"favorites/create", "favorites/remove", "profile_favorites"}, {"block/create", "block/revoke", "profile_blocks"},
                {"search-hidden/create", "search-hidden/remove", "profile_hidden"}, {"spam-complaint/create", "spam-complaint/revoke", "profile_spam_reports"}};
        for (String[] a : actions) {
            s.route("POST", U + a[0] + "/{uid}", r -> r.user == null ? denied() : userAction(s, r.user, r.params.get("uid"), a[2], true, r.arg("comment")));
            s.route("DELETE", U + a[1] + "/{uid}", r -> r.user == null ? denied() : userAction(s, r.user, r.params.get("uid"), a[2], false, null));
        }

        // The buy form.
        s.route("GET", "/api/v1/memberarea/solos/create/get/{uid}", r -> {
            JsonObject seller = user(s, r.params.get("uid"));
            return r.user == null ? denied() : seller == null ? new StubServer.Reply(404, msg("Seller not found")) : data(soloInit(s, r, seller));
        });
        s.route("PUT", "/api/v1/memberarea/solos/create/validate-link", r -> {
            String link = fixLink(r.arg("track_dest_url"));
            if (link == null) return invalid("Invalid link", "track_dest_url");
            JsonObject d = new JsonObject();
            d.addProperty("track_dest_url", link);
            return data(d);
        });
        s.route("PUT", "/api/v1/memberarea/solos/create/validate-discount", r -> {
            if (r.user == null) return denied();
            for (JsonObject d : rows(s, "discounts", x -> str(x, "code").equalsIgnoreCase(String.valueOf(r.arg("code"))))) {
                if (!d.has("min_order_amount") || Double.parseDouble(r.arg("amount")) >= d.get("min_order_amount").getAsDouble()) return data(d);
                return invalid("The order is below the minimum amount of this discount", "code");
            }
            return invalid("Discount code not found", "code");
        });
        s.route("POST", "/api/v1/memberarea/solos/create/request-payment/{uid}", r -> {
            if (r.user == null) return denied();
            JsonObject seller = user(s, r.params.get("uid"));
            if (seller == null) return new StubServer.Reply(404, msg("Seller not found"));
            JsonObject b = r.json();
            String link = fixLink(str(b, "destUrl"));
            if (link == null && str(b, "adType").equalsIgnoreCase("link")) return invalid("Invalid link", "destUrl");
            // The order holds the fields that the buy form sends; its state is the checkout's alone.
            JsonObject order = new JsonObject();
            for (String k : new String[]{"orders", "amount", "totalAmount", "adType", "swipeId", "destUrl", "swipeSubject", "swipeText", "isChangedSwipe",
                    "isNewSwipe", "discountCode", "isSkipBl", "isEarlyStart", "filters", "repeatUrl", "completeUrl"}) if (b.has(k)) order.add(k, b.get(k));
            order.addProperty("hash", "h" + s.nextId());
            order.addProperty("uid_buyer", uidOf(r.user));
            order.addProperty("uid_seller", uidOf(seller));
            order.addProperty("product", "solo");
            // What the checkout reads: the order's total, and where it goes once paid (the complete URL with the hash) or to repeat.
            order.addProperty("total_amount", str(b, "totalAmount"));
            order.addProperty("description", "Solo ad from " + str(seller, "fullname"));
            PaymentsEndpoints.completeUrl(order, str(b, "completeUrl"));
            if (!str(b, "repeatUrl").isEmpty()) order.addProperty("repeat_url", str(b, "repeatUrl"));
            s.table("solo_payment_requests").add(order);
            JsonObject d = new JsonObject();
            d.addProperty("hash", str(order, "hash"));
            d.addProperty("track_dest_url", link);
            d.addProperty("swipe_text", str(b, "swipeText"));
            return data(d);
        });
        // The seller's order form settings (the profile editor's block, the solo calendar): the stored row over the
        // defaults, with the choices offered; a save stores the values sent, and a filter's price in the row's filters.
        s.route("GET", "/api/v1/memberarea/solos/settings/get", r -> r.user == null ? denied() : data(settingsPage(soloSettings(s, r.user), r.user)));
        s.route("PUT", "/api/v1/memberarea/solos/settings/save", r -> {
            if (r.user == null) return denied();
            JsonObject row = soloSettings(s, r.user), b = r.json();
            for (String k : new String[]{"click_price", "clicks_min", "clicks_max", "clicks_max_daily", "order_urgency", "solos_number", "locked_week_days"})
                if (b.has(k)) row.add(k, b.get(k));
            // The largest order is also the seller's figure that the search filters on.
            if (b.has("clicks_max")) r.user.addProperty("max_clicks", b.get("clicks_max").getAsInt());
            return "{}";
        });
        s.route("PUT", "/api/v1/memberarea/solos/settings/save-filter", r -> {
            if (r.user == null) return denied();
            JsonObject row = soloSettings(s, r.user);
            for (JsonElement e : row.has("filters") ? row.getAsJsonArray("filters") : new JsonArray()) {
                if (!str(e.getAsJsonObject(), "id").equals(r.arg("id"))) continue;
                e.getAsJsonObject().addProperty("price", r.arg("price"));
                return "{}";
            }
            return new StubServer.Reply(404, msg("No such filter"));
        });
        s.route("DELETE", "/api/v1/memberarea/swipes/delete/{id}", r -> {
            if (r.user == null) return denied();
            s.table("swipes").removeIf(x -> str(x, "id").equals(r.params.get("id")) && str(x, "uid_owner").equals(uidOf(r.user)));
            return "{}";
        });

        // A bump order (row of bump_payments with hash, id_post, uid_buyer) that the checkout has
        // paid is made once: its solo deal goes to the top of the list.
        s.route("PUT", "/api/v1/memberarea/wts/bump/complete-payment/{hash}", r -> {
            if (r.user == null) return denied();
            JsonObject pay = rows(s, "bump_payments", x -> str(x, "hash").equals(r.params.get("hash")) && str(x, "uid_buyer").equals(uidOf(r.user)))
                .stream().findFirst().orElse(null);
            if (pay == null) return new StubServer.Reply(404, msg("Payment not found"));
            boolean paid = "success".equals(str(pay, "status"));
            PaymentsEndpoints.apply(s, r.user, pay);
            JsonObject p = new JsonObject();
            p.add("hash", pay.get("hash"));
            p.addProperty("product", "bump");
            p.addProperty("is_paid", paid);
            p.addProperty("is_made", pay.has("made"));
            p.addProperty("is_viewed", true);
            JsonObject d = new JsonObject();
            d.add("payment", p);
            return data(d);
        });

        // The old profile API (POST with JSON bodies, replies with an error object).
        s.route("POST", "/api/profile/index", r -> {
            JsonObject u = user(s, r.arg("uid_profile") != null ? r.arg("uid_profile") : r.arg("id"));
            if (u == null) return old(null, "Profile not found", 404);
            JsonObject p = new JsonObject();
            p.addProperty("id", str(u, "id"));
            p.addProperty("uid", str(u, "uid"));
            p.addProperty("uid_profile", uidOf(u));
            p.addProperty("fullname", str(u, "fullname"));
            p.addProperty("is_seller_active", u.has("is_seller") && u.get("is_seller").getAsBoolean() ? 1 : 0);
            p.addProperty("role", u.has("role") ? str(u, "role") : "user");
            JsonObject solos = new JsonObject();
            solos.addProperty("about", str(offer(s, uidOf(u)), "text"));
            p.add("profileSolos", solos);
            if (r.user != null) {
                String me = uidOf(r.user), them = uidOf(u);
                p.addProperty("is_favourite", has(s, "profile_favorites", me, them) ? 1 : 0);
                p.addProperty("is_blocked", has(s, "profile_blocks", me, them) ? 1 : 0);
                p.addProperty("is_hidden", has(s, "profile_hidden", me, them) ? 1 : 0);
                p.addProperty("is_spam", has(s, "profile_spam_reports", me, them) ? 1 : 0);
            }
            JsonObject d = new JsonObject();
            d.add("profile", p);
            d.add("faq", faq(s, uidOf(u)).getAsJsonArray("items"));
            JsonObject img = new JsonObject();
            img.addProperty("image_path", s.url() + "files/profile-images/" + uidOf(u));
            img.add("images", StubServer.GSON.toJsonTree(rows(s, "profile_images", x -> str(x, "uid_profile").equals(uidOf(u)))));
            d.add("images", img);
            d.add("fires", StubServer.GSON.toJsonTree(rows(s, "profile_fires", x -> str(x, "uid_profile").equals(uidOf(u)))));
            return old(d, null, 0);
        });
        String[][] old = {{"favorite", "profile_favorites"}, {"block", "profile_blocks"}, {"hide", "profile_hidden"}};
        for (String[] a : old) {
            s.route("POST", "/api/profile/" + a[0], r -> {
                JsonObject u = user(s, r.arg("id"));
                if (r.user == null || u == null) return old(null, "Profile not found", 404);
                userAction(s, r.user, uidOf(u), a[1], "add".equals(r.arg("action")), null);
                return old(null, null, 0);
            });
        }
        s.route("POST", "/api/profile/spam", r -> {
            JsonObject u = user(s, r.arg("id"));
            if (r.user == null || u == null) return old(null, "Profile not found", 404);
            userAction(s, r.user, uidOf(u), "profile_spam_reports", true, r.arg("comment"));
            return old(null, null, 0);
        });
        // The buy options of the old buy form: the seller's click price and the next 14 days.
        s.route("POST", "/api/profile/buyoptions", r -> {
            JsonObject u = user(s, r.arg("id"));
            if (r.user == null || u == null) return old(null, "Profile not found", 404);
            JsonObject settings = rows(s, "solo_settings", x -> str(x, "uid_profile").equals(uidOf(u))).stream().findFirst().orElse(new JsonObject());
            int min = settings.has("clicks_min") ? settings.get("clicks_min").getAsInt() : 100;
            JsonObject d = new JsonObject();
            d.addProperty("price", Double.parseDouble(settings.has("click_price") ? str(settings, "click_price") : str(u, "click_price")));
            JsonArray dates = new JsonArray();
            for (int i = 1; i <= 14; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("data-date", LocalDate.now().plusDays(i).toString().replace("-", ""));
                day.addProperty("data-min", min);
                day.addProperty("data-max", Math.max(min, maxClicks(settings, u)));
                day.addProperty("data-max_day", Math.max(min, dailyMaxClicks(settings, u)));
                dates.add(day);
            }
            d.add("dateListOptions", dates);
            d.add("filterPriceOptions", new JsonArray());
            if (settings.has("extras")) d.add("extras", settings.get("extras"));
            JsonArray links = new JsonArray();
            rows(s, "swipes", x -> str(x, "uid_owner").equals(uidOf(r.user))).forEach(links::add);
            d.add("links", links);
            return old(d, null, 0);
        });
        // A link of the old buy form's links picker (the user's swipes) is deleted; the rest are answered.
        s.route("POST", "/api/my/deletelink", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            s.table("swipes").removeIf(x -> str(x, "id").equals(r.arg("id")) && str(x, "uid_owner").equals(uidOf(r.user)));
            JsonArray links = new JsonArray();
            rows(s, "swipes", x -> str(x, "uid_owner").equals(uidOf(r.user))).forEach(links::add);
            JsonObject d = new JsonObject();
            d.add("links", links);
            return old(d, null, 0);
        });
        // The old buy form's "Add to Cart": the order (its solos part, with the seller and its price: clicks
        // at the seller's click price and the chosen extras) goes into the user's cart; price_only 1 only prices it.
        s.route("POST", "/api/profile/buy", r -> {
            JsonObject u = user(s, r.arg("id"));
            if (r.user == null || u == null) return old(null, "Profile not found", 404);
            JsonObject b = r.json(), solos = b.has("solos") ? b.getAsJsonObject("solos") : new JsonObject(), order = new JsonObject();
            for (String k : new String[]{"filter_prices", "ad_type", "swipe_subject", "swipe_text", "id_swipe", "is_changed_swipe", "is_new_swipe",
                    "track_dest_url", "order_clicks", "solo_dta", "extras_types", "is_early_start"}) if (solos.has(k)) order.add(k, solos.get(k));
            JsonObject settings = rows(s, "solo_settings", x -> str(x, "uid_profile").equals(uidOf(u))).stream().findFirst().orElse(new JsonObject());
            double amount = Double.parseDouble(settings.has("click_price") ? str(settings, "click_price") : str(u, "click_price"))
                    * Double.parseDouble(str(order, "order_clicks").isEmpty() ? "0" : str(order, "order_clicks"));
            if (settings.has("extras") && order.has("extras_types")) for (JsonElement e : settings.getAsJsonArray("extras"))
                if (order.getAsJsonArray("extras_types").contains(e.getAsJsonObject().get("tp"))) amount += Double.parseDouble(str(e.getAsJsonObject(), "price"));
            order.add("user_id", r.user.get("id"));
            order.addProperty("uid_seller", uidOf(u));
            order.addProperty("amount", amount);
            if (!"1".equals(str(b, "price_only"))) s.table("cart").add(order);
            JsonObject d = new JsonObject();
            d.addProperty("total", "1".equals(str(b, "price_only")) ? amount
                    : rows(s, "cart", x -> own(x, r.user)).stream().mapToDouble(x -> x.get("amount").getAsDouble()).sum());
            return old(d, null, 0);
        });
        s.route("POST", "/api/profile/telemetry", r -> {
            List<JsonObject> t = rows(s, "profile_telemetry", x -> str(x, "uid_profile").equals(uidOf(user(s, r.arg("id")))));
            JsonObject d = new JsonObject();
            d.add("countries_stats", t.isEmpty() || !t.get(0).has("countries_stats") ? new JsonObject() : t.get(0).get("countries_stats"));
            return old(d, null, 0);
        });
        for (String kind : new String[]{"ratings", "videoratings", "cards", "extrasratings"}) {
            s.route("POST", "/api/profile/" + kind, r -> {
                String uid = uidOf(user(s, r.arg("id")));
                List<JsonObject> all = rows(s, kind.equals("cards") ? "profile_cards" : "profile_ratings", x -> str(x, "uid_to").equals(uid)
                        && (kind.equals("cards") || (kind.startsWith("e") ? str(x, "tp").equals(r.arg("type")) : x.has("video") == kind.startsWith("v"))));
                int limit = r.arg("limit") == null ? 10 : Integer.parseInt(r.arg("limit")), page = r.arg("page") == null ? 1 : Integer.parseInt(r.arg("page"));
                JsonArray a = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) a.add(all.get(i));
                JsonObject o = old(null, null, 0), meta = new JsonObject();
                o.add("data", a);
                meta.addProperty("total_cnt", all.size());
                meta.addProperty("total_count", all.size());
                meta.addProperty("mode", seller(user(s, r.arg("id"))) ? "seller" : "buyer");
                o.add("meta", meta);
                return o;
            });
        }
        // The friendship actions the viewer has on a user, from the friendships table.
        s.route("POST", "/api/profile/friendshipbuttons", r -> {
            JsonObject u = user(s, r.arg("id_user"));
            if (r.user == null || u == null) return old(null, "Profile not found", 404);
            String me = str(r.user, "id"), them = str(u, "id");
            JsonArray b = new JsonArray();
            JsonObject f = rows(s, "friendships", x -> str(x, "from").equals(me) && str(x, "to").equals(them) || str(x, "from").equals(them) && str(x, "to").equals(me))
                    .stream().findFirst().orElse(null);
            String st = f == null ? "" : str(f, "status");
            if (st.equals("accepted")) b.add("unfriend");
            else if (st.equals("pending") && str(f, "from").equals(me)) b.add("cancel");
            else if (st.equals("pending")) { b.add("accept"); b.add("decline"); }
            else b.add("add");
            JsonObject o = old(null, null, 0);
            o.add("data", b);
            return o;
        });
        s.route("POST", "/api/profile/verifyurl", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", fixLink(r.arg("url")) != null);
            return old(d, null, 0);
        });
    }

    // region helpers

    private static Object data(Object value) {
        JsonObject o = new JsonObject();
        o.add("data", StubServer.GSON.toJsonTree(value));
        return o;
    }

    private static String uidOf(JsonObject user) {
        return user == null ? "" : str(user, "uid_profile").isEmpty() ? str(user, "uid") : str(user, "uid_profile");
    }

    /** The user whose profile uid, uid or id is the given value. */
    static JsonObject user(StubServer s, String key) {
        if (key == null) return null;
        for (JsonObject u : s.table("users")) {
            if (key.equals(str(u, "uid_profile")) || key.equals(str(u, "uid")) || key.equals(str(u, "id"))) return u;
        }
        return null;
    }

    private static Object file(List<JsonObject> rows) {
        return rows.stream().findFirst().map(x -> (Object) java.util.Base64.getDecoder().decode(str(x, "content"))).orElse(new StubServer.Reply(404, msg("No such file")));
    }

    private static List<JsonObject> rows(StubServer s, String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.table(table)) if (filter.test(x)) out.add(x);
        return out;
    }

    private static boolean has(StubServer s, String table, String from, String to) {
        return !rows(s, table, x -> str(x, "from").equals(from) && str(x, "to").equals(to)).isEmpty();
    }

    private static boolean seller(JsonObject u) {
        return u != null && u.has("is_seller") && u.get("is_seller").getAsBoolean();
    }

    /** A page of rows in the PagingList shape, by the page and per_page query. */
    private static JsonObject page(StubServer.Request r, List<JsonObject> all) {
        int perPage = r.query.containsKey("per_page") ? Integer.parseInt(r.query.get("per_page")) : 10;
        int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
        int pages = (all.size() + perPage - 1) / perPage;
        JsonObject meta = new JsonObject();
        meta.addProperty("has_pages", pages > 1);
        meta.addProperty("has_more_pages", page < pages);
        meta.addProperty("total_items", all.size());
        meta.addProperty("current_page_items", items.size());
        meta.addProperty("per_page_items", perPage);
        meta.addProperty("current_page", page);
        meta.addProperty("total_pages", pages);
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.add("meta", meta);
        return o;
    }

    private static JsonObject users(StubServer s, StubServer.Request r, String table, String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : rows(s, table, x -> str(x, "from").equals(owner))) {
            JsonObject u = user(s, str(x, "to"));
            if (u != null && !list.contains(u)) list.add(u);
        }
        return page(r, list);
    }

    private static Object userAction(StubServer s, JsonObject me, String uid, String table, boolean create, String comment) {
        String from = uidOf(me), to = uidOf(user(s, uid));
        if (to.isEmpty()) return new StubServer.Reply(404, msg("User not found"));
        s.table(table).removeIf(x -> str(x, "from").equals(from) && str(x, "to").equals(to));
        if (create) {
            JsonObject row = new JsonObject();
            row.addProperty("from", from);
            row.addProperty("to", to);
            if (comment != null) row.addProperty("comment", comment);
            s.table(table).add(row);
        }
        return "{}";
    }

    // endregion

    // region profile pages

    private static JsonObject top(StubServer s, StubServer.Request r, JsonObject u) {
        JsonObject top = new JsonObject();
        top.addProperty("is_available", u != null);
        if (u == null) {
            top.addProperty("unavailable_reason", "This profile does not exist");
            return top;
        }
        JsonObject info = new JsonObject();
        info.add("user", u);
        info.addProperty("is_seller", seller(u));
        info.addProperty("click_price", str(u, "click_price"));
        info.add("aboutme", u.get("aboutme"));
        if (r.user != null && !uidOf(r.user).equals(uidOf(u))) {
            // What the viewer has done to this user and the note kept on them: the header's menu offers each action from it.
            JsonObject context = SearchEndpoints.partnerContext(s, r.user, u);
            for (String[] c : new String[][]{{"favourites", "profile_favorites"}, {"block", "profile_blocks"}, {"search_hidden", "profile_hidden"}}) {
                JsonObject e = new JsonObject();
                e.addProperty("exists", !rows(s, c[1], x -> str(x, "from").equals(uidOf(r.user)) && str(x, "to").equals(uidOf(u))).isEmpty());
                context.add(c[0], e);
            }
            info.add("partner_context", context);
        }
        top.add("user_info", info);
        return top;
    }

    private static JsonObject mainPage(StubServer s, StubServer.Request r, JsonObject u) {
        JsonObject page = new JsonObject();
        page.add("top", top(s, r, u));
        if (u == null) return page;
        String uid = uidOf(u);
        boolean own = r.user != null && uidOf(r.user).equals(uid);
        if (r.user != null && !own) {
            s.table("profile_visits").removeIf(x -> str(x, "from").equals(uid) && str(x, "to").equals(uidOf(r.user)));
            JsonObject visit = new JsonObject();
            visit.addProperty("from", uid);
            visit.addProperty("to", uidOf(r.user));
            s.table("profile_visits").add(visit);
        }
        boolean isSeller = seller(u);
        section(page, "solo_form", isSeller && !own);
        section(page, "about_my_offer", isSeller);
        section(page, "telemetry", isSeller);
        section(page, "faq", own || faq(s, uid).getAsJsonArray("items").size() > 0);
        section(page, "ratings_seller", isSeller);
        section(page, "ratings_buyer", !rows(s, "profile_ratings", x -> str(x, "uid_to").equals(uid) && str(x, "role").equals("buyer")).isEmpty());
        section(page, "video_ratings", !rows(s, "profile_ratings", x -> str(x, "uid_to").equals(uid) && x.has("video")).isEmpty());
        section(page, "history", own);
        section(page, "favourites", own);
        return page;
    }

    private static void section(JsonObject page, String name, boolean visible) {
        JsonObject v = new JsonObject();
        v.addProperty("is_visible", visible);
        page.add(name, v);
    }

    /** The stored "about my offer" of a profile, created empty with its limits on first use. */
    private static JsonObject offer(StubServer s, String uid) {
        for (JsonObject o : s.table("profile_offers")) if (str(o, "uid_profile").equals(uid)) return o;
        JsonObject o = JsonParser.parseString("{\"text\":\"\",\"videos\":[],\"images\":[],\"tags\":[],\"hot_fires\":[],"
                + "\"max_caption_length\":100,\"max_upload_video_file_size\":104857600,\"allowed_video_ext\":[\"mp4\"],\"max_videos\":1,"
                + "\"max_upload_image_file_size\":10485760,\"allowed_image_ext\":[\"jpeg\",\"png\"],\"max_images\":10,"
                + "\"max_text_length\":3000,\"min_tag_length\":2,\"max_tag_length\":30,\"max_tag_count\":10}").getAsJsonObject();
        o.addProperty("uid_profile", uid);
        s.table("profile_offers").add(o);
        return o;
    }

    private interface Edit {
        String apply(JsonObject offer);
    }

    private static Object editOffer(StubServer s, StubServer.Request r, Edit edit) {
        if (r.user == null) return denied();
        JsonObject o = offer(s, uidOf(r.user));
        String error = edit.apply(o);
        return error != null ? invalid(error, "text") : data(o);
    }

    private static Object removeFromOffer(StubServer s, StubServer.Request r, String list) {
        if (r.user == null) return denied();
        JsonArray items = offer(s, uidOf(r.user)).getAsJsonArray(list);
        for (int i = 0; i < items.size(); i++) {
            if (str(items.get(i).getAsJsonObject(), "id").equals(r.params.get("id"))) {
                items.remove(i);
                return "{}";
            }
        }
        return new StubServer.Reply(404, msg("Not found"));
    }

    private static String addFile(StubServer s, StubServer.Request r, JsonObject o, String list, String id) {
        JsonArray items = o.getAsJsonArray(list);
        JsonObject f = null;
        for (JsonElement e : items) if (str(e.getAsJsonObject(), "id").equals(id)) f = e.getAsJsonObject();
        if (id != null && f == null) return "No such file";
        if (f == null) {
            if (r.form.get("file") == null) return "A file is required";
            f = new JsonObject();
            f.addProperty("id", s.nextId());
            items.add(f);
        }
        if (r.form.get("file") != null) {
            String fileId = f.get("id").getAsString();
            s.table("profile_files").removeIf(x -> str(x, "id").equals(fileId));
            JsonObject stored = new JsonObject();
            stored.addProperty("id", fileId);
            stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(r.files.get("file")));
            s.table("profile_files").add(stored);
            String url = s.url() + "files/offers/" + fileId + "/" + r.form.get("file");
            f.addProperty("client_original_name", r.form.get("file"));
            f.addProperty("url", url);
            JsonObject thumbs = new JsonObject();
            thumbs.addProperty("thumb_small", url);
            thumbs.addProperty("thumb_big", url);
            f.add("conversions_images", thumbs);
        }
        if (r.form.containsKey("caption")) f.addProperty("caption", r.form.get("caption"));
        return null;
    }

    private static JsonObject faq(StubServer s, String uid) {
        for (JsonObject f : s.table("profile_faqs")) if (str(f, "uid_profile").equals(uid)) return f;
        JsonObject f = JsonParser.parseString("{\"items\":[],\"max_question_length\":200,\"max_answer_length\":2000,\"max_size\":20}").getAsJsonObject();
        f.addProperty("uid_profile", uid);
        s.table("profile_faqs").add(f);
        return f;
    }

    private static JsonObject reindex(JsonObject f) {
        JsonArray items = f.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) items.get(i).getAsJsonObject().addProperty("index", i);
        return f;
    }

    // endregion

    // region buy form

    /** A link with a host, with http:// added when no scheme was typed, or null when it is no link. */
    static String fixLink(String link) {
        if (link == null) return null;
        String l = link.trim();
        if (!l.matches("(?i)https?://.*")) l = "http://" + l;
        return l.matches("(?i)https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?") ? l : null;
    }

    /** The seller's stored order form settings (solo_settings {uid_profile, click_price, clicks_min, clicks_max, ...}), a new row at first. */
    private static JsonObject soloSettings(StubServer s, JsonObject seller) {
        for (JsonObject x : s.table("solo_settings")) if (str(x, "uid_profile").equals(uidOf(seller))) return x;
        JsonObject x = new JsonObject();
        x.addProperty("uid_profile", uidOf(seller));
        s.table("solo_settings").add(x);
        return x;
    }

    /** The seller's largest order: the settings' clicks_max, else the max_clicks that the search filters on. */
    private static int maxClicks(JsonObject settings, JsonObject seller) {
        return settings.has("clicks_max") ? settings.get("clicks_max").getAsInt() : seller.has("max_clicks") ? seller.get("max_clicks").getAsInt() : 10000;
    }

    private static int dailyMaxClicks(JsonObject settings, JsonObject seller) {
        return settings.has("clicks_max_daily") ? settings.get("clicks_max_daily").getAsInt() : maxClicks(settings, seller);
    }

    private static JsonObject settingsPage(JsonObject row, JsonObject seller) {
        JsonObject d = new JsonObject();
        d.addProperty("click_price", row.has("click_price") ? str(row, "click_price") : str(seller, "click_price"));
        d.addProperty("clicks_min", row.has("clicks_min") ? row.get("clicks_min").getAsInt() : 100);
        d.addProperty("clicks_max", maxClicks(row, seller));
        d.addProperty("clicks_max_daily", dailyMaxClicks(row, seller));
        d.addProperty("order_urgency", row.has("order_urgency") ? row.get("order_urgency").getAsInt() : 0);
        d.addProperty("solos_number", row.has("solos_number") ? str(row, "solos_number") : "all");
        d.add("locked_week_days", row.has("locked_week_days") ? row.get("locked_week_days") : new JsonArray());
        // The click filters that the buy form offers, each with the seller's price for it.
        JsonArray filters = new JsonArray();
        for (JsonElement e : row.has("filters") ? row.getAsJsonArray("filters") : new JsonArray()) {
            JsonObject f = new JsonObject();
            for (String k : new String[]{"id", "price", "label"}) f.add(k, e.getAsJsonObject().get(k));
            filters.add(f);
        }
        d.add("custom_filters", filters);
        JsonArray prices = new JsonArray(), clicks = new JsonArray(), urgency = new JsonArray(), filterPrices = new JsonArray();
        for (int c = 10; c <= 200; c += 5) prices.add(option(String.format(java.util.Locale.US, "%.2f", c / 100.0), String.format(java.util.Locale.US, "$%.2f", c / 100.0)));
        for (int c : new int[]{50, 100, 200, 300, 500, 750, 1000, 1500, 2000, 3000, 5000, 10000}) clicks.add(option(String.valueOf(c), c + " clicks"));
        String[] days = {"Same day", "1 day ahead", "2 days ahead", "3 days ahead"};
        for (int i = 0; i < days.length; i++) urgency.add(option(String.valueOf(i), days[i]));
        for (int c = 0; c <= 30; c += 5) filterPrices.add(option(String.format(java.util.Locale.US, "%.2f", c / 100.0), String.format(java.util.Locale.US, "+$%.2f", c / 100.0)));
        d.add("click_price_options", prices);
        d.add("clicks_options", clicks);
        d.add("clicks_max_daily_options", clicks);
        d.add("order_urgency_options", urgency);
        d.add("custom_filter_price_options", filterPrices);
        JsonObject number = new JsonObject();
        for (String n : new String[]{"1", "2", "3"}) number.addProperty(n, n + (n.equals("1") ? " solo" : " solos") + " a day");
        number.addProperty("all", "No limit");
        d.add("solos_number_options", number);
        return d;
    }

    private static JsonObject option(String key, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("label", label);
        return o;
    }

    private static JsonObject soloInit(StubServer s, StubServer.Request r, JsonObject seller) {
        JsonObject settings = rows(s, "solo_settings", x -> str(x, "uid_profile").equals(uidOf(seller))).stream().findFirst().orElse(new JsonObject());
        int min = settings.has("clicks_min") ? settings.get("clicks_min").getAsInt() : 100;
        JsonObject d = new JsonObject();
        d.addProperty("order_min_clicks", min);
        d.addProperty("order_max_clicks", Math.max(min, 10000));
        d.addProperty("order_max_clicks_increased", Math.max(min, 20000));
        d.addProperty("order_step_clicks", 50);
        d.addProperty("order_step_clicks_increased", 100);
        d.addProperty("order_min_clicks_user", min);
        d.addProperty("order_max_clicks_user", Math.max(min, maxClicks(settings, seller)));
        d.addProperty("order_max_clicks_daily_user", Math.max(min, dailyMaxClicks(settings, seller)));
        d.addProperty("order_start_clicks", min);
        d.addProperty("price_click", settings.has("click_price") ? str(settings, "click_price") : str(seller, "click_price"));
        d.addProperty("amount_balance", PaymentsEndpoints.balance(s, r.user).toString());
        d.addProperty("ad_type", settings.has("ad_type") ? str(settings, "ad_type") : "link");
        JsonArray dates = new JsonArray();
        for (int i = 1; i <= 14; i++) {
            String date = LocalDate.now().plusDays(i).toString();
            // The seller's calendar: a day they locked, and the clicks of the orders they already have on it.
            boolean lock = !rows(s, "calendar_locks", x -> str(x, "user_id").equals(str(seller, "id")) && str(x, "date").equals(date)).isEmpty();
            List<JsonObject> sold = rows(s, "orders", x -> str(x, "id_seller").equals(str(seller, "id")) && str(x, "dta").startsWith(date) && !"canceled".equals(str(x, "life_state")));
            int clicks = sold.stream().mapToInt(x -> x.get("order_clicks").getAsInt()).sum();
            JsonObject day = new JsonObject();
            day.addProperty("date", date + "T00:00:00.000Z");
            day.addProperty("lock", lock);
            day.addProperty("clicks", clicks);
            day.addProperty("solos", sold.size());
            day.addProperty("is_available", !lock);
            day.addProperty("clicks_available", Math.max(0, Math.max(min, dailyMaxClicks(settings, seller)) - clicks));
            dates.add(day);
        }
        d.add("dates", dates);
        JsonArray swipes = new JsonArray();
        rows(s, "swipes", x -> str(x, "uid_owner").equals(uidOf(r.user))).forEach(swipes::add);
        d.add("swipes", swipes);
        String today = LocalDate.now().toString();
        JsonArray discounts = new JsonArray();
        rows(s, "discounts", x -> str(x, "user_id").equals(str(r.user, "id")) && (str(x, "expire_dta").isEmpty() || str(x, "expire_dta").compareTo(today) >= 0)).forEach(discounts::add);
        d.add("discounts", discounts);
        d.add("filters", settings.has("filters") ? settings.get("filters") : new JsonArray());
        return d;
    }

    // endregion
}
