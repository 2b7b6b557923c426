/*
 * Binds the item_view_click_log layout to thirteen required child views of four classes under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind checks each id in a
 * fixed order and calls the private constructor only when all thirteen are found, so no field of a
 * binding is ever null. This class only holds the references; filling in the views and setting
 * their visibility is left to the caller.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewClickLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class must match the view found in bind; findChildViewById returns its
   * generic type without checking, so a mismatch throws ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final ConstraintLayout containerGroupStat;

  @NonNull
  public final FrameLayout dividerGroup;

  @NonNull
  public final AppCompatImageView imageViewBrowser;

  @NonNull
  public final AppCompatImageView imageViewFlag;

  @NonNull
  public final AppCompatImageView imageViewPlatform;

  @NonNull
  public final AppCompatImageView imageViewRobot;

  @NonNull
  public final TextView textViewClickTime;

  @NonNull
  public final TextView textViewCountryCity;

  @NonNull
  public final TextView textViewGroupCnt;

  @NonNull
  public final TextView textViewGroupDate;

  @NonNull
  public final TextView textViewIP;

  @NonNull
  public final TextView textViewIgnoreReason;

  @NonNull
  public final TextView textViewUsage;

  /**
   * Private, so the only path to an instance goes through bind's lookups.
   */
  private ItemViewClickLogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerGroupStat, @NonNull FrameLayout dividerGroup,
      @NonNull AppCompatImageView imageViewBrowser, @NonNull AppCompatImageView imageViewFlag,
      @NonNull AppCompatImageView imageViewPlatform, @NonNull AppCompatImageView imageViewRobot,
      @NonNull TextView textViewClickTime, @NonNull TextView textViewCountryCity,
      @NonNull TextView textViewGroupCnt, @NonNull TextView textViewGroupDate,
      @NonNull TextView textViewIP, @NonNull TextView textViewIgnoreReason,
      @NonNull TextView textViewUsage) {
    this.rootView = rootView;
    this.containerGroupStat = containerGroupStat;
    this.dividerGroup = dividerGroup;
    this.imageViewBrowser = imageViewBrowser;
    this.imageViewFlag = imageViewFlag;
    this.imageViewPlatform = imageViewPlatform;
    this.imageViewRobot = imageViewRobot;
    this.textViewClickTime = textViewClickTime;
    this.textViewCountryCity = textViewCountryCity;
    this.textViewGroupCnt = textViewGroupCnt;
    this.textViewGroupDate = textViewGroupDate;
    this.textViewIP = textViewIP;
    this.textViewIgnoreReason = textViewIgnoreReason;
    this.textViewUsage = textViewUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewClickLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewClickLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return parent, not the new root
    // that bind needs; parent is still passed so the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.item_view_click_log, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewClickLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set.
    missingId: {
      // Only the first missing id is reported. For example, if imageViewRobot and textViewIP are
      // both absent, the break fires at imageViewRobot, and the six TextView lookups after it
      // never run.
      id = R.id.containerGroupStat;
      ConstraintLayout containerGroupStat = ViewBindings.findChildViewById(rootView, id);
      if (containerGroupStat == null) {
        break missingId;
      }

      id = R.id.dividerGroup;
      FrameLayout dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.imageViewBrowser;
      AppCompatImageView imageViewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrowser == null) {
        break missingId;
      }

      id = R.id.imageViewFlag;
      AppCompatImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.imageViewPlatform;
      AppCompatImageView imageViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlatform == null) {
        break missingId;
      }

      id = R.id.imageViewRobot;
      AppCompatImageView imageViewRobot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRobot == null) {
        break missingId;
      }

      id = R.id.textViewClickTime;
      TextView textViewClickTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickTime == null) {
        break missingId;
      }

      id = R.id.textViewCountryCity;
      TextView textViewCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCity == null) {
        break missingId;
      }

      id = R.id.textViewGroupCnt;
      TextView textViewGroupCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupCnt == null) {
        break missingId;
      }

      id = R.id.textViewGroupDate;
      TextView textViewGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupDate == null) {
        break missingId;
      }

      id = R.id.textViewIP;
      TextView textViewIP = ViewBindings.findChildViewById(rootView, id);
      if (textViewIP == null) {
        break missingId;
      }

      id = R.id.textViewIgnoreReason;
      TextView textViewIgnoreReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewIgnoreReason == null) {
        break missingId;
      }

      id = R.id.textViewUsage;
      TextView textViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsage == null) {
        break missingId;
      }

      // The arguments are positional, and several share a class (seven TextViews and four
      // AppCompatImageViews), so reordering them still compiles but assigns views to the wrong
      // fields.
      return new ItemViewClickLogBinding((LinearLayout) rootView, containerGroupStat, dividerGroup, imageViewBrowser, imageViewFlag, imageViewPlatform, imageViewRobot, textViewClickTime, textViewCountryCity, textViewGroupCnt, textViewGroupDate, textViewIP, textViewIgnoreReason, textViewUsage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
