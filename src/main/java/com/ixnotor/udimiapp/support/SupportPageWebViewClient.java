/*
 * Routes links tapped inside a support article instead of letting the WebView follow them. A fixed
 * set of portal URLs, each matched exactly in its http and https form, opens the matching in-app
 * screen. Other URLs under "/help/" load that article in the same ActivitySupportPage, and
 * anything else goes to the browser. Every branch returns true, so the WebView itself never
 * navigates. Branch order matters: the exact "/help/" check must stay before the "/help/" prefix
 * check, otherwise the category root would be fetched as an article named "help".
 */
package com.ixnotor.udimiapp.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals;

public class SupportPageWebViewClient extends ProgressWebViewClient {

    /**
     * Used both to start activities and, depending on the branch, cast to ActivitySupportPage or
     * BaseActivity.
     */
    private Context context;

    SupportPageWebViewClient(ProgressBar progressBar, Context context) {
        super(progressBar);
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.equals("https://portal.example/search") ||
                url.equals("http://portal.example/search")) {


            context.startActivity(new Intent(context, ActivitySearch.class));

            return true;


        } else if (url.equals("https://portal.example/solos") ||
                url.equals("http://portal.example/solos")) {


            context.startActivity(new Intent(context, ActivityMyOrders.class));

            return true;


        } else if (url.equals("https://portal.example/help/") ||
                url.equals("http://portal.example/help/")) {



            // The help root with a trailing slash opens the support category list.
            context.startActivity(new Intent(context, ActivitySupport.class));


            return true;

        } else if (url.startsWith("https://portal.example/help/") ||

                url.startsWith("http://portal.example/help/")) {

            // another help article is loaded in the same page
            ((ActivitySupportPage) context).loadSupportPage(url);
            // The cast above works only when context is an ActivitySupportPage, which holds for
            // the client created in that activity; returning true stops the WebView from loading
            // the URL itself.
            return true;

        } else if (url.equals("https://portal.example/messages") ||
                url.equals("http://portal.example/messages")) {



            context.startActivity(new Intent(context, ActivityDialogs.class));

            return true;


        } else if (url.equals("http://portal.example/help") ||
                url.equals("https://portal.example/help")) {

            // "/help" without the trailing slash opens the live support chat, unlike "/help/",
            // which opens the category list.
            Intent intent = new Intent(context, ActivitySupportChat.class);
            context.startActivity(intent);
            return true;

        } else if (url.equals("https://portal.example/affiliates") ||
                url.equals("http://portal.example/affiliates") ||
                url.equals("https://m.portal.example/affiliates")  ) {



            // This is the only route that also accepts the "m." host, and only over https.
            context.startActivity(new Intent(context, ActivityAffiliates.class));
            return true;


        } else if (url.equals("https://portal.example/forum/wts") ||
                url.equals("http://portal.example/forum/wts")) {

            // Both forum routes use exact matches, so "/forum/wts" never reaches the plain
            // "/forum" branch below whatever their order.
            context.startActivity(new Intent(context, ActivitySoloDeals.class));
            return true;

        } else if (url.equals("https://portal.example/money") ||
                url.equals("http://portal.example/money")) {




            context.startActivity(new Intent(context, ActivityMoney.class));
            return true;

        }

        else if (url.equals("https://portal.example/my") ||
                url.equals("http://portal.example/my")) {


            context.startActivity(new Intent(context, ActivityDashboard.class));
            return true;

        } else if (url.equals("https://portal.example/prime") ||
                url.equals("http://portal.example/prime")) {



            context.startActivity(new Intent(context, ActivityPrime.class));
            return true;


        } else if (url.equals("https://portal.example/forum") ||
                url.equals("http://portal.example/forum")) {


            context.startActivity(new Intent(context, ActivityForum.class));
            return true;


        } else if (url.equals("https://portal.example/settings") ||
                url.equals("http://portal.example/settings")) {



            context.startActivity(new Intent(context, ActivitySettings.class));
            return true;


        }



        else {// any other link is opened outside the app

            // BaseActivity's own browser helper is used when available; any other context gets a
            // plain ACTION_VIEW intent built from the parsed URL.
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.openUrlDirectlyInBrowser(url);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }

            return true;
        }


    }

}
