/*
 * Shows a user's profile screen and assembles its scrolling list from a chain of network calls.
 * The user is identified by a WtsID, a UID or a UserID taken from the intent, or by the first
 * digit run in the last segment of an http deep link. getProfile runs first, then for a seller
 * viewed by someone else getBuyOptions, then getTelemetryData. Every path then goes through
 * getVideoRatings and getRatings, and each step appends items to the shared dataItems list. Only
 * getRatings hands the finished list to AdapterProfile, records the section start positions used
 * by the nav bar and hides the progress bar. Around the list, the activity runs the collapsing
 * header animation, a blurred overlay menu for friendship actions, an extras detail fragment and
 * video autoplay tied to scrolling.
 */
package com.ixnotor.udimiapp.profile;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.skydoves.balloon.Balloon;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.dashboard.network.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.databinding.ActivityProfileBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.reqbody.BodyWithIdAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.AboutSellerData;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.data.ProfileCountry;
import com.ixnotor.udimiapp.profile.data.ProfileDataItem;
import com.ixnotor.udimiapp.profile.data.ProfileShortStat;
import com.ixnotor.udimiapp.model.Rating;
import com.ixnotor.udimiapp.profile.data.VideoRatingsData;
import com.ixnotor.udimiapp.profile.fragments.FragmentProfileExtrasInfo;
import com.ixnotor.udimiapp.profile.list.AdapterProfile;
import com.ixnotor.udimiapp.profile.list.OnBuySoloListener;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileRatingsBody;
import com.ixnotor.udimiapp.model.FilterBuyData;
import com.ixnotor.udimiapp.profile.network.response.ProfileExtras;
import com.ixnotor.udimiapp.profile.network.response.ProfileFaq;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfileBuyOptions;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfileRatings;
import com.ixnotor.udimiapp.network.response.ResponseTelemetry;
import com.ixnotor.udimiapp.profile.network.response.ResponseVideoRatings;
import com.ixnotor.udimiapp.model.telemetry.TelemetryCountry;
import com.ixnotor.udimiapp.model.telemetry.TelemetryObject;
import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem;
import com.ixnotor.udimiapp.soloagenda.network.response.Freebie;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.ViewUtils;
import com.ixnotor.udimiapp.video.VideoPlayerHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.blurry.Blurry;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the FriendActionsListener and the ProfileMenuActionListener of the FragmentUserMenu
 * it opens, so taps in that menu come back here as the network calls below.
 */
public class ActivityProfile extends NavigationBaseActivity implements FriendActionsListener, ProfileMenuActionListener {

    /**
     * Retrofit service for the profile endpoints, created in onCreate before any request is made.
     */
    private ApiInterfaceProfile apiInterfaceProfile;
    /**
     * Retrofit service used only by the five friendship action callbacks.
     */
    private ApiInterfaceFriends apiInterfaceFriends;
    /**
     * Created once in initList and reused across reloads; getRatings passes it the full item list.
     */
    private AdapterProfile adapterProfile;
    /**
     * Shared with the adapter so the activity can pause, resume and release whatever video the
     * list is playing.
     */
    private VideoPlayerHelper videoPlayerHelper;
    /**
     * Non-null only while the user actions menu is showing; toggleUserActions, closeUserActions
     * and onBackPressed use it as the open flag.
     */
    private FragmentUserMenu fragmentUserMenu;
    /**
     * Refreshed by getFriendshipButtons and passed to FragmentUserMenu when the menu opens, so the
     * menu offers whatever actions the last response listed.
     */
    private ArrayList<String> friendButtons;
    /**
     * Non-null only while the extras detail fragment is on screen; it must be cleared before
     * another one can be shown.
     */
    private FragmentProfileExtrasInfo fragmentProfileExtrasInfo;
    /**
     * Built only when the profile is an active seller; read later by getBuyOptions, which checks
     * it for null before using it.
     */
    private AboutSellerData aboutSellerData;
    /**
     * Set only when the profile response carries at least one FAQ, otherwise left as it was.
     */
    private ArrayList<ProfileFaq> faqs;
    private ArrayList<Profile> friends;
    private ArrayList<Profile> history;
    /**
     * Taken from each profile response and added as a "Freebie" item when non-null, in whichever
     * branch builds the list.
     */
    private Freebie freebie;
    private FilterBuyData buyData;

    /**
     * Index of the first item of each section in dataItems, or -1 while that section is absent;
     * they drive the nav tabs, their visibility and the scroll jumps.
     */
    private int startPosAbout, startPosBuy, startPosGeo, startPosRatings;
    /**
     * Accumulates list items across the chained callbacks; nothing reaches the adapter until
     * getRatings calls setDataItems.
     */
    private ArrayList<ProfileDataItem> dataItems;
    /**
     * Null until the first successful load; onResume uses that to choose between a full reload and
     * a silent refresh.
     */
    private Profile profile;
    private String userID, uid, sourceHash, uidSO;
    /**
     * -1 means no WtsID was supplied; the request builders check this sentinel before anything
     * else.
     */
    private int wtsID = -1;
    private String source;

    private ActivityProfileBinding viewBinding;

    /**
     * Sets up the helper and the button list before onCreate, and marks every section as absent.
     */
    public ActivityProfile() {
        videoPlayerHelper = new VideoPlayerHelper();
        friendButtons = new ArrayList<>();
        startPosAbout = -1;
        startPosBuy = -1;
        startPosGeo = -1;
        startPosRatings = -1;
    }

    /**
     * Used by the adapter's buy callback after an order has been placed.
     */
    private void openCart() {
        startActivity(new android.content.Intent(this, com.ixnotor.udimiapp.cart.ActivityCart.class));
    }

