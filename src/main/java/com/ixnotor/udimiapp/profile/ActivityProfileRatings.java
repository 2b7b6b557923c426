/*
 * Shows another user's profile header (avatar, name, online state, verified badge, up to four stat
 * chips) above a paged list of that user's ratings, and offers friendship actions through an
 * overlay menu. The first onResume finds no profile and calls tryAgain, which starts getProfile. A
 * successful getProfile stores the profile, resets the page counter, fills the header through
 * initProfileData and loads the first ratings page; scrolling to the end then loads later pages.
 * Later resumes only refresh the stored profile and the friendship buttons in the background. The
 * shared state that ties these calls together is profile, userID, page, friendButtons and
 * fragmentUserMenu; the menu is built from profile and friendButtons, and every friend action
 * refreshes the buttons and then closes the menu.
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

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.skydoves.balloon.Balloon;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityProfileRatingsBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.data.ProfileShortStat;
import com.ixnotor.udimiapp.profile.list.AdapterRatings;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileRatingsBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfileRatings;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.ViewUtils;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own network error handler, as the listener for the menu's friend actions and as
 * the listener for the menu's close request, so all of those callbacks arrive on this activity.
 */
public class ActivityProfileRatings extends AuthorizedBaseActivity implements RetrofitErrorHandler, FriendActionsListener, ProfileMenuActionListener {

    /**
     * Inflated in onCreate; every view access in the class goes through it, so nothing may touch
     * it before onCreate runs.
     */
    private ActivityProfileRatingsBinding viewBinding;
    /**
     * Stays null until the first successful getProfile. onResume uses that null to choose between
     * a full load and a silent refresh. updateProfile can later replace it without redrawing the
     * header.
     */
    private Profile profile;
    /**
     * Read from the "UserID" extra and may be null. A successful getProfile replaces it with the
     * loaded profile's id when it was null or non-empty; an empty string is kept. Ratings and
     * friendship-button requests send this value.
     */
    private String userID;
    /**
     * Read from the "UID" extra; it is added to profile requests only when non-null.
     */
    private String uid;
    /**
     * Non-null exactly while the user menu is on screen. toggleUserActions, closeUserActions and
     * onBackPressed all branch on this null check.
     */
    private FragmentUserMenu fragmentUserMenu;
    private AdapterRatings adapterRatings;
    /**
     * One-based ratings page index. Page 1 replaces the adapter's list and sets its totals, while
     * any higher page is appended. It is reset to 1 on each successful profile load and
     * incremented by the load-more callback.
     */
    private int page = 1;
    /**
     * The list object itself is kept and its contents are replaced in place by
     * getFriendshipButtons; it is passed to the menu when the menu opens.
     */
    private ArrayList<String> friendButtons = new ArrayList<>();

    /**
     * Left empty: each request in this class handles its own failure in its Callback instead.
     */
    @Override
    public void onRequestError(int errorCode) {
    }

