/*
 * Serves as the shared base for screens with a side drawer and a bottom bar. It builds the
 * drawer's menu list and sends menu, bottom-bar and navigator calls to other screens, and it keeps
 * the cart badge, the new-order banner and the pager in step with menu data from the server.
 * onCreate sets up the Retrofit services, the drawer-menu click routing, the update manager and
 * one broadcast receiver registered for five actions, each of which refetches menu data through
 * getAppDataBase. A subclass must call one of the bindViewsToParent overloads to hand over its
 * views; until then the drawer, bottom-bar, badge and pager fields stay null and the code that
 * uses them skips its work. Each resume checks Remote Config for a newer version, refreshes menu
 * and profile data for a signed-in account, and reselects the bottom-bar item for the current
 * screen type. Slide callbacks from the drawer container scale and shift the main content and
 * switch child clipping while the drawer moves.
 */
package com.ixnotor.udimiapp.navigation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixnotor.core.BaseNavigator;
import com.ixnotor.core.LinkNavigator;
import com.ixnotor.core.note_editor.NoteEditorDialog;
import com.ixnotor.core.util.Dimension;
import com.ixnotor.profile.profile_list.model.ProfileLinkBuilder;
import com.ixnotor.profile.profile_list.view.list.ProfileRecyclerView;
import com.ixnotor.profile.profile_list.view.util.TopBarScrollView;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.IncomeEventInterface;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.dashboard.data.remote.model.user.UserModelRemote;
import com.ixnotor.udimiapp.dashboard.data.remote.model.user.UserResponse;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.forum.ActivityPost;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.navigation.list.AdapterNavigationPager;
import com.ixnotor.udimiapp.navigation.list.CloseNavigationListener;
import com.ixnotor.udimiapp.navigation.list.NavigationMenuAdapter;
import com.ixnotor.udimiapp.navigation.list.OnNavigationTitleClick;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.new_api.affiliates.AffiliatesActivity;
import com.ixnotor.udimiapp.new_api.attentions.AttentionsActivity;
import com.ixnotor.udimiapp.new_api.chat.ChatActivity;
import com.ixnotor.udimiapp.new_api.help.HelpActivity;
import com.ixnotor.udimiapp.new_api.home.HomeActivity;
import com.ixnotor.udimiapp.new_api.payment.PaymentGeneralCheckoutActivity;
import com.ixnotor.udimiapp.new_api.prime.PrimeActivity;
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity;
import com.ixnotor.udimiapp.new_api.promoted.PromotedActivity;
import com.ixnotor.udimiapp.new_api.search.SearchActivity;
import com.ixnotor.udimiapp.new_api.settings.SettingsActivity;
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity;
import com.ixnotor.udimiapp.new_api.solos.SolosActivity;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.bottombar.BottomBarItemSelectedListener;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;
import com.ixnotor.udimiapp.views.sidemenu.DrawerProgressListener;
import com.ixnotor.wts.SoloDealLinkBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Subclasses supply updateData, which this class calls when a drawer or bottom-bar item points at
 * the current screen, and from the snackbar's try-again action.
 */
