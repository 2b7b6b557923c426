/*
 * Binds the activity_profile layout, whose root is a DrawerLayoutContainer, in two tiers. bind
 * first requires containerMain and content and throws if either is absent, then builds the
 * instance from those two and the root. Afterwards it fills fifty-two nullable fields through
 * lookups that never throw on an absent ID. Those fields are public and mutable and are null
 * whenever the inflated tree has no view with that ID, so each must be checked before use. Both
 * inflate methods end in bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Typed as the app's DrawerLayoutContainer, so bind fails with ClassCastException for a root of
   * any other class.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final FrameLayout content;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always exists, and
   * getRoot and this field return one and the same object.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  // The views of the old profile screen (ActivityProfile) are optional: ProfileActivity uses only
  // the three above.
  @Nullable
  public AppBarLayout appBarLayoutProfile;

  /**
   * This and every later field is non-final: bind assigns it after the constructor returns, and
   * any caller may overwrite it afterwards.
   */
  @Nullable
  public Button buttonTry;

  @Nullable
  public FrameLayout containerAvatar;

  @Nullable
  public RelativeLayout containerCart;

  @Nullable
  public FrameLayout containerData;

  @Nullable
  public LinearLayout containerFilterAbout;

  @Nullable
  public LinearLayout containerFilterGeo;

  @Nullable
  public LinearLayout containerFilterOrder;

  @Nullable
  public LinearLayout containerFilterRatings;

  @Nullable
  public FrameLayout containerFragment;

  @Nullable
  public LinearLayout containerNav;

  @Nullable
  public LinearLayout containerSubFooter1;

  @Nullable
  public LinearLayout containerSubFooter2;

  /**
   * Typed as MotionLayout, so a view of another class under this ID makes its lookup in bind throw
   * ClassCastException even though the field is optional.
   */
  @Nullable
  public MotionLayout containerUserData;

  @Nullable
  public LinearLayout containerUserStat1;

  @Nullable
  public LinearLayout containerUserStat2;

  @Nullable
  public LinearLayout containerUserStat3;

  @Nullable
  public LinearLayout containerUserStat4;

  @Nullable
  public LinearLayout containerUsername;

  @Nullable
  public LinearLayout errorContainer;

  @Nullable
  public View holderCartBadge;

  @Nullable
  public RoundedImageView imageViewAvatar;

  @Nullable
  public AppCompatImageView imageViewBackArrow;

  @Nullable
  public ImageView imageViewCloseOptionIcon;

  @Nullable
  public ImageView imageViewUserOptions;

  @Nullable
  public ImageView imageViewUserStat1;

  @Nullable
  public ImageView imageViewUserStat2;

  @Nullable
  public ImageView imageViewUserStat3;

  @Nullable
  public ImageView imageViewUserStat4;

  @Nullable
  public ImageView imageViewVerified;

  @Nullable
  public LinearLayout llPlaceholders;

  @Nullable
  public RecyclerView profileList;

  /**
   * Typed with a third-party MaterialProgressBar, unlike the LinearProgressIndicator that the two
   * post bindings use for the same field name; the class of the view under this ID must match.
   */
  @Nullable
  public MaterialProgressBar progressBar;

  @Nullable
  public View selectorNavAbout;

  @Nullable
  public View selectorNavGeo;

  @Nullable
  public View selectorNavOrder;

  @Nullable
  public View selectorNavRatings;

  @Nullable
  public TextView textViewErrorSubtitle;

  @Nullable
  public TextView textViewGeoStats;

  @Nullable
  public TextView textViewNewOrder;

  @Nullable
  public TextView textViewOnlineStatus;

  @Nullable
  public TextView textViewOrder;

  @Nullable
  public TextView textViewProfileAbout;

  @Nullable
  public TextView textViewRatings;

  @Nullable
  public TextView textViewToolbarTitle;

  @Nullable
  public TextView textViewUserStat1;

  @Nullable
  public TextView textViewUserStat2;

  @Nullable
  public TextView textViewUserStat3;

  @Nullable
  public TextView textViewUserStat4;

  @Nullable
  public Toolbar toolbar;

  @Nullable
  public View toolbarPlaceholder;

  @Nullable
  public View viewSharedTransaction;

  /**
   * Takes only the three required views; the optional fields stay null until bind assigns them.
   */
  private ActivityProfileBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull FrameLayout containerMain, @NonNull FrameLayout content,
      @NonNull DrawerLayoutContainer drawerLayout) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.content = content;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; placing the root is left to the caller.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the new root rather than the parent, so bind gets
    // the right tree; the parent is still passed for layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaches by hand; a true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a DrawerLayoutContainer and which contains containerMain and
   * content; every other view is optional.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Only the two checks below can break out; the root cast and the optional lookups never jump
    // to the throw.
    missingId: {
      id = R.id.containerMain;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is not searched for, so it cannot be missing; a wrong root class surfaces here as
      // ClassCastException.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      // Built before the optional lookups, because the constructor accepts only the required
      // views; the fields are then set one by one on b.
      ActivityProfileBinding b = new ActivityProfileBinding((DrawerLayoutContainer) rootView,
          containerMain, content, drawerLayout);
    // Each optional lookup stores null without complaint when no descendant has the ID, but a view
    // of the wrong class under the ID still throws ClassCastException at the assignment.
    b.appBarLayoutProfile = ViewBindings.findChildViewById(rootView, R.id.appBarLayoutProfile);
    b.buttonTry = ViewBindings.findChildViewById(rootView, R.id.buttonTry);
    b.containerAvatar = ViewBindings.findChildViewById(rootView, R.id.containerAvatar);
    b.containerCart = ViewBindings.findChildViewById(rootView, R.id.containerCart);
    b.containerData = ViewBindings.findChildViewById(rootView, R.id.containerData);
    b.containerFilterAbout = ViewBindings.findChildViewById(rootView, R.id.containerFilterAbout);
    b.containerFilterGeo = ViewBindings.findChildViewById(rootView, R.id.containerFilterGeo);
    b.containerFilterOrder = ViewBindings.findChildViewById(rootView, R.id.containerFilterOrder);
    b.containerFilterRatings = ViewBindings.findChildViewById(rootView, R.id.containerFilterRatings);
    b.containerFragment = ViewBindings.findChildViewById(rootView, R.id.containerFragment);
    b.containerNav = ViewBindings.findChildViewById(rootView, R.id.containerNav);
    b.containerSubFooter1 = ViewBindings.findChildViewById(rootView, R.id.containerSubFooter1);
    b.containerSubFooter2 = ViewBindings.findChildViewById(rootView, R.id.containerSubFooter2);
    b.containerUserData = ViewBindings.findChildViewById(rootView, R.id.containerUserData);
    b.containerUserStat1 = ViewBindings.findChildViewById(rootView, R.id.containerUserStat1);
    b.containerUserStat2 = ViewBindings.findChildViewById(rootView, R.id.containerUserStat2);
    b.containerUserStat3 = ViewBindings.findChildViewById(rootView, R.id.containerUserStat3);
    b.containerUserStat4 = ViewBindings.findChildViewById(rootView, R.id.containerUserStat4);
    b.containerUsername = ViewBindings.findChildViewById(rootView, R.id.containerUsername);
    b.errorContainer = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
    b.holderCartBadge = ViewBindings.findChildViewById(rootView, R.id.holderCartBadge);
    b.imageViewAvatar = ViewBindings.findChildViewById(rootView, R.id.imageViewAvatar);
    b.imageViewBackArrow = ViewBindings.findChildViewById(rootView, R.id.imageViewBackArrow);
    b.imageViewCloseOptionIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewCloseOptionIcon);
    b.imageViewUserOptions = ViewBindings.findChildViewById(rootView, R.id.imageViewUserOptions);
    b.imageViewUserStat1 = ViewBindings.findChildViewById(rootView, R.id.imageViewUserStat1);
    b.imageViewUserStat2 = ViewBindings.findChildViewById(rootView, R.id.imageViewUserStat2);
    b.imageViewUserStat3 = ViewBindings.findChildViewById(rootView, R.id.imageViewUserStat3);
    b.imageViewUserStat4 = ViewBindings.findChildViewById(rootView, R.id.imageViewUserStat4);
    b.imageViewVerified = ViewBindings.findChildViewById(rootView, R.id.imageViewVerified);
    b.llPlaceholders = ViewBindings.findChildViewById(rootView, R.id.llPlaceholders);
    b.profileList = ViewBindings.findChildViewById(rootView, R.id.profileList);
    b.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    b.selectorNavAbout = ViewBindings.findChildViewById(rootView, R.id.selectorNavAbout);
    b.selectorNavGeo = ViewBindings.findChildViewById(rootView, R.id.selectorNavGeo);
    b.selectorNavOrder = ViewBindings.findChildViewById(rootView, R.id.selectorNavOrder);
    b.selectorNavRatings = ViewBindings.findChildViewById(rootView, R.id.selectorNavRatings);
    b.textViewErrorSubtitle = ViewBindings.findChildViewById(rootView, R.id.textViewErrorSubtitle);
    b.textViewGeoStats = ViewBindings.findChildViewById(rootView, R.id.textViewGeoStats);
    b.textViewNewOrder = ViewBindings.findChildViewById(rootView, R.id.textViewNewOrder);
    b.textViewOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.textViewOnlineStatus);
    b.textViewOrder = ViewBindings.findChildViewById(rootView, R.id.textViewOrder);
    b.textViewProfileAbout = ViewBindings.findChildViewById(rootView, R.id.textViewProfileAbout);
    b.textViewRatings = ViewBindings.findChildViewById(rootView, R.id.textViewRatings);
    b.textViewToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.textViewToolbarTitle);
    b.textViewUserStat1 = ViewBindings.findChildViewById(rootView, R.id.textViewUserStat1);
    b.textViewUserStat2 = ViewBindings.findChildViewById(rootView, R.id.textViewUserStat2);
    b.textViewUserStat3 = ViewBindings.findChildViewById(rootView, R.id.textViewUserStat3);
    b.textViewUserStat4 = ViewBindings.findChildViewById(rootView, R.id.textViewUserStat4);
    b.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    b.toolbarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.toolbarPlaceholder);
    b.viewSharedTransaction = ViewBindings.findChildViewById(rootView, R.id.viewSharedTransaction);
      // Returned even when every optional field is null; only containerMain, content and
      // drawerLayout are guaranteed to be non-null.
      return b;
    }
    // Reached only when containerMain or content is missing, so the resolved name is one of those
    // two, such as "com.ixnotor.udimiapp:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the inflate methods declare nothing, and a tree lacking a required view fails
    // here rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