    /**
     * Entry point for the first load and for the retry button. It undoes the visibility changes
     * made by showError before loading again.
     */
    void tryAgain() {
        viewBinding.containerData.setVisibility(View.VISIBLE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        // With neither id from the intent there is nothing to ask the server for, so the error
        // screen is shown without making any request.
        if (userID == null && uid == null) {
            showError("User not found");
        } else {
            getProfile();
        }
    }

    public void toggleUserActions() {
        // The signed-in user's own id is read from preferences, with "" as the default when it is
        // absent; it is used to keep the menu from opening on one's own profile.
        String userId = (getPreferences().getString(Constants.PREFS_ID, ""));
        // The menu opens only when it is not already open, a profile has loaded and that profile
        // belongs to someone else. Every other case falls to closeUserActions, which is a no-op if
        // no menu is showing, so tapping the name again closes an open menu.
        if (fragmentUserMenu == null && profile != null && !profile.getId().equals(userId)){
            viewBinding.imageViewBackArrow.setVisibility(View.GONE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
            viewBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // Built from the profile and button list as they are at this moment; buttons fetched
            // later reach the menu only if the menu reads the same list object.
            fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons,  false);
            fragmentUserMenu.setFriendActionsListener(this);
            fragmentUserMenu.setProfileMenuActionListener(this);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerFragment, fragmentUserMenu)
                    .commit();
            // Blurs the data container behind the menu with radius 15, animated over 500 ms;
            // closeUserActions removes the blur with Blurry.delete.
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
     * Can be called at any time, including from every friend-action callback and from closeMenu,
     * because it does nothing unless a menu is showing. It restores the toolbar to its closed
     * state and removes both the fragment and the blur.
     */
    public void closeUserActions() {
        if (fragmentUserMenu != null) {
            viewBinding.imageViewBackArrow.setVisibility(View.VISIBLE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
            viewBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);
            // commitAllowingStateLoss does not throw when the activity state has already been
            // saved, which matters because this method runs from network callbacks that can arrive
            // after that point.
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragmentUserMenu)
                    .commitAllowingStateLoss();
            // Clearing the reference lets the next toggleUserActions open a fresh menu and lets
            // back presses reach super again.
            fragmentUserMenu = null;
            Blurry.delete(viewBinding.containerData);
        }
    }

    /**
     * Only builds views and listeners and reads the ids; no request starts here, because the first
     * onResume sees profile == null and starts the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityProfileRatingsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewBinding.containerAvatar.setBackgroundColor(Color.TRANSPARENT);

        initClickListeners();
        initList();
        initMotion();

        // Both extras may be absent; tryAgain handles the case where both are null.
        userID = getIntent().getStringExtra("UserID");
        uid = getIntent().getStringExtra("UID");
    }

    /**
     * Ties the online-status text to the header's MotionLayout collapse so the text fades out as
     * the header collapses and back in as it expands.
     */
    private void initMotion() {
        viewBinding.containerUserData.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                // Alpha is 1 minus the transition progress; for example, progress 0.25 gives alpha
                // 0.75 and full progress hides the text.
                viewBinding.textViewOnlineStatus.setAlpha(1-v);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // Snaps the alpha to exactly 0 or 1 when the motion settles on the end or start
                // state, so no partial fade is left once the transition completes.
                if (i == R.id.transition_end_profile_screen) {
                    viewBinding.textViewOnlineStatus.setAlpha(0);
                } else if (i == R.id.transition_start_profile_screen) {
                    viewBinding.textViewOnlineStatus.setAlpha(1);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
    }

    /**
     * The back arrow and the close icon swap visibility while the menu is open, so only one of
     * these two handlers is reachable at a time.
     */
    private void initClickListeners() {
        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());
        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());
        viewBinding.containerUsername.setOnClickListener(view -> toggleUserActions());
        viewBinding.imageViewCloseOptionIcon.setOnClickListener(view -> closeUserActions());
    }

