/*
 * Runs the subscription purchase flow in a WebView and tracks its outcome. onCreate builds a
 * javascript: URL that posts a generated form with the stored user id, token and product extra to
 * the site's tokenLogin endpoint. Calling processPaymentStatus with the still-null status then
 * loads that URL. The inner WebViewClient sends help and support links to native screens. When it
 * sees a paycomplete URL carrying a hash, it hides the WebView, shows a pending overlay and polls
 * the payment result API. A "success" status loads the thank-you page, "wait" polls again after 8
 * seconds, and "fail" loads the failed-payment page. The URL recorded on each page finish decides
 * where back navigation leads.
 */
package com.ixnotor.udimiapp.prime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.cart.network.endpoint.ApiInterfaceCart;
import com.ixnotor.udimiapp.cart.network.reqbody.BodyHash;
import com.ixnotor.udimiapp.cart.network.response.ResponsePaymentResult;
import com.ixnotor.udimiapp.databinding.ActivityPaymentsBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.new_api.koin.KoinAppModulesKtKt;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.support.ActivitySupportChat;
import com.ixnotor.udimiapp.support.ActivitySupportPage;
import com.ixnotor.udimiapp.utility.Constants;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityPayments extends NavigationBaseActivity {
    /**
     * The javascript: URL built in onCreate. The fallback branch of processPaymentStatus loads it,
     * both on the first load and for any unknown status.
     */
    private String url;
    // The web site that serves the purchase pages: the server that the API URL setting points at
    private String site;
    /**
     * Header map sent with the login-script load and the failed-page load; the thank-you page load
     * passes no headers.
     */
    private Map<String, String> headers;
    /**
     * Holds the last status from the server, or "fail" after any error. It stays null until a hash
     * is checked, which is why onCreate's call takes the login branch.
     */
    private String paymentStatus;
    /**
     * The hash cut from the paycomplete URL. It is reused for every re-poll and inside the
     * failed-page URL.
     */
    private String paymentHash;
    private String failReason;
    /**
     * Both this field and currentPage are set to the same finished URL in onPageFinished.
     * onBackPressed and the buy-page check read them.
     */
    private String currentUrl;
    private String currentPage;
    private ActivityPaymentsBinding viewBinding;
    /**
     * Inflated once without attaching, so that processHash can add it to contentContainer and
     * processPaymentStatus can remove it again.
     */
    private View overlayPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPaymentsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        viewBinding.imageViewBackArrow.setOnClickListener(v -> onBackPressed());
        // create overlayPending
        overlayPending = getLayoutInflater().inflate(R.layout.item_cart_result_pending, viewBinding.contentContainer, false);
        // The id defaults to "0" and the token to null. toJsStringLiteral renders a null value as
        // the literal 'null' through String.valueOf.
        String uid = getPreferences().getString(Constants.PREFS_ID, "0");
        String userToken = getPreferences().getString(Constants.PREFS_AUTH_TOKEN, null);
        // Paths are appended directly to this value (for example site + "site/tokenLogin"), so it
        // has to end with a slash.
        site = KoinAppModulesKtKt.getBaseUrl(this, "https://app.vendor.example/");
        viewBinding.webViewPrime.setBackgroundColor(Color.parseColor("#2567c0"));
        // JavaScript is required because the first load is a javascript: URL that builds and
        // submits the login form.
        viewBinding.webViewPrime.getSettings().setJavaScriptEnabled(true);
        viewBinding.webViewPrime.getSettings().setLoadWithOverviewMode(true);
        viewBinding.webViewPrime.getSettings().setUseWideViewPort(true);
        viewBinding.webViewPrime.getSettings().setAppCacheEnabled(true);
        // The client's constructor already shows the progress bar, so the spinner is visible
        // before the first load starts.
        WebViewClientPrime client = new WebViewClientPrime(viewBinding.progressBar);

        viewBinding.webViewPrime.setWebViewClient(client);

        viewBinding.webViewPrime.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // script that posts the login form with the stored credentials
        url = "javascript:" +
                "var to = '" + site + "site/tokenLogin';" +
                "var p = {user:" + toJsStringLiteral(uid) + ",token:" + toJsStringLiteral(userToken) + ",redirect:'prime',product:" + toJsStringLiteral(getIntent().getStringExtra("key_product")) + "};" +
                "var myForm = document.createElement('form');" +
                "myForm.method='post' ;" +
                "myForm.action = to;" +
                "for (var k in p) {" +
                "var myInput = document.createElement('input') ;" +
                "myInput.setAttribute('type', 'text');" +
                "myInput.setAttribute('name', k) ;" +
                "myInput.setAttribute('value', p[k]);" +
                "myForm.appendChild(myInput) ;" +
                "}" +
                "document.body.appendChild(myForm) ;" +
                "myForm.submit() ;" +
                "document.body.removeChild(myForm) ;";
        // The header is attached only to loadUrl calls that pass this map; links followed inside
        // the page do not carry it.
        headers = new HashMap<>();
        headers.put("Client-App", "android");
        // paymentStatus is still null at this point, so this call falls through to the last branch
        // and submits the login form.
        processPaymentStatus(paymentStatus);
    }

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                String hex = Integer.toHexString(c);
                builder.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    builder.append('0');
                }
                builder.append(hex);
            }
        }
        return builder.append('\'').toString();
    }

    /**
     * Stores the hash, swaps the WebView and spinner for the centred pending overlay, and starts
     * the first status poll.
     */
    private void processHash(String hash) {
        paymentHash = hash;
        viewBinding.webViewPrime.setVisibility(View.GONE);
        viewBinding.progressBar.setVisibility(View.GONE);
        // show pending view
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // addView throws if the overlay already has a parent, which it would after an earlier
        // processHash call, so the overlay is detached first.
        if (overlayPending.getParent() != null) {
            ((ViewGroup) overlayPending.getParent()).removeView(overlayPending);
        }
        viewBinding.contentContainer.addView(overlayPending, layoutParams);
        getPaymentStatus(paymentHash);
    }

    private void getPaymentStatus(String hash) {
        ApiClient.getClient(this, null).create(ApiInterfaceCart.class).getPaymentResult(new BodyHash(hash)).enqueue(new Callback<ResponsePaymentResult>() {
            @Override
            public void onResponse(Call<ResponsePaymentResult> call, retrofit2.Response<ResponsePaymentResult> response) {
                // Success requires a 2xx reply with error code 0 and a non-empty status. Every
                // other reply, like onFailure, is turned into "fail". A reason is kept only when
                // the status is "fail" and the reason is non-empty.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && !TextUtils.isEmpty(response.body().getData().getStatus())) {
                    paymentStatus = response.body().getData().getStatus();
                    if (paymentStatus.equals("fail") && !TextUtils.isEmpty(response.body().getData().getReason())) {
                        failReason = response.body().getData().getReason();
                    }
                } else {
                    paymentStatus = "fail";
                }
                processPaymentStatus(paymentStatus);
            }

            @Override
            public void onFailure(Call<ResponsePaymentResult> call, Throwable t) {
                paymentStatus = "fail";
                processPaymentStatus(paymentStatus);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field. On
     * "wait" the overlay stays up and this method runs again after each delayed poll until the
     * server returns another status.
     */
    private void processPaymentStatus(String paymentStatus) {
        if (paymentStatus != null && paymentStatus.equals("success")) {
            viewBinding.contentContainer.removeView(overlayPending);
            // show webView
            viewBinding.webViewPrime.setVisibility(View.VISIBLE);
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            // onBackPressed matches this path suffix and sends the user to ActivitySearch.
            String thankYouUrl = site + "money/subscription/thankyou";
            viewBinding.webViewPrime.loadUrl(thankYouUrl);

        } else if (paymentStatus != null && paymentStatus.equals("wait")) {
            // poll the status again later
            new Handler(Looper.getMainLooper()).postDelayed(() -> getPaymentStatus(paymentHash), 8000);
        } else if (paymentStatus != null && paymentStatus.equals("fail")) {
            // show appropriate error message
            viewBinding.contentContainer.removeView(overlayPending);
            viewBinding.webViewPrime.setVisibility(View.VISIBLE);
            viewBinding.webViewPrime.clearHistory();
            // A hash of ab12, for example, gives site + "money/payment/failed/hash/ab12".
            // onBackPressed recognises that path and returns to ActivityPrime.
            String paymentUrl = site + "money/payment/failed/hash/" + paymentHash;
            viewBinding.webViewPrime.loadUrl(paymentUrl, headers);

        } else {
            viewBinding.contentContainer.removeView(overlayPending);
            viewBinding.webViewPrime.setVisibility(View.VISIBLE);
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            // Any other status, including null, reloads the login script, which restarts the
            // purchase from the top.
            viewBinding.webViewPrime.loadUrl(url, headers);
        }

    }

    @Override
    public void onBackPressed() {
        // The checks run in order. The failed page leads to ActivityPrime and the thank-you page
        // to ActivitySearch. A hidden WebView (the overlay is showing) restarts the activity.
        // Otherwise back goes through web history, and if none is left, to ActivityPrime.
        if (currentPage != null && currentPage.contains("/money/payment/failed/hash/")) {
            // navigate to activity prime
            startActivity(new Intent(ActivityPayments.this, ActivityPrime.class));
            finish();
        } else if (currentUrl != null && currentUrl.endsWith("money/subscription/thankyou")) {
            startActivity(new Intent(ActivityPayments.this, ActivitySearch.class));
            finish();
        } else if (viewBinding.webViewPrime.getVisibility() == View.GONE) {
            // The WebView is GONE only while the pending overlay is shown. recreate rebuilds the
            // activity, so the flow starts again from the login script.
            recreate();
        } else if (viewBinding.webViewPrime.canGoBack()) {
            viewBinding.webViewPrime.goBack();
        } else {
            // go to activity prime
            startActivity(new Intent(ActivityPayments.this, ActivityPrime.class));
            finish();
        }
    }

    private class WebViewClientPrime extends WebViewClient {
        private ProgressBar progressBar;

        WebViewClientPrime(ProgressBar progressBar) {
            super();
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.equals("https://m.vendor.example/help/info/tos")) {
                // navigate to tos activity
                Intent intent = new Intent(ActivityPayments.this, ActivitySupportPage.class);
                intent.putExtra("key_title", "TOS");
                intent.putExtra("key_url", "/help/info/tos");
                startActivity(intent);
                return true;
            } else if (url.equals("https://m.vendor.example/help/info/delivery-tos")) {
                // navigate to tos activity
                Intent intent = new Intent(ActivityPayments.this, ActivitySupportPage.class);
                intent.putExtra("key_title", "Delivery TOS");
                intent.putExtra("key_url", "/help/info/delivery-tos");
                startActivity(intent);
                return true;
            } else if (url.equals("https://m.vendor.example/help/info/privacy-policy")) {
                // navigate to support page
                Intent intent = new Intent(ActivityPayments.this, ActivitySupportPage.class);
                intent.putExtra("key_url", "/help/info/privacy-policy");
                intent.putExtra("key_title", "Privacy policy");
                startActivity(intent);
                return true;
            } else if (url.equals("https://vendor.example/help/buyer/declined-payments")) {
                // navigate to support page
                Intent intent = new Intent(ActivityPayments.this, ActivitySupportPage.class);
                intent.putExtra("key_url", "/help/buyer/declined-payments");
                intent.putExtra("key_title", "Declined payments");
                startActivity(intent);
                return true;
            } else if (url.contains("vendor.example/support")) {
                // navigate to support
                Intent intent = new Intent(ActivityPayments.this, ActivitySupportChat.class);
                startActivity(intent);
                return true;
            } else if (url.contains("/money/subscription/paycomplete/hash")) {
                // Drops the query, splits the path on '/', and takes the segment after "hash". For
                // example, ".../paycomplete/hash/ab12?x=1" leads to processHash("ab12"). A
                // trailing "hash" with nothing after it is ignored, and the loop does not stop at
                // the first match.
                String[] partsOfUrl = url.split("\\?")[0].split("/");
                for (int i = 0; partsOfUrl.length > i; i++) {
                    if (partsOfUrl[i].equals("hash")) {
                        if (partsOfUrl.length > i + 1) {
                            String hash = partsOfUrl[i + 1];
                            view.stopLoading();
                            processHash(hash);
                        }
                    }
                }
            } else if (url.contains("/money/subscription/buy")) {
                // Landing on the buy page straight from a PayPal page restarts the activity, which
                // begins the flow again from login.
                if (currentUrl != null && currentUrl.contains("paypal.com")) {
                    recreate();
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            currentUrl = url;
            currentPage = url;
            // Clearing history on the buy page makes canGoBack false, so back from that page falls
            // through to ActivityPrime.
            if (currentPage.equals(site + "money/subscription/buy/src")) {
                view.clearHistory();
            }
            super.onPageFinished(view, url);
        }
    }
}
