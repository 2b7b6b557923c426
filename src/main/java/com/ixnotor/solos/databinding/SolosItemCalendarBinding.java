/*
 * Binds the solos_item_calendar layout: a LinearLayout root with two UdButtons, image and text
 * buttons, a MaterialDivider, a hint LinearLayout and its TextView, a UdLoaderView, a month
 * TextView and two RecyclerViews. inflate creates the tree and passes its root to bind. bind
 * resolves twelve children one by one in declaration order and calls the private constructor only
 * when every lookup has succeeded, so a built binding never carries a null field. Callers that
 * already own an inflated view can call bind directly.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.solos.R;

public final class SolosItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdButton btnLockDay;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final UdButton btnUnlockDay;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * Private, so instances come only from bind, which has checked every argument against null.
   */
  private SolosItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull UdButton btnLockDay,
      @NonNull ImageView btnNextMonth, @NonNull ImageView btnPrevMonth, @NonNull TextView btnToday,
      @NonNull UdButton btnUnlockDay, @NonNull MaterialDivider divider,
      @NonNull LinearLayout hintLayout, @NonNull TextView hintText, @NonNull UdLoaderView loaderView,
      @NonNull TextView monthYear, @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.btnLockDay = btnLockDay;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnToday = btnToday;
    this.btnUnlockDay = btnUnlockDay;
    this.divider = divider;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
    this.loaderView = loaderView;
    this.monthYear = monthYear;
    this.rvCalendar = rvCalendar;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only provides layout params and the
    // attach happens below.
    View root = inflater.inflate(R.layout.solos_item_calendar, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the throw after the block can name it.
    int id;
    // Any null result breaks out of this block and skips construction. For example, if btnToday is
    // missing, the four views before it are dropped and the exception names btnToday.
    missingId: {
      id = R.id.btnLockDay;
      // findChildViewById is generic, so the declared type of the variable decides the cast; a
      // view with this id but another class throws ClassCastException instead of returning null.
      UdButton btnLockDay = ViewBindings.findChildViewById(rootView, id);
      if (btnLockDay == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      ImageView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btnToday;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btnUnlockDay;
      UdButton btnUnlockDay = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockDay == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be a LinearLayout; another type throws
      // ClassCastException.
      return new SolosItemCalendarBinding((LinearLayout) rootView, btnLockDay, btnNextMonth,
          btnPrevMonth, btnToday, btnUnlockDay, divider, hintLayout, hintText, loaderView,
          monthYear, rvCalendar, rvOrders);
    }
    // getResourceName gives the readable package:type/name for the missing id, used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