    /**
     * The first resume does the full load, with a progress bar and the error screen on failure.
     * Later resumes, such as returning from another screen, refresh the profile and the friendship
     * buttons without changing the visible header.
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

    /**
     * An open menu consumes the back press; only when no menu is showing does the activity finish.
     */
    @Override
    public void onBackPressed() {
        if (fragmentUserMenu != null) {
            closeUserActions();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The adapter calls the load-more listener when the list needs another page; the progress bar
     * shown here is hidden again when getRatings gets a response.
     */
    private void initList() {
        adapterRatings = new AdapterRatings(this);
        adapterRatings.setOnLoadMoreListener(() -> {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            // The page is incremented before the request is sent, so getRatings sees the new page
            // and appends its results instead of replacing the list.
            page++;
            getRatings();
        });

        viewBinding.listRatings.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listRatings.setAdapter(adapterRatings);
    }

    /**
     * Requires a non-null profile and is called only after getProfile stores one. It starts the
     * friendship-button fetch, then fills the avatar, title, online state and verified badge, and
     * schedules the stat chips.
     */
    private void initProfileData() {
        getFriendshipButtons();
        // A text-based drawable from the full name serves as the loading placeholder and also as
        // the fallback when the avatar fails to load.
        TextDrawable emptyAvatar = Utils.getTextDrawable(profile.getFullName(), 220, 64);
        Glide.with(getApplicationContext())
                .load(profile.getProfileAvatar())
                .placeholder(emptyAvatar)
                .listener(new RequestListener<Drawable>() {
                    // On failure the placeholder is set explicitly and the white circle background
                    // is applied. Returning false lets Glide go on with its normal failure
                    // handling for the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        viewBinding.imageViewAvatar.setImageDrawable(emptyAvatar);
                        return false;
                    }

                    // Only the background is changed here; returning false lets Glide put the
                    // loaded image into imageViewAvatar as usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        return false;
                    }
                })
                .into(viewBinding.imageViewAvatar);
        // Stats are filled 300 ms later on the main thread, and setProfileStats reads the profile
        // field as it stands at that time rather than as it was when scheduled.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::setProfileStats, 300);
        if (profile.getFullName() != null) {
            viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewToolbarTitle.setText(profile.getFullName());
        } else {
            viewBinding.textViewToolbarTitle.setVisibility(View.GONE);
        }

        // An is_online value of 1 shows the "online now" string in green; any other value shows
        // the server's last-seen text in grey.
        if (profile.getIs_online() == 1) {
            viewBinding.textViewOnlineStatus.setText(R.string.online_now);
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#88FD69"));
        } else {
            viewBinding.textViewOnlineStatus.setText(profile.getLastSeenText());
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#A5A5A5"));
        }

        // The verified badge and the toolbar placeholder are always shown or hidden together.
        if (profile.isVerified() == 1) {
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
            viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewVerified.setVisibility(View.GONE);
            viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an ordered list of stats and maps them onto four fixed slots. The rating stat always
     * comes first when a profile exists; sales, repeat-order and response stats follow only for
     * active sellers.
     */
    private void setProfileStats() {
        ArrayList<ProfileShortStat> stats = new ArrayList<>();
        int rating_cnt = 0;
        int rating_cnt_negative = 0;
        if (profile != null) {
            // Active sellers show the ratings they got as a seller and everyone else the ratings
            // they got as a buyer; onUserStatClick uses the same flag to pick its tooltip text.
            if (profile.getIsSellerActive() == 1) {
                rating_cnt = profile.getSellerRateSuccess();
                rating_cnt_negative = profile.getSellerRateFail();
            } else {
                rating_cnt = profile.getBuyerRateSuccess();
                rating_cnt_negative = profile.getBuyerRateFail();
            }

            // The value is HTML font markup that Utils.fromHtml parses when it is shown. For
            // example, 120 good and 3 bad ratings give "120 / 3" with the " / 3" part in the
            // second colour, while 120 and 0 give just "120".
            StringBuilder builder = new StringBuilder();
            builder.append("<font color=#FFFFFF>").append(rating_cnt).append("</font>");
            if (rating_cnt_negative > 0) {
                builder.append("<font color=#F4948A>").append(" / ").append(rating_cnt_negative).append("</font>");
            }

            stats.add(new ProfileShortStat(ProfileShortStat.StatType.RATING, builder.toString()));

            // Each seller stat is added only when it has a value: the percentages must be above 0
            // and the accept time must be non-null. For example, sales 30, repeat 0 and a non-null
            // accept time give three stats: rating, sales and response.
            if (profile.getIsSellerActive() == 1) {
                if (profile.getSalesPercent() > 0) {
                    stats.add(new ProfileShortStat(ProfileShortStat.StatType.SALES, getString(R.string.percent_val, profile.getSalesPercent())));
                }
                if (profile.getRepeatableOrdersPercent() > 0) {
                    stats.add(new ProfileShortStat(ProfileShortStat.StatType.REPEATABLE, getString(R.string.percent_val, profile.getRepeatableOrdersPercent())));
                }
                if (profile.getAcceptIn() != null) {
                    stats.add(new ProfileShortStat(ProfileShortStat.StatType.RESPONSE, profile.getAcceptIn()));
                }
            }
        }
        // The first sub-footer appears when there is at least one stat and the second when there
        // are at least two; with no profile the list is empty and both are hidden.
        if (stats.size() > 0) {
            viewBinding.containerSubFooter1.setVisibility(View.VISIBLE);
            if (stats.size() > 1) {
                viewBinding.containerSubFooter2.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerSubFooter2.setVisibility(View.GONE);
            }
        } else {
            viewBinding.containerSubFooter1.setVisibility(View.GONE);
            viewBinding.containerSubFooter2.setVisibility(View.GONE);
        }

        // The list position, not the stat type, decides the slot, so slot 2 holds whichever stat
        // came second. Slots beyond the number of stats are not touched here.
        for (int i = 0; i < stats.size(); i++) {
            int iconRes = -1;
            ProfileShortStat stat = stats.get(i);

            switch (stat.getType()) {
                case RATING:
                    iconRes = R.mipmap.ic_like_shadow;
                    break;
                case SALES:
                    iconRes = R.mipmap.ic_dollar_coin_shadow;
                    break;
                case RESPONSE:
                    iconRes = R.mipmap.ic_clock_shadow;
                    break;
                case REPEATABLE:
                    iconRes = R.mipmap.ic_repeat_shadow;
                    break;
            }

            // Each slot's click listener captures that slot's stat, so a tap shows the tooltip for
            // the stat actually displayed there.
            if (i == 0) {
                viewBinding.imageViewUserStat1.setImageResource(iconRes);
                viewBinding.textViewUserStat1.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat1.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 1) {
                viewBinding.imageViewUserStat2.setImageResource(iconRes);
                viewBinding.textViewUserStat2.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat2.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 2) {
                viewBinding.imageViewUserStat3.setImageResource(iconRes);
                viewBinding.textViewUserStat3.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat3.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            } else if (i == 3) {
                viewBinding.imageViewUserStat4.setImageResource(iconRes);
                viewBinding.textViewUserStat4.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat4.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
        }
    }

    /**
     * Chooses the tooltip text from the stat type; the rating text reads the profile at tap time,
     * so a profile replaced by updateProfile can change it.
     */
    private void onUserStatClick(ProfileShortStat.StatType statType, View view) {
        String message = null;
        if (statType == ProfileShortStat.StatType.RESPONSE) {
            message = "Average time it takes for this seller to accept new order";
        } else if (statType == ProfileShortStat.StatType.RATING) {
            // With no profile the rating tooltip has no text, and nothing is shown.
            if (profile != null) {
                if (profile.getIsSellerActive() == 1) {
                    message = "Ratings from buyers (user was a seller)";
                } else {
                    message = "Ratings from sellers (user was a buyer)";
                }
            }
        } else if (statType == ProfileShortStat.StatType.REPEATABLE) {
            message = "Percent of repeat orders from customers";
        } else if (statType == ProfileShortStat.StatType.SALES) {
            message = "Percentage of ratings where buyers report sales. Calculated from 100 latest solos. Example: 30% means the seller got 30 \"Got Sales\" ratings out of 100 ratings";
        }
        if (message != null) {
            Balloon balloon = ViewUtils.getBalloonView(this, message);
            balloon.showAlignBottom(view);
            // The balloon is anchored below the tapped chip and closes by itself after 4000 ms.
            balloon.dismissWithDelay(4000);
        }
    }

    /**
     * Full profile load with visible progress. On success it chains into initProfileData and
     * getRatings, and the progress bar stays visible until getRatings responds. Any failure ends
     * on the error screen through showError.
     */
    private void getProfile() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ProfileBody body = new ProfileBody();
        body.setId(userID);
        // The uid is sent only when the intent supplied one; the id is always set, even when it is
        // null.
        if (uid != null) {
            body.setUidProfile(uid);
        }
        ApiClient.getClient(this, this)
                .create(ApiInterfaceProfile.class)
                .getProfileData(body)
                .enqueue(new Callback<ResponseProfile>() {
                    @Override
                    public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                        // Success means an HTTP success with a body whose error object exists and
                        // has error code 0. A body with a non-zero code shows the server's message
                        // when it has one, and everything else shows the generic error.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            profile = response.body().getData().getProfile();
                            if (profile != null) {
                                // After this point the loaded profile's id is used as the user id
                                // for the ratings and friendship requests, unless the intent gave
                                // an empty string.
                                if (userID == null || !TextUtils.isEmpty(userID)) {
                                    userID = profile.getId();
                                }
                                // Reset before getRatings so the first page replaces whatever the
                                // list held before, for example after a retry.
                                page = 1;
                                initProfileData();
                                getRatings();
                            } else {
                                showError(null);
                            }
                        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                            showError(response.body().getError().getErrorMessage());
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProfile> call, Throwable t) {
                        showError(null);
                    }
                });
    }

    /**
     * Background refresh used on later resumes. It shows no progress or error screen, replaces the
     * profile only on a clean success with a non-null profile, and keeps the old one otherwise.
     */
    private void updateProfile() {
        ProfileBody body = new ProfileBody();
        body.setId(userID);
        if (uid != null) {
            body.setUidProfile(uid);
        }
        ApiClient.getClient(this, this)
                .create(ApiInterfaceProfile.class)
                .getProfileData(body)
                .enqueue(new Callback<ResponseProfile>() {
                    @Override
                    public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                        // Only the field changes; the header, title and stat chips keep their old
                        // values until a full load runs initProfileData again.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getData().getProfile() != null) {
                            profile = response.body().getData().getProfile();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProfile> call, Throwable t) {
                    }
                });
    }

