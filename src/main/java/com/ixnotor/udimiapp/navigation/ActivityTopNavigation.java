/*
 * Base activity for signed-in screens that share a top navigation bar: a swipeable page strip, a
 * pull-down menu fragment over a blurred content area, a cart badge and a new-order notice.
 * bindViewsToParent supplies those views, and the methods that touch them skip that work while the
 * references are still null. Each resume rebuilds the pager if needed and checks remote config for
 * a newer required app version. It also reloads the menu counters with getAppDataBase and, when an
 * account exists, refreshes the stored profile. Broadcasts for new or read messages, orders and
 * newsletters all lead to onNewEvent, which reloads the menu data. The latest menu data and the
 * unread support count are kept here and pushed to the open menu fragment and to the pager
 * adapter.
 */
package com.ixnotor.udimiapp.navigation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.IncomeEventInterface;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.ActivityStart;
import com.ixnotor.udimiapp.cart.ActivityCart;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.navigation.list.AdapterNavigationPager;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.PreferencesUtil;
import com.ixnotor.udimiapp.utility.Utils;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as an InstallStateUpdatedListener so it can follow flexible in-app update downloads, while
 * its RetrofitErrorHandler hook is left empty. Subclasses supply updateData, which the snackbar
 * retry action calls.
 */
public abstract class ActivityTopNavigation extends AuthorizedBaseActivity implements IncomeEventInterface, RetrofitErrorHandler, InstallStateUpdatedListener {
    /**
     * When false, the new-order notice stays hidden even if the menu response reports solo orders.
     */
    private boolean showNewOrderAlert = true;
    /**
     * These view references are set only by bindViewsToParent and stay null until then.
     */
    private View containerCart, holderCartBadge;
    /**
     * Built in onCreate, so it exists before any menu response arrives, but it is drawn only after
     * being bound to holderCartBadge.
     */
    private BadgeView badgeViewCart;
    private TextView textViewNewOrder;
    private ViewPager2 viewPagerNavigation;
    /**
     * A single receiver is registered under five filters and unregistered once in onDestroy.
     */
    private BroadcastReceiver newEventBroadcastReceiver;
    private AdapterNavigationPager adapterNavigationPager;
    private RelativeLayout containerData;
    private AppCompatImageView imageViewCloseOptionIcon;
    /**
     * It is non-null exactly while the top menu is open, and toggleTopMenu and onBackPressed use
     * it as the open flag.
     */
    private FragmentTopNavigation fragmentTopNavigation;
    /**
     * Holds the unread support messages parsed from the help entry of the latest successful menu
     * response; it stays 0 until one arrives.
     */
    private int supportUnreadCnt = 0;
    private AppUpdateManager appUpdateManager;
    /**
     * Holds the latest menu data from getAppDataBase and is null until the first successful
     * response. A newly opened menu fragment receives it as it stands.
     */
    private MenuData menuData;
    /**
     * Remote-config flag: when true, the immediate update flow is used, and declining it closes
     * the app.
     */
    private boolean importance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every non-null intent, whatever its action, triggers a full menu reload through
        // onNewEvent.
        newEventBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    onNewEvent(intent);
                }
            }
        };
        // Only the badge's styling is set here; it shows nothing until getAppDataBase binds it
        // with a cart count.
        badgeViewCart = BadgeFactory.create(this)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setWidthAndHeight(16, 16)
                .setBadgeBackground(ContextCompat.getColor(this, R.color.orange_C44512))
                .setTextSize(12)
                .setShape(1)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        // The listener is registered here so it is active before the first onResume. onResume
        // registers it again and onPause removes it, so install progress is followed only while
        // the screen is visible.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(this);

        // Each filter holds one action, and the same receiver is registered for all five.
        IntentFilter filterIncomeMessageBroadcast = new IntentFilter("com.ixnotor.udimichat.newmessage");
        IntentFilter filterReadMessageBroadcast = new IntentFilter("com.ixnotor.udimichat.readmessage");
        IntentFilter filterUpdateOrdersBroadcast = new IntentFilter("com.ixnotor.udimiapp.updateorders");
        IntentFilter filterSupportMessageBroadcast = new IntentFilter("com.ixnotor.udimichat.newmessage.support");
        IntentFilter filterUpdateNewslettersBroadcast = new IntentFilter("com.ixnotor.udimiapp.updatenewsletters");

        registerReceiver(newEventBroadcastReceiver, filterIncomeMessageBroadcast);
        registerReceiver(newEventBroadcastReceiver, filterReadMessageBroadcast);
        registerReceiver(newEventBroadcastReceiver, filterUpdateOrdersBroadcast);
        registerReceiver(newEventBroadcastReceiver, filterSupportMessageBroadcast);
        registerReceiver(newEventBroadcastReceiver, filterUpdateNewslettersBroadcast);
    }

    /**
     * Stores the views and wires up the taps: the cart opens the cart screen, the close icon
     * closes the menu, the new-order text opens the orders screen and the toggle panel opens or
     * closes the menu. Passing a null view throws here when its listener is set.
     */
    public void bindViewsToParent(View containerCart,
                                  View holderCartBadge,
                                  TextView textViewNewOrder,
                                  RelativeLayout containerData,
                                  AppCompatImageView imageViewCloseOptionIcon,
                                  ViewPager2 viewPagerNavigation,
                                  View viewTogglePanel) {

        this.containerCart = containerCart;
        this.holderCartBadge = holderCartBadge;
        this.textViewNewOrder = textViewNewOrder;
        this.containerData = containerData;
        this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
        this.viewPagerNavigation = viewPagerNavigation;

        containerCart.setOnClickListener(view -> openCart());
        this.imageViewCloseOptionIcon.setOnClickListener(view -> closeTopMenu());
        this.textViewNewOrder.setOnClickListener(view -> openAgenda());
        viewTogglePanel.setOnClickListener(view -> toggleTopMenu());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers again because onPause removed the listener.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(this);
        }

        // The pager gets its adapter lazily, on the first resume after bindViewsToParent provided
        // it.
        if (viewPagerNavigation != null && viewPagerNavigation.getAdapter() == null) {
            initTopSlider();
        }
        // Jumps without animation to the page that belongs to this activity, so returning to a
        // screen shows its own tab.
        if (viewPagerNavigation != null && adapterNavigationPager != null) {
            int currentPosition = adapterNavigationPager.getPositionByContext();
            viewPagerNavigation.setCurrentItem(currentPosition, false);
        }

        // The update check and menu reload run on every resume, while the profile refresh runs
        // only when Utils.checkAccount passes.
        checkUpdate();
        getAppDataBase();

        if (Utils.checkAccount(this)) {
            updateUserData();
        }
    }

    /**
     * Back first closes an open top menu; only when the menu is already closed does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (fragmentTopNavigation != null) {
            closeTopMenu();
        } else {
            super.onBackPressed();
        }
    }

    public void openCart() {
        startActivity(new Intent(this, ActivityCart.class));
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
    }

    /**
     * A single unregister removes the receiver from all five filters. The IllegalArgumentException
     * thrown when it was never registered is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (newEventBroadcastReceiver != null) {
            try {
                unregisterReceiver(newEventBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the result of the update flow started in checkUpdate. On a decline or failure with
     * importance set, finishAffinity closes this task's activities. Without importance, the
     * current time is saved so the flexible prompt waits more than 5 days before it shows again.
     * Other request codes go straight to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQ_UPDATE_APP) {
            if (resultCode != RESULT_OK) {
                if (importance) {
                    finishAffinity();
                } else {
                    getPreferences().edit().putString(Constants.PREFS_UPD_MESSAGE_DATE, Utils.getTimeNowFormatted()).apply();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the adapter from the menu data cached in AppController, which may still come from an
     * earlier load. Every page selection is forwarded to the adapter's onSwipeNavigationPage.
     */
    public void initTopSlider() {
        adapterNavigationPager = new AdapterNavigationPager(this, AppController.getMenuData());

        if (viewPagerNavigation != null) {
            viewPagerNavigation.setAdapter(adapterNavigationPager);
            viewPagerNavigation.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    if (adapterNavigationPager != null) {
                        adapterNavigationPager.onSwipeNavigationPage(position);
                    }
                }
            });
        }
    }

    public int getSupportUnreadCnt() {
        return supportUnreadCnt;
    }

    public void setSupportUnreadCnt(int supportUnreadCnt) {
        this.supportUnreadCnt = supportUnreadCnt;
    }

    public void setShowNewOrderAlert(boolean showNewOrderAlert) {
        this.showNewOrderAlert = showNewOrderAlert;
    }

    /**
     * Adds incrementStep to the global badge count in AppController, so a count of 3 with a step
     * of 2 becomes 5 and a negative step lowers it. Only the pager item for this activity is
     * redrawn.
     */
    public void incrementTopBadge(int incrementStep) {
        AppController.setTopBadgeCnt(AppController.getTopBadgeCnt() + incrementStep);

        if (adapterNavigationPager != null) {
            adapterNavigationPager.notifyItemChanged(adapterNavigationPager.getPositionByContext());
        }
    }

    /**
     * Does nothing until the views are bound. With the menu already closed, it only hides the icon
     * and clears any blur.
     */
    public void closeTopMenu() {
        if (imageViewCloseOptionIcon != null && containerData != null) {
            imageViewCloseOptionIcon.setVisibility(View.GONE);
            if (fragmentTopNavigation != null) {
                getSupportFragmentManager().beginTransaction()
                        .remove(fragmentTopNavigation)
                        .commit();
                // Resetting this to null lets toggleTopMenu and onBackPressed see the menu as
                // closed.
                fragmentTopNavigation = null;
            }
            Blurry.delete(containerData);
        }
    }

    public void openAgenda() {
        startActivity(new Intent(this, ActivityMyOrders.class));
    }

    /**
     * Opens the menu when no fragment exists and the views are bound; otherwise it closes the
     * menu.
     */
    public void toggleTopMenu() {
        if (fragmentTopNavigation == null) {
            if (imageViewCloseOptionIcon != null && containerData != null) {
                imageViewCloseOptionIcon.setVisibility(View.VISIBLE);

                // The fragment gets menuData as it stands, which is null if no menu response has
                // arrived yet; later responses reach it through setMenuData.
                fragmentTopNavigation = FragmentTopNavigation.newInstance(menuData);

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerTopNavFragment, fragmentTopNavigation)
                        .commit();

                // Blurs the content behind the menu with radius 15 over a 500 ms animation, and
                // closeTopMenu removes the blur with Blurry.delete.
                Blurry.with(this)
                        .radius(15)
                        .sampling(1)
                        .animate(500)
                        .onto(containerData);
            }
        } else {
            closeTopMenu();
        }
    }

    /**
     * Loads the menu counters and hands them out to AppController, the menuData field, the open
     * menu fragment, the pager adapter, the support count, the cart badge and the new-order
     * notice. Other error codes and network failures leave the earlier state untouched.
     */
    public void getAppDataBase() {
        ApiInterfaceMy myApi = ApiClient.getClient(this, this).create(ApiInterfaceMy.class);

        // The request body is an empty Object.
        myApi.getMenuData(new Object()).enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().hasError()) {
                    menuData = response.body().getData();

                    // The data is stored globally together with the total primary count from the
                    // response meta.
                    AppController.setMenuData(menuData, response.body().getMeta().getCntPrimaryTotal());

                    if (fragmentTopNavigation != null) {
                        fragmentTopNavigation.setMenuData(menuData);
                    }

                    if (adapterNavigationPager != null) {
                        adapterNavigationPager.setMenuData(menuData);
                    }

                    // Counts arrive as strings and are read with Integer.parseInt, so a
                    // non-numeric value throws inside this callback. A missing help entry leaves
                    // the previous support count as it was.
                    if (response.body().getData().getHelp() != null && response.body().getData().getHelp().getCntPrimary() != null) {
                        setSupportUnreadCnt(Integer.parseInt(response.body().getData().getHelp().getCntPrimary()));
                    }

                    // If the cart has a count, the cart button shows and the badge is bound with
                    // it, so "2" shows a badge reading 2. Otherwise the badge is unbound and the
                    // cart button hidden.
                    if (containerCart != null && holderCartBadge != null) {
                        if (response.body().getData().getCart() != null && response.body().getData().getCart().getCntPrimary() != null) {
                            containerCart.setVisibility(View.VISIBLE);
                            badgeViewCart.setBadgeCount(Integer.parseInt(response.body().getData().getCart().getCntPrimary()));
                            badgeViewCart.bind(holderCartBadge);
                        } else {
                            badgeViewCart.unbind();
                            containerCart.setVisibility(View.GONE);
                        }
                    }

                    if (textViewNewOrder != null) {
                        // Any non-null solo count shows the notice, including "0", provided alerts
                        // are enabled.
                        if (response.body().getData().getSolos().getCntPrimary() != null && showNewOrderAlert) {
                            textViewNewOrder.setVisibility(View.VISIBLE);
                        } else {
                            textViewNewOrder.setVisibility(View.GONE);
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 response hands this activity to cleanAndLogout.
                    cleanAndLogout(ActivityTopNavigation.this);
                }
            }

            // Network failures are ignored, and the next resume or broadcast tries again.
            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Every event reloads the whole menu, whatever its action.
     */
    @Override
    public void onNewEvent(Intent incomeIntent) {
        getAppDataBase();
    }

    @Override
    public void onRequestError(int errorCode) {
    }

    /**
     * Reads app_ver and importance from remote config. If app_ver is above the installed version
     * code and the update service reports an update, it starts the immediate or flexible flow
     * depending on importance.
     */
    private void checkUpdate() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Cached values younger than 3600 seconds are reused instead of being fetched again.
        long expirationDuration = 3600;

        mFirebaseRemoteConfig.fetch(expirationDuration)
                .addOnCompleteListener(this, task -> {
                    // Values are read even after a failed fetch, so the last activated values or
                    // the XML defaults apply.
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activate();
                    }

                    double appVer = mFirebaseRemoteConfig.getDouble("app_ver");

                    importance = mFirebaseRemoteConfig.getBoolean("importance");

                    // A version code of -1 skips the check. For example, app_ver 42.0 against code
                    // 41 goes on to the update service, while 41.0 does not.
                    if (Utils.getAppVersionCode(ActivityTopNavigation.this) != -1 &&
                            appVer > Utils.getAppVersionCode(ActivityTopNavigation.this)) {
                        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                // When importance is true the immediate flow is chosen; otherwise
                                // the flexible one is.
                                int updateType = importance ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;

                                try {
                                    if (updateType == AppUpdateType.IMMEDIATE) {
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType,
                                                ActivityTopNavigation.this, Constants.REQ_UPDATE_APP);
                                    } else {
                                        String updMessageDate = getPreferences().getString(Constants.PREFS_UPD_MESSAGE_DATE, null);

                                        // The flexible prompt shows only if it was never declined
                                        // or was last declined more than 5 days ago by
                                        // Utils.getDifferenceDays, so a decline 3 days ago stays
                                        // silent.
                                        if (updMessageDate == null || Utils.getDifferenceDays(updMessageDate) > 5) {
                                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType,
                                                    ActivityTopNavigation.this, Constants.REQ_UPDATE_APP);
                                        }
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED &&
                                    appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // An update that is already downloaded, and not a
                                // developer-triggered one in progress, asks for a restart.
                                showRestartDial();
                            }
                        });
                    }
                });
    }

    /**
     * During a flexible download, DOWNLOADED asks for a restart and INSTALLED stops listening;
     * other states are ignored.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartDial();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this);
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Restart calls completeUpdate, while
     * Cancel only dismisses, so the prompt can return on a later checkUpdate or DOWNLOADED state.
     */
    private void showRestartDial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityTopNavigation.this);
        builder.setTitle(R.string.restart_required)
                .setMessage(R.string.update_dial_message)
                .setCancelable(false)
                .setPositiveButton(R.string.restart, (dialog, which) -> {
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        // Catching BadTokenException, which is thrown when the activity window is gone, stops a
        // late callback from crashing.
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses reload their screen content here when the snackbar's try-again action calls it.
     */
    public abstract void updateData();

    /**
     * Fetches the profile for the stored id and copies it into preferences. A deleted account
     * clears preferences and opens the start screen.
     */
    private void updateUserData() {
        ProfileBody body = new ProfileBody();
        body.setId(getPreferences().getString(Constants.PREFS_ID, null));
        ApiInterfaceProfile profileApi = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        profileApi.getProfileData(body).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a non-empty refresh key replaces the stored auth token.
                    if (response.body().getApiRefreshKey() != null && !response.body().getApiRefreshKey().isEmpty()) {
                        getPreferences().edit().putString(Constants.PREFS_AUTH_TOKEN, response.body().getApiRefreshKey()).apply();
                    }

                    if (response.body().getData() != null && response.body().getData().getProfile() != null) {
                        Profile profile = response.body().getData().getProfile();

                        // The role "deleted" wipes preferences and opens ActivityStart with
                        // request code 2001.
                        if (profile.getRole().equals("deleted")) {
                            PreferencesUtil.clearPreferences(ActivityTopNavigation.this);
                            Intent intent = new Intent(ActivityTopNavigation.this, ActivityStart.class);
                            startActivityForResult(intent, 2001);
                        } else {
                            // Each profile field is written under its own key, and isPrime is
                            // stored as true only when it equals 1.
                            getPreferences().edit().putString(Constants.PREFS_AVATAR, profile.getProfileAvatar()).
                                    putString(Constants.PREFS_USERNAME, profile.getFullName()).
                                    putString(Constants.PREFS_ROLE, profile.getRole()).
                                    putString(Constants.PREFS_UID, profile.getUid()).
                                    putString(Constants.PREFS_PROFILE_UID, profile.getProfileUid()).
                                    putString(Constants.PREFS_USER_HASH, profile.getHash()).
                                    putString(Constants.PREFS_CUSTOM_TIMEZONE, profile.getCustomTimezone()).
                                    putBoolean(Constants.PREFS_PRIME, profile.isPrime() == 1).
                                    apply();
                        }
                    }
                }
            }

            // On failure, the profile stored earlier is kept.
            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a long snackbar on the content area only when it is bound and errText is non-null.
     * With showUpdateBtn set, a try-again action calls updateData.
     */
    public void showSnackBar(String errText, boolean showUpdateBtn) {
        if (containerData != null && errText != null) {
            Snackbar snackbar = Snackbar.make(containerData, errText, Snackbar.LENGTH_LONG);

            if (showUpdateBtn)
                snackbar.setAction(R.string.try_again, view -> updateData());

            snackbar.show();
        }
    }
}