    /**
     * Handles taps on the avatar and on the four nav tabs, jumping the list to the start of the
     * chosen section.
     */
    void clickOnListNav(View view) {
        // Taps are ignored while the nav container's alpha is 0.9 or lower.
        if (viewBinding.containerNav.getAlpha() > 0.9) {
            if (view.getId() == R.id.imageViewAvatar) {
                scrollToPosition(0);
                // The avatar jumps to the top and also expands the app bar, so the full header
                // comes back into view.
                viewBinding.appBarLayoutProfile.setExpanded(true);
            } else if (view.getId() == R.id.containerFilterOrder) {
                if (startPosBuy != -1) {
                    scrollToPosition(startPosBuy);
                }
            } else if (view.getId() == R.id.containerFilterGeo) {
                if (startPosGeo != -1) {
                    scrollToPosition(startPosGeo);
                }
            } else if (view.getId() == R.id.containerFilterRatings) {
                if (startPosRatings != -1) {
                    scrollToPosition(startPosRatings);
                }
            } else if (view.getId() == R.id.containerFilterAbout) {
                if (startPosAbout != -1) {
                    scrollToPosition(startPosAbout);
                }
            }
        }
    }

    /**
     * Bound to the retry button and called from onResume on first display; it resets the list and
     * reloads from scratch.
     */
    public void tryAgain() {
        if (dataItems != null) {
            dataItems.clear();
        } else {
            dataItems = new ArrayList<>();
        }
        viewBinding.errorContainer.setVisibility(View.GONE);
        // With no identifier of any kind there is nothing to request, so the error view is shown
        // with a message instead.
        if (userID == null && uid == null && wtsID == -1) {
            showError("User not found");
        } else {
            getProfile();
        }
    }

