/*
 * Shows another user's profile header and a paginated, centred grid of that user's cards, looked
 * up by the "UserID" or "UID" intent extra. Loading starts in onResume. The first pass goes
 * through tryAgain to getProfile, which stores the profile, fills the header through
 * initProfileData, and requests page 1 of cards. Later resumes only refresh the online label and
 * the friendship actions. The adapter's load-more callback advances page and calls getCards, which
 * replaces the list on page 1 and appends on later pages. Tapping the username opens
 * FragmentUserMenu over a blurred content area, and every friend action posts a request, refreshes
 * friendButtons on success and closes that menu.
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.skydoves.balloon.Balloon;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityProfileCardsBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.data.ProfileShortStat;
import com.ixnotor.udimiapp.profile.list.AdapterProfileCards;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyProfileCards;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseCards;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.ViewUtils;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity responsible for showing selected profile cards.
 */
public class ActivityProfileCards extends AuthorizedBaseActivity implements RetrofitErrorHandler, FriendActionsListener, ProfileMenuActionListener {

  /**
   * Inflated in onCreate, and every view access below goes through it, so no method here may touch
   * views before onCreate has run.
   */
  private ActivityProfileCardsBinding viewBinding;

  /**
   * Read from the "UserID" extra and may be null when only "UID" was passed. getProfile fills it
   * from the loaded profile in that case, because getCards and getFriendshipButtons send only this
   * id.
   */
  private String userID;
  /**
   * Sent as the profile uid in ProfileBody, and only when it is non-null.
   */
  private String uid;
  /**
   * Stays null until a successful getProfile. onResume treats null as "not loaded yet", so a
   * failed first load is retried on the next resume. updateProfile later swaps in newer copies.
   */
  private Profile profile;
  /**
   * Created by initList in onCreate. The callbacks still null-check it before use.
   */
  private AdapterProfileCards adapterProfileCards;
  /**
   * One-based page index for getCards. getProfile resets it to 1 and the adapter's load-more
   * callback increments it. Page 1 replaces the adapter's cards and total, and any other page
   * appends.
   */
  private int page = 1;
  /**
   * Non-null exactly while the user menu fragment is shown. toggleUserActions, closeUserActions
   * and onBackPressed all branch on it.
   */
  private FragmentUserMenu fragmentUserMenu;
  /**
   * Friendship action names last returned by the server. getFriendshipButtons clears and refills
   * this same list object, and a failed or empty response leaves the previous contents. The list
   * is handed to FragmentUserMenu when the menu opens.
   */
  private ArrayList<String> friendButtons = new ArrayList<>();

//  ------------------------------------------------------------------------------------------------
//  -------------------------------------------------------------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  ----------------------------------------- PUBLIC METHODS ------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  -------------------------------------------------------------------------------------------- //
//  ------------------------------------------------------------------------------------------------

  /** Click on the "Try" button in error layout  */
  void tryAgain() {
    // Restores the data area and hides the error layout before reloading. showError reverses both
    // steps if the reload fails.
    viewBinding.containerData.setVisibility(View.VISIBLE);
    viewBinding.errorContainer.setVisibility(View.GONE);

    // Only a null check, so an empty but non-null id still triggers a request. With neither extra
    // present, no request is made.
    if (userID != null || uid != null) {
      getProfile();
    } else {
      showError("User not found");
    }
  }

