/*
 * Gives typed access to the ConstraintLayout root and 17 named children of the
 * item_view_post_header layout. It follows the same flow as the other bindings: inflate builds the
 * tree, bind looks up each id in declaration order, and the private constructor stores the
 * results. Unlike the comment-row binding it requires no quote views, but it does require
 * textViewPostTitle. Any absent child, a wrong child type or a root that is not a ConstraintLayout
 * makes bind throw, so no instance is created with a missing view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewPostHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final RelativeLayout containerUserAvatar;

  @NonNull
  public final ConstraintLayout containerUserData;

  @NonNull
  public final LinearLayout containerUserName;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final View onlineView;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView textViewForumStat;

  @NonNull
  public final TextView textViewPostDate;

  /**
   * The title view is required like every other field, so a header layout without it cannot be
   * bound.
   */
  @NonNull
  public final TextView textViewPostTitle;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewSignature;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewWtsSignature;

  /**
   * Arguments are matched by position, and seven TextViews and three plain Views share types, so
   * swapping same-typed arguments in bind's call would compile but mislabel views.
   */
  private ItemViewPostHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerMain,
      @NonNull LinearLayout containerRating, @NonNull RelativeLayout containerUserAvatar,
      @NonNull ConstraintLayout containerUserData, @NonNull LinearLayout containerUserName,
      @NonNull View divider, @NonNull RoundedImageView imageViewAvatar, @NonNull View onlineView,
      @NonNull View selectedOverlay, @NonNull TextView textViewForumStat,
      @NonNull TextView textViewPostDate, @NonNull TextView textViewPostTitle,
      @NonNull TextView textViewRate, @NonNull TextView textViewSignature,
      @NonNull TextView textViewUserName, @NonNull TextView textViewWtsSignature) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerMain = containerMain;
    this.containerRating = containerRating;
    this.containerUserAvatar = containerUserAvatar;
    this.containerUserData = containerUserData;
    this.containerUserName = containerUserName;
    this.divider = divider;
    this.imageViewAvatar = imageViewAvatar;
    this.onlineView = onlineView;
    this.selectedOverlay = selectedOverlay;
    this.textViewForumStat = textViewForumStat;
    this.textViewPostDate = textViewPostDate;
    this.textViewPostTitle = textViewPostTitle;
    this.textViewRate = textViewRate;
    this.textViewSignature = textViewSignature;
    this.textViewUserName = textViewUserName;
    this.textViewWtsSignature = textViewWtsSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, after the cast.
    return rootView;
  }

  @NonNull
  public static ItemViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no parent LayoutParams and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_view_post_header, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so id names the view that failed when the block is
      // left. For example, a tree lacking only containerRating stops at the third lookup with id
      // set to R.id.containerRating.
      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerUserAvatar;
      RelativeLayout containerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAvatar == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      // The declared type decides the cast of the generic lookup result; a view with this id of
      // another type throws ClassCastException here.
      ConstraintLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.containerUserName;
      LinearLayout containerUserName = ViewBindings.findChildViewById(rootView, id);
      if (containerUserName == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewForumStat;
      TextView textViewForumStat = ViewBindings.findChildViewById(rootView, id);
      if (textViewForumStat == null) {
        break missingId;
      }

      id = R.id.textViewPostDate;
      TextView textViewPostDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDate == null) {
        break missingId;
      }

      id = R.id.textViewPostTitle;
      TextView textViewPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostTitle == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewSignature;
      TextView textViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignature == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewWtsSignature;
      // Passing this final check is the only way to reach the constructor below.
      TextView textViewWtsSignature = ViewBindings.findChildViewById(rootView, id);
      if (textViewWtsSignature == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with ClassCastException at this
      // cast.
      return new ItemViewPostHeaderBinding((ConstraintLayout) rootView, containerContent,
          containerMain, containerRating, containerUserAvatar, containerUserData, containerUserName,
          divider, imageViewAvatar, onlineView, selectedOverlay, textViewForumStat, textViewPostDate,
          textViewPostTitle, textViewRate, textViewSignature, textViewUserName, textViewWtsSignature);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.ixnotor.udimiapp:id/textViewPostTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
