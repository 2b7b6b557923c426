/*
 * Binds the profile_item_order_date layout, whose root is a CalendarItemLayout holding four
 * TextViews: tvClicks, tvDayNumber, tvNotAvailable and tvSoldOut. inflate builds the tree and
 * optionally attaches it to a parent, then delegates to bind. bind looks up the four children in
 * that order and stops at the first missing one, throwing a NullPointerException that names its
 * id. Only when all four are found does it cast the root and construct the binding, so every field
 * of a returned instance is non-null.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.util.CalendarItemLayout;

public final class ProfileItemOrderDateBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CalendarItemLayout, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  private final CalendarItemLayout rootView;

  @NonNull
  public final TextView tvClicks;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvNotAvailable;

  @NonNull
  public final TextView tvSoldOut;

  private ProfileItemOrderDateBinding(@NonNull CalendarItemLayout rootView,
      @NonNull TextView tvClicks, @NonNull TextView tvDayNumber, @NonNull TextView tvNotAvailable,
      @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.tvClicks = tvClicks;
    this.tvDayNumber = tvDayNumber;
    this.tvNotAvailable = tvNotAvailable;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public CalendarItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; passing false keeps the inflater from attaching
    // and makes it return the item root rather than the parent.
    View root = inflater.inflate(R.layout.profile_item_order_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemOrderDateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // The order is fixed: tvClicks, then tvDayNumber, then tvNotAvailable, then tvSoldOut. For
    // example, if only tvSoldOut is absent, the first three lookups succeed and the exception
    // names tvSoldOut.
    missingId: {
      id = R.id.tvClicks;
      TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvNotAvailable;
      TextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The root must really be a CalendarItemLayout; inflating a layout with a different root
      // type ends in a ClassCastException here.
      return new ProfileItemOrderDateBinding((CalendarItemLayout) rootView, tvClicks, tvDayNumber,
          tvNotAvailable, tvSoldOut);
    }
    // getResourceName maps the failing id back to its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