public abstract class ActivityDrawerNavigation extends AuthorizedBaseActivity
        implements IncomeEventInterface,
        RetrofitErrorHandler,
        InstallStateUpdatedListener,
        DrawerProgressListener,
        CloseNavigationListener,
        OnNavigationTitleClick,
        BottomBarItemSelectedListener,
        BaseNavigator
{

    /**
     * Both services are created in onCreate from one client built with this activity passed in, so
     * any request method called before onCreate would find them null.
     */
    private ApiInterfaceMy apiInterfaceMy;
    private ApiInterfaceProfile apiInterfaceProfile;

    /**
     * Set from the Remote Config "importance" flag in checkUpdate. It chooses an immediate rather
     * than a flexible update, and in onActivityResult it decides whether a declined update closes
     * the app or only records the time. It holds the last fetched value and is false until the
     * first fetch completes.
     */
    private boolean importance;
    private SharedPreferences navigationSharedPrefs;
    /**
     * Main-looper handler that delays drawer-menu navigation and refreshes by 230 ms after the
     * drawer is told to close.
     */
    private Handler handler;
    private NavigationMenuAdapter navigationMenuAdapter;
    private BroadcastReceiver newEventBroadcastReceiver;
    private BadgeView badgeViewCart;
    private AppUpdateManager appUpdateManager;

    /**
     * Resolved through Koin while the object is being constructed, so it is available before
     * onCreate runs.
     */
    private final NavigationViewModel viewModel = KoinJavaComponent.get(NavigationViewModel.class);

    private View containerCart;
    private View holderCartBadge;
    private TextView textViewNewOrder;
    private ViewPager2 viewPagerNavigation;
    private AdapterNavigationPager adapterNavigationPager;

    private DrawerLayoutContainer containerDrawer;
    private RecyclerView sideMenu;
    private ViewGroup mainContainer;
    private BottomNavBar bottomNavBar;

    /**
     * Also resolved at construction time, with this activity passed as the Koin parameter;
     * showHallOfFame, showMoversAndShakers and navigate all go through it.
     */
    protected final LinkNavigator linkNavigator = KoinJavaComponent.get(
            LinkNavigator.class, null, () -> ParametersHolderKt.parametersOf(this));

    /**
     * True while the drawer offset is above zero. setDrawerPosition changes it only when that
     * state flips, so the view tree is rewalked for clipping once per transition rather than on
     * every slide frame.
     */
    private boolean isDrawerTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The second argument is this activity as the RetrofitErrorHandler, which makes
        // onRequestError the receiver for the client's error codes.
        Retrofit client = ApiClient.getClient(this, this, null);
        apiInterfaceMy = client.create(ApiInterfaceMy.class);
        apiInterfaceProfile = client.create(ApiInterfaceProfile.class);

        // The adapter is created here but attached to a RecyclerView only later, in initSideMenu,
        // which runs from bindViewsToParent.
        navigationMenuAdapter = new NavigationMenuAdapter();
        handler = new Handler(Looper.getMainLooper());
        // Each click first closes the drawer and then maps the item's tag to a screen. A tag for
        // the screen already shown, or a tag with no case, leaves the intent null, and the screen
        // then refreshes through updateData instead of opening itself again.
        navigationMenuAdapter.setOnItemClickListener((menuItem) -> {
            if (containerDrawer != null)
                containerDrawer.closeDrawer(false);

            Intent openActivity = null;
            switch (menuItem.getTag()) {
                case HOME:
                    if (!(ActivityDrawerNavigation.this instanceof HomeActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, HomeActivity.class);
                    }
                    break;
                case SEARCH:
                    if (!(ActivityDrawerNavigation.this instanceof SearchActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, SearchActivity.class);
                    }
                    break;
                case SOLO_DEALS:
                    if (!(ActivityDrawerNavigation.this instanceof SoloDealsActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, SoloDealsActivity.class);
                    }
                    break;
                case SOLOS:
                    // The SOLOS item opens ActivityMyOrders, and the check tests that class only,
                    // so from SolosActivity it still starts a new ActivityMyOrders.
                    if (!(ActivityDrawerNavigation.this instanceof ActivityMyOrders)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, ActivityMyOrders.class);
                    }
                    break;
                case MESSAGES:
                    if (!(ActivityDrawerNavigation.this instanceof ChatActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, ChatActivity.class);
                    }
                    break;
                case MONEY:
                    if (!(ActivityDrawerNavigation.this instanceof ActivityMoney)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, ActivityMoney.class);
                    }
                    break;
                case AFFILIATES:
                    if (!(ActivityDrawerNavigation.this instanceof AffiliatesActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, AffiliatesActivity.class);
                    }
                    break;
                case FORUM:
                    if (!(ActivityDrawerNavigation.this instanceof ActivityForum)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, ActivityForum.class);
                    }
                    break;
                case PRIME:
                    if (!(ActivityDrawerNavigation.this instanceof PrimeActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, PrimeActivity.class);
                    }
                    break;
                case HELP:
                    if (!(ActivityDrawerNavigation.this instanceof HelpActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, HelpActivity.class);
                    }
                    break;
                case SETTINGS:
                    if (!(ActivityDrawerNavigation.this instanceof SettingsActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, SettingsActivity.class);
                    }
                    break;
                case ATTENTIONS:
                    if (!(ActivityDrawerNavigation.this instanceof AttentionsActivity)) {
                        openActivity = new Intent(ActivityDrawerNavigation.this, AttentionsActivity.class);
                    }
                    break;
            }
            if (openActivity != null) {
                Intent finalOpenActivity = openActivity;
                // Both branches wait 230 ms on the main looper, so the start or the refresh runs
                // after closeDrawer has already been called on the container.
                handler.postDelayed(() -> startActivity(finalOpenActivity), 230);
            } else {
                handler.postDelayed(this::updateData, 230);
            }
            return null;
        });

        // All five actions registered below share this receiver, and every one of them ends in
        // getAppDataBase through onNewEvent; a null intent is ignored.
        newEventBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent != null) onNewEvent(intent);
            }
        };

        // The badge is built once here and is then bound to or unbound from holderCartBadge in
        // getAppDataBase, depending on whether the cart count is present.
        badgeViewCart = BadgeFactory.create(this)
                .setTextColor(Color.WHITE)
                .setWidthAndHeight(16, 16)
                .setBadgeBackground(Color.parseColor("#C44512"))
                .setTextSize(12)
                .setShape(1)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        IntentFilter newMsgFilter = new IntentFilter("com.ixnotor.udimichat.newmessage");
        IntentFilter readMsgFilter = new IntentFilter("com.ixnotor.udimichat.readmessage");
        IntentFilter updateOrdersFilter = new IntentFilter("com.ixnotor.udimiapp.updateorders");
        IntentFilter newSupportMessageFilter = new IntentFilter("com.ixnotor.udimichat.newmessage.support");
        IntentFilter updateNewsLetters = new IntentFilter("com.ixnotor.udimiapp.updatenewsletters");
        // The same receiver is registered once per filter; the single unregisterReceiver call in
        // onDestroy removes all of these registrations together.
        registerReceiver(newEventBroadcastReceiver, newMsgFilter);
        registerReceiver(newEventBroadcastReceiver, readMsgFilter);
        registerReceiver(newEventBroadcastReceiver, updateOrdersFilter);
        registerReceiver(newEventBroadcastReceiver, newSupportMessageFilter);
        registerReceiver(newEventBroadcastReceiver, updateNewsLetters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterListener in onPause, so install-state callbacks reach
        // onStateUpdate only while this screen is in the foreground.
        appUpdateManager.registerListener(this);
        // The screens with the navigation pager build it on the first resume and then keep it on
        // this screen's page.
        if (viewPagerNavigation != null && viewPagerNavigation.getAdapter() == null) {
            // When initTopSlider returns early, the pager keeps a null adapter, so the next resume
            // builds and checks a new adapter again.
            initTopSlider();
        }
        if (viewPagerNavigation != null && viewPagerNavigation.getAdapter() != null) {
            viewPagerNavigation.setCurrentItem(adapterNavigationPager.getPositionByContext(), false);
        }
        checkUpdate();
        // Menu and profile refreshes run only when Utils.checkAccount passes, while the update
        // check and the bottom-bar selection run on every resume.
        if (Utils.checkAccount(this)) {
            getAppDataBase();
            updateUserData();
        }
        updateNavigationBar();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press by closing. Only a closed drawer, or a screen
        // with no drawer bound, lets the default back handling run.
        if (containerDrawer != null && containerDrawer.isDrawerOpened())
            closeDrawer();
        else super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because onPause could run without onCreate having assigned the manager.
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Android throws IllegalArgumentException for a receiver that is not registered; it is
        // printed and swallowed so that destruction continues.
        if (newEventBroadcastReceiver != null) {
            try {
                unregisterReceiver(newEventBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK from the update flow counts as a decline. With
        // importance set, finishAffinity closes every activity in this task. Otherwise the current
        // time is stored under "upd_date", and checkUpdate then holds back the flexible prompt
        // until getDifferenceDays reports more than 5.
        if (requestCode == Constants.REQ_UPDATE_APP && resultCode != RESULT_OK) {//UPDATE
            if (importance)
                finishAffinity();
            else {
                getPreferences().edit()
                        .putString("upd_date", Utils.getTimeNowFormatted())
                        .apply();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewEvent(Intent intent) {
        // Every broadcast handled by the receiver ends here, so it only refetches the menu data;
        // the intent's action and extras are not read.
        getAppDataBase();
    }

    @Override
    public void onRequestError(int code) {
        // A 401 clears the session and logs out, and a 503 opens the maintenance screen. Any other
        // code is ignored here.
        if (code == 401)
            cleanAndLogout(this);
        else if (code == 503)
            this.goToMaintenance();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // A flexible download that finishes while the screen is listening asks the user to
        // restart. Once the update is installed, the listener is removed so that no further state
        // changes arrive.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartDial();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this);
        }
    }

    public abstract void updateData();

    /**
     * Empty hook. getAppDataBase calls it with the parsed help count, or with 0 when that count is
     * absent, so subclasses can override it to show unread support messages.
     */
    public void setSupportUnreadCnt(int cnt) {

    }

    @Override
    public void setDrawerPosition(float slideOffset) {
        // Example: offsets 0, 0.3, 0.6 and 0 switch isDrawerTransition on at 0.3 and off at the
        // final 0. Clipping is switched only at those two points, and the content transform is
        // updated at every offset.
        boolean isTransaction = slideOffset > 0;
        if (isTransaction != isDrawerTransition) {
            isDrawerTransition = isTransaction;
            viewSliding(isDrawerTransition);
            if (mainContainer != null) {
                // After the clipping changes, a layout pass is requested so the container is
                // measured again before the next transform.
                mainContainer.requestLayout();
            }
        }
        // The argument is inverted here and inverted again inside setSlideTransitionProgress, so
        // the transform there works directly on the raw slideOffset.
        setSlideTransitionProgress(1 - slideOffset);
    }

    @Override
    public void closeNavigation() {
        if (containerDrawer != null) {
            containerDrawer.closeDrawer(false);
        }
    }

    private void updateNavigationBar() {
        if (bottomNavBar == null) {
            return;
        }
        // Every screen in this group selects the profile item. Search, solo deals, orders and
        // messages have items of their own, and any other screen clears the selection.
        if ((this instanceof HomeActivity) ||
                (this instanceof ActivityMoney) ||
                (this instanceof AffiliatesActivity) ||
                (this instanceof ActivityForum) ||
                (this instanceof HelpActivity) ||
                (this instanceof PrimeActivity) ||
                (this instanceof PromotedActivity) ||
                (this instanceof PaymentGeneralCheckoutActivity) ||
                (this instanceof AttentionsActivity) ||
                (this instanceof SettingsActivity)
        ) {
            bottomNavBar.setSelectedItem(R.id.nav_my_profile);
        } else if (this instanceof SearchActivity) {
            bottomNavBar.setSelectedItem(R.id.nav_search);
        } else if (this instanceof SoloDealsActivity) {
            bottomNavBar.setSelectedItem(R.id.nav_solo_deals);
        } else if ((this instanceof ActivityMyOrders) || (this instanceof SolosActivity)) {
            bottomNavBar.setSelectedItem(R.id.nav_orders);
        } else if (this instanceof ChatActivity) {
            bottomNavBar.setSelectedItem(R.id.nav_messages);
        } else {
            bottomNavBar.setSelectedItem(BottomNavBar.UNSELECTED_ID);
        }
    }

    private void setSlideTransitionProgress(float slideOffset) {
        float inv = 1 - slideOffset;
        // Worked example: a raw drawer offset of 1 gives inv = 1, so the scale is 1 - 0.05 = 0.95
        // and the content shifts by 4 dp. An offset of 0.5 gives a scale of 0.975 and a 2 dp
        // shift.
        float scale = 1 - 0.05f * inv;
        if (mainContainer != null) {
            mainContainer.setScaleX(scale);
            mainContainer.setScaleY(scale);
            // The sign of the shift follows isDrawerTransition. When it is false, the raw offset
            // is 0, so inv is 0 and both scale and translation return to neutral.
            float offsetValue = isDrawerTransition ? Utils.dpToPx(4) : -Utils.dpToPx(4);
            mainContainer.setTranslationX(offsetValue * inv);
            // While the drawer moves, scaling pivots on the container's right edge and top, so the
            // content shrinks toward its top-right corner. When the drawer is at rest, the pivot
            // returns to the left edge.
            mainContainer.setPivotX(isDrawerTransition ? mainContainer.getMeasuredWidth() : 0);
            mainContainer.setPivotY(0);
            mainContainer.invalidate();
        }
    }

    private void viewSliding(boolean isSliding) {

        if (containerDrawer != null)
            setViewClip(containerDrawer, !isSliding);

    }

    private void setViewClip(ViewGroup viewGroup, boolean isClip) {
        // A string tag of "drawer_clipFalse" or "drawer_clipTrue" (checked without regard to case)
        // wins over the type checks. TopBarScrollView always clips and ProfileRecyclerView never
        // does; every other group takes isClip.
        if (viewGroup.getTag() instanceof String && ((String) viewGroup.getTag()).equalsIgnoreCase("drawer_clipFalse"))
            viewGroup.setClipChildren(false);
        else if (viewGroup.getTag() instanceof String && ((String) viewGroup.getTag()).equalsIgnoreCase("drawer_clipTrue"))
            viewGroup.setClipChildren(true);
        else if (viewGroup instanceof TopBarScrollView)
            viewGroup.setClipChildren(true);
        else if (viewGroup instanceof ProfileRecyclerView)
            viewGroup.setClipChildren(false);
        else
            viewGroup.setClipChildren(isClip);
        // Children receive the caller's isClip, not the value forced on their parent by a tag or a
        // type, so each override applies to that one group only.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewClip((ViewGroup) child, isClip);
            }
        }
    }

    public void bindViewsToParent(DrawerLayoutContainer containerDrawer, ViewGroup mainContainer, BottomNavBar bottomNavBar) {
        // Bottom-bar screens without a cart badge enter the core overload with null cart views, so
        // getAppDataBase skips the badge for them.
        bindViewsToParent(null, null, containerDrawer, mainContainer, bottomNavBar, null);
    }

    public void bindViewsToParent(DrawerLayoutContainer containerDrawer, ViewGroup mainContainer, BottomNavBar bottomNavBar, View rootView) {
        bindViewsToParent(null, null, containerDrawer, mainContainer, bottomNavBar, rootView);
    }

    /**
     * For the older screens: their new-order banner opens the agenda and their navigation pager
     * leads to the other screens, as on ActivityTopNavigation.
     */
    public void bindViewsToParent(View containerCart, View holderCartBadge, TextView textViewNewOrder, ViewPager2 viewPagerNavigation, View imageViewDrawer, DrawerLayoutContainer containerDrawer, ViewGroup mainContainer) {
        // The older screens go through the core overload with no bottom bar, so bottom-bar
        // selection and bottom-bar menu items are skipped for them. The banner and pager fields
        // are set after that call returns.
        bindViewsToParent(containerCart, holderCartBadge, containerDrawer, mainContainer, null, null);
        this.textViewNewOrder = textViewNewOrder;
        this.viewPagerNavigation = viewPagerNavigation;
        textViewNewOrder.setOnClickListener(v -> openAgenda());
        imageViewDrawer.setOnClickListener(v -> toggleDrawer());
    }

    public void bindViewsToParent(View containerCart, View holderCartBadge, DrawerLayoutContainer containerDrawer, ViewGroup mainContainer, BottomNavBar bottomNavBar, View rootView) {
        this.containerCart = containerCart;
        this.holderCartBadge = holderCartBadge;
        this.containerDrawer = containerDrawer;
        this.mainContainer = mainContainer;
        this.bottomNavBar = bottomNavBar;
        // initSideMenu must come first, because it creates the RecyclerView that setDrawerLayout
        // and setParamsToSideMenu below both use.
        initSideMenu();
        if (this.containerDrawer != null) {
            this.containerDrawer.setBehindKeyboardColor(Color.parseColor("#FFFFFF"));
            this.containerDrawer.setAllowOpenDrawer(true, false);
            this.containerDrawer.setDrawerLayout(sideMenu);
            this.containerDrawer.setDrawerProgressListener(this);
            // Only HomeActivity lets a swipe open the drawer; on other screens it opens through
            // toggleDrawer or openNavigationMenu.
            this.containerDrawer.setAllowOpenDrawerBySwipe(this instanceof HomeActivity);
        }
        // The width is set after the menu has been handed to the drawer container, and the code
        // reads and updates the layout params that the menu already has at that point.
        setParamsToSideMenu();
        if (this.bottomNavBar != null) {
            this.bottomNavBar.setItemSelectedListener(this);
        }
        // The observer is tied to this activity's lifecycle. Each update feeds the same item list
        // to both the bottom bar and the drawer adapter, so the two menus stay matched.
        viewModel.getMenuItems().observe(this, (menuItems) -> {
            if (bottomNavBar != null) {
                bottomNavBar.applyMenuItems(menuItems);
            }
            navigationMenuAdapter.setMenuItems(menuItems);
        });
    }

    public void openAgenda() {
        startActivity(new Intent(this, ActivityMyOrders.class));
    }

    /**
     * A screen with no page of its own (ActivityFriends) gets no pages: its position, 0, is the copy
     * of the last page, which the pager selects on its first layout and so opens that page's screen.
     */
    private void initTopSlider() {
        adapterNavigationPager = new AdapterNavigationPager(this, AppController.getMenuData());
        // The adapter is built before this check, but it is attached to the pager only when the
        // current screen has a page of its own.
        if (adapterNavigationPager.getPositionByContext() == 0) return;
        viewPagerNavigation.setAdapter(adapterNavigationPager);
        viewPagerNavigation.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page selection, swipes included, goes to the adapter, which handles
                // navigation for that page.
                adapterNavigationPager.onSwipeNavigationPage(position);
            }
        });
    }

    public void toggleDrawer() {
        if (containerDrawer != null) {
            // Does nothing when no drawer is bound, so the menu and bottom-bar toggles are safe to
            // call on screens without one.
            if (containerDrawer.isDrawerOpened())
                closeDrawer();
            else
                openDrawer();
        }
    }

    private void openDrawer() {
        if (containerDrawer != null) {
            containerDrawer.openDrawer(false);
        }
    }

    private void closeDrawer() {
        if (containerDrawer != null)
            containerDrawer.closeDrawer(false);
    }

    private void setParamsToSideMenu() {
        ViewGroup.LayoutParams sideMenuParams = sideMenu.getLayoutParams();
        Point screenSizes = Utils.getRealScreenSize();
        // Phones take 320 dp or the shorter screen side minus 56 dp, whichever is smaller. For
        // example, a shorter side of 360 dp gives 304 dp. Tablets always take 320 dp.
        sideMenuParams.width = Utils.isTablet() ?
                Utils.dpToPx(320) :
                Math.min(Utils.dpToPx(320), Math.min(screenSizes.x, screenSizes.y) - Utils.dpToPx(56));
        sideMenuParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        sideMenu.setLayoutParams(sideMenuParams);
    }

    private void initSideMenu() {
        sideMenu = new RecyclerView(this);
        sideMenu.setBackgroundColor(Color.parseColor("#2d5da3"));
        sideMenu.setLayoutManager(new LinearLayoutManager(this));
        sideMenu.setOverScrollMode(View.OVER_SCROLL_NEVER);
        MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // Dividers are drawn between items only, with 16 dp insets on both sides and none after
        // the last row.
        materialDividerItemDecoration.setLastItemDecorated(false);
        materialDividerItemDecoration.setDividerColor(Color.parseColor("#12ffffff"));
        materialDividerItemDecoration.setDividerInsetStart(Dimension.INSTANCE.dpToPx(16));
        materialDividerItemDecoration.setDividerInsetEnd(Dimension.INSTANCE.dpToPx(16));
        sideMenu.addItemDecoration(materialDividerItemDecoration);
        sideMenu.setAdapter(navigationMenuAdapter);
    }

    private void checkUpdate() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Registering the defaults means getDouble and getBoolean below fall back to them when no
        // fetched value has been activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Fetched values are cached for 3600 seconds, and the fetched set is activated only after
        // a successful fetch.
        firebaseRemoteConfig.fetch(3600)
                .onSuccessTask(fetchResult -> firebaseRemoteConfig.activate())
                .addOnCompleteListener(this, task -> {

            double appVer = firebaseRemoteConfig.getDouble("app_ver");
            importance = firebaseRemoteConfig.getBoolean("importance");
            // A version code of -1 skips the check entirely. Otherwise the config value "app_ver"
            // must be strictly greater than the installed version code before Play is asked about
            // an update.
            if (Utils.getAppVersionCode(this) != -1 && appVer > Utils.getAppVersionCode(this)) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                        result -> {
                            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                // The immediate flow always starts when importance is set. The
                                // flexible flow starts only if no decline time is stored, or if
                                // getDifferenceDays reports more than 5 for the stored time.
                                int type = importance ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                                try {
                                    if (type == AppUpdateType.IMMEDIATE)
                                        appUpdateManager.startUpdateFlowForResult(result, type, this, Constants.REQ_UPDATE_APP);
                                    else {
                                        SharedPreferences preferences = getPreferences();
                                        String upDate = preferences.getString("upd_date", null);
                                        if (upDate == null || Utils.getDifferenceDays(upDate) > 5)
                                            appUpdateManager.startUpdateFlowForResult(result, type, this, Constants.REQ_UPDATE_APP);
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            } else if (result.installStatus() == InstallStatus.DOWNLOADED && result.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                showRestartDial();
                            }
                        });
            }
        });
    }

    private void showRestartDial() {
        AlertDialog.Builder mdDialogBuilder = new AlertDialog.Builder(this);
        mdDialogBuilder.setTitle(R.string.restart_required)
                .setMessage(R.string.update_dial_message)
                .setCancelable(false)
                .setPositiveButton(R.string.restart, (dialogInterface, i) -> {
                    if (appUpdateManager != null)
                        appUpdateManager.completeUpdate();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        try {
            mdDialogBuilder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void getAppDataBase() {

        apiInterfaceMy.getMenuData().enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(@NotNull Call<MenuResponse> call, @NotNull Response<MenuResponse> response) {
                // A response counts only when it is successful, has a body and reports no error in
                // its body; a non-successful 401 logs the user out, and all other failures change
                // nothing on screen.
                if (response.isSuccessful() && response.body() != null && !response.body().hasError()) {
                    if (response.body().getData().getHelp() != null && response.body().getData().getHelp().getCntPrimary() != null) {
                        // The help count arrives as a string and is parsed before it reaches the
                        // setSupportUnreadCnt hook.
                        setSupportUnreadCnt(Integer.parseInt(response.body().getData().getHelp().getCntPrimary()));
                    } else {
                        setSupportUnreadCnt(0);
                    }
                    // Only screens that bound both cart views show the badge. A present cart count
                    // makes the container visible and binds the badge; a missing count unbinds it
                    // and hides the container.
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
                    if (adapterNavigationPager != null) {
                        adapterNavigationPager.setMenuData(response.body().getData());
                        // The newsletters page moves the later pages one slot on: keep this screen's page.
                        viewPagerNavigation.setCurrentItem(adapterNavigationPager.getPositionByContext(), false);
                    }
                    // Any count of new orders shows the banner.
                    if (textViewNewOrder != null) {
                        // The banner depends only on whether a solos count is present, not on its
                        // value.
                        textViewNewOrder.setVisibility(response.body().getData().getSolos() != null && response.body().getData().getSolos().getCntPrimary() != null ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (response.code() == 401)
                        cleanAndLogout(ActivityDrawerNavigation.this);
                }
            }

            @Override
            public void onFailure(@NotNull Call<MenuResponse> call, @NotNull Throwable t) {

            }
        });
    }

    public void showSnackBar(String message, boolean isRefresh) {
        // No snackbar is shown without a bound main container, a non-null message and a signed-in
        // account. With isRefresh, the try-again action calls updateData.
        if (mainContainer != null && message != null && Utils.checkAccount(this)) {
            Snackbar snackbar = Snackbar.make(mainContainer, message, Snackbar.LENGTH_LONG);
            if (isRefresh) {
                snackbar.setAction(R.string.try_again, view -> updateData());
            }
            snackbar.show();
        }
    }

    private void updateUserData() {
        ProfileBody profileBody = new ProfileBody();
        // The request uses the "id" stored in preferences, which is null if that key was never
        // written.
        profileBody.setId(getPreferences().getString("id", null));

        apiInterfaceProfile.getProfileData(profileBody).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(@NotNull Call<ResponseProfile> call, @NotNull Response<ResponseProfile> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String newApiRefreshKey = response.body().getApiRefreshKey();
                    // A non-empty refresh key from the server replaces the stored auth token
                    // before any profile fields are saved.
                    if (newApiRefreshKey != null && !newApiRefreshKey.isEmpty()) {
                        appPreferences.setAuthToken(newApiRefreshKey);
                        Timber.e("oldApi updateAuthToken");
                    }
                    if (response.body().getData() != null && response.body().getData().getProfile() != null) {
                        Profile profile = response.body().getData().getProfile();
                        // A "deleted" role logs the user out and stores no profile fields. Any
                        // other role overwrites the cached avatar, name, ids, hash, timezone and
                        // prime flag.
                        if (profile.getRole().equals("deleted")) {
                            cleanAndLogout(ActivityDrawerNavigation.this);
                        } else {
                            getPreferences().edit()
                                    .putString("avatar", profile.getAvatar())
                                    .putString("username", profile.getFullName())
                                    .putString("role", profile.getRole())
                                    .putString("uid", profile.getUid())
                                    .putString("prefs_profile_uid", profile.getUidProfile())
                                    .putString("prefs_user_hash", profile.getHash())
                                    .putString("prefs_custom_timezone", profile.getCustomTimezone())
                                    .putBoolean("prefs_prime", profile.isPrime() == 1)
                                    .apply();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseProfile> call, @NotNull Throwable t) {

            }
        });
    }

    @Override
    public void onNavigationClick() {
        toggleDrawer();
    }

    @Override
    public void onItemSelected(@IdRes int id) {
        Intent openActivity = null;
        // Each bottom-bar id maps to a screen unless that screen is already shown. For solo deals
        // and profile, the current screen refreshes through updateData instead, and unknown ids do
        // nothing.
        if (id == R.id.nav_search)
            if (!(this instanceof SearchActivity)) {
                openActivity = new Intent(this, SearchActivity.class);
            }
            else
                openActivity = null;
        else if (id == R.id.nav_solo_deals)
            if (!(this instanceof SoloDealsActivity)) {
                openActivity = new Intent(this, SoloDealsActivity.class);
            }
            else{
                updateData();
                openActivity = null;
            }
        else if (id == R.id.nav_orders)
            if (!(this instanceof ActivityMyOrders)) {
                openActivity = new Intent(this, ActivityMyOrders.class);
            }
            else
                openActivity = null;
        else if (id == R.id.nav_messages)
            if (!(this instanceof ChatActivity)) {
                openActivity = new Intent(this, ChatActivity.class);
            }
            else
                openActivity = null;
        else if (id == R.id.nav_my_profile)
            if (!(this instanceof HomeActivity)) {
                openActivity = new Intent(this, HomeActivity.class);
            }
            else {
                updateData();
                openActivity = null;
            }

        if (openActivity != null) {
            Intent finalOpenActivity = openActivity;
            // The delay is 300 ms, and a new main-looper Handler is created for each tap rather
            // than reusing the shared field.
            new Handler(Looper.getMainLooper()).postDelayed(() -> startActivity(finalOpenActivity), 300);
        }

    }

    private void getUserModel(String token) {
        apiInterfaceMy.getCurrentUserModel().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(@NotNull Call<UserResponse> call, @NotNull Response<UserResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs an error object with code 0; the server's message, or "Network
                    // error", is shown otherwise, and a body without an error object also counts
                    // as a network error.
                    if (response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            saveAdminTokenAndReload(token, response.body().getData());
                        } else {
                            if (response.body().getError().getErrorMessage() != null)
                                showToastShort(response.body().getError().getErrorMessage());
                            else
                                showToastShort("Network error");
                        }
                    } else {
                        showToastShort("Network error");
                    }
                } else {
                    // An HTTP 401 is reported as an invalid token; any other failed status shows
                    // the generic network message.
                    if (response.code() == 401)
                        showToastShort("Token is not valid");
                    else
                        showToastShort("Network error");
                }
            }

            @Override
            public void onFailure(@NotNull Call<UserResponse> call, @NotNull Throwable t) {
                showToastShort("Network error");
            }
        });
    }

    private void saveAdminTokenAndReload(String token, UserModelRemote user) {
        // Stored user data is cleared first, so the admin token and user fields are written into
        // an empty session before HomeActivity is launched.
        cleanUserData(this);
        getPreferences().edit()
                .putString("auth_token", token)
                .putString("login", "Admin Mode")
                .putString("username", user.getFullname())
                .putString("avatar", user.getAvatar())
                .putString("id", user.getId())
                .apply();
        HomeActivity.Companion.launch(this, true);
    }

    public void setApiUrl(String url) {
        cleanUserData(this);
        // commit writes synchronously, so the new URL is on disk before restartApp ends the
        // process; apply could still be pending at that moment.
        getPreferences().edit().putString("new_api_url", url).commit();
        restartApp();
    }

    private void restartApp() {
        // create restart intent
        Intent mPendingIntent = Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());
        //kill current application & re-start
        startActivity(mPendingIntent);
        // exit(0) ends the whole process right after the restart task is started, so the app comes
        // back with a fresh state.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void showDashboard() {
        HomeActivity.Companion.launch(this, false);
    }

    public void setAdminToken(String token) {
        getUserModel(token);
    }

    @Override
    public void openNavigationMenu() {
        openDrawer();
    }

    @Override
    public void navigateUp() {
        // Goes through the back-press dispatcher, so callbacks registered there, and this class's
        // drawer handling when that default path is reached, still apply.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void showSellersSearch(@Nullable String keyword) {
        // The keyword is passed under the "Keyword" extra and may be null.
        startActivity(new Intent(this, SearchActivity.class)
                .putExtra("Keyword", keyword));
    }

    @Override
    public void showProfile(@NotNull String profileUid, @Nullable String specialOfferUid) {
        ProfileActivity.Companion.launchByLink(this, new ProfileLinkBuilder()
                .setUidProfile(profileUid)
                .setSpecialOfferUid(specialOfferUid)
                .build(), false);
    }

    @Override
    public void showForumPost(int postID) {
        startActivity(new Intent(this, ActivityPost.class).putExtra("PostID", postID));
    }

    @Override
    public void showSoloDeals() {
        // Opens solo deals with no link; showMySoloDeals below passes a link built with setOffers.
        SoloDealsActivity.Companion.launchByLink(this, null, true);
    }

    @Override
    public void showMySoloDeals() {
        SoloDealsActivity.Companion.launchByLink(this, new SoloDealLinkBuilder()
                .setOffers()
                .build(), true);
    }

    @Override
    public void showMyOrders() {
        startActivity(new Intent(this, ActivityMyOrders.class));
    }

    @Override
    public void showMessages() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    @Override
    public void showMoney() {
        startActivity(new Intent(this, ActivityMoney.class));
    }

    @Override
    public void showAffiliates() {
        startActivity(new Intent(this, AffiliatesActivity.class));
    }

    @Override
    public void showForum() {
        startActivity(new Intent(this, ActivityForum.class));
    }

    @Override
    public void showHallOfFame() {
        linkNavigator.navigate("/competition/hall-of-fame", false);
    }

    @Override
    public void showMoversAndShakers(int year, int month) {
        String link = "/competition/movers-and-shakers";
        // A year or month of 0 falls back to the base page. Otherwise both are appended as
        // year-month with no zero padding, so month 5 gives "-5".
        if (year != 0 && month != 0) {
            link = "/competition/movers-and-shakers/" + year + "-" + month;
        }
        linkNavigator.navigate(link, false);
    }

    @Override
    public void showPrime() {
        startActivity(new Intent(this, PrimeActivity.class));
    }

    @Override
    public void showHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @Override
    public void showSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void showSoloInfo(@NotNull String trackUid) {
        startActivity(new Intent(this, ActivitySoloInfo.class).putExtra("trackUid", trackUid));
    }

    @Override
    public void navigate(@NotNull String link) {
        linkNavigator.navigate(link, false);
    }

    @Override
    public void showSupportChat() {
        Intent intent = ChatActivity.Companion.supportChatIntent(this);
        // The support chat intent can be null, in which case nothing is started.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void showSupportPage(@NotNull String link) {
        startActivity(new Intent(this, HelpActivity.class).putExtra("link", link));
    }

    @Override
    public void showChat(@NotNull String uid) {
        // The "from_profile" flag and the uid are passed to the chat screen together as extras.
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("from_profile", true)
                .putExtra("uid", uid));
    }

    @Override
    public void showNoteEditorDialog(@NotNull NoteEditorDialog.NoteEditorArgs args) {
        // The dialog is shown through the support fragment manager without a tag.
        NoteEditorDialog.Companion.create(args).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showPromoteMe() {
        startActivity(new Intent(this, PromotedActivity.class));
    }
}