    /**
     * Fetches one page of 50 ratings for userID at the current page. Page 1 replaces the list and
     * its totals, while later pages are appended.
     */
    private void getRatings() {
        ApiClient.getClient(this, this)
                .create(ApiInterfaceProfile.class)
                .getProfileRatings(new ProfileRatingsBody(userID, 50, page))
                .enqueue(new Callback<ResponseProfileRatings>() {
                    @Override
                    public void onResponse(Call<ResponseProfileRatings> call, Response<ResponseProfileRatings> response) {
                        // Hides the progress bar shown by getProfile or by load-more, whatever the
                        // outcome.
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            if (adapterRatings != null) {
                                if (page == 1) {
                                    // The adapter is given the server's total count plus one; for
                                    // example, a total of 120 is passed as 121.
                                    adapterRatings.setTotal(response.body().getMeta().getTotalCnt() + 1);
                                    adapterRatings.setRatingsMode(response.body().getMeta().getMode());
                                    adapterRatings.setRatings(response.body().getRatings());
                                } else {
                                    adapterRatings.addRatings(response.body().getRatings());
                                }
                            }
                        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                            // An error on the first page replaces the whole screen with the error
                            // view, while an error on a later page only shows a toast so the
                            // ratings already loaded stay visible.
                            if (page == 1) {
                                showError(response.body().getError().getErrorMessage());
                            } else {
                                showToast(response.body().getError().getErrorMessage());
                            }
                        } else {
                            if (page == 1) {
                                showError(null);
                            } else {
                                showToast(getString(R.string.network_error));
                            }
                        }
                    }

                    // A transport failure on any page goes to the full error screen.
                    @Override
                    public void onFailure(Call<ResponseProfileRatings> call, Throwable t) {
                        showError(null);
                    }
                });
    }

    /**
     * Swaps the data container for the error view; tryAgain switches them back. A null message
     * hides the subtitle instead of showing empty text.
     */
    private void showError(String message) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.containerData.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        if (message != null) {
            viewBinding.textViewErrorSubtitle.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorSubtitle.setText(message);
        } else {
            viewBinding.textViewErrorSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Short toast; used for outcomes that leave the loaded screen in place.
     */
    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the friendship buttons for userID. It runs from initProfileData, from later resumes
     * and after each successful friend action. Failures and null data are ignored, so the previous
     * buttons stay.
     */
    private void getFriendshipButtons() {
        ApiClient.getClient(this, this)
                .create(ApiInterfaceProfile.class)
                .getFriendshipButtons(new BodyUserID(userID))
                .enqueue(new Callback<ResponseFriendshipButton>() {
                    @Override
                    public void onResponse(Call<ResponseFriendshipButton> call, Response<ResponseFriendshipButton> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            // The contents are replaced in place rather than the list being
                            // reassigned, so any holder of this same list object sees the new
                            // buttons.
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
     * Called by the menu with the target user's id, which shadows the field. On success it
     * refreshes the buttons and confirms with a toast; on failure it shows the server's message,
     * or the generic error string when there is none. The menu is closed in every outcome.
     */
    @Override
    public void addFriend(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .addFriend(new BodyUserID(userID))
                .enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        // Only a clean success refreshes the buttons; the message branch below
                        // does not check the HTTP status, relying on body() being non-null.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            getFriendshipButtons();
                            showToast("Friendship proposal successfully sent");
                        } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                            showToast(response.body().getError().getErrorMessage());
                        } else {
                            showToast(getString(R.string.volley_error));
                        }

                        // Closing the menu after any outcome means the next open is built from the
                        // current button list rather than a stale menu.
                        closeUserActions();
                    }

                    // A transport failure hides the progress bar, shows the generic error and
                    // closes the menu, just as a failed response does.
                    @Override
                    public void onFailure(Call<ResponseWithError> call, Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.volley_error));

                        closeUserActions();
                    }
                });
    }

    /**
     * Same request, refresh and close pattern as addFriend, here withdrawing a pending request
     * sent to the given user.
     */
    @Override
    public void cancelFriendReq(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .cancelFriendRequest(new BodyUserID(userID))
                .enqueue(new Callback<ResponseWithError>() {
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
     * Same pattern as addFriend, confirming a request received from the given user; a success
     * refreshes the buttons so the menu later offers the new state.
     */
    @Override
    public void acceptFriendship(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .acceptFriendship(new BodyUserID(userID))
                .enqueue(new Callback<ResponseWithError>() {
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
     * Same pattern as addFriend, declining a received request; its success toast reports the
     * request as hidden.
     */
    @Override
    public void declineFriendship(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .declineFriendship(new BodyUserID(userID))
                .enqueue(new Callback<ResponseWithError>() {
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
     * Same pattern as addFriend, removing the given user from friends; the menu closes whether or
     * not the call succeeds.
     */
    @Override
    public void unfriend(String userID) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceFriends.class)
                .unfriend(new BodyUserID(userID))
                .enqueue(new Callback<ResponseWithError>() {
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
     * The menu's own close request goes through the same teardown as the close icon and the back
     * press, so blur and toolbar state are restored in every case.
     */
    @Override
    public void closeMenu() {
        closeUserActions();
    }
}
