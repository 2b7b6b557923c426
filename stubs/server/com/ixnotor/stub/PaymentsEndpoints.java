// Payments part: checkout of an order (any row with a "hash", in "payments" or another part's table),
// Prime plans and the subscription, promoted status, and the old money screens. Tables:
//   payments {hash, user_id, product, amount, total_amount, description, status, error, made, dta_made, ...},
//   transactions {id, user_id, date, kind (earn|pending|topup|spend|refund|chargeback), icon_type,
//     title, description, amount (signed), partner, refunded},
//   subscriptions {user_id, frequency, date_from, date_until, date_renewal}, promoted {user_id, expire_date},
//   prime_plans {title, frequency, amount, discount_percent}, prime_benefits {uid, title, texts}.
// No card or PayPal processor can be had: such a checkout is recorded as failed; only a row set to
// status "success" (a test does that) is paid. A balance checkout is paid when the balance covers it.
package com.ixnotor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.ixnotor.stub.Json.*;

/**
 * Registers on the stub server the JSON and HTML routes for orders, checkout, Prime, promoted
 * status and the old money screens, all working on rows in the server's shared tables. An order
 * row is made by request, which checks the posted total against the server's price, or by the web
 * forms through unpaid, and checkout prepare then sets its status; in this code only the balance
 * branch sets "success". What was bought is granted later, in apply, when the get, complete or
 * payment-result routes read the order, and the "made" flag keeps that to once. Balances are never
 * stored: they are sums of the user's signed transaction rows, with pending rows left out.
 */
public final class PaymentsEndpoints {
    private static final String M = "/api/v1/memberarea/";
    private static final BigDecimal PROMOTED_WEEK = new BigDecimal("5.00");

    private PaymentsEndpoints() {}

