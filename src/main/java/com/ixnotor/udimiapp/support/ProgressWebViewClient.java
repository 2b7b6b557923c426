/*
 * WebViewClient that ties a progress bar to page loading: the bar is shown when the client is
 * created and when each page starts, and hidden when each page finishes. Subclasses add their own
 * link handling and keep this behaviour by calling the overridden methods.
 */
package com.ixnotor.udimiapp.support;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class ProgressWebViewClient extends WebViewClient {

    private ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
        // Shown immediately so the bar is visible before the first onPageStarted callback arrives.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

}
