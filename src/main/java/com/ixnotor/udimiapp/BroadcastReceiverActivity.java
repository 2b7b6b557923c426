/*
 * Base activity that listens for six app broadcasts through one receiver and keeps a cart badge in
 * sync with the server's menu data. onCreate builds the API interface, the receiver and the badge.
 * onResume and the update-orders broadcast both call getAppDataBase when Utils.checkAccount
 * passes, and that call fills the badge only after bindViewsToParent has supplied the views. A 401
 * reply logs the user out, a 503 reported through onRequestError opens the maintenance screen, and
 * onDestroy drops the receiver.
 */
package com.ixnotor.udimiapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.utility.Utils;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class BroadcastReceiverActivity extends AuthorizedBaseActivity implements IncomeEventInterface, RetrofitErrorHandler {


    /**
     * One receiver object serves every filter registered in onCreate, and onDestroy relies on this
     * single reference to remove all of them.
     */
    private BroadcastReceiver newEventBroadcastReceiver;
    private ApiInterfaceMy apiInterfaceMy;
    private BadgeView badgeViewCart;

    /**
     * Both stay null until bindViewsToParent runs; getAppDataBase skips badge updates while
     * containerCart is null.
     */
    View containerCart, holderCartBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiInterfaceMy = ApiClient.getClient(this, this, null).create(ApiInterfaceMy.class);


        newEventBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    onNewEvent(intent);
                }
            }
        };

        // The badge is styled once here; its count and anchor view are set only when a menu reply
        // with a cart count arrives.
        badgeViewCart = BadgeFactory.create(this).setTextColor(Color.WHITE).setWidthAndHeight(16, 16).setBadgeBackground(Color.parseColor("#C44512")).setTextSize(12).setShape(1).setBadgeGravity(Gravity.TOP | Gravity.END);


        IntentFilter newMessageFilter = new IntentFilter("com.ixnotor.udimichat.newmessage");
        IntentFilter readMessageFilter = new IntentFilter("com.ixnotor.udimichat.readmessage");
        IntentFilter updateOrdersFilter = new IntentFilter("com.ixnotor.udimiapp.updateorders");
        IntentFilter supportNewMessageFilter = new IntentFilter("com.ixnotor.udimichat.newmessage.support");
        IntentFilter updateNewslettersFilter = new IntentFilter("com.ixnotor.udimiapp.updatenewsletters");
        IntentFilter editMessageFilter = new IntentFilter("com.ixnotor.udimichat.editmessage");

        // Registering the same receiver under several filters adds each filter to it, so any of
        // these six actions reaches onNewEvent.
        registerReceiver(newEventBroadcastReceiver, newMessageFilter);
        registerReceiver(newEventBroadcastReceiver, readMessageFilter);
        registerReceiver(newEventBroadcastReceiver, updateOrdersFilter);
        registerReceiver(newEventBroadcastReceiver, supportNewMessageFilter);
        registerReceiver(newEventBroadcastReceiver, updateNewslettersFilter);
        registerReceiver(newEventBroadcastReceiver, editMessageFilter);

        // Installed before onCreate returns, so subclass code running after super.onCreate can
        // already inflate emoji views.
        EmojiManager.install(new GoogleEmojiProvider());
    }

    public void bindViewsToParent(View containerCart, View holderCartBadge) {
        this.containerCart = containerCart;
        this.holderCartBadge = holderCartBadge;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the badge on every return to the foreground, but only while Utils.checkAccount
        // passes.
        if (Utils.checkAccount(this)) {
            getAppDataBase();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call removes all six registrations; the IllegalArgumentException
        // thrown for a receiver that is not registered is only logged.
        if (newEventBroadcastReceiver != null)
            try {
                unregisterReceiver(newEventBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }

    }

    @Override
    public void onNewEvent(Intent intent) {


        if (intent == null || intent.getAction() == null)
            return;

        // Only the update-orders action triggers work here; the other five registered actions fall
        // to the empty default.
        switch (intent.getAction()) {

            case "com.ixnotor.udimiapp.updateorders":
                if (Utils.checkAccount(this)){
                    getAppDataBase();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Asynchronous: the callback reads containerCart, badgeViewCart and holderCartBadge when the
     * reply arrives, not when the call is made.
     */
    public void getAppDataBase() {

        apiInterfaceMy.getMenuData().enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {

                if (response.isSuccessful() && response.body() != null && !response.body().hasError()) {

                    if (containerCart != null && badgeViewCart != null) {
                        // A cart with a primary count shows the container and attaches the badge
                        // with that count; a missing cart or count hides the container and
                        // detaches the badge.
                        if (response.body().getData().getCart() != null && response.body().getData().getCart().getCntPrimary() != null) {
                            containerCart.setVisibility(View.VISIBLE);
                            badgeViewCart.setBadgeCount(response.body().getData().getCart().getCntPrimary());
                            badgeViewCart.bind(holderCartBadge);
                        } else {
                            badgeViewCart.unbind();
                            containerCart.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A failed or error-flagged reply matters only on HTTP 401, which clears the
                    // session and logs out; other codes leave the badge as it was.
                    if (response.code() == 401)
                        cleanAndLogout(BroadcastReceiverActivity.this);
                }
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {

            }
        });


    }


    @Override
    public void onRequestError(int code) {
        // Only 503 leads anywhere; every other error code is ignored here.
        if (code == 503)
            goToMaintenance();
    }
}