  /** Click on the user data container */
  public void toggleUserActions() {
    // The signed-in user's id from preferences, or "" when none is stored.
    String userId = getPreferences().getString(Constants.PREFS_ID, "");
    // The menu opens only when no menu is open, the profile has loaded, and the profile is not the
    // signed-in user's own. Every other case falls to closeUserActions, which does nothing when no
    // menu exists. Tapping one's own profile, or tapping before loading finishes, therefore
    // changes nothing.
    if (fragmentUserMenu == null && profile != null && !profile.getId().equals(userId)) {
      viewBinding.imageViewBackArrow.setVisibility(View.GONE);
      viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
      viewBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

      // The menu gets the current profile and the shared friendButtons list. If
      // getFriendshipButtons has not answered yet, that list may still be empty.
      fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons, false);
      fragmentUserMenu.setFriendActionsListener(this);
      fragmentUserMenu.setProfileMenuActionListener(this);

      // Uses plain commit, unlike the removal in closeUserActions.
      getSupportFragmentManager()
              .beginTransaction()
              .replace(R.id.containerFragment, fragmentUserMenu)
              .commit();

      // Blurs containerData behind the menu with radius 15 and sampling 1, animated over 500 ms.
      // closeUserActions removes it with Blurry.delete on the same view.
      Blurry.with(this)
              .radius(15)
              .sampling(1)
              .animate(500)
              .onto(viewBinding.containerData);
    } else {
      closeUserActions();
    }
  }

  /** Close menu with additional user actions */
  public void closeUserActions() {
    // The guard makes the method harmless to call repeatedly. Each friend-action callback and
    // closeMenu calls it whether or not the menu is still open.
    if (fragmentUserMenu != null) {
      viewBinding.imageViewBackArrow.setVisibility(View.VISIBLE);
      viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
      viewBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);

      // commitAllowingStateLoss lets this run from a network callback after the activity's state
      // has been saved, where a plain commit would throw IllegalStateException.
      getSupportFragmentManager()
              .beginTransaction()
              .remove(fragmentUserMenu)
              .commitAllowingStateLoss();
      // Clearing the field is what lets the next toggleUserActions open a fresh menu.
      fragmentUserMenu = null;

      Blurry.delete(viewBinding.containerData);
    }
  }

