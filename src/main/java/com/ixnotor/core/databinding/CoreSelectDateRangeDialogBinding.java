/*
 * Binds the core_select_date_range_dialog layout: a FrameLayout root with a title, month
 * navigation labels, a UdCalendarView, an error text, cancel and submit UdButtons, and two date
 * inputs. inflate builds the tree detached, optionally adds it to parent, and passes it to bind.
 * bind resolves each child in a fixed order. The two input containers are further bound through
 * CoreDateInputLayoutBinding, so the dialog binding holds nested bindings rather than raw views
 * for them. The first missing view stops binding with an error naming its ID.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.calendar.UdCalendarView;
import com.ixnotor.core.ui.UdButton;

public final class CoreSelectDateRangeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UdButton btnCancel;

  @NonNull
  public final TextView btnNextMonth;

  @NonNull
  public final TextView btnPrevMonth;

  @NonNull
  public final UdButton btnSubmit;

  @NonNull
  public final UdCalendarView calendarView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Holds the nested binding built from the end-date container rather than the container view
   * itself.
   */
  @NonNull
  public final CoreDateInputLayoutBinding inputEndDate;

  @NonNull
  public final CoreDateInputLayoutBinding inputStartDate;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final TextView title;

  private CoreSelectDateRangeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull UdButton btnCancel, @NonNull TextView btnNextMonth, @NonNull TextView btnPrevMonth,
      @NonNull UdButton btnSubmit, @NonNull UdCalendarView calendarView,
      @NonNull TextView errorMessage, @NonNull CoreDateInputLayoutBinding inputEndDate,
      @NonNull CoreDateInputLayoutBinding inputStartDate, @NonNull TextView monthYear,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnSubmit = btnSubmit;
    this.calendarView = calendarView;
    this.errorMessage = errorMessage;
    this.inputEndDate = inputEndDate;
    this.inputStartDate = inputStartDate;
    this.monthYear = monthYear;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSelectDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSelectDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, so bind receives the FrameLayout and not
    // parent.
    View root = inflater.inflate(R.layout.core_select_date_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSelectDateRangeDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      UdButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      TextView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      TextView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      UdButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.calendarView;
      UdCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The end-date container is looked up before the start-date one, so a layout lacking both
      // reports inputEndDate.
      id = R.id.inputEndDate;
      View inputEndDate = ViewBindings.findChildViewById(rootView, id);
      if (inputEndDate == null) {
        break missingId;
      }
      // Nested binding happens right after the container is found and before the remaining
      // lookups. Any failure inside CoreDateInputLayoutBinding.bind therefore surfaces before
      // monthYear or title are checked.
      CoreDateInputLayoutBinding binding_inputEndDate = CoreDateInputLayoutBinding.bind(inputEndDate);

      id = R.id.inputStartDate;
      View inputStartDate = ViewBindings.findChildViewById(rootView, id);
      if (inputStartDate == null) {
        break missingId;
      }
      // Both inputs use the same nested binding type, so each date input exposes the same set of
      // fields.
      CoreDateInputLayoutBinding binding_inputStartDate = CoreDateInputLayoutBinding.bind(inputStartDate);

      id = R.id.monthYear;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast is applied last. A root of another type throws ClassCastException
      // even when all children were found.
      return new CoreSelectDateRangeDialogBinding((FrameLayout) rootView, btnCancel, btnNextMonth,
          btnPrevMonth, btnSubmit, calendarView, errorMessage, binding_inputEndDate,
          binding_inputStartDate, monthYear, title);
    }
    // id here is the ID of the step that failed, for example the monthYear ID when both inputs
    // were bound but the month label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