    /**
     * Opens the actions menu when it is closed, the profile has loaded and the profile is not the
     * signed-in user's own; in every other case it closes the menu.
     */
    public void toggleUserActions() {
        String currentUserId = getPreferences().getString(Constants.PREFS_ID, "");
        // The signed-in id comes from preferences with an empty default, so with no stored id
        // every loaded profile counts as someone else's.
        if (fragmentUserMenu == null && profile != null && !profile.getId().equals(currentUserId)) {
            viewBinding.imageViewBackArrow.setVisibility(View.GONE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
            viewBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // The false argument is passed as is to FragmentUserMenu; the menu is built from the
            // friendship buttons fetched most recently.
            fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons, false);
            fragmentUserMenu.setFriendActionsListener(this);
            fragmentUserMenu.setProfileMenuActionListener(this);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFragment, fragmentUserMenu)
                    .commit();

            // Blurs the list behind the menu, animated over 500 ms; closeUserActions removes it
            // with Blurry.delete.
            Blurry.with(this)
                    .radius(15)
                    .sampling(1)
                    .animate(500)
                    .onto(viewBinding.containerData);

        } else {
            closeUserActions();
        }


    }

    /**
     * Reverses toggleUserActions and does nothing when no menu is open, so it can be called freely
     * from every friendship callback.
     */
    public void closeUserActions() {
        if (fragmentUserMenu != null) {
            viewBinding.imageViewBackArrow.setVisibility(View.VISIBLE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
            viewBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);
            // commitAllowingStateLoss lets this run from network callbacks that arrive after the
            // activity has saved its state, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .remove(fragmentUserMenu)
                    .commitAllowingStateLoss();
            fragmentUserMenu = null;

            Blurry.delete(viewBinding.containerData);
        }
    }

    /**
     * Collapses the app bar before the jump, so the ratings land at the top of the list area and
     * not below the expanded header.
     */
    void scrollToRatings() {
        if (startPosRatings != -1) {
            viewBinding.appBarLayoutProfile.setExpanded(false);
            scrollToPosition(startPosRatings);
        }
    }

    /**
     * The initial load is not started here: onResume follows onCreate, finds profile null and
     * calls tryAgain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityProfileBinding.inflate(getLayoutInflater());
        View view = viewBinding.getRoot();
        setContentView(view);

        // Hands the cart views and the back arrow to the base navigation activity.
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        initClickListeners();

        // Both services are created before any request can run, because onResume, the first
        // caller, comes after onCreate.
        apiInterfaceProfile = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);

        // The extras are read before initList, because initList passes userID and wtsID to the
        // adapter.
        userID = getIntent().getStringExtra("UserID");
        uid = getIntent().getStringExtra("UID");
        wtsID = getIntent().getIntExtra("WtsID", -1);
        uidSO = getIntent().getStringExtra("UidSO");

        viewBinding.containerAvatar.setBackgroundColor(Color.TRANSPARENT);


        // For an http deep link, the first run of digits in the last path segment becomes the
        // WtsID. For example, a path ending in "/seller-4521x" yields "seller-4521x" and then
        // 4521. If the segment has no digit, the WtsID from the extras stays in place.
        if (getIntent().getData() != null && getIntent().getScheme() != null && getIntent().getScheme().startsWith("http")) {
            String path = getIntent().getData().getPath();
            if (path != null) {
                path = path.substring(path.lastIndexOf("/") + 1);
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(path);

                boolean isNum = matcher.find();
                if (isNum) {
                    wtsID = Integer.parseInt(matcher.group());
                }
            }
        }

        // The source is later passed to the adapter and to the analytics event for seller
        // profiles.
        if (getIntent().hasExtra("Source")) {
            source = getIntent().getStringExtra("Source");
        }
        initList();// !important - initialize list before usage. Or adapter will be null
        initMotion();
        // Starts empty so the scroll listener and the chain callbacks always have a list, even
        // before the first response.
        dataItems = new ArrayList<>();

        // Fades out the shared-element placeholder view once the real layout is on screen.
        viewBinding.viewSharedTransaction.animate()
                .alpha(0f)
                .start();


        // Fills the header from the serialized seller extra, if one was passed, so name and avatar
        // show before the network responds.
        setProfileData();
    }

    /**
     * Keeps the avatar padding, avatar border and online label in step with the collapsing header
     * animation.
     */
    private void initMotion() {
        viewBinding.containerUserData.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

                // v is the transition progress from 0 (expanded) to 1 (collapsed). At v = 0.3 the
                // progress is 0.7, so the padding is dpToPx((int) 8.4) = dpToPx(8), the border is
                // 0.7 × dpToPx(2) and the status alpha is 0.7; the dp value is truncated before
                // conversion.
                float progress = 1 - v;
                int paddingSize = Utils.dpToPx((int) (progress * 12));
                float strokeSize = progress * Utils.dpToPx(2);

                viewBinding.containerAvatar.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                viewBinding.textViewOnlineStatus.setAlpha(1 - v);
                viewBinding.imageViewAvatar.setBorderWidth(strokeSize);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // The end states snap to exact values, since the last onTransitionChange call may
                // not land exactly on 0 or 1.
                if (i == R.id.transition_end_profile_header) {
                    viewBinding.textViewOnlineStatus.setAlpha(0);
                    viewBinding.containerAvatar.setPadding(0, 0, 0, 0);
                    viewBinding.imageViewAvatar.setBorderWidth(0);
                    // The stat tiles cannot be tapped while the header is collapsed, and become
                    // tappable again once it is fully expanded.
                    viewBinding.containerUserStat1.setClickable(false);
                    viewBinding.containerUserStat2.setClickable(false);
                    viewBinding.containerUserStat3.setClickable(false);
                    viewBinding.containerUserStat4.setClickable(false);
                } else if (i == R.id.transition_start_profile_header) {
                    int padding = Utils.dpToPx(12);
                    viewBinding.textViewOnlineStatus.setAlpha(1);
                    viewBinding.containerAvatar.setPadding(padding, padding, padding, padding);
                    viewBinding.imageViewAvatar.setBorderWidth(Utils.dpToPx(2));
                    viewBinding.containerUserStat1.setClickable(true);
                    viewBinding.containerUserStat2.setClickable(true);
                    viewBinding.containerUserStat3.setClickable(true);
                    viewBinding.containerUserStat4.setClickable(true);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
    }

    /**
     * Shows a preview of the seller from the intent before the profile request returns.
     */
    private void setProfileData() {
        Person seller = (Person) getIntent().getSerializableExtra("seller");
        if (seller != null) {
            // Name and avatar are only shown when both are present; the online state is applied
            // whatever they hold.
            if (seller.getPersonFullname() != null && seller.getPersonAvatar() != null) {
                setSellerAvatar(seller.getPersonFullname(), seller.getPersonAvatar());
                setSellerName(seller.getPersonFullname());
            }
            setOnline(seller.getPersonIsOnline(), null);
        }
    }

    /**
     * Fills up to four header stat tiles, in order, from the loaded profile. A non-seller only
     * ever gets the rating tile.
     */
    private void setProfileStats() {
        ArrayList<ProfileShortStat> shortStats = new ArrayList<>();
        if (profile != null) {
            int rateSuccess;
            int rateFail;
            // Active sellers show the ratings they got as a seller, and everyone else shows their
            // buyer ratings.
            if (profile.getIsSellerActive() == 1) {
                rateSuccess = profile.getSellerRateSuccess();
                rateFail = profile.getSellerRateFail();
            } else {
                rateSuccess = profile.getBuyerRateSuccess();
                rateFail = profile.getBuyerRateFail();
            }
            // Builds HTML for the rating count: the success count in white and, only when there
            // are failures, " / fail" in a reddish color. Success 120 with fail 3 gives "120 / 3";
            // fail 0 gives just "120".
            StringBuilder rating = new StringBuilder().append("<font color=#FFFFFF>").append(rateSuccess).append("</font>");
            if (rateFail > 0) {
                rating.append("<font color=#F4948A>").append(" / ").append(rateFail).append("</font>");
            }
            shortStats.add(new ProfileShortStat(ProfileShortStat.StatType.RATING, rating.toString()));
            if (profile.getIsSellerActive() == 1) {
                // Sales and repeat percentages appear only when above zero, and the response-time
                // tile only when getAcceptIn is non-null, so a seller can have anywhere from one
                // to four tiles.
                if (profile.getSalesPercent() > 0) {
                    shortStats.add(new ProfileShortStat(ProfileShortStat.StatType.SALES, getString(R.string.percent_val, profile.getSalesPercent())));
                }

                if (profile.getRepeatableOrdersPercent() > 0) {
                    shortStats.add(new ProfileShortStat(ProfileShortStat.StatType.REPEATABLE, getString(R.string.percent_val, profile.getRepeatableOrdersPercent())));
                }
                if (profile.getAcceptIn() != null) {
                    shortStats.add(new ProfileShortStat(ProfileShortStat.StatType.RESPONSE, profile.getAcceptIn()));
                }
            }
        }

        // The first sub-footer row shows when there is at least one stat and the second only when
        // there are two or more.
        if (shortStats.size() > 0) {
            viewBinding.containerSubFooter1.setVisibility(View.VISIBLE);
            if (shortStats.size() > 1) {
                viewBinding.containerSubFooter2.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerSubFooter2.setVisibility(View.GONE);
            }
        } else {
            viewBinding.containerSubFooter1.setVisibility(View.GONE);
            viewBinding.containerSubFooter2.setVisibility(View.GONE);
        }

        // The tile slot follows the stat's index in shortStats, not its type: a seller with no
        // sales percentage gets REPEATABLE in slot 2.
        for (int i = 0; shortStats.size() > i; i++) {
            ProfileShortStat stat = shortStats.get(i);
            // Every StatType in use has a case below, so -1 stays only if a new type is added
            // without an icon.
            int icon = -1;
            switch (stat.getType()) {
                case RATING:
                    icon = R.mipmap.ic_like_shadow;
                    break;
                case SALES:
                    icon = R.mipmap.ic_dollar_coin_shadow;

                    break;
                case REPEATABLE:
                    icon = R.mipmap.ic_repeat_shadow;

                    break;
                case RESPONSE:
                    icon = R.mipmap.ic_clock_shadow;

                    break;
            }
            if (i == 0) {
                viewBinding.imageViewUserStat1.setImageResource(icon);
                viewBinding.textViewUserStat1.setText(Utils.fromHtml(stat.getValue()));
                // Each listener captures its own stat, so a tap reports the type shown in that
                // tile.
                viewBinding.containerUserStat1.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 1) {
                viewBinding.imageViewUserStat2.setImageResource(icon);
                viewBinding.textViewUserStat2.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat2.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 2) {
                viewBinding.imageViewUserStat3.setImageResource(icon);
                viewBinding.textViewUserStat3.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat3.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 3) {
                viewBinding.imageViewUserStat4.setImageResource(icon);
                viewBinding.textViewUserStat4.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat4.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
        }
    }

    /**
     * Shows a short explanation of the tapped stat as a tooltip under the tile, which dismisses
     * itself after 4 seconds.
     */
    private void onUserStatClick(ProfileShortStat.StatType type, View view) {
        String text = null;

        if (type == ProfileShortStat.StatType.RESPONSE) {
            text = "Average time it takes for this seller to accept new order";
        } else if (type == ProfileShortStat.StatType.RATING) {
            // The rating tooltip depends on seller status, so it is skipped, with no tooltip, when
            // the profile is not loaded.
            if (profile != null) {
                if (profile.getIsSellerActive() == 1) {
                    text = "Ratings from buyers (user was a seller)";
                } else {
                    text = "Ratings from sellers (user was a buyer)";
                }
            }
        } else if (type == ProfileShortStat.StatType.REPEATABLE) {
            text = "Percent of repeat orders from customers";
        } else if (type == ProfileShortStat.StatType.SALES) {
            text = "Percentage of ratings where buyers report sales. Calculated from 100 latest solos. Example: 30% means the seller got 30 \"Got Sales\" ratings out of 100 ratings";
        }

        if (text != null) {
            Balloon balloon = ViewUtils.getBalloonView(this, text);
            balloon.showAlignBottom(view);
            balloon.dismissWithDelay(4000);
        }
    }

    private void setSellerName(String name) {
        if (name != null) {
            viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewToolbarTitle.setText(name);
        } else {
            viewBinding.textViewToolbarTitle.setVisibility(View.GONE);
        }
    }

    /**
     * An offline user with no last-seen text keeps whatever status text was already shown, as
     * happens for the intent preview.
     */
    private void setOnline(int isOnline, String lastSeenText) {
        if (isOnline == 1) {
            viewBinding.textViewOnlineStatus.setText(R.string.online_now);
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#92E491"));
        } else if (lastSeenText != null) {
            viewBinding.textViewOnlineStatus.setText(lastSeenText);
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#A5A5A5"));
        }
    }

    /**
     * All header and nav click wiring is set up once, from onCreate.
     */
    private void initClickListeners() {
        viewBinding.imageViewCloseOptionIcon.setOnClickListener(view -> closeUserActions());

        viewBinding.containerUsername.setOnClickListener(view -> toggleUserActions());

        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

        viewBinding.imageViewAvatar.setOnClickListener(this::clickOnListNav);
        viewBinding.containerFilterOrder.setOnClickListener(this::clickOnListNav);
        viewBinding.containerFilterGeo.setOnClickListener(this::clickOnListNav);
        viewBinding.containerFilterRatings.setOnClickListener(this::clickOnListNav);
        viewBinding.containerFilterAbout.setOnClickListener(this::clickOnListNav);
    }

    /**
     * A first resume (profile null) runs the full load through tryAgain. Later resumes only
     * refresh the profile field and the friendship buttons, leaving the list as it is.
     */
    @Override
    protected void onResume() {
        if (profile == null) {
            tryAgain();
        } else {
            updateProfile();
            getFriendshipButtons();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Also resets the current playing position to NO_POSITION, which stops the scroll listener
        // from resuming playback until a video is started again.
        videoPlayerHelper.pauseCurrent();
        videoPlayerHelper.setCurrentPlayingPos(RecyclerView.NO_POSITION);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the video players before the activity is torn down.
        videoPlayerHelper.releaseVideoPlayers();
        super.onDestroy();
    }

    /**
     * Back closes overlays from the top down: first the actions menu, then the extras fragment,
     * and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragmentUserMenu != null) {
            closeUserActions();
        } else if (fragmentProfileExtrasInfo != null) {
            hideExtrasInfoFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the extras detail fragment in the same container as the actions menu; does nothing
     * when one is already open, the item is null or the profile has not loaded.
     */
    public void showExtrasInfoFragment(ProfileExtras item) {
        if (fragmentProfileExtrasInfo == null && item != null && profile != null) {
            if (item.getTitle() != null) {
                viewBinding.textViewToolbarTitle.setText(item.getTitle());
            }

            // Hides the verified badge, options icon and online status and disables the username
            // tap, so the toolbar acts as the fragment's title bar until hideExtrasInfoFragment
            // restores it.
            viewBinding.imageViewVerified.setVisibility(View.GONE);
            viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
            viewBinding.imageViewUserOptions.setVisibility(View.GONE);
            viewBinding.textViewOnlineStatus.setVisibility(View.GONE);
            viewBinding.containerUsername.setClickable(false);
            viewBinding.containerUsername.setFocusable(false);

            fragmentProfileExtrasInfo = FragmentProfileExtrasInfo.newInstance(item, profile);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFragment, fragmentProfileExtrasInfo)
                    .commit();
        }
    }

    /**
     * Adds the chosen extra to the order form, but only when the list's first position is laid out
     * as an order view holder; either way the extras fragment is then closed.
     */
    public void addExtrasItem(String item) {
        if (viewBinding.profileList.findViewHolderForAdapterPosition(0) instanceof AdapterProfile.ViewHolderOrder) {
            AdapterProfile.ViewHolderOrder holderOrder = (AdapterProfile.ViewHolderOrder) viewBinding.profileList.findViewHolderForAdapterPosition(0);
            if (holderOrder != null) {
                holderOrder.addExtrasToOrder(item);
            }
        }
        hideExtrasInfoFragment();
    }

    /**
     * Restores the toolbar from the loaded profile; it relies on profile being non-null, which
     * showExtrasInfoFragment required when it opened the fragment.
     */
    public void hideExtrasInfoFragment() {
        if (fragmentProfileExtrasInfo != null) {
            if (profile.getFullName() != null) {
                viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
                viewBinding.textViewToolbarTitle.setText(profile.getFullName());
            } else {
                viewBinding.textViewToolbarTitle.setVisibility(View.GONE);
            }
            if (profile.isVerified() == 1) {
                viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
                viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
            } else {
                viewBinding.imageViewVerified.setVisibility(View.GONE);
                viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
            }
            viewBinding.imageViewUserOptions.setVisibility(View.VISIBLE);
            viewBinding.textViewOnlineStatus.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .remove(fragmentProfileExtrasInfo)
                    .commit();
            fragmentProfileExtrasInfo = null;
        }
        // The username is made tappable again even when no fragment was open.
        viewBinding.containerUsername.setClickable(true);
        viewBinding.containerUsername.setFocusable(true);
    }

    /**
     * Sends a Firebase Analytics "OpenSellerProfile" event with the source; getProfile calls it
     * only for active sellers when a source was passed.
     */
    private void logOpenSellerProfile(String source) {
        Bundle params = new Bundle();
        params.putString("source", source);

        AppController.getFirebaseAnalytics().logEvent("OpenSellerProfile", params);
    }

    /**
     * First dims every tab (translucent white, selector hidden) and then highlights the one whose
     * start position equals the argument, so at most one tab is active.
     */
    private void updateListNavView(int position) {
        viewBinding.textViewOrder.setTextColor(Color.parseColor("#40ffffff"));
        viewBinding.textViewGeoStats.setTextColor(Color.parseColor("#40ffffff"));
        viewBinding.textViewRatings.setTextColor(Color.parseColor("#40ffffff"));
        viewBinding.textViewProfileAbout.setTextColor(Color.parseColor("#40ffffff"));
        viewBinding.selectorNavOrder.setVisibility(View.GONE);
        viewBinding.selectorNavGeo.setVisibility(View.GONE);
        viewBinding.selectorNavRatings.setVisibility(View.GONE);
        viewBinding.selectorNavAbout.setVisibility(View.GONE);

        if (position == startPosBuy) {
            viewBinding.textViewOrder.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.selectorNavOrder.setVisibility(View.VISIBLE);
        } else if (position == startPosGeo) {
            viewBinding.textViewGeoStats.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.selectorNavGeo.setVisibility(View.VISIBLE);
        } else if (position == startPosRatings) {
            viewBinding.textViewRatings.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.selectorNavRatings.setVisibility(View.VISIBLE);
        } else if (position == startPosAbout) {
            viewBinding.textViewProfileAbout.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.selectorNavAbout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positions at or beyond the adapter's item count are ignored.
     */
    private void scrollToPosition(int position) {
        if (position < adapterProfile.getItemCount()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.profileList.getLayoutManager();
            if (layoutManager != null) {
                // stopScroll cancels any fling in progress so it cannot override the jump; offset
                // 0 puts the target item at the top of the list.
                viewBinding.profileList.stopScroll();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Wires the adapter, the layout manager and the scroll listener that drives the nav highlight
     * and video autoplay.
     */
    private void initList() {
        adapterProfile = new AdapterProfile(this, videoPlayerHelper);

        adapterProfile.setOnBuySoloListener(new OnBuySoloListener() {
            @Override
            public void onBuySolo() {
                StringBuilder eventName = new StringBuilder().append("Profile");
                if (source != null) {
                    eventName.append(".").append(source);
                }

                // The event name built above is not sent anywhere in this method; the buy action
                // only opens the cart.
                openCart();
            }

            @Override
            public void onStartProcessOrder() {
                viewBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEndProcessOrder() {
                viewBinding.progressBar.setVisibility(View.GONE);
            }

            // After extras are bought, getCartOrders refreshes the cart count.
            @Override
            public void onBuyExtras() {
                getCartOrders();
            }
        });
        adapterProfile.setUserID(userID);
        adapterProfile.setWtsID(wtsID);

        // Viewing your own profile makes the username inert, so the actions menu cannot be opened.
        if (getPreferences().getString(Constants.PREFS_ID, "").equals(userID)) {
            viewBinding.containerUsername.setClickable(false);
            viewBinding.containerUsername.setFocusable(false);
        } else {
            viewBinding.containerUsername.setClickable(true);
            viewBinding.containerUsername.setFocusable(true);
        }
        LinearLayoutManager profileLayoutManager = new LinearLayoutManager(this);
        viewBinding.profileList.setLayoutManager(profileLayoutManager);
        viewBinding.profileList.setAdapter(adapterProfile);

        viewBinding.profileList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (profile != null) {
                    int pos = profileLayoutManager.findFirstVisibleItemPosition();
                    // The type of the first visible item picks the highlighted tab. Types not
                    // listed, such as "Freebie" or "Faq", leave the current highlight as it is.
                    if (pos < dataItems.size()) {
                        String type = dataItems.get(pos).getType();
                        switch (type) {
                            case "Rating":
                            case "RatingsHeader":
                                updateListNavView(startPosRatings);
                                break;
                            case "AboutSeller":
                                updateListNavView(startPosAbout);
                                break;
                            case "Telemetry":
                                updateListNavView(startPosGeo);
                                break;
                            case "BuyForm":
                                updateListNavView(startPosBuy);
                                break;
                        }
                    }
                }

                // Runs only when the list has a video ratings row, a video is marked as playing
                // and the adapter's visible rating position matches it.
                if (adapterProfile.getVideoRatingsPosition() != RecyclerView.NO_POSITION
                        && videoPlayerHelper.getCurrentPlayingPos() != RecyclerView.NO_POSITION
                        && adapterProfile.getCurrentlyVisibleRatingPos() == videoPlayerHelper.getCurrentPlayingPos()) {
                    int videoPos = adapterProfile.getVideoRatingsPosition();
                    int firstVisibleItemPosition = profileLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = profileLayoutManager.findLastVisibleItemPosition();
                    // If the video row is off screen and the video is playing, it is paused. If
                    // the row is on screen, not playing and not paused by the user, it is resumed.
                    // For example, with visible items 3–7 and the video at 9, a playing video
                    // pauses.
                    if (!((videoPos >= firstVisibleItemPosition && videoPos <= lastVisibleItemPosition) || !videoPlayerHelper.isPlaying())) {
                        videoPlayerHelper.pauseCurrent();
                    } else if ((videoPos >= firstVisibleItemPosition && videoPos <= lastVisibleItemPosition) && !videoPlayerHelper.isPlaying()
                            && !videoPlayerHelper.isPausedByUser()) {
                        videoPlayerHelper.playCurrent();
                    }
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The user options icon shows only while the cart is empty, since the cart badge takes its
     * place otherwise.
     */
    @Override
    public void setCartCnt(int cartCnt) {
        super.setCartCnt(cartCnt);
        if (cartCnt == 0) {
            viewBinding.imageViewUserOptions.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewUserOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Get orders after process new orders
     */
    private void getCartOrders() {
        // Reads the cart count from the menu endpoint, parsing its string count with
        // Integer.parseInt.
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceMy apiInterfaceMy = ApiClient.getClient(this, this).create(ApiInterfaceMy.class);

        Call<MenuResponse> call = apiInterfaceMy.getMenuData();

        call.enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(@NonNull Call<MenuResponse> call, @NonNull Response<MenuResponse> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                // Skipped unless the response is successful, has a body, reports no error and
                // includes cart data; on any failure only the progress bar is hidden.
                if (response.isSuccessful() && response.body() != null && !response.body().hasError() && response.body().getData().getCart() != null) {
                    setCartCnt(Integer.parseInt(response.body().getData().getCart().getCntPrimary()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<MenuResponse> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Applies the freshly loaded profile to the header and refreshes the friendship buttons for
     * the new userID.
     */
    private void initProfileData() {
        getFriendshipButtons();

        setSellerAvatar(profile.getFullName(), profile.getProfileAvatar());

        // The stats are filled one second later on the main thread, and read profile at that
        // point, not now.
        new Handler(Looper.getMainLooper()).postDelayed(this::setProfileStats, 1000);
        setSellerName(profile.getFullName());
        setOnline(profile.getIs_online(), profile.getLastSeenText());

        if (profile.isVerified() == 1) {
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
            viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewVerified.setVisibility(View.GONE);
            viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the avatar with a text drawable built from the name as the placeholder. The request is
     * bound to the application context, so it does not follow this activity's lifecycle.
     */
    private void setSellerAvatar(String userName, String avatarUrl) {
        TextDrawable emptyAvatar = Utils.getTextDrawable(userName, 220, 64);
        Glide
                .with(getApplicationContext())
                .load(avatarUrl)
                .placeholder(emptyAvatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the text drawable is put in the avatar explicitly; returning
                        // false in both callbacks leaves Glide's own handling in place.
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        viewBinding.imageViewAvatar.setImageDrawable(emptyAvatar);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        return false;
                    }
                })
                .into(viewBinding.imageViewAvatar);
    }

    /**
     * Starts the load chain. The progress bar shown here stays up until getRatings or showError
     * hides it.
     */
    private void getProfile() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ProfileBody body = new ProfileBody();

        // Only one identifier is sent, chosen in the order WtsID, then UID, then UserID; the UidSO
        // is added whenever present.
        if (wtsID != -1) {
            body.setIdWts(wtsID);
        } else if (uid != null) {
            body.setUidProfile(uid);
        } else {
            body.setId(userID);
        }

        if (uidSO != null) {
            body.setUidSO(uidSO);
        }

        apiInterfaceProfile.getProfileData(body).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                // Success needs an error object with code 0; a body without an error object counts
                // as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    profile = response.body().getData().getProfile();
                    sourceHash = response.body().getData().getSourceHash();

                    // True for null or any non-empty value, so userID is replaced by the server's
                    // id unless it is an empty string or no profile came back.
                    if (profile != null && (userID == null || !TextUtils.isEmpty(userID))) {
                        // Adopts the server's id so that every later call in the chain (buy
                        // options, telemetry, ratings, friendship buttons) uses it, even when the
                        // user was reached by WtsID or UID.
                        userID = profile.getId();
                        if (adapterProfile != null) {
                            adapterProfile.setUserID(userID);
                        }
                    }

                    if (adapterProfile != null) {
                        adapterProfile.setSourceHash(sourceHash);
                    }

                    // The list is emptied again here, since a fresh response rebuilds every
                    // section.
                    if (dataItems != null) {
                        dataItems.clear();
                    } else {
                        dataItems = new ArrayList<>();
                    }

                    if (profile != null) {

                        initProfileData();
                        if (source != null) {
                            if (adapterProfile != null) {
                                adapterProfile.setSource(source);
                            }
                            if (profile.getIsSellerActive() == 1) {
                                logOpenSellerProfile(source);
                            }
                        }

                        // About-seller data is gathered only for active sellers; the country
                        // combines abbreviation, name and city from the profile.
                        if (profile.getIsSellerActive() == 1) {
                            aboutSellerData = new AboutSellerData();
                            aboutSellerData.setFires(response.body().getData().getFires());
                            aboutSellerData.setImages(response.body().getData().getImages());
                            aboutSellerData.setCountry(new ProfileCountry(profile.getCountryAbbr(), profile.getCountryName(), profile.getCity()));
                            aboutSellerData.setAboutText(profile.getProfileSolos().getAbout());
                            aboutSellerData.setTags(response.body().getData().getTags());
                        }

                        freebie = response.body().getData().getFreebie();

                        // FAQs, friends and history are stored only when non-empty, so an empty
                        // list leaves the previous value in place.
                        if (response.body().getData().getFaq() != null && response.body().getData().getFaq().size() > 0) {
                            faqs = response.body().getData().getFaq();
                        }

                        if (response.body().getData().getFriends() != null && response.body().getData().getFriends().size() > 0) {
                            friends = response.body().getData().getFriends();
                        }

                        if (response.body().getData().getHistory() != null && response.body().getData().getHistory().size() > 0) {
                            history = response.body().getData().getHistory();
                        }

                        // Picks one of three list layouts. A seller seen by others gets BuyForm,
                        // Freebie, AboutSeller, Faq and then Telemetry through getBuyOptions. A
                        // seller seeing their own profile gets the same sections minus Telemetry,
                        // with a placeholder BuyForm. Anyone else gets Freebie and UserFires.
                        // Every path then continues with Friends, VideoRatings, Ratings and
                        // History.
                        if (profile.getIsSellerActive() == 1 && !profile.getId().equals(getPreferences().getString(Constants.PREFS_ID, ""))) {
                            getBuyOptions();
                        } else if (profile.getIsSellerActive() == 1) { //own profile
                            // Your own profile skips the buy options request; the BuyForm item
                            // carries an empty Object instead of FilterBuyData.
                            dataItems.add(new ProfileDataItem("BuyForm", new Object()));
                            startPosBuy = dataItems.size() - 1;

                            if (freebie != null) {
                                dataItems.add(new ProfileDataItem("Freebie", freebie));
                            }
                            // aboutSellerData is non-null here because this branch runs only for
                            // active sellers, for whom it was built above.
                            if (!aboutSellerData.isEmpty()) {
                                dataItems.add(new ProfileDataItem("AboutSeller", aboutSellerData));
                                startPosAbout = dataItems.size() - 1;
                            }
                            if (faqs != null && faqs.size() > 0) {
                                dataItems.add(new ProfileDataItem("Faq", faqs));
                            }

                            getVideoRatings();
                        } else {
                            if (freebie != null) {
                                dataItems.add(new ProfileDataItem("Freebie", freebie));
                            }
                            if (response.body().getData().getFires() != null && response.body().getData().getFires().size() > 0) {
                                dataItems.add(new ProfileDataItem("UserFires", response.body().getData().getFires()));
                            }

                            getVideoRatings();
                        }
                    } else {
                        // A success code with no profile is shown as a generic error.
                        showError(null);
                    }

                } else {
                    // The server's message appears as the error subtitle when there is one;
                    // otherwise the subtitle is hidden.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Uses the same identifier order as getProfile but only replaces the profile field. The list
     * and header are not redrawn, and failures are silently ignored.
     */
    private void updateProfile() {
        ProfileBody body = new ProfileBody();

        if (wtsID != -1) {
            body.setIdWts(wtsID);
        } else if (uid != null) {
            body.setUidProfile(uid);
        } else {
            body.setId(userID);
        }

        if (uidSO != null) {
            body.setUidSO(uidSO);
        }

        apiInterfaceProfile.getProfileData(body).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (response.body().getData().getProfile() != null) {
                        profile = response.body().getData().getProfile();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
            }
        });
    }

    /**
     * Refreshes friendButtons in place and keeps the same list object; the menu picks up the new
     * buttons the next time it opens. Failures leave the old buttons.
     */
    private void getFriendshipButtons() {
        apiInterfaceProfile.getFriendshipButtons(new BodyUserID(userID)).enqueue(new Callback<ResponseFriendshipButton>() {
            @Override
            public void onResponse(Call<ResponseFriendshipButton> call, Response<ResponseFriendshipButton> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    friendButtons.clear();
                    friendButtons.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseFriendshipButton> call, Throwable t) {

            }
        });
    }

    /**
     * Always sends userID, which by now is the server's id when the profile returned one, plus the
     * WtsID and UidSO when present.
     */
    private void getBuyOptions() {
        ProfileBody body = new ProfileBody();

        body.setId(userID);

        if (wtsID != -1) {
            body.setIdWts(wtsID);
        }

        if (uidSO != null) {
            body.setUidSO(uidSO);
        }

        apiInterfaceProfile.getBuyOptions(body).enqueue(new Callback<ResponseProfileBuyOptions>() {
            @Override
            public void onResponse(Call<ResponseProfileBuyOptions> call, Response<ResponseProfileBuyOptions> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    // Buy options make up the first section, so startPosBuy is 0 whenever this
                    // call succeeds.
                    buyData = response.body().getData();
                    dataItems.add(new ProfileDataItem("BuyForm", buyData));
                    startPosBuy = dataItems.size() - 1;

                    if (freebie != null) {
                        dataItems.add(new ProfileDataItem("Freebie", freebie));
                    }
                    if (aboutSellerData != null && !aboutSellerData.isEmpty()) {
                        dataItems.add(new ProfileDataItem("AboutSeller", aboutSellerData));
                        startPosAbout = dataItems.size() - 1;
                    }

                    if (faqs != null && faqs.size() > 0) {
                        dataItems.add(new ProfileDataItem("Faq", faqs));
                    }
                    // The chain continues with telemetry only on success; a failure ends it at the
                    // error view.
                    getTelemetryData();
                } else {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProfileBuyOptions> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Requests up to 8 video ratings. Even when the call fails, it still goes on to getRatings,
     * leaving out only the video row.
     */
    private void getVideoRatings() {
        apiInterfaceProfile.getVideoRatings(new BodyWithIdAndLimit(userID, 8)).enqueue(new Callback<ResponseVideoRatings>() {
            @Override
            public void onResponse(Call<ResponseVideoRatings> call, Response<ResponseVideoRatings> response) {

                ArrayList<VideoRatingItem> videoRatings = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0
                        && response.body().getData() != null && response.body().getData().size() > 0) {
                    videoRatings.addAll(response.body().getData());
                }

                // Friends are added before the video row, whatever the video result.
                if (friends != null && friends.size() > 0) {
                    dataItems.add(new ProfileDataItem("Friends", friends));
                }

                // The video row is added only with at least one item and a meta block for the
                // total count.
                if (videoRatings.size() > 0 && response.body() != null && response.body().getMeta() != null) {
                    VideoRatingsData videoRatingsData = new VideoRatingsData(videoRatings, response.body().getMeta().getTotalCount());
                    dataItems.add(new ProfileDataItem("VideoRatings", videoRatingsData));
                }

                getRatings();
            }

            @Override
            public void onFailure(Call<ResponseVideoRatings> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Last step of the chain: requests 10 ratings, adds them with History, hands the whole list to
     * the adapter and hides the progress bar.
     */
    private void getRatings() {
        apiInterfaceProfile.getProfileRatings(new ProfileRatingsBody(userID, 10, 1)).enqueue(new Callback<ResponseProfileRatings>() {
            @Override
            public void onResponse(Call<ResponseProfileRatings> call, Response<ResponseProfileRatings> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (response.body().getRatings() != null && response.body().getRatings().size() > 0) {
                        // Records the index the first rating will take before any is added.
                        startPosRatings = dataItems.size();

                        for (Rating rating : response.body().getRatings()) {
                            // Refund entries are dropped, so fewer than 10 rows may appear even
                            // when the page was full.
                            if (!rating.getTp().equals("refund")) {
                                dataItems.add(new ProfileDataItem("Rating", rating));
                            }
                        }

                        // footer when there are more ratings than the loaded page
                        if (response.body().getMeta().getTotalCnt() > 10 && response.body().getMeta().getTotalCnt() > 0) {
                            // With totals above the 10 loaded, a footer row follows the ratings;
                            // with 10 or fewer there is none.
                            dataItems.add(new ProfileDataItem("RatingsFooter", null));
                        }
                    }

                    if (history != null && history.size() > 0) {
                        dataItems.add(new ProfileDataItem("History", history));
                    }

                    if (adapterProfile != null) {
                        viewBinding.containerData.setVisibility(View.VISIBLE);
                        // The ratings mode comes from the meta block, which this call expects
                        // whenever the error code is 0.
                        adapterProfile.setRatingsMode(response.body().getMeta().getMode());
                        // Only here do the collected items reach the adapter, after which the
                        // placeholders are hidden and the list is shown.
                        adapterProfile.setDataItems(dataItems);
                        viewBinding.llPlaceholders.setVisibility(View.GONE);
                        viewBinding.profileList.setVisibility(View.VISIBLE);
                        // Tab visibility is updated only after every start position for this load
                        // has been recorded.
                        initFilterView();
                    }
                } else {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProfileRatings> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Each nav tab is shown exactly when its section has a start position.
     */
    private void initFilterView() {
        if (startPosBuy != -1) {
            viewBinding.containerFilterOrder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerFilterOrder.setVisibility(View.GONE);
        }

        if (startPosAbout != -1) {
            viewBinding.containerFilterAbout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerFilterAbout.setVisibility(View.GONE);
        }

        if (startPosGeo != -1) {
            viewBinding.containerFilterGeo.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerFilterGeo.setVisibility(View.GONE);
        }

        if (startPosRatings != -1) {
            viewBinding.containerFilterRatings.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerFilterRatings.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the response by hand: Gson with a UTC date adapter reads the envelope and the data,
     * while org.json reaches the topCountries object.
     */
    private void getTelemetryData() {
        apiInterfaceProfile.getTelemetryData(new BodyWithId(userID)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                            .create();

                    try {
                        TelemetryObject telemetryObject;
                        // Reading the body string consumes it, so the text is parsed once into
                        // JSONObject and the Gson calls work from that object's toString.
                        JSONObject json = new JSONObject(response.body().string());

                        ResponseTelemetry responseTelemetry = gson.fromJson(json.toString(), ResponseTelemetry.class);
                        if (responseTelemetry.getError() != null && responseTelemetry.getError().getErrorCode() == 0) {
                            JSONObject data = json.getJSONObject("data");
                            // A missing data or countries_stats key throws JSONException, which is
                            // caught below; a missing topCountries key only gives null.
                            JSONObject topCountries = data.getJSONObject("countries_stats").optJSONObject("topCountries");

                            telemetryObject = gson.fromJson(data.toString(), TelemetryObject.class);

                            if (topCountries != null) {
                                // topCountries comes as an object keyed by country, flatten it into a list
                                ArrayList<TelemetryCountry> countries = new ArrayList<>();
                                Iterator<String> iterator = topCountries.keys();
                                while (iterator.hasNext()) {
                                    // For example, {"US": {...}, "DE": {...}} becomes a two-item
                                    // list in the order the JSONObject iterator gives the keys.
                                    Object object = topCountries.get(iterator.next());
                                    TelemetryCountry country = gson.fromJson(object.toString(), TelemetryCountry.class);
                                    countries.add(country);
                                }
                                telemetryObject.getCountriesStats().setTopCountriesArr(countries);
                            }

                            // The Telemetry section is added only when the parsed stats include
                            // top countries; its index becomes startPosGeo.
                            if (telemetryObject != null && telemetryObject.getCountriesStats().getTopCountries() != null) {
                                dataItems.add(new ProfileDataItem("Telemetry", telemetryObject));
                                startPosGeo = dataItems.size() - 1;
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        showError(null);
                    }
                    // getVideoRatings runs after the try block, so the chain continues both on
                    // success and after a caught parse exception.
                    getVideoRatings();
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Hides the list and progress bar and shows the error container with an optional subtitle; the
     * retry button then runs tryAgain.
     */
    private void showError(String errMessage) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.containerData.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        if (errMessage != null) {
            viewBinding.textViewErrorSubtitle.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorSubtitle.setText(errMessage);
        } else {
            viewBinding.textViewErrorSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * The five friendship actions share one pattern: show progress, call the endpoint, toast the
     * result and close the menu. Only on success are the buttons reloaded so the menu reflects the
     * new state.
     */
    @Override
    public void addFriend(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceFriends.addFriend(new BodyUserID(userID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship proposal successfully sent");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    // Without a successful body carrying an error message, the generic network
                    // error string is shown instead.
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                // The menu is closed after every outcome, so the next open rebuilds it from the
                // refreshed buttons.
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);

                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Same flow as addFriend, against the cancel-request endpoint.
     */
    @Override
    public void cancelFriendReq(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceFriends.cancelFriendRequest(new BodyUserID(userID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship request successfully canceled");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);

                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });

    }

    /**
     * Same flow as addFriend; a successful accept reloads the buttons before the menu is closed.
     */
    @Override
    public void acceptFriendship(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceFriends.acceptFriendship(new BodyUserID(userID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship successfully confirmed");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);

                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Same flow as addFriend, against the decline endpoint; success is reported as the request
     * being hidden.
     */
    @Override
    public void declineFriendship(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceFriends.declineFriendship(new BodyUserID(userID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Request hidden");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);

                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Same flow as addFriend, against the unfriend endpoint.
     */
    @Override
    public void unfriend(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceFriends.unfriend(new BodyUserID(userID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("User successfully removed from your friends");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);

                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Short toasts on this activity's context, used for every friendship result.
     */
    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Lets the menu fragment close itself through the same path as the close icon.
     */
    @Override
    public void closeMenu() {
        closeUserActions();
    }

    /**
     * supportFinishAfterTransition plays the reverse shared-element transition, if any, before
     * finishing.
     */
    @Override
    public void back() {
        supportFinishAfterTransition();
    }
}