//  ------------------------------------------------------------------------------------------------
//  -------------------------------------------------------------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  -------------------------------------- PRIVATE METHODS --------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  -------------------------------------------------------------------------------------------- //
//  ------------------------------------------------------------------------------------------------

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityProfileCardsBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    // Stays transparent until the Glide listener in initProfileData sets the gradient circle, on
    // success or on failure.
    viewBinding.containerAvatar.setBackgroundColor(Color.TRANSPARENT);

    // Only views, list and motion are set up here. The extras are read next, and loading waits for
    // onResume, which runs after onCreate.
    initClickListeners();
    initList();
    initMotion();

    userID = getIntent().getStringExtra("UserID");
    uid = getIntent().getStringExtra("UID");
  }

  /** "Collapse" animation for profile data view  */
  private void initMotion() {
    // Fades the online label as the header collapses and pins its alpha once a transition settles.
    viewBinding.containerUserData.setTransitionListener(new MotionLayout.TransitionListener() {
      @Override
      public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {}

      @Override
      public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {}

      @Override
      public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
        // Progress v runs from 0 to 1, so alpha is the inverse. At v = 0.25 the label's alpha is
        // 0.75.
        viewBinding.textViewOnlineStatus.setAlpha(1 - v);
      }

      @Override
      public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        // Sets exact alpha values at the two end states regardless of the last progress value
        // reported.
        if (i == R.id.transition_end_profile_screen) {
          viewBinding.textViewOnlineStatus.setAlpha(0);
        } else if (i == R.id.transition_start_profile_screen) {
          viewBinding.textViewOnlineStatus.setAlpha(1);
        }
      }
    });
  }

  /** Initialisation of all views' click listeners */
  private void initClickListeners() {
    //Click on the back arrow on the toolbar
    viewBinding.imageViewBackArrow.setOnClickListener(view -> ActivityProfileCards.this.finish());
    //Click on the "Try" button in error layout
    viewBinding.buttonTry.setOnClickListener(view -> tryAgain());
    //Click on the user data container
    viewBinding.containerUsername.setOnClickListener(view -> toggleUserActions());
    //Click on the X button on the toolbar
    viewBinding.imageViewCloseOptionIcon.setOnClickListener(view -> closeUserActions());
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open user menu, and only a second back leaves the screen.
    if (fragmentUserMenu != null) {
      closeUserActions();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onResume() {
    //Load profile if it is not loaded yet
    if (profile == null) {
      // Covers the first resume, and also any resume after a failed load, since profile is still
      // null then.
      tryAgain();
    } else {
      // By now userID is set, because profile only becomes non-null in getProfile after userID has
      // been filled.
      updateProfile();        //to get online status
      getFriendshipButtons(); //to get friendship status
    }

    super.onResume();
  }

  /** Updates profile to show actual online status */
  private void updateProfile() {
    // Builds the same request as getProfile. Unlike getProfile, it shows no progress and no error
    // layout.
    ProfileBody body = new ProfileBody();
    body.setId(userID);
    if (uid != null) {
      body.setUidProfile(uid);
    }

    // The second argument registers this activity as the RetrofitErrorHandler, whose
    // onRequestError here does nothing.
    Call<ResponseProfile> profileCall = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class).getProfileData(body);
    profileCall.enqueue(new Callback<ResponseProfile>() {
      @Override
      public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
        // Every outcome other than success is ignored, and the previous profile stays. The field,
        // the adapter and the online label get the new profile. Other header views keep what
        // initProfileData set.
        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

          // A response with a null profile keeps the old one, so the header never blanks out on
          // refresh.
          if (response.body().getData().getProfile() != null) {
            profile = response.body().getData().getProfile();

            if (adapterProfileCards != null) {
              adapterProfileCards.setProfile(profile);
            }

            showOnlineStatus();
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseProfile> call, Throwable t) {
      }
    });
  }

  /** Configuration/initialisation of recycler view with profile cards */
  private void initList() {
    // Fits as many 130 dp slots as the screen allows and shares the leftover width among them. For
    // 360 dp, itemsInRow = 2 and freeSpace = 100, so itemWidth = 130 + 50 - 10 = 170.
    int itemWidth;
    int realScreenWidth = Utils.getScreenWidthInDPs(this);
    if (realScreenWidth > 0) {
      int itemsInRow = realScreenWidth / 130;
      int freeSpace = realScreenWidth % 130;

      itemWidth = 130 + (freeSpace / itemsInRow) - 10;
    } else {
      // When the screen width is not positive, the base width of 130 is used.
      itemWidth = 130;
    }

    adapterProfileCards = new AdapterProfileCards(this, itemWidth);
    // Load-more advances page before fetching, so getCards requests the next page of 20.
    adapterProfileCards.setOnLoadMoreListener(() -> {
      page++;
      getCards();
    });

    // Lays cards out in wrapping rows centred horizontally.
    FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
    mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
    mFlexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
    viewBinding.listCards.setLayoutManager(mFlexboxLayoutManager);
    viewBinding.listCards.setAdapter(adapterProfileCards);
  }

  /** Loads selected user's (by userID) profile data from server */
  private void getProfile() {
    // The spinner is hidden either by the getCards response or by showError.
    viewBinding.progressBar.setVisibility(View.VISIBLE);

    ProfileBody body = new ProfileBody();
    body.setId(userID);
    if (uid != null) {
      body.setUidProfile(uid);
    }
    Call<ResponseProfile> profileCall = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class).getProfileData(body);
    profileCall.enqueue(new Callback<ResponseProfile>() {
      @Override
      public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {

        // Success needs all four: an HTTP success, a body, a non-null error object, and error code
        // 0.
        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          // Assigned before the null check, so a success with no profile leaves the field null and
          // onResume will retry.
          profile = response.body().getData().getProfile();

          if (profile != null) {
            //Protection from null

            //Force update user ID if was used UID
            if (userID == null || TextUtils.isEmpty(userID)) {
              userID = profile.getId();
            }

            if (adapterProfileCards != null) {
              adapterProfileCards.setProfile(profile);
            }

            //Start loading cards list
            page = 1;
            // Header first, then the first page of cards. The spinner stays visible until the
            // cards answer.
            initProfileData();
            getCards();
          } else {
            showError(null);
          }
        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
          //Handable API error
          showError(response.body().getError().getErrorMessage());
        } else {
          //Unexpected error
          showError(null);
        }
      }

      @Override
      public void onFailure(Call<ResponseProfile> call, Throwable t) {
        //Server is not response (internet problem or server crash)
        showError(null);
      }
    });
  }

  /** Loads cards for selected profile */
  private void getCards() {
    // Requests page `page` with 20 cards per page for userID.
    Call<ResponseCards> cardsCall = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class).getCards(new BodyProfileCards(userID, page, 20));
    cardsCall.enqueue(new Callback<ResponseCards>() {
      @Override
      public void onResponse(Call<ResponseCards> call, Response<ResponseCards> response) {
        // Hidden on every response, whether or not it succeeded.
        viewBinding.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

          if (adapterProfileCards != null) {
            // Page 1 replaces the list and sets the total from meta.totalCnt. Later pages append
            // and leave the total as set by page 1.
            if (page == 1) {
              adapterProfileCards.setCards(response.body().getCards());
              adapterProfileCards.setTotal(response.body().getMeta().getTotalCnt());
            } else {
              adapterProfileCards.addCards(response.body().getCards());
            }
          }
        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
          // On page 1 an error replaces the screen with the error layout. On later pages only a
          // toast appears, so cards already shown stay visible.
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

      // A transport failure shows the error layout on any page, hiding cards already loaded.
      @Override
      public void onFailure(Call<ResponseCards> call, Throwable t) {
        showError(null);
      }
    });
  }

  /**
   * Needs profile to be non-null, which both callers ensure. An is_online of 1 shows the green
   * "online now" label. Any other value shows the last-seen text in grey.
   */
  private void showOnlineStatus() {
    if (profile.getIs_online() == 1) {
      viewBinding.textViewOnlineStatus.setText(R.string.online_now);
      viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#88FD69"));
    } else {
      viewBinding.textViewOnlineStatus.setText(profile.getLastSeenText());
      viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#A5A5A5"));
    }
  }

  /** Load data from selected profile object into views */
  private void initProfileData() {

    // Fetched here so the user menu has actions to offer once the header is shown.
    getFriendshipButtons();

    // The name-based drawable serves both as Glide's placeholder and as the image set by hand when
    // loading fails.
    final TextDrawable avatarEmptyDrawable = Utils.getTextDrawable(profile.getFullName(), 220, 64);

    // Glide is tied to the application context rather than to this activity.
    Glide
            .with(this.getApplicationContext())
            .load(profile.getProfileAvatar())
            .placeholder(avatarEmptyDrawable)
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e,
                                          Object model,
                                          Target<Drawable> target,
                                          boolean isFirstResource) {
                //Show empty avatar from placeholder
                viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                viewBinding.imageViewAvatar.setImageDrawable(avatarEmptyDrawable);
                // Returning false leaves Glide's own handling of the target in place after the
                // manual image is set.
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource,
                                             Object model,
                                             Target<Drawable> target,
                                             DataSource dataSource,
                                             boolean isFirstResource) {
                //Show avatar background
                viewBinding.containerAvatar.setBackgroundResource(R.drawable.circle_gradient_background_white);
                // Returning false lets Glide put the loaded avatar into imageViewAvatar.
                return false;
              }
            })
            .into(viewBinding.imageViewAvatar);

    //Show stats views with a short delay
    new Handler(Looper.getMainLooper()).postDelayed(this::setProfileStats, 300);

    //Title
    if (profile.getFullName() != null) {
      // The toolbar title is hidden when the full name is null.
      viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
      viewBinding.textViewToolbarTitle.setText(profile.getFullName());
    } else {
      viewBinding.textViewToolbarTitle.setVisibility(View.GONE);
    }

    //Green/grey label
    showOnlineStatus();

    //verified
    if (profile.isVerified() == 1) {
      // A verified value of 1 shows both the badge and the toolbar placeholder. Any other value
      // hides both.
      viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
      viewBinding.toolbarPlaceholder.setVisibility(View.VISIBLE);
    } else {
      viewBinding.imageViewVerified.setVisibility(View.GONE);
      viewBinding.toolbarPlaceholder.setVisibility(View.GONE);
    }
  }

  /** Show views with profile stats */
  private void setProfileStats() {
    // Builds between one and four stats when a profile exists: rating always, then sales, repeat
    // orders and response time for active sellers only. With no profile the list stays empty.
    ArrayList<ProfileShortStat> stats = new ArrayList<>();

    if (profile != null) {
      //Calculate actual counts (different for seller/buyer)
      int rating;
      int fails;

      // An active seller (value 1) is rated on seller counts. Anyone else is rated on buyer
      // counts.
      if (profile.getIsSellerActive() == 1) {
        rating = profile.getSellerRateSuccess();
        fails = profile.getSellerRateFail();
      } else {
        rating = profile.getBuyerRateSuccess();
        fails = profile.getBuyerRateFail();
      }

      //Rating
      StringBuilder ratingValue = new StringBuilder();
      // Rating 42 with 3 fails gives "<font color=#FFFFFF>42</font><font color=#F4948A> /
      // 3</font>", which Utils.fromHtml renders as "42 / 3". With zero fails only "42" appears.
      ratingValue.append("<font color=#FFFFFF>").append(rating).append("</font>");
      if (fails > 0) {
        ratingValue.append("<font color=#F4948A>").append(" / ").append(fails).append("</font>");
      }
      stats.add(new ProfileShortStat(ProfileShortStat.StatType.RATING, ratingValue.toString()));

      // Each seller stat is added only when its percentage is positive or its accept-in text is
      // non-null, so the order of slots depends on which are present.
      if (profile.getIsSellerActive() == 1) {
        //--- Seller stats ---
        //Sales
        if (profile.getSalesPercent() > 0) {
          String salesValue = getString(R.string.percent_val, profile.getSalesPercent());
          stats.add(new ProfileShortStat(ProfileShortStat.StatType.SALES, salesValue));
        }

        //Repeatable orders
        if (profile.getRepeatableOrdersPercent() > 0) {
          String repeatableValue = getString(R.string.percent_val, profile.getRepeatableOrdersPercent());
          stats.add(new ProfileShortStat(ProfileShortStat.StatType.REPEATABLE, repeatableValue));
        }

        //Reply in
        if (profile.getAcceptIn() != null) {
          stats.add(new ProfileShortStat(ProfileShortStat.StatType.RESPONSE, profile.getAcceptIn()));
        }
      }
    }

    //Show/hide subfooter containers
    if (stats.size() > 0) {
      // The first subfooter appears when there is any stat, and the second only when there are at
      // least two.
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

    //Show stats views
    for (int i = 0; stats.size() > i; i++) {
      final ProfileShortStat stat = stats.get(i);
      final int statImage;

      switch (stat.getType()) {
        case RATING:
          statImage = R.mipmap.ic_like_shadow;
          break;
        case SALES:
          statImage = R.mipmap.ic_dollar_coin_shadow;
          break;
        case REPEATABLE:
          statImage = R.mipmap.ic_repeat_shadow;
          break;
        case RESPONSE:
          statImage = R.mipmap.ic_clock_shadow;
          break;
        default:
          statImage = -1;
          break;
      }

      if (i == 0) {
        //First stat
        viewBinding.imageViewUserStat1.setImageResource(statImage);
        viewBinding.textViewUserStat1.setText(Utils.fromHtml(stat.getValue()));
        // Each slot's click shows the explanation balloon for the stat placed in it.
        viewBinding.containerUserStat1.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
      } else if (i == 1) {
        //Second stat
        viewBinding.imageViewUserStat2.setImageResource(statImage);
        viewBinding.textViewUserStat2.setText(Utils.fromHtml(stat.getValue()));
        viewBinding.containerUserStat2.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
      } else if (i == 2) {
        //Third stat
        viewBinding.imageViewUserStat3.setImageResource(statImage);
        viewBinding.textViewUserStat3.setText(Utils.fromHtml(stat.getValue()));
        viewBinding.containerUserStat3.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
      } else if (i == 3) {
        //Fourth stat
        viewBinding.imageViewUserStat4.setImageResource(statImage);
        viewBinding.textViewUserStat4.setText(Utils.fromHtml(stat.getValue()));
        viewBinding.containerUserStat4.setOnClickListener(view -> onUserStatClick(stat.getType(), view));
      }
    }
  }

  /** Click on the stats in header view (under title) */
  private void onUserStatClick(ProfileShortStat.StatType type, View anchorView) {
    // Stays null for a rating tap while profile is null, and then no balloon is shown.
    String message = null;

    if (type == ProfileShortStat.StatType.RESPONSE) {
      message = "Average time it takes for this seller to accept new order";
    } else if (type == ProfileShortStat.StatType.RATING) {
      if (profile != null) {
        if (profile.getIsSellerActive() == 1) {
          message = "Ratings from buyers (user was a seller)";
        } else {
          message = "Ratings from sellers (user was a buyer)";
        }
      }
    } else if (type == ProfileShortStat.StatType.REPEATABLE) {
      message = "Percent of repeat orders from customers";
    } else if (type == ProfileShortStat.StatType.SALES) {
      message = "Percentage of ratings where buyers report sales. Calculated from 100 latest solos. Example: 30% means the seller got 30 \"Got Sales\" ratings out of 100 ratings";
    }

    if (message != null) {
      // The balloon appears below the tapped stat and is dismissed after 4000 ms.
      Balloon balloonView = ViewUtils.getBalloonView(this, message);
      balloonView.showAlignBottom(anchorView);
      balloonView.dismissWithDelay(4000L);
    }
  }

  /** Load available friendship actions for the user menu */
  private void getFriendshipButtons() {
    // Uses the userID field, which getProfile fills before initProfileData calls this.
    Call<ResponseFriendshipButton> buttonsCall = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class).getFriendshipButtons(new BodyUserID(userID));
    buttonsCall.enqueue(new Callback<ResponseFriendshipButton>() {
      @Override
      public void onResponse(Call<ResponseFriendshipButton> call, Response<ResponseFriendshipButton> response) {
        // The list is only replaced on a successful response with non-null data. Failures keep the
        // previous actions.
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

//  ------------------------------------------------------------------------------------------------
//  -------------------------------------------------------------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  ---------------------------------------- INTERFACES CALLBACKS -------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  -------------------------------------------------------------------------------------------- //
//  ------------------------------------------------------------------------------------------------

  @Override
  public void onRequestError(int i) {

  }

  /**
   * Each friend action follows the same steps: show the spinner, post the given userId, and on
   * success refresh friendButtons and toast. Every outcome then hides the spinner and closes the
   * menu.
   */
  @Override
  public void addFriend(String userId) {
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class).addFriend(new BodyUserID(userId));
    call.enqueue(new Callback<ResponseWithError>() {
      @Override
      public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
        viewBinding.progressBar.setVisibility(View.GONE);

        // Success uses the same four checks as the profile load.
        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          getFriendshipButtons(); //To change button's statuses
          showToast("Friendship proposal successfully sent");
        } else {
          // A server-supplied message is shown as the toast when present. Otherwise the generic
          // R.string.volley_error text is shown.
          if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
            //Message
            showToast(response.body().getError().getErrorMessage());
          } else {
            //Unexpected error
            showToast(getString(R.string.volley_error));
          }
        }

        // Called after both success and error, and harmless if the menu was already closed.
        closeUserActions();
      }

      @Override
      public void onFailure(Call<ResponseWithError> call, Throwable t) {
        //Show message about error
        viewBinding.progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.volley_error));
        closeUserActions();
      }
    });
  }

  /**
   * Cancels a pending request to the given user, following the same steps as addFriend.
   */
  @Override
  public void cancelFriendReq(String userId) {
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class).cancelFriendRequest(new BodyUserID(userId));
    call.enqueue(new Callback<ResponseWithError>() {
      @Override
      public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
        viewBinding.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          getFriendshipButtons(); //To change button's statuses
          showToast("Friendship request successfully canceled");
        } else {
          if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
            //Message
            showToast(response.body().getError().getErrorMessage());
          } else {
            //Unexpected error
            showToast(getString(R.string.volley_error));
          }
        }

        closeUserActions();
      }

      @Override
      public void onFailure(Call<ResponseWithError> call, Throwable t) {
        //Show message about error
        viewBinding.progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.volley_error));
        closeUserActions();
      }
    });
  }

  /**
   * Confirms an incoming friendship request from the given user, following the same steps as
   * addFriend.
   */
  @Override
  public void acceptFriendship(String userId) {
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class).acceptFriendship(new BodyUserID(userId));
    call.enqueue(new Callback<ResponseWithError>() {
      @Override
      public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
        viewBinding.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          getFriendshipButtons(); //To change button's statuses
          showToast("Friendship successfully confirmed");
        } else {
          if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
            //Message
            showToast(response.body().getError().getErrorMessage());
          } else {
            //Unexpected error
            showToast(getString(R.string.volley_error));
          }
        }

        closeUserActions();
      }

      @Override
      public void onFailure(Call<ResponseWithError> call, Throwable t) {
        //Show message about error
        viewBinding.progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.volley_error));
        closeUserActions();
      }
    });
  }

  /**
   * Declines an incoming request. On success the toast reads "Request hidden".
   */
  @Override
  public void declineFriendship(String userId) {
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class).declineFriendship(new BodyUserID(userId));
    call.enqueue(new Callback<ResponseWithError>() {
      @Override
      public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
        viewBinding.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          getFriendshipButtons(); //To change button's statuses
          showToast("Request hidden");
        } else {
          if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
            //Message
            showToast(response.body().getError().getErrorMessage());
          } else {
            //Unexpected error
            showToast(getString(R.string.volley_error));
          }
        }

        closeUserActions();
      }

      @Override
      public void onFailure(Call<ResponseWithError> call, Throwable t) {
        //Show message about error
        viewBinding.progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.volley_error));
        closeUserActions();
      }
    });
  }

  /**
   * Removes the given user from friends, following the same steps as addFriend.
   */
  @Override
  public void unfriend(String userId) {
    viewBinding.progressBar.setVisibility(View.VISIBLE);
    Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class).unfriend(new BodyUserID(userId));
    call.enqueue(new Callback<ResponseWithError>() {
      @Override
      public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
        viewBinding.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          getFriendshipButtons(); //To change button's statuses
          showToast("User successfully removed from your friends");
        } else {
          if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
            //Message
            showToast(response.body().getError().getErrorMessage());
          } else {
            //Unexpected error
            showToast(getString(R.string.volley_error));
          }
        }

        closeUserActions();
      }

      @Override
      public void onFailure(Call<ResponseWithError> call, Throwable t) {
        //Show message about error
        viewBinding.progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.volley_error));
        closeUserActions();
      }
    });
  }

//  ------------------------------------------------------------------------------------------------
//  -------------------------------------------------------------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  ---------------------------------------- UTILS METHODS --------------------------------------- //
//  --------------------------------------------------------------------------------------------- //
//  -------------------------------------------------------------------------------------------- //
//  ------------------------------------------------------------------------------------------------

  /**
   * Quick show Toast popup
   */
  private void showToast(String message) {
    // Shows a Toast.LENGTH_SHORT message using the activity as context.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Show text with error and button "Try" to load data
   * If message is null, the error subtitle is hidden
   **/
  private void showError(String message) {
    // Also hides the spinner, so the error layout never shows with a spinner still spinning. The
    // "Try" button leads back to tryAgain.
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
   * Called by the menu fragment and closes through the same path as the toolbar X button.
   */
  @Override
  public void closeMenu() {
    closeUserActions();
  }
}
