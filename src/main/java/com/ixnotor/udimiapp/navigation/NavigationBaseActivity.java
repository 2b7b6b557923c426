/*
 * Keeps a toolbar cart badge and a new-order label in step with the server's menu counts. onCreate
 * builds the API client and one broadcast receiver, and onResume registers that receiver for five
 * event actions. Every resume with an account, and every received event, calls getAppDataBase. Its
 * callback pushes the counts into the views that a subclass handed over through bindViewsToParent.
 * onPause undoes the registration, and request errors 401 and 503 lead to logout or the
 * maintenance screen.
 */
package com.ixnotor.udimiapp.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.IncomeEventInterface;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NavigationBaseActivity  extends AuthorizedBaseActivity implements IncomeEventInterface, RetrofitErrorHandler {

    /**
     * Created once in onCreate; setCartCnt later binds it to holderCartBadge with a count, or
     * unbinds it.
     */
    private BadgeView badgeViewCart;
    /**
     * These three views stay null until bindViewsToParent runs. While they are null, the null
     * checks in setCartCnt and getAppDataBase skip the UI updates.
     */
    View containerCart;
    View holderCartBadge;
    TextView textViewNewOrder;
    private BroadcastReceiver newEventBroadcastReceiver;
    private ApiInterfaceMy apiInterfaceMy;
    /**
     * When false, the new-order label stays hidden whatever the server returns.
     */
    private boolean showNewOrderAlert = true;

    public void openAgenda() {
        startActivity(new Intent(this, ActivityMyOrders.class));
    }

    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is passed as the RetrofitErrorHandler, so request errors reach
        // onRequestError. getAppDataBase needs this client, so it must not run before onCreate.
        apiInterfaceMy = ApiClient.getClient(this, this, null).create(ApiInterfaceMy.class);
        // One receiver serves all five actions. Any non-null intent goes to onNewEvent, which
        // ignores its content and refetches menu data.
        newEventBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    onNewEvent(intent);
                }
            }
        };
        badgeViewCart = BadgeFactory.create(this)
                .setTextColor(Color.WHITE)
                .setWidthAndHeight(16, 16)
                .setBadgeBackground(Color.parseColor("#C44512"))
                .setTextSize(12)
                .setShape(1)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter newMessageFilter = new IntentFilter("com.ixnotor.udimichat.newmessage");
        IntentFilter readMessageFilter = new IntentFilter("com.ixnotor.udimichat.readmessage");
        IntentFilter updateOrdersFilter = new IntentFilter("com.ixnotor.udimiapp.updateorders");
        IntentFilter supportNewMessageFilter = new IntentFilter("com.ixnotor.udimichat.newmessage.support");
        IntentFilter updateNewslettersFilter = new IntentFilter("com.ixnotor.udimiapp.updatenewsletters");
        // The same receiver is registered once per action. Pairing this with onPause means events
        // are only handled while the screen is in the foreground.
        registerReceiver(newEventBroadcastReceiver, newMessageFilter);
        registerReceiver(newEventBroadcastReceiver, readMessageFilter);
        registerReceiver(newEventBroadcastReceiver, updateOrdersFilter);
        registerReceiver(newEventBroadcastReceiver, supportNewMessageFilter);
        registerReceiver(newEventBroadcastReceiver, updateNewslettersFilter);
        if (Utils.checkAccount(this)) {
            getAppDataBase();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (newEventBroadcastReceiver != null) {
            try {
                // A single unregister call removes the receiver from all five filters. The
                // IllegalArgumentException thrown when the receiver is not registered is only
                // logged.
                unregisterReceiver(newEventBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewEvent(Intent intent) {
        if (Utils.checkAccount(this)) {
            getAppDataBase();
        }
    }

    @Override
    public void onRequestError(int errorCode) {
        // Only 401 and 503 are acted on; any other code is ignored.
        if (errorCode == 401) {
            cleanAndLogout(this);
        } else if (errorCode == 503) {
            goToMaintenance();
        }
    }

    /**
     * The subclass calls this once its layout exists. textViewNewOrder and imageViewBack are
     * dereferenced at once, so neither may be null.
     */
    public void bindViewsToParent(View containerCart, View holderCartBadge, TextView textViewNewOrder, View imageViewBack) {
        this.containerCart = containerCart;
        this.holderCartBadge = holderCartBadge;
        this.textViewNewOrder = textViewNewOrder;
        textViewNewOrder.setOnClickListener(v -> openAgenda());
        imageViewBack.setOnClickListener(v -> back());
    }

    /**
     * A count above zero shows the container and binds the badge with that number, so 3 shows "3".
     * Zero or a negative count unbinds the badge and hides the container.
     */
    public void setCartCnt(int cnt) {
        if (containerCart != null && holderCartBadge != null) {
            if (cnt > 0) {
                containerCart.setVisibility(View.VISIBLE);
                badgeViewCart.setBadgeCount(cnt);
                badgeViewCart.bind(holderCartBadge);
            } else {
                badgeViewCart.unbind();
                containerCart.setVisibility(View.GONE);
            }
        }
    }

    public void setShowNewOrderAlert(boolean showNewOrderAlert) {
        this.showNewOrderAlert = showNewOrderAlert;
    }

    public void getAppDataBase() {
        apiInterfaceMy.getMenuData().enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().hasError()) {
                    // The count stays 0 when the cart entry is missing or its primary count is not
                    // an integer such as "abc"; the cart is then hidden.
                    int cartCnt = 0;
                    if (response.body().getData().getCart() != null) {
                        try {
                            cartCnt = Integer.parseInt(response.body().getData().getCart().getCntPrimary());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    setCartCnt(cartCnt);
                    if (textViewNewOrder != null) {
                        // The label shows only when the solos entry has a non-null primary count
                        // and the alert is enabled.
                        if (response.body().getData().getSolos() != null && response.body().getData().getSolos().getCntPrimary() != null && showNewOrderAlert) {
                            textViewNewOrder.setVisibility(View.VISIBLE);
                        } else {
                            textViewNewOrder.setVisibility(View.GONE);
                        }
                    }
                } else if (response.code() == 401) {
                    cleanAndLogout(NavigationBaseActivity.this);
                }
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {

            }
        });
    }
}
