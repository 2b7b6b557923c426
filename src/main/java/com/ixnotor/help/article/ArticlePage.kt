/*
 * Builds the help article screen: a WebView that shows the article's HTML inside a small page with
 * a local stylesheet, a video pager with a dot indicator, a title, and previous/next buttons. All
 * content comes from ArticlePageViewModel. The pager and dots start hidden and are sized to the
 * video count once the WebView commits its first visible frame, and the title and nav row are
 * shown at that same moment. Link taps inside the article go to the hosting HelpNavigator. A
 * FloatVideoPlayerHelper is created with each content view, handed to the video pages, and
 * released in destroyView.
 */
package com.ixnotor.help.article

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.video_player.FloatVideoPlayerHelper
import com.ixnotor.core.video_player.FloatVideoView
import com.ixnotor.help.BasePage
import com.ixnotor.help.HelpNavigator
import com.ixnotor.help.R
import com.ixnotor.help.databinding.HelpPageArticleBinding

class ArticlePage(
    override val viewModel: ArticlePageViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser) {

    private var binding: HelpPageArticleBinding? = null
    private var videoPlayerHelper: FloatVideoPlayerHelper? = null

    var uid: String? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Created per content view so the video pages share one player helper. destroyView
        // releases it.
        videoPlayerHelper = FloatVideoPlayerHelper(parent.context)
        return inflater.inflate(R.layout.help_page_article, parent, false)
            .also { view ->
                val bnd = HelpPageArticleBinding.bind(view)
                binding = bnd

                bnd.webView.webViewClient = object : WebViewClient() {

                    // Every link tap is handed to the context's HelpNavigator, if the context is
                    // one, and the WebView never loads it itself because this returns true. A null
                    // URL is passed on as an empty string.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        (view?.context as? HelpNavigator)?.navigate(request?.url?.toString() ?: "")
                        return true
                    }

                    // Runs once the page content is about to be drawn, so the extra views appear
                    // together with the article instead of before it.
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)

                        val videoCount = viewModel.apiModel.videos?.size ?: 0
                        bnd.videoPager.visibility = if (videoCount > 0) View.VISIBLE else View.GONE
                        // Dots only help with two or more videos. With exactly one video, the
                        // pager shows and the dots stay hidden.
                        bnd.pagerDotView.visibility = if (videoCount > 1) View.VISIBLE else View.GONE

                        bnd.pageTitle.visibility = View.VISIBLE
                        bnd.navLayout.visibility = View.VISIBLE
                    }
                }

                with(bnd.webView.settings) {
                    javaScriptEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                bnd.webView.isVerticalScrollBarEnabled = false
                bnd.webView.isHorizontalScrollBarEnabled = false

                bnd.webView.webChromeClient = WebChromeClient()
                bnd.webView.setBackgroundColor(Color.parseColor("#fafafa"))

                // Each page-name label follows its button's visibility, so a missing neighbour
                // hides both the button and its label.
                bnd.btnPrev.visibility = if (viewModel.prevPage == null) View.GONE else View.VISIBLE
                bnd.prevPageName.text = viewModel.prevPage?.name
                bnd.prevPageName.visibility = if (bnd.btnPrev.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                bnd.btnNext.visibility = if (viewModel.nextPage == null) View.GONE else View.VISIBLE
                bnd.nextPageName.text = viewModel.nextPage?.name
                bnd.nextPageName.visibility = if (bnd.btnNext.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                bnd.btnPrev.setOnClickListener {
                    // The second argument is passed as false here and for the next button alike.
                    browser.navigate("/a/${viewModel.prevPage?.plink}", false)
                }

                bnd.btnNext.setOnClickListener {
                    browser.navigate("/a/${viewModel.nextPage?.plink}", false)
                }

                // The adapter is set only when the model has a video list. Each video id is
                // widened to Long for FloatVideoView.Item.
                viewModel.apiModel.videos?.let { videos ->
                    val pagerAdapter = VideoPagerAdapter()
                    pagerAdapter.setItems(videos.map { v -> FloatVideoView.Item(v.id.toLong(), v.url, v.poster, v.resolution.width, v.resolution.height) })
                    // Set before the adapter is attached, so pages bound later already see the
                    // helper.
                    pagerAdapter.floatVideoPlayer = videoPlayerHelper

                    bnd.videoPager.adapter = pagerAdapter
                }

                // Hidden until onPageCommitVisible decides from the video count.
                bnd.videoPager.visibility = View.GONE
                bnd.pagerDotView.visibility = View.GONE
                // Must run after the adapter is set, because attachTo reads the adapter's item
                // count once at this point to size the dots.
                bnd.pagerDotView.attachTo(bnd.videoPager)

                bnd.pageTitle.text = viewModel.apiModel.name

                // The article body is inserted raw into this template. The viewport meta fixes the
                // scale and disables zooming.
                val html = """
                <html>
                <head>
                <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no">
                <link href="file:///android_asset/app-help-articles.min.css" rel="stylesheet" type="text/css" />
                </head>
                <body>
                ${viewModel.apiModel.htmlContent}
                </body>
                </html>
            """.trimIndent()
                // Relative URLs in the article resolve against this base URL.
                bnd.webView.loadDataWithBaseURL("https://help.example", html, "text/html", "UTF-8", null)
            }
    }

    override fun destroyView() {
        super.destroyView()

        // Drops the binding so the view hierarchy is not held after destruction, then releases and
        // clears the player helper.
        binding = null
        videoPlayerHelper?.release()
        videoPlayerHelper = null
    }
}
