/*
 * Shows a user's profile header with a list of their video ratings, and lets the viewer act on
 * friendship through a pop-over menu. While no profile is loaded, each resume calls tryAgain,
 * which calls getProfile. A successful getProfile fills the header (initProfileData), builds the
 * list (initList) and then loads the ratings (getVideoRatings); a failure along that path switches
 * to the error container through showError. The loaded Profile and the friendButtons list are
 * shared state read by the menu fragment and the stat tooltips, and both are refreshed on later
 * resumes and after each friendship action. One VideoPlayerHelper is shared with the list adapter;
 * scrolling and onPause pause it and onDestroy releases it.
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
import com.skydoves.balloon.Balloon;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityProfileVideoRatingsBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.reqbody.BodyWithIdAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.data.ProfileShortStat;
import com.ixnotor.udimiapp.profile.list.AdapterVideoRatings;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.profile.network.response.ResponseVideoRatings;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.ViewUtils;
import com.ixnotor.udimiapp.video.VideoPlayerHelper;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProfileVideoRatings extends AuthorizedBaseActivity implements RetrofitErrorHandler, FriendActionsListener, ProfileMenuActionListener {
    /**
     * Sent as the id in ProfileBody, BodyWithIdAndLimit and BodyUserID. It comes from the "UserID"
     * extra and getProfile may replace it with the loaded profile's id.
     */
    private String userID;
    /**
     * Optional "UID" extra, sent as uidProfile only when non-null; tryAgain needs at least one of
     * the two ids.
     */
    private String uid;
    private ActivityProfileVideoRatingsBinding viewBinding;
    /**
     * Null until getProfile succeeds; onResume uses that null to choose between a full load and a
     * silent refresh.
     */
    private Profile profile;
    private AdapterVideoRatings adapterVideoRatings;
    /**
     * Non-null exactly while the user menu is shown; toggleUserActions, closeUserActions and
     * onBackPressed all branch on it.
     */
    private FragmentUserMenu fragmentUserMenu;
    /**
     * Friendship button ids from the server, handed to the menu fragment when it opens;
     * getFriendshipButtons clears and refills it in place.
     */
    private ArrayList<String> friendButtons = new ArrayList<>();
    /**
     * Shared with AdapterVideoRatings, so the activity can pause, resume and release the same
     * helper the list uses.
     */
    private VideoPlayerHelper videoPlayerHelper = new VideoPlayerHelper();

    /**
     * Restores the content view that showError hid, then reloads. With neither id there is nothing
     * to request, so the error screen comes back with a message.
     */
    void tryAgain(){
        viewBinding.containerData.setVisibility(View.VISIBLE);
        viewBinding.errorContainer.setVisibility(View.GONE);

        if(userID == null && uid == null){
            showError("User not found");
            return;
        }
        getProfile();
    }

    /**
     * Opens the blurred user menu. It closes instead when the menu is already open, when the
     * profile hasn't loaded, or when the profile's id matches the signed-in id stored in
     * preferences (empty string if absent). In the last two cases no menu exists, so
     * closeUserActions returns at once.
     */
    public void toggleUserActions() {
        String myId = getPreferences().getString(Constants.PREFS_ID, "");
        if(fragmentUserMenu != null || profile == null || profile.getId().equals(myId)){
            closeUserActions();
            return;
        }

        // Swaps the back arrow for a close icon and gives the toolbar a solid color while the menu
        // covers the screen; closeUserActions reverses all three changes.
        viewBinding.imageViewBackArrow.setVisibility(View.GONE);
        viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
        viewBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons, false);
        fragmentUserMenu.setFriendActionsListener(this);
        fragmentUserMenu.setProfileMenuActionListener(this);
        // The menu goes into containerFragment, replacing any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFragment, fragmentUserMenu).commit();
        // Blurs the content behind the menu over 500 ms; Blurry.delete in closeUserActions removes
        // the overlay.
        Blurry.with(this).radius(15).sampling(1).animate(500).onto(viewBinding.containerData);
    }

    /**
     * Does nothing when the menu isn't shown, so network callbacks and back presses can call it
     * without checking first.
     */
    public void closeUserActions(){
        if(fragmentUserMenu == null)
            return;

        viewBinding.imageViewBackArrow.setVisibility(View.VISIBLE);
        viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
        viewBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);

        // commitAllowingStateLoss lets this run from a network callback that arrives after the
        // activity saved its state, where commit would throw.
        getSupportFragmentManager().beginTransaction().remove(fragmentUserMenu).commitAllowingStateLoss();
        // Cleared so the next toggleUserActions opens a new menu instead of closing.
        fragmentUserMenu = null;

        Blurry.delete(viewBinding.containerData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityProfileVideoRatingsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Color 0 is fully transparent; initProfileData sets a circle background once the avatar
        // load finishes, whether it loaded or failed.
        viewBinding.containerAvatar.setBackgroundColor(0);

        initClickListeners();

        initMotion();

        // The ids are only read here. The first request is made in onResume, which runs after
        // onCreate, so both ids are set by then.
        userID = getIntent().getStringExtra("UserID");
        uid = getIntent().getStringExtra("UID");

    }

    private void initMotion() {
        // Fades the online status line as the user-data header moves between its two states.
        viewBinding.containerUserData.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                // Alpha follows transition progress inversely, e.g. progress 0.25 gives alpha
                // 0.75.
                viewBinding.textViewOnlineStatus.setAlpha(1f-v);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // Snaps the alpha to its final value once a transition settles on the end or start
                // state.
                if(i == R.id.transition_end_profile_screen){
                    viewBinding.textViewOnlineStatus.setAlpha(0f);
                } else if(i == R.id.transition_start_profile_screen){
                    viewBinding.textViewOnlineStatus.setAlpha(1f);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
    }

    private void initClickListeners(){
        // The back arrow finishes, the retry button reloads, the username toggles the menu and the
        // close icon closes it.
        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());

        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

        viewBinding.containerUsername.setOnClickListener(view -> toggleUserActions());
        viewBinding.imageViewCloseOptionIcon.setOnClickListener(view -> closeUserActions());
    }

    @Override
    protected void onResume() {
        // While no profile is loaded, each resume retries the full load. Afterwards a resume only
        // refreshes the profile object and the friendship buttons, without redrawing the header.
        if(profile == null)
            tryAgain();
        else{
            updateProfile();
            getFriendshipButtons();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Setting the playing position to -1 makes the scroll listener's checks skip both pause
        // and play until the position changes again.
        videoPlayerHelper.pauseCurrent();
        videoPlayerHelper.setCurrentPlayingPos(-1);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only a second press leaves the screen.
        if(fragmentUserMenu != null){
            closeUserActions();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the players held by the helper shared with the adapter.
        videoPlayerHelper.releaseVideoPlayers();
        super.onDestroy();
    }

    private void getProfile(){
        // The progress bar stays visible through getVideoRatings; that callback or showError hides
        // it.
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ProfileBody profileBody = new ProfileBody();
        profileBody.setId(userID);
        if(uid != null)
            profileBody.setUidProfile(uid);

        ApiInterfaceProfile apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterface.getProfileData(profileBody).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                // Success needs an HTTP success, a body and an error object whose code is 0.
                // Otherwise the server's message is shown when present, else the bare error view.
                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0){
                    profile = response.body().getData().getProfile();

                    if(profile != null){
                        // The id is replaced with the profile's own id when it was null or
                        // non-empty; only a non-null empty string is kept. getVideoRatings and
                        // getFriendshipButtons send this value afterwards.
                        if(userID == null || !TextUtils.isEmpty(userID))
                            userID = profile.getId();

                        // Order matters: the adapter must exist before getVideoRatings delivers
                        // items, because that callback drops the data while adapterVideoRatings is
                        // null.
                        initProfileData();

                        initList();

                        getVideoRatings();
                    } else showError(null);
                }else if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null){
                    showError(response.body().getError().getErrorMessage());
                } else showError(null);
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Silent refresh used on later resumes. It replaces the stored profile only on a clean success
     * with a non-null profile and shows nothing on failure. The header isn't redrawn, so the new
     * data reaches the menu and stat tooltips only the next time they read profile.
     */
    private void updateProfile(){
        ProfileBody profileBody = new ProfileBody();
        profileBody.setId(userID);
        if(uid != null)
            profileBody.setUidProfile(uid);

        ApiInterfaceProfile apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterface.getProfileData(profileBody).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0){
                    if(response.body().getData().getProfile() != null)
                        profile = response.body().getData().getProfile();
                }
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
            }
        });
    }

    private void initList(){
        // Rebuilt on each successful getProfile. clearOnScrollListeners drops any listener from an
        // earlier build, so only one listener pauses and plays videos.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapterVideoRatings = new AdapterVideoRatings(this, videoPlayerHelper);
        viewBinding.listVideoRatings.setLayoutManager(linearLayoutManager);
        viewBinding.listVideoRatings.setAdapter(adapterVideoRatings);
        viewBinding.listVideoRatings.clearOnScrollListeners();
        viewBinding.listVideoRatings.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // cur is the stored playing position plus one, compared against the visible
                // adapter positions. For example, stored position 2 gives cur 3: with items 0 to 2
                // visible the video is paused, and with items 1 to 4 visible a video the user
                // didn't pause resumes.
                int cur = videoPlayerHelper.getCurrentPlayingPos() + 1;
                if(cur == -1)
                    return;

                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                if(cur < first || cur > last){
                    if(videoPlayerHelper.getCurrentPlayingPos() != -1 && videoPlayerHelper.isPlaying())
                        videoPlayerHelper.pauseCurrent();
                } else if(videoPlayerHelper.getCurrentPlayingPos() != -1 && !videoPlayerHelper.isPlaying() && !videoPlayerHelper.isPausedByUser())
                    videoPlayerHelper.playCurrent();

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getVideoRatings(){
        ApiInterfaceProfile apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterface.getVideoRatings(new BodyWithIdAndLimit(userID)).enqueue(new Callback<ResponseVideoRatings>() {
            @Override
            public void onResponse(Call<ResponseVideoRatings> call, Response<ResponseVideoRatings> response) {
                // The progress bar that getProfile showed is hidden on every response.
                viewBinding.progressBar.setVisibility(View.GONE);
                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0){
                    // An empty or missing list leaves the adapter as it is, so the list stays
                    // empty and no error is shown.
                    if(response.body().getData() != null && response.body().getData().size() > 0){
                        if(adapterVideoRatings != null)
                            adapterVideoRatings.setItems(response.body().getData());
                    }
                }else if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null){
                    showError(response.body().getError().getErrorMessage());
                } else showError(null);
            }

            @Override
            public void onFailure(Call<ResponseVideoRatings> call, Throwable t) {
                // A network failure also hides the progress bar and shows the bare error view.
                viewBinding.progressBar.setVisibility(View.GONE);
                showError(null);
            }
        });
    }

    private void initProfileData(){
        // Starts the friendship button request alongside filling the header from profile.
        getFriendshipButtons();

        // Placeholder drawn from the full name, shown while the avatar loads and again if the load
        // fails.
        TextDrawable placeholder = Utils.getTextDrawable(profile.getFullName(), 220, 64);
        Glide.with(getApplicationContext())
                .load(profile.getProfileAvatar())
                .placeholder(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        // Puts the name placeholder back on the view after a failed load.
                        viewBinding.imageViewAvatar.setImageDrawable(placeholder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                        return false;
                    }
                })
                .into(viewBinding.imageViewAvatar);

        Handler handler = new Handler(Looper.getMainLooper());
        // The stats are filled 300 ms later on the main thread and read profile as it is at that
        // time, not as it is now.
        handler.postDelayed(this::setProfileStats, 300);

        if(profile.getFullName() != null){
            viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewToolbarTitle.setText(profile.getFullName());
        } else viewBinding.textViewToolbarTitle.setVisibility(View.GONE);

        // An is_online value of 1 shows the online string in one fixed color; any other value
        // shows the server's last-seen text in another.
        if(profile.getIs_online() == 1){
            viewBinding.textViewOnlineStatus.setText(R.string.online_now);
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#88FD69"));
        } else{
            viewBinding.textViewOnlineStatus.setText(profile.getLastSeenText());
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#A5A5A5"));
        }

        // A verified value of 1 shows the badge and the toolbar placeholder together; any other
        // value hides both.
        if(profile.isVerified() == 1){
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
            viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewVerified.setVisibility(View.GONE);
            viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
        }

    }

    /**
     * Builds up to four stats in a fixed order, then fills the i-th slot of the four stat views
     * with the i-th stat.
     */
    private void setProfileStats(){
        ArrayList<ProfileShortStat> profileShortStats = new ArrayList<>();

        if(profile != null){
            int salesRate;
            int notSalesRate;
            // Rates come from the seller side when the seller flag is 1 and from the buyer side
            // otherwise.
            if(profile.getIsSellerActive() == 1){
                salesRate = profile.getSellerRateSuccess();
                notSalesRate = profile.getSellerRateFail();
            }
            else {
                salesRate = profile.getBuyerRateSuccess();
                notSalesRate = profile.getBuyerRateFail();
            }

                // The rating always comes first and is built as HTML. The fail count is added only
                // when positive: 42 successes and 3 fails give "42 / 3" with the second part in
                // another color, while 0 fails show just "42".
                StringBuilder ratingValBuilder = new StringBuilder();
                ratingValBuilder.append("<font color=#FFFFFF>").append(salesRate).append("</font>");
                if (notSalesRate > 0)
                    ratingValBuilder.append("<font color=#F4948A>").append(" / ").append(notSalesRate).append("</font>");
                profileShortStats.add(new ProfileShortStat(ProfileShortStat.StatType.RATING, ratingValBuilder.toString()));

            // Seller-only stats follow, each added only when positive or non-null. A seller with 0
            // percent sales skips that stat, and the later stats move up a slot.
            if(profile.getIsSellerActive() == 1){
                if(profile.getSalesPercent() > 0)
                    profileShortStats.add(new ProfileShortStat(ProfileShortStat.StatType.SALES, getString(R.string.percent_val, profile.getSalesPercent())));
                if(profile.getRepeatableOrdersPercent() > 0)
                    profileShortStats.add(new ProfileShortStat(ProfileShortStat.StatType.REPEATABLE, getString(R.string.percent_val, profile.getRepeatableOrdersPercent())));
                if(profile.getAcceptIn() != null)
                    profileShortStats.add(new ProfileShortStat(ProfileShortStat.StatType.RESPONSE, profile.getAcceptIn()));
            }
        }

        // The first sub-footer shows when any stat exists and the second only from two stats on;
        // with no profile both are hidden.
        if(profileShortStats.size() > 0){
            viewBinding.containerSubFooter1.setVisibility(View.VISIBLE);
            if(profileShortStats.size() > 1){
                viewBinding.containerSubFooter2.setVisibility(View.VISIBLE);
            } else viewBinding.containerSubFooter2.setVisibility(View.GONE);
        } else {
            viewBinding.containerSubFooter1.setVisibility(View.GONE);
            viewBinding.containerSubFooter2.setVisibility(View.GONE);
        }

        for(int i = 0; profileShortStats.size() > i; i++){
            ProfileShortStat stat = profileShortStats.get(i);
            // Every type added above has a case, so the icon id is always replaced before use.
            int resId = -1;
            switch (stat.getType()){
                case RATING:
                    resId = R.mipmap.ic_like_shadow;
                    break;
                case SALES:
                    resId = R.mipmap.ic_dollar_coin_shadow;
                    break;
                case REPEATABLE:
                    resId = R.mipmap.ic_repeat_shadow;
                    break;
                case RESPONSE:
                    resId = R.mipmap.ic_clock_shadow;
                    break;
            }

            // Each slot gets a new click listener carrying that stat's type, so the tooltip
            // matches the stat shown in that slot.
            if(i == 0) {
                viewBinding.imageViewUserStat1.setImageResource(resId);
                viewBinding.textViewUserStat1.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat1.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
            else if(i == 1) {
                viewBinding.imageViewUserStat2.setImageResource(resId);
                viewBinding.textViewUserStat2.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat2.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
            else if(i == 2) {
                viewBinding.imageViewUserStat3.setImageResource(resId);
                viewBinding.textViewUserStat3.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat3.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
            else if(i == 3) {
                viewBinding.imageViewUserStat4.setImageResource(resId);
                viewBinding.textViewUserStat4.setText(Utils.fromHtml(stat.getValue()));
                viewBinding.containerUserStat4.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
            }
        }

    }

    /**
     * Picks a fixed explanation for the tapped stat. The rating text depends on the seller flag
     * and is skipped while profile is null.
     */
    private void onUserStatClick(ProfileShortStat.StatType type, View view){
        String explanation = null;
        if(type == ProfileShortStat.StatType.RESPONSE)
            explanation = "Average time it takes for this seller to accept new order";
        else if(type == ProfileShortStat.StatType.RATING && profile != null)
            explanation = (profile.getIsSellerActive() == 1 ? "Ratings from buyers (user was a seller)" : "Ratings from sellers (user was a buyer)");
        else if(type == ProfileShortStat.StatType.REPEATABLE)
            explanation = "Percent of repeat orders from customers";
        else if(type == ProfileShortStat.StatType.SALES)
            explanation = "Percentage of ratings where buyers report sales. Calculated from 100 latest solos. Example: 30% means the seller got 30 \"Got Sales\" ratings out of 100 ratings";

        // The balloon is anchored under the tapped view and dismisses itself after 4000 ms.
        if(explanation != null) {
            Balloon balloon = ViewUtils.getBalloonView(this, explanation);
            balloon.showAlignBottom(view);
            balloon.dismissWithDelay(4000);
        }
    }

    /**
     * Replaces the content with the error container; a null text hides the subtitle. tryAgain
     * undoes these visibility changes.
     */
    private void showError(String errorText){
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.containerData.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        if(errorText != null){
            viewBinding.textViewErrorSubtitle.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorSubtitle.setText(errorText);
        } else viewBinding.textViewErrorSubtitle.setVisibility(View.GONE);
    }

    /*friends*/

    private void getFriendshipButtons(){
        // Refreshes the friendship buttons for userID. The list is cleared and refilled only when
        // data arrives, so a failure keeps the previous buttons.
        ApiInterfaceProfile apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterface.getFriendshipButtons(new BodyUserID(userID)).enqueue(new Callback<ResponseFriendshipButton>() {
            @Override
            public void onResponse(Call<ResponseFriendshipButton> call, Response<ResponseFriendshipButton> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getData() != null){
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
     * Short toast used by every friendship action below.
     */
    private void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a friend request for the given uid, which shadows the uid field. Like the other
     * friendship actions below, it shows the progress bar and checks for error code 0. On success
     * it refreshes the buttons and toasts a success message; otherwise it toasts the server
     * message or the generic string. It closes the menu on every outcome.
     */
    @Override
    public void addFriend(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceFriends apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterface.addFriend(new BodyUserID(uid)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship proposal successfully sent");
                } else {
                    if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
                        showToast(response.body().getError().getErrorMessage());
                    else showToast(getString(R.string.volley_error));
                }

                // Closing removes the menu and the blur; the next opening reads friendButtons as
                // the refresh has left it by then.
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
     * Cancels an outgoing friend request, with the same flow as addFriend.
     */
    @Override
    public void cancelFriendReq(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceFriends apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterface.cancelFriendRequest(new BodyUserID(uid)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship request successfully canceled");
                } else {
                    if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
                        showToast(response.body().getError().getErrorMessage());
                    else showToast(getString(R.string.volley_error));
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
     * Confirms an incoming friend request, with the same flow as addFriend.
     */
    @Override
    public void acceptFriendship(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceFriends apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterface.acceptFriendship(new BodyUserID(uid)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship successfully confirmed");
                } else {
                    if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
                        showToast(response.body().getError().getErrorMessage());
                    else showToast(getString(R.string.volley_error));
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
     * Declines an incoming request, reported to the user as hidden; same flow as addFriend.
     */
    @Override
    public void declineFriendship(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceFriends apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterface.declineFriendship(new BodyUserID(uid)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Request hidden");
                } else {
                    if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
                        showToast(response.body().getError().getErrorMessage());
                    else showToast(getString(R.string.volley_error));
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
     * Removes the user from friends, with the same flow as addFriend.
     */
    @Override
    public void unfriend(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceFriends apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterface.unfriend(new BodyUserID(uid)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("User successfully removed from your friends");
                } else {
                    if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
                        showToast(response.body().getError().getErrorMessage());
                    else showToast(getString(R.string.volley_error));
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
     * The menu's own close action goes through closeUserActions, so the toolbar and blur are
     * restored too.
     */
    @Override
    public void closeMenu() {
        closeUserActions();
    }

    /**
     * Error codes reported through the handler passed to ApiClient.getClient are not acted on
     * here; each request's callback handles its own failure.
     */
    @Override
    public void onRequestError(int code) {
    }
}