    public static void register(StubServer s) {
        if (s.table("prime_plans").isEmpty()) {
            s.table("prime_plans").add(plan("1 month", 1, "29.00", 0));
            s.table("prime_plans").add(plan("3 months", 3, "79.00", 9));
            s.table("prime_plans").add(plan("12 months", 12, "290.00", 17));
        }
        if (s.table("prime_benefits").isEmpty()) {
            s.table("prime_benefits").add(benefit("profile-badge", "Prime badge", "A Prime badge on your profile and in the search"));
            s.table("prime_benefits").add(benefit("free-prime-filter", "Free Prime filter", "The Prime filter on every solo you buy, at no fee"));
            s.table("prime_benefits").add(benefit("advanced-optin-tracking", "Advanced opt-in tracking", "See which clicks of your solos opted in"));
            s.table("prime_benefits").add(benefit("doubled-affiliate-payments", "Doubled affiliate payments", "Twice the affiliate commission on your referrals"));
        }
        // Checkout
        s.route("GET", M + "payments/checkout/providers/{product}", r -> {
            if (r.user == null) return denied();
            JsonObject d = new JsonObject();
            d.addProperty("balance", balance(s, r.user).setScale(2, java.math.RoundingMode.HALF_UP));
            JsonArray list = new JsonArray();
            for (String[] p : new String[][]{{"stripe", "plain"}, {"paypal", "express"}, {"balance", "v1"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("pay_with", p[0]);
                o.addProperty("api_version", p[1]);
                list.add(o);
            }
            d.add("providers", list);
            return data(d);
        });
        for (String p : new String[]{"stripe/plain", "paypal/express", "balance"}) {
            s.route("PUT", M + "payments/checkout/" + p + "/prepare/{hash}", r -> {
                if (r.user == null) return denied();
                JsonObject pay = find(s, r.params.get("hash"), r.user);
                if (pay == null) return new StubServer.Reply(404, msg("Payment not found"));
                if ("success".equals(str(pay, "status"))) return new StubServer.Reply(410, msg("The order is paid already"));
                String with = p.split("/")[0], hash = str(pay, "hash");
                pay.addProperty("pay_with", with);
                BigDecimal total = money(pay, "total_amount");
                if (!with.equals("balance")) {
                    fail(pay, "Payment processor error", "Payments by " + (with.equals("paypal") ? "PayPal" : "card")
                            + " can't be processed now. You were not charged.");
                } else if (balance(s, r.user).compareTo(total) < 0) {
                    fail(pay, "Not enough money on your balance", "Your balance is $" + balance(s, r.user).setScale(2, java.math.RoundingMode.HALF_UP) + ", the order is $" + total + ".");
                } else {
                    add(s, r.user, "spend", "balance", str(pay, "description"), total.negate());
                    pay.addProperty("status", "success");
                    pay.remove("error");
                }
                JsonObject d = new JsonObject();
                d.addProperty("token_url", "http://" + r.headers.get("host") + "/checkout/" + with + "/" + hash);
                d.addProperty("complete_url", "/checkout/complete/" + hash);
                d.addProperty("fail_url", "/checkout/fail/" + hash);
                return data(d);
            });
        }
        s.route("GET", M + "payments/get/{hash}", r -> {
            if (r.user == null) return denied();
            JsonObject pay = find(s, r.params.get("hash"), r.user);
            if (pay == null) return new StubServer.Reply(404, msg("Payment not found"));
            apply(s, r.user, pay);
            JsonObject p = pay.deepCopy();
            p.addProperty("total_amount", money(pay, "total_amount").toString());
            p.addProperty("is_viewed", true);
            return data(Map.of("payment", p));
        });
        // The web checkout page that the app's WebView opens (token_url); an order paid already goes on to its completion URL.
        s.route("GET", "/checkout/{provider}/{hash}", r -> s.tables.values().stream().flatMap(List::stream).anyMatch(x -> r.params.get("hash").equals(str(x, "hash")) && "success".equals(str(x, "status")))
                ? "<script>location.replace('/checkout/complete/" + r.params.get("hash") + "')</script>"
                : "<html><body><form action='/checkout/fail/" + r.params.get("hash") + "'><input name='card'><button>Pay</button></form></body></html>");

        // The old web pages of ActivityCart and ActivityPayments (this server is their site). The token
        // login (the app's user id and token, posted as a form) opens the cart, or with redirect=prime
        // the Prime plan of "product"; a cookie keeps the session. A pay form records the order as
        // failed, as no processor can be had, and goes on to the completion URL that the app watches.
        s.route("POST", "/site/tokenLogin", r -> {
            JsonObject user = s.tokens.get(r.arg("token"));
            if (user == null || !str(user, "id").equals(r.arg("user"))) return new StubServer.Reply(401, page("Please sign in again", ""));
            String session = "<script>document.cookie='token=" + r.arg("token") + "; path=/'</script>";
            if (!"prime".equals(r.arg("redirect"))) return session + cart(s, user);
            JsonObject plan = s.table("prime_plans").stream().filter(x -> ("prime_" + str(x, "frequency")).equals(r.arg("product"))).findFirst().orElse(null);
            if (plan == null) return new StubServer.Reply(404, page("No such plan", ""));
            return session + page("Prime membership, " + str(plan, "title"), "<p>Total: $" + str(plan, "amount") + "</p>"
                    + payForm("/money/subscription/pay", "<input type='hidden' name='product' value='" + r.arg("product") + "'>"));
        });
        s.route("GET", "/cart", r -> web(s, r) == null ? new StubServer.Reply(401, page("Please sign in again", "")) : cart(s, web(s, r)));
        s.route("POST", "/cart/pay", r -> {
            JsonObject user = web(s, r);
            if (user == null) return new StubServer.Reply(401, page("Please sign in again", ""));
            List<JsonObject> items = mine(s, "cart", user);
            if (items.isEmpty()) return page("Your cart is empty", "");
            JsonObject pay = unpaid(s, user, "cart", "Solo orders", items.stream().map(x -> money(x, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, java.math.RoundingMode.HALF_UP));
            pay.add("orders", StubServer.GSON.toJsonTree(items));
            return "<script>location.replace('/solos/cart/create_complete/hash/" + str(pay, "hash") + "')</script>";
        });
        s.route("POST", "/money/subscription/pay", r -> {
            JsonObject user = web(s, r);
            JsonObject plan = s.table("prime_plans").stream().filter(x -> ("prime_" + str(x, "frequency")).equals(r.arg("product"))).findFirst().orElse(null);
            if (user == null || plan == null) return new StubServer.Reply(user == null ? 401 : 404, page(user == null ? "Please sign in again" : "No such plan", ""));
            JsonObject pay = unpaid(s, user, "subscription", "Prime membership, " + str(plan, "title"), money(plan, "amount"));
            pay.add("frequency", plan.get("frequency"));
            return "<script>location.replace('/money/subscription/paycomplete/hash/" + str(pay, "hash") + "')</script>";
        });
        s.route("GET", "/money/payment/failed/hash/{hash}", r -> {
            JsonObject pay = web(s, r) == null ? null : find(s, r.params.get("hash"), web(s, r));
            if (pay == null) return new StubServer.Reply(404, page("Payment not found", ""));
            JsonObject e = pay.has("error") ? pay.getAsJsonObject("error") : new JsonObject();
            return page(str(e, "header").isEmpty() ? "The payment was not made" : str(e, "header"), "<p>" + str(e, "text") + "</p><p>"
                    + str(pay, "description") + ": $" + money(pay, "total_amount") + "</p><a href='/cart'>Back to the cart</a>");
        });
        s.route("GET", "/money/subscription/thankyou", r -> {
            JsonObject sub = web(s, r) == null ? null : subscription(s, web(s, r));
            return sub == null ? new StubServer.Reply(410, page("You have no Prime membership", "")) : page("Thank you! You are a Prime member", "<p>Until " + str(sub, "date_until") + "</p>");
        });

        // Prime
        s.route("GET", M + "prime/prime-page-data", r -> {
            if (r.user == null) return denied();
            JsonObject d = new JsonObject();
            d.addProperty("default_price", str(s.table("prime_plans").get(0), "amount"));
            d.add("items", benefits(s));
            return data(d);
        });
        s.route("GET", M + "prime/prime-secret-page-data", r -> {
            if (r.user == null) return denied();
            BigDecimal price = money(s.table("prime_plans").get(0), "amount");
            JsonObject d = new JsonObject();
            d.addProperty("off_percent", 20);
            d.addProperty("discounted_price", price.toString());
            d.addProperty("new_price", discounted(price, "oto").toString());
            return data(d);
        });
        s.route("GET", M + "prime/products", r -> {
            if (r.user == null) return denied();
            if (subscription(s, r.user) != null) return new StubServer.Reply(410, msg("You are a Prime member already"));
            JsonArray list = new JsonArray();
            for (JsonObject plan : s.table("prime_plans")) {
                JsonObject o = plan.deepCopy();
                o.addProperty("amount", discounted(money(plan, "amount"), r.arg("secret")).toString());
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("is_discount", "oto".equals(r.arg("secret")));
            d.add("products", list);
            return data(d);
        });
        s.route("POST", M + "prime/request-payment", r -> {
            if (r.user == null) return denied();
            JsonObject plan = s.table("prime_plans").stream().filter(x -> str(x, "frequency").equals(r.arg("frequency"))).findFirst().orElse(null);
            if (plan == null) return invalid("Choose a plan", "frequency");
            return request(s, r, "subscription", "Prime membership, " + str(plan, "title"), discounted(money(plan, "amount"), r.arg("secret")));
        });
        s.route("PUT", M + "prime/complete-payment/{hash}", r -> complete(s, r));
        s.route("GET", M + "prime/thankyou-page-data", r -> {
            if (r.user == null) return denied();
            JsonObject sub = subscription(s, r.user);
            if (sub == null) return new StubServer.Reply(410, msg("You have no Prime membership"));
            JsonObject d = sub.deepCopy();
            d.add("items", benefits(s));
            // what the free Prime filter saved: its price a click on each of the user's solo orders that used it
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonObject o : s.table("orders")) {
                if (!str(o, "id_buyer").equals(str(r.user, "id")) || !o.has("filters")) continue;
                for (JsonElement f : o.getAsJsonArray("filters")) {
                    if ("prime-filter".equals(str(f.getAsJsonObject(), "class"))) saved = saved.add(money(f.getAsJsonObject(), "price").multiply(BigDecimal.valueOf((long) num(o, "order_clicks"))));
                }
            }
            d.addProperty("saved_amount", saved.setScale(2, java.math.RoundingMode.HALF_UP).toString());
            return data(d);
        });
        s.route("POST", M + "prime/cancel", r -> {
            if (r.user == null) return denied();
            JsonObject sub = subscription(s, r.user);
            if (sub == null) return new StubServer.Reply(410, msg("You have no Prime membership"));
            sub.remove("date_renewal");
            return "{}";
        });

        // Promoted
        s.route("GET", M + "promoted/init", r -> {
            if (r.user == null) return denied();
            JsonArray weeks = new JsonArray();
            for (int w : new int[]{1, 2, 4}) {
                JsonObject o = new JsonObject();
                o.addProperty("key", String.valueOf(w));
                o.addProperty("label", w + (w == 1 ? " week" : " weeks"));
                weeks.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("weeks", weeks);
            d.addProperty("active_count", s.table("promoted").stream().filter(x -> OffsetDateTime.parse(str(x, "expire_date")).isAfter(now())).count());
            d.addProperty("price", PROMOTED_WEEK);
            s.table("promoted").stream().filter(x -> own(x, r.user)).findFirst().ifPresent(x -> d.add("expire_date", x.get("expire_date")));
            return data(d);
        });
        s.route("POST", M + "promoted/request-payment", r -> {
            if (r.user == null) return denied();
            int weeks = Integer.parseInt(r.arg("weeks") == null ? "0" : r.arg("weeks"));
            if (weeks != 1 && weeks != 2 && weeks != 4) return invalid("Choose a period", "weeks");
            return request(s, r, "user_promote", "Promoted status, " + weeks + " week(s)", PROMOTED_WEEK.multiply(BigDecimal.valueOf(weeks)));
        });
        s.route("PUT", M + "promoted/complete-payment/{hash}", r -> complete(s, r));

        // The old money screens (HTTP 200, {error: {code, message}, data}).
        s.route("POST", "/api/money/index", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            JsonObject d = new JsonObject();
            d.addProperty("earn", sum(s, r.user, "earn", "chargeback"));
            d.addProperty("topup", sum(s, r.user, "topup", "spend", "refund"));
            d.addProperty("pending", sum(s, r.user, "pending"));
            d.addProperty("chargebacks", sum(s, r.user, "chargeback").negate());
            JsonObject last = refundable(s, r.user);
            if (last != null) {
                JsonObject refund = new JsonObject();
                refund.add("id", last.get("id"));
                refund.add("amount", last.get("amount"));
                refund.addProperty("type", "paypal".equals(str(last, "icon_type")) ? "paypal" : "card");
                if (sum(s, r.user, "topup", "spend", "refund").compareTo(money(last, "amount")) < 0) {
                    refund.addProperty("error", "This top-up has been spent already, so it can't be refunded.");
                }
                d.add("refund", refund);
            }
            return old(d, null, 0);
        });
        s.route("POST", "/api/money/transactions", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            List<JsonObject> all = mine(s, "transactions", r.user);
            all.sort(Comparator.comparing(x -> str(x, "date")));
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : all) {
                JsonObject o = x.deepCopy();
                if (!"pending".equals(str(x, "kind"))) total = total.add(money(x, "amount"));
                o.addProperty("total", total);
                rows.add(0, o);
            }
            int page = Integer.parseInt(r.arg("page") == null ? "1" : r.arg("page"));
            JsonObject o = old(null, null, 0);
            o.add("data", StubServer.GSON.toJsonTree(rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20))));
            JsonObject meta = new JsonObject();
            meta.addProperty("total_count", rows.size());
            o.add("meta", meta);
            return o;
        });
        s.route("POST", "/api/money/refund", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            JsonObject last = refundable(s, r.user);
            if (last == null || !str(last, "id").equals(r.arg("id"))) return old(null, "There is no top-up to refund.", 410);
            BigDecimal amount = money(last, "amount");
            if (sum(s, r.user, "topup", "spend", "refund").compareTo(amount) < 0) return old(null, "This top-up has been spent already, so it can't be refunded.", 410);
            last.addProperty("refunded", true);
            add(s, r.user, "refund", str(last, "icon_type"), "Refund of your top-up", amount.negate());
            return old(null, null, 0);
        });
        s.route("POST", "/api/money/chargeback", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            List<JsonObject> list = mine(s, "transactions", r.user);
            list.removeIf(x -> !"chargeback".equals(str(x, "kind")));
            if (list.isEmpty()) return old(null, "You have no chargebacks.", 404);
            list.sort(Comparator.comparing(x -> str(x, "date")));
            JsonObject last = list.get(list.size() - 1), d = new JsonObject();
            d.add("buyer", last.get("partner"));
            d.addProperty("amount", money(last, "amount").negate());
            return old(d, null, 0);
        });
        s.route("POST", "/api/money/subscriptions", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            JsonArray list = new JsonArray();
            for (JsonObject plan : s.table("prime_plans")) {
                JsonObject o = new JsonObject();
                o.addProperty("product", "prime_" + str(plan, "frequency"));
                o.add("title", plan.get("title"));
                o.addProperty("discount", str(plan, "discount_percent"));
                o.add("price", plan.get("amount"));
                list.add(o);
            }
            JsonObject o = old(null, null, 0);
            o.add("data", list);
            return o;
        });
        // A push that the cart (or another old screen) was opened from: what the user did with it.
        s.route("POST", "/api/notifications/capture", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            JsonObject row = new JsonObject(), body = r.json();
            row.add("id", body.get("id"));
            row.add("action", body.get("action"));
            row.add("user_id", r.user.get("id"));
            s.table("push_captures").add(row);
            return old(null, null, 0);
        });
        s.route("POST", "/api/cart/payment-result", r -> {
            if (r.user == null) return old(null, "Unauthenticated", 401);
            JsonObject pay = find(s, r.arg("hash"), r.user);
            if (pay == null) return old(null, "Payment not found", 404);
            apply(s, r.user, pay);
            JsonObject d = new JsonObject();
            d.addProperty("status", str(pay, "status").isEmpty() ? "wait" : str(pay, "status"));
            if (pay.has("error")) d.add("reason", pay.getAsJsonObject("error").get("text"));
            return old(d, null, 0);
        });
    }

    /** The cart page: the user's orders, their total and the pay form. */
    private static String cart(StubServer s, JsonObject user) {
        StringBuilder rows = new StringBuilder("<ul>");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject x : mine(s, "cart", user)) {
            rows.append("<li>").append(str(x, "order_clicks")).append(" clicks from ").append(str(x, "uid_seller")).append(": $").append(money(x, "amount").setScale(2, java.math.RoundingMode.HALF_UP)).append("</li>");
            total = total.add(money(x, "amount"));
        }
        return page("Your cart", total.signum() == 0 ? "<p>Your cart is empty</p>" : rows + "</ul><p>Total: $" + total.setScale(2, java.math.RoundingMode.HALF_UP) + "</p>" + payForm("/cart/pay", ""));
    }

    private static String page(String title, String body) {
        return "<html><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String payForm(String action, String fields) {
        return "<form method='post' action='" + action + "'>" + fields + "<input name='card'><button>Pay</button></form>";
    }

    /** The user of the web pages' session (the cookie that the token login set). */
    private static JsonObject web(StubServer s, StubServer.Request r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("token=([^;]+)").matcher(r.headers.getOrDefault("cookie", ""));
        return m.find() ? s.tokens.get(m.group(1)) : null;
    }

    /** A new order of the user that a card can't pay here: stored as failed. */
    private static JsonObject unpaid(StubServer s, JsonObject user, String product, String description, BigDecimal total) {
        JsonObject pay = new JsonObject();
        pay.addProperty("hash", "p" + s.nextId());
        pay.add("user_id", user.get("id"));
        pay.addProperty("product", product);
        pay.addProperty("description", description);
        pay.addProperty("total_amount", total.toString());
        fail(pay, "Payment processor error", "Payments by card can't be processed now. You were not charged.");
        s.table("payments").add(pay);
        return pay;
    }

    /** Stores a new order for the signed-in user when the posted total is the server's price. */
    private static Object request(StubServer s, StubServer.Request r, String product, String description, BigDecimal price) {
        BigDecimal total = new BigDecimal(r.arg("total_amount") == null ? "0" : r.arg("total_amount"));
        if (total.compareTo(price) != 0) return invalid("The price is $" + price, "total_amount");
        // the order keeps what the app sends for it; only the checkout sets its status
        JsonObject pay = new JsonObject();
        for (String k : new String[]{"amount", "frequency", "weeks", "secret", "repeat_url", "complete_url"}) if (r.json().has(k)) pay.add(k, r.json().get(k));
        pay.addProperty("hash", "p" + s.nextId());
        pay.add("user_id", r.user.get("id"));
        pay.addProperty("product", product);
        pay.addProperty("description", description);
        pay.addProperty("total_amount", price.toString());
        completeUrl(pay, str(pay, "complete_url"));
        s.table("payments").add(pay);
        return data(Map.of("payment", Map.of("hash", str(pay, "hash"))));
    }

    private static Object complete(StubServer s, StubServer.Request r) {
        if (r.user == null) return denied();
        JsonObject pay = find(s, r.params.get("hash"), r.user);
        if (pay == null) return new StubServer.Reply(404, msg("Payment not found"));
        apply(s, r.user, pay);
        JsonObject p = new JsonObject();
        p.add("hash", pay.get("hash"));
        p.add("product", pay.get("product"));
        p.add("amount", pay.get("total_amount"));
        p.addProperty("is_paid", "success".equals(str(pay, "status")));
        p.addProperty("is_made", pay.has("made"));
        p.addProperty("is_viewed", true);
        JsonObject until = "subscription".equals(str(pay, "product")) ? subscription(s, r.user)
                : s.table("promoted").stream().filter(x -> own(x, r.user)).findFirst().orElse(null);
        if (pay.has("made") && until != null) p.add("expire_date", until.has("expire_date") ? until.get("expire_date") : until.get("date_until"));
        return data(Map.of("payment", p));
    }

    /** Where the checkout goes once the order is paid: the app's complete URL with the order's hash. */
    static void completeUrl(JsonObject order, String done) {
        if (!done.isEmpty()) order.addProperty("complete_url", done + (done.contains("?") ? "&" : "?") + "hash=" + str(order, "hash"));
    }

    /** Gives a paid order once what was bought: the Prime subscription, promoted weeks, its WTS post opened or bumped, its solo orders. */
    static void apply(StubServer s, JsonObject user, JsonObject pay) {
        if (!"success".equals(str(pay, "status")) || pay.has("made")) return;
        pay.addProperty("made", true);
        pay.addProperty("dta_made", now().toString());
        if (!user.has("auth_items")) {
            JsonObject items = new JsonObject();
            items.addProperty("real", true);
            user.add("auth_items", items);
        }
        if ("subscription".equals(str(pay, "product"))) {
            int months = Integer.parseInt(str(pay, "frequency"));
            JsonObject sub = new JsonObject();
            sub.add("user_id", user.get("id"));
            sub.addProperty("date_from", now().toString());
            sub.addProperty("date_until", now().plusMonths(months).toString());
            sub.addProperty("date_renewal", now().plusMonths(months).toString());
            s.table("subscriptions").add(sub);
            user.getAsJsonObject("auth_items").addProperty("prime_features", true);
        } else if ("user_promote".equals(str(pay, "product"))) {
            JsonObject row = s.table("promoted").stream().filter(x -> own(x, user)).findFirst().orElse(null);
            if (row == null) {
                row = new JsonObject();
                row.add("user_id", user.get("id"));
                row.addProperty("expire_date", now().toString());
                s.table("promoted").add(row);
            }
            OffsetDateTime from = OffsetDateTime.parse(str(row, "expire_date"));
            row.addProperty("expire_date", (from.isAfter(now()) ? from : now()).plusWeeks(Integer.parseInt(str(pay, "weeks"))).toString());
            user.getAsJsonObject("auth_items").addProperty("promoted_status", true);
        } else if ("wts".equals(str(pay, "product")) || "bump".equals(str(pay, "product"))) {
            for (JsonObject post : s.table("wts_posts")) {
                if (!str(post, "id").equals(str(pay, "id_post"))) continue;
                if ("bump".equals(str(pay, "product")) && pay.has("quantity")) {
                    // a scheduled bump runs as the post's autobump, which the bump form shows and can cancel
                    JsonObject bump = new JsonObject();
                    bump.addProperty("id", s.nextId());
                    bump.add("id_post", post.get("id"));
                    bump.addProperty("status", "active");
                    bump.addProperty("tp", "scheduled");
                    for (String k : new String[]{"schedule", "quantity", "time", "days"}) bump.add(k, pay.get(k));
                    bump.add("pos", pay.get("position"));
                    s.table("wts_bumps").add(bump);
                } else if ("bump".equals(str(pay, "product"))) {
                    post.addProperty("date_last_bump", now().toString());
                } else {
                    post.addProperty("is_open", true);
                    post.addProperty("is_draft", false);
                }
            }
        } else if ("solo".equals(str(pay, "product"))) {
            // the buy form's order, a day at a time ({date: ISO text of the day's UTC start, clicks}),
            // each with its share of the total, the ad and the filters (the seller's, by the ids sent)
            long all = 0;
            for (JsonElement e : pay.getAsJsonArray("orders")) all += e.getAsJsonObject().get("clicks").getAsLong();
            List<String> ids = new ArrayList<>();
            pay.getAsJsonArray("filters").forEach(e -> ids.add(e.getAsString()));
            JsonArray filters = new JsonArray();
            for (JsonObject st : s.table("solo_settings")) if (str(st, "uid_profile").equals(str(pay, "uid_seller")) && st.has("filters"))
                for (JsonElement f : st.getAsJsonArray("filters")) if (ids.contains(str(f.getAsJsonObject(), "id"))) filters.add(f.deepCopy());
            for (JsonElement e : pay.getAsJsonArray("orders")) {
                long clicks = e.getAsJsonObject().get("clicks").getAsLong();
                String day = OffsetDateTime.parse(e.getAsJsonObject().get("date").getAsString()).toLocalDate().toString();
                JsonObject o = order(s, user, str(pay, "uid_seller"), day, clicks, money(pay, "total_amount").multiply(BigDecimal.valueOf(clicks)).divide(BigDecimal.valueOf(all), 2, java.math.RoundingMode.HALF_UP));
                o.addProperty("ad_type", str(pay, "adType"));
                o.addProperty("track_link", ProfileEndpoints.fixLink(str(pay, "destUrl")));
                o.addProperty("description", str(pay, "swipeSubject"));
                o.addProperty("swipe_text", str(pay, "swipeText"));
                o.add("filters", filters);
            }
        } else if ("cart".equals(str(pay, "product"))) {
            // each row of the old cart that was paid becomes an order, and leaves the cart
            JsonArray rows = pay.getAsJsonArray("orders");
            for (JsonElement e : rows) {
                JsonObject x = e.getAsJsonObject();
                order(s, user, str(x, "uid_seller"), str(x, "solo_dta"), (long) num(x, "order_clicks"), money(x, "amount").setScale(2, java.math.RoundingMode.HALF_UP));
            }
            s.table("cart").removeIf(x -> own(x, user) && rows.contains(x));
        }
    }

    /** A new solo order (orders, see SolosEndpoints) of the buyer from the seller of that uid on that day (yyyy-MM-dd): the seller's proposal. */
    private static JsonObject order(StubServer s, JsonObject buyer, String uidSeller, String day, long clicks, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId());
        o.addProperty("uid", java.util.UUID.randomUUID().toString());
        o.add("id_buyer", buyer.get("id"));
        o.add("id_seller", ProfileEndpoints.user(s, uidSeller).get("id"));
        o.addProperty("dta", day + "T00:00:00Z");
        o.addProperty("create_dta", now().toString());
        o.addProperty("order_clicks", clicks);
        o.addProperty("amount", amount);
        s.table("orders").add(o);
        return o;
    }

    /** The order with this hash in any table, when it belongs to the user. */
    private static JsonObject find(StubServer s, String hash, JsonObject user) {
        for (List<JsonObject> rows : s.tables.values()) {
            for (JsonObject x : rows) {
                if (hash != null && hash.equals(str(x, "hash")) && (own(x, user) || str(x, "uid_buyer").equals(str(user, "uid_profile").isEmpty() ? str(user, "uid") : str(user, "uid_profile")))) return x;
            }
        }
        return null;
    }

    private static JsonObject subscription(StubServer s, JsonObject user) {
        return s.table("subscriptions").stream().filter(x -> own(x, user) && OffsetDateTime.parse(str(x, "date_until")).isAfter(now())).findFirst().orElse(null);
    }

    private static JsonArray benefits(StubServer s) {
        return StubServer.GSON.toJsonTree(s.table("prime_benefits")).getAsJsonArray();
    }

    private static JsonObject benefit(String uid, String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("title", title);
        JsonArray lines = new JsonArray();
        lines.add(text);
        o.add("texts", lines);
        return o;
    }

    /** The user's balance: everything but pending earnings. */
    static BigDecimal balance(StubServer s, JsonObject user) {
        return sum(s, user, "earn", "chargeback", "topup", "spend", "refund");
    }

    private static BigDecimal sum(StubServer s, JsonObject user, String... kinds) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : mine(s, "transactions", user)) {
            if (List.of(kinds).contains(str(x, "kind"))) sum = sum.add(money(x, "amount"));
        }
        return sum;
    }

    /** The latest card or PayPal top-up that was not refunded yet. */
    private static JsonObject refundable(StubServer s, JsonObject user) {
        return mine(s, "transactions", user).stream().filter(x -> "topup".equals(str(x, "kind")) && !x.has("refunded"))
                .max(Comparator.comparing(x -> str(x, "date"))).orElse(null);
    }

    private static void add(StubServer s, JsonObject user, String kind, String icon, String title, BigDecimal amount) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(s.nextId()));
        t.add("user_id", user.get("id"));
        t.addProperty("date", now().toString());
        t.addProperty("kind", kind);
        t.addProperty("icon_type", icon);
        t.addProperty("title", title);
        t.addProperty("amount", amount);
        s.table("transactions").add(t);
    }

    private static void fail(JsonObject pay, String header, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("header", header);
        e.addProperty("text", text);
        pay.addProperty("status", "fail");
        pay.add("error", e);
    }

    private static BigDecimal discounted(BigDecimal price, String secret) {
        return "oto".equals(secret) ? price.multiply(new BigDecimal("0.8")).setScale(2, java.math.RoundingMode.HALF_UP) : price;
    }

    private static JsonObject plan(String title, int frequency, String amount, int discount) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("frequency", frequency);
        o.addProperty("amount", amount);
        o.addProperty("discount_percent", discount);
        return o;
    }

    private static List<JsonObject> mine(StubServer s, String table, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.table(table)) if (own(x, user)) out.add(x);
        return out;
    }

    private static OffsetDateTime now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    private static BigDecimal money(JsonObject o, String key) {
        JsonElement e = o.has(key) && !o.get(key).isJsonNull() ? o.get(key) : o.get("amount");
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    private static Object data(Object value) {
        JsonObject o = new JsonObject();
        o.add("data", StubServer.GSON.toJsonTree(value));
        return o;
    }
}
