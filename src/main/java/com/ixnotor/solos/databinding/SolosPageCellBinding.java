/*
 * Binds the solos_page_cell layout, rooted in a NestedScrollView, to fifteen typed child views.
 * These are an avatar, navigate-up and send-message buttons, a content FrameLayout, day-number,
 * weekday and month-year texts, user name, status, two last-seen texts and four tab labels. The
 * inflate overloads create the view tree and hand it to bind, which resolves every child once so
 * callers use the fields directly. Any missing child makes bind throw, so the layout and these
 * fields must list the same IDs.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.solos.R;

public final class SolosPageCellBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot with the narrower NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the Material ShapeableImageView, so the view with the avatar ID must be of that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView btnNavigateUp;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView lastSeen;

  @NonNull
  public final TextView lastSeenLocalTime;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final TextView tabRatings;

  @NonNull
  public final TextView tabState;

  @NonNull
  public final TextView tabStats;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView weekday;

  private SolosPageCellBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView btnNavigateUp,
      @NonNull ImageView btnSendMessage, @NonNull FrameLayout content, @NonNull TextView dayNum,
      @NonNull TextView lastSeen, @NonNull TextView lastSeenLocalTime, @NonNull TextView monthYear,
      @NonNull TextView status, @NonNull TextView tabInfo, @NonNull TextView tabRatings,
      @NonNull TextView tabState, @NonNull TextView tabStats, @NonNull TextView userName,
      @NonNull TextView weekday) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnNavigateUp = btnNavigateUp;
    this.btnSendMessage = btnSendMessage;
    this.content = content;
    this.dayNum = dayNum;
    this.lastSeen = lastSeen;
    this.lastSeenLocalTime = lastSeenLocalTime;
    this.monthYear = monthYear;
    this.status = status;
    this.tabInfo = tabInfo;
    this.tabRatings = tabRatings;
    this.tabState = tabState;
    this.tabStats = tabStats;
    this.userName = userName;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static SolosPageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent supplies only layout parameters. When
   * attachToParent is true the root is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static SolosPageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solos_page_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the fifteen children up in the listed order. Each assignment to id comes before its
   * lookup, so when a lookup returns null, break leaves the block with id naming the view that
   * failed. Once one lookup fails, the later lookups are skipped.
   */
  @NonNull
  public static SolosPageCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnNavigateUp;
      ImageView btnNavigateUp = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateUp == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dayNum;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.lastSeen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.lastSeenLocalTime;
      TextView lastSeenLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenLocalTime == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      TextView tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabRatings;
      TextView tabRatings = ViewBindings.findChildViewById(rootView, id);
      if (tabRatings == null) {
        break missingId;
      }

      id = R.id.tabState;
      TextView tabState = ViewBindings.findChildViewById(rootView, id);
      if (tabState == null) {
        break missingId;
      }

      id = R.id.tabStats;
      TextView tabStats = ViewBindings.findChildViewById(rootView, id);
      if (tabStats == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast to NestedScrollView here, so a
      // root of another type throws ClassCastException rather than the missing-view error.
      return new SolosPageCellBinding((NestedScrollView) rootView, avatar, btnNavigateUp,
          btnSendMessage, content, dayNum, lastSeen, lastSeenLocalTime, monthYear, status, tabInfo,
          tabRatings, tabState, tabStats, userName, weekday);
    }
    // Example: a layout without weekday passes the first fourteen checks and breaks on the last,
    // so the thrown message ends with the full resource name of R.id.weekday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
