/*
 * Holds typed references to the clicks calendar layout, whose root is a ClicksCalendarView: its
 * close and month-navigation buttons, the month and title texts, the weekday row and the
 * rvCalendar RecyclerView. inflate builds the tree and calls bind. bind resolves nine children by
 * id in a fixed order and stops at the first absent one. calendarLayout is not looked up by id: it
 * is the root itself, so it and getRoot() refer to one view.
 */
package com.ixnotor.profile.databinding;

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

import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.ClicksCalendarView;

public final class ProfileLayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final ClicksCalendarView rootView;

  @NonNull
  public final TextView btnCloseCalendar;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  /**
   * The same object as rootView, exposed publicly under this name; bind sets it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final ClicksCalendarView calendarLayout;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvCalendarClicksDrop;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout weekdays;

  private ProfileLayoutCalendarBinding(@NonNull ClicksCalendarView rootView,
      @NonNull TextView btnCloseCalendar, @NonNull ImageView btnNextMonth,
      @NonNull ImageView btnPrevMonth, @NonNull ClicksCalendarView calendarLayout,
      @NonNull LinearLayout controls, @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvCalendarClicksDrop, @NonNull TextView tvMonthName,
      @NonNull TextView tvTitle, @NonNull LinearLayout weekdays) {
    this.rootView = rootView;
    this.btnCloseCalendar = btnCloseCalendar;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarLayout = calendarLayout;
    this.controls = controls;
    this.rvCalendar = rvCalendar;
    this.tvCalendarClicksDrop = tvCalendarClicksDrop;
    this.tvMonthName = tvMonthName;
    this.tvTitle = tvTitle;
    this.weekdays = weekdays;
  }

  @Override
  @NonNull
  public ClicksCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attaching is left to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.profile_layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed.
    missingId: {
      id = R.id.btnCloseCalendar;
      // findChildViewById searches below the root and returns null for an absent id. A view of
      // another class under the id throws ClassCastException at this assignment instead.
      TextView btnCloseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCalendar == null) {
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

      // This cast sits between lookups. If btnPrevMonth is missing, the result is the missing-view
      // error. If all three buttons exist and the root is another class, the result is
      // ClassCastException, thrown before controls is checked.
      ClicksCalendarView calendarLayout = (ClicksCalendarView) rootView;

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tvCalendarClicksDrop;
      TextView tvCalendarClicksDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarClicksDrop == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weekdays;
      LinearLayout weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      // This is the only return in bind. The root is passed as both rootView and calendarLayout.
      return new ProfileLayoutCalendarBinding((ClicksCalendarView) rootView, btnCloseCalendar,
          btnNextMonth, btnPrevMonth, calendarLayout, controls, rvCalendar, tvCalendarClicksDrop,
          tvMonthName, tvTitle, weekdays);
    }
    // For example, if tvMonthName is the first absent id, the earlier lookups succeed and the
    // message ends with a name of the form package:id/tvMonthName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
