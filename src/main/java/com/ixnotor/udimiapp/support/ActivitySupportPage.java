/*
 * Shows one help article inside a WebView. onCreate configures the WebView, attaches
 * SupportPageWebViewClient and takes the target URL from the "key_url" extra or, failing that,
 * from the intent's data URI. loadSupportPage reduces the URL to its last path segment, remembers
 * the URL in initialUrl and fetches the article via getSupportContent. The response's styles,
 * optional video frame and text are assembled into one HTML page and loaded as data. The web view
 * client calls loadSupportPage again for help links tapped inside the article, and both back
 * actions step through WebView history before leaving.
 */
package com.ixnotor.udimiapp.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.ixnotor.udimiapp.databinding.ActivitySupportPageBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.support.network.endpoint.ApiInterfaceSupport;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportArticle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySupportPage extends NavigationBaseActivity {

    private ActivitySupportPageBinding viewBinding;

    /**
     * The last non-empty URL given to loadSupportPage; the retry button and a request-code-70
     * result reload it, and a 404 opens it in the browser.
     */
    private String initialUrl;


    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        loadSupportPage(initialUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivitySupportPageBinding.inflate(getLayoutInflater());
        View rootView = viewBinding.getRoot();
        setContentView(rootView);
        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.imageViewBackArrow
        );

        viewBinding.buttonTry.setOnClickListener((view) -> {
            tryAgain();
        });

        // Wide viewport with overview mode fits the built page to the screen width, and the app
        // cache and cache mode are turned off for the article's resources.
        viewBinding.webViewPage.getSettings().setJavaScriptEnabled(true);
        viewBinding.webViewPage.getSettings().setLoadWithOverviewMode(true);
        viewBinding.webViewPage.getSettings().setUseWideViewPort(true);
        viewBinding.webViewPage.getSettings().setAppCacheEnabled(false);
        viewBinding.webViewPage.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The client shows the progress bar when a page starts and hides it when it finishes,
        // which is what hides it after a successful load.
        SupportPageWebViewClient supportPageWebViewClient = new SupportPageWebViewClient(viewBinding.progressBar, this);
        viewBinding.webViewPage.setWebViewClient(supportPageWebViewClient);

        // The toolbar title is replaced only by a non-empty extra; otherwise the layout's own
        // title stays.
        if (getIntent().getStringExtra("key_title") != null && !getIntent().getStringExtra("key_title").isEmpty()) {
            viewBinding.textViewToolbarTitle.setText(getIntent().getStringExtra("key_title"));
        }

        // The "key_url" extra wins over deep-link data; with neither, initialUrl stays null and
        // loadSupportPage does nothing, leaving the page blank.
        if (getIntent().getStringExtra("key_url") != null) {
            initialUrl =  getIntent().getStringExtra("key_url");
        }//ako ima indent

        else if (getIntent().getData() != null) {//ili ako ima deeplink
            initialUrl =  getIntent().getData().toString();
        }

        loadSupportPage(initialUrl);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 70 && resultCode == RESULT_OK) {
            loadSupportPage(initialUrl);
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // System back first walks the WebView's history and leaves the screen only when there is
        // nothing to go back to.
        if (viewBinding.webViewPage.canGoBack()) {
            viewBinding.webViewPage.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void back() {
        // The toolbar back action follows the same rule as the system back button.
        if (viewBinding.webViewPage.canGoBack()) {
            viewBinding.webViewPage.goBack();
        } else {
            super.back();
        }
    }

    /**
     * Left empty; request failures are handled inside getSupportContent's callback.
     */
    @Override
    public void onRequestError(int errorCode) {

    }


    public void loadSupportPage(String url) {

        if (url != null && url.length() > 0) {
            // the article is requested by the last path segment of the url
            String[] ixnotorUrlParts = url.split("/");
            String urlName = ixnotorUrlParts[ixnotorUrlParts.length - 1];
            initialUrl = url;
            getSupportContent(urlName);
        }

    }


    /**
     * Shows the progress bar and enqueues the article request; the callback either renders the
     * article, shows an error with or without the server's message, or opens the URL in the
     * browser on a 404.
     */
    private void getSupportContent(String urlName) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiInterfaceSupport apiInterfaceSupport = ApiClient.getClient(this, this).
                create(ApiInterfaceSupport.class);
        Call<ResponseSupportArticle> dictionaryRequest = apiInterfaceSupport.getSupportArticle(urlName);
        dictionaryRequest.enqueue(new Callback<ResponseSupportArticle>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSupportArticle> call, @NonNull Response<ResponseSupportArticle> response) {

                //http code 200 -> vsichko e haleso
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                   
                    viewBinding.errorContainer.setVisibility(View.GONE);

                    String articleContent = response.body().getData().getText();
                    String articleStyles = response.body().getData().getStyles();

                    // The article styles go into a style tag in the head, next to a viewport meta
                    // tag that fixes the page at device width and blocks zooming.
                    StringBuilder htmlBuilder = new StringBuilder();
                    htmlBuilder.append("<html><head>");
                    htmlBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\">");
                    htmlBuilder.append("<style type=\"text/css\">");
                    htmlBuilder.append(articleStyles);
                    htmlBuilder.append("</style>");
                    htmlBuilder.append("</head>");
                    htmlBuilder.append("<body>");

                    // The video frame is wrapped in a "video-responsive" div and placed before the
                    // article text, and only when it is non-empty.
                    if (response.body().getData().getYtFrame() != null && response.body().getData().getYtFrame().length() > 0) {
                        htmlBuilder.append("<div class=\"video-responsive\">");
                        htmlBuilder.append(response.body().getData().getYtFrame());
                        htmlBuilder.append("</div>");
                    }


                    htmlBuilder.append(articleContent);

                    htmlBuilder.append("</body></html>");

                    String prepParsedHTMLContent = htmlBuilder.toString();
                    // loadData treats the string like URL data, so %, #, \ and ? are
                    // percent-encoded. % must be replaced first, otherwise the % added by later
                    // steps would be encoded again, e.g. "#" would end as "%2523" instead of
                    // "%23". The last replace turns the sequence "&%2339;", which becomes
                    // "&%252339;" after the first step, into a plain "'".
                    prepParsedHTMLContent = prepParsedHTMLContent.replace("%", "%25");
                    prepParsedHTMLContent = prepParsedHTMLContent.replace("#", "%23");
                    prepParsedHTMLContent = prepParsedHTMLContent.replace("\\", "%5c");
                    prepParsedHTMLContent = prepParsedHTMLContent.replace("?", "%3f");
                    prepParsedHTMLContent = prepParsedHTMLContent.replace("&%252339;", "'");
                    // The progress bar is not hidden in this branch; the web view client's
                    // onPageFinished does that once the data is loaded.
                    viewBinding.webViewPage.setVisibility(View.VISIBLE);
                    viewBinding.webViewPage.loadData(prepParsedHTMLContent, "text/html", "UTF-8");


                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() != 0 && response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0) {

                    // A non-zero error code with a non-empty message shows that message in the
                    // error panel and hides the article.
                    viewBinding.progressBar.setVisibility(View.GONE);
                    viewBinding.errorContainer.setVisibility(View.VISIBLE);
                    viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
                    viewBinding.textViewErrorMessage.setText(response.body().getError().getErrorMessage());
                    viewBinding.webViewPage.setVisibility(View.GONE);


                } else if (response.code() == 404) {//nqma takuv deep link
                    // A 404 with nothing loaded yet (no current WebView URL) closes this activity
                    // and those below it in its task via finishAffinity. In both cases the URL is
                    // then handed to the browser.
                    String curPageUrl = viewBinding.webViewPage.getUrl();
                    viewBinding.progressBar.setVisibility(View.GONE);
                    if (curPageUrl == null) {
                        finishAffinity();
                    }
                    openUrlDirectlyInBrowser(initialUrl);

                } else {
                    // Any other outcome shows the error panel without a message text, so only the
                    // retry button is offered.
                    viewBinding.progressBar.setVisibility(View.GONE);
                    viewBinding.errorContainer.setVisibility(View.VISIBLE);
                    viewBinding.textViewErrorMessage.setVisibility(View.GONE);
                    viewBinding.webViewPage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseSupportArticle> call, @NonNull Throwable t) {
                // Network failure uses the same message-less error panel as the generic error
                // branch.
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.webViewPage.setVisibility(View.GONE);
                viewBinding.errorContainer.setVisibility(View.VISIBLE);
                viewBinding.textViewErrorMessage.setVisibility(View.GONE);
            }
        });
    }

}
