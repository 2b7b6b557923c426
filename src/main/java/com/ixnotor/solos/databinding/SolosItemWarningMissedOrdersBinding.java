/*
 * Binds the missed-orders warning item: a LinearLayout root with three required text views,
 * formatAcceptNewOrders, formatAcceptTime and formatPercent. inflate builds the layout and
 * delegates to bind, which looks up the three IDs in that order. bind either returns a binding
 * with all three set or throws naming the first one absent.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.solos.R;

public final class SolosItemWarningMissedOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formatAcceptNewOrders;

  @NonNull
  public final TextView formatAcceptTime;

  @NonNull
  public final TextView formatPercent;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private SolosItemWarningMissedOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formatAcceptNewOrders, @NonNull TextView formatAcceptTime,
      @NonNull TextView formatPercent) {
    this.rootView = rootView;
    this.formatAcceptNewOrders = formatAcceptNewOrders;
    this.formatAcceptTime = formatAcceptTime;
    this.formatPercent = formatPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemWarningMissedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemWarningMissedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.solos_item_warning_missed_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemWarningMissedOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If formatAcceptNewOrders is found but formatAcceptTime
    // is not, the break leaves id at formatAcceptTime and the message names it.
    missingId: {
      id = R.id.formatAcceptNewOrders;
      TextView formatAcceptNewOrders = ViewBindings.findChildViewById(rootView, id);
      if (formatAcceptNewOrders == null) {
        break missingId;
      }

      id = R.id.formatAcceptTime;
      TextView formatAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (formatAcceptTime == null) {
        break missingId;
      }

      id = R.id.formatPercent;
      TextView formatPercent = ViewBindings.findChildViewById(rootView, id);
      if (formatPercent == null) {
        break missingId;
      }

      return new SolosItemWarningMissedOrdersBinding((LinearLayout) rootView, formatAcceptNewOrders,
          formatAcceptTime, formatPercent);
    }
    // getResourceName turns the stored int ID into its resource name, so the exception points to
    // the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
