/*
 * Binds the activity_solo_info layout to typed fields. inflate builds the tree under a
 * LinearLayout root and passes it to bind, which looks up eighteen child views by id in field
 * order. A binding is created only when every one of them is present. Otherwise bind stops at the
 * first absent id and throws a NullPointerException carrying that id's resource name. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;
import com.ixnotor.udimiapp.views.touchmotion.TouchMotionLayout;

public final class ActivitySoloInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its concrete LinearLayout type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for it; it is looked up under the id
   * anchor_expand_info, whose spelling differs from the field name.
   */
  @NonNull
  public final View anchorExpandInfo;

  /**
   * If the view under this id is not of this class, the assignment inside bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TouchMotionLayout containerData;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final RelativeLayout containerOptionIcons;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final RelativeLayout containerUserData;

  @NonNull
  public final LinearLayout containerUsername;

  /**
   * Same rule as the other typed fields: bind checks only that the id exists, and the class must
   * match or the assignment throws.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewUserOptions;

  @NonNull
  public final AppCompatImageView imageViewVerified;

  /**
   * The two lists are separate RecyclerViews under distinct ids; each must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView listSoloInfo;

  @NonNull
  public final RecyclerView listSoloStats;

  /**
   * The same id name appears in other layouts, but the lookup is scoped to this root, so only the
   * view inside this layout is bound.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewOnlineStatus;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private, so instances are made only by bind after all eighteen lookups succeed; the argument
   * order must match the order of the call in bind.
   */
  private ActivitySoloInfoBinding(@NonNull LinearLayout rootView, @NonNull View anchorExpandInfo,
      @NonNull TouchMotionLayout containerData, @NonNull FrameLayout containerFragment,
      @NonNull RelativeLayout containerOptionIcons, @NonNull RelativeLayout containerTopBar,
      @NonNull RelativeLayout containerUserData, @NonNull LinearLayout containerUsername,
      @NonNull RoundedImageView imageViewAvatar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewUserOptions, @NonNull AppCompatImageView imageViewVerified,
      @NonNull RecyclerView listSoloInfo, @NonNull RecyclerView listSoloStats,
      @NonNull LinearProgressIndicator progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewOnlineStatus, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.anchorExpandInfo = anchorExpandInfo;
    this.containerData = containerData;
    this.containerFragment = containerFragment;
    this.containerOptionIcons = containerOptionIcons;
    this.containerTopBar = containerTopBar;
    this.containerUserData = containerUserData;
    this.containerUsername = containerUsername;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewUserOptions = imageViewUserOptions;
    this.imageViewVerified = imageViewVerified;
    this.listSoloInfo = listSoloInfo;
    this.listSoloStats = listSoloStats;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textViewOnlineStatus = textViewOnlineStatus;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoloInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits a tree that will be set as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoloInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is the layout itself
    // and not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_solo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoloInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if the first six lookups succeed and containerUsername is absent, the exception
    // names containerUsername. No later lookup runs after a break.
    missingId: {
      id = R.id.anchor_expand_info;
      // findChildViewById searches beneath rootView, so the root itself cannot be found this way;
      // it is passed in and cast instead.
      View anchorExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (anchorExpandInfo == null) {
        break missingId;
      }

      id = R.id.containerData;
      TouchMotionLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.containerOptionIcons;
      RelativeLayout containerOptionIcons = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionIcons == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      RelativeLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.containerUsername;
      LinearLayout containerUsername = ViewBindings.findChildViewById(rootView, id);
      if (containerUsername == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewUserOptions;
      AppCompatImageView imageViewUserOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserOptions == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      AppCompatImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.listSoloInfo;
      RecyclerView listSoloInfo = ViewBindings.findChildViewById(rootView, id);
      if (listSoloInfo == null) {
        break missingId;
      }

      id = R.id.listSoloStats;
      RecyclerView listSoloStats = ViewBindings.findChildViewById(rootView, id);
      if (listSoloStats == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewOnlineStatus;
      TextView textViewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the inflated root to be
      // a LinearLayout, else ClassCastException.
      return new ActivitySoloInfoBinding((LinearLayout) rootView, anchorExpandInfo, containerData,
          containerFragment, containerOptionIcons, containerTopBar, containerUserData,
          containerUsername, imageViewAvatar, imageViewBackArrow, imageViewCloseOptionIcon,
          imageViewUserOptions, imageViewVerified, listSoloInfo, listSoloStats, progressBar,
          swipeRefresh, textViewOnlineStatus, textViewUsername);
    }
    // Converts the numeric id into its package:type/entry name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
