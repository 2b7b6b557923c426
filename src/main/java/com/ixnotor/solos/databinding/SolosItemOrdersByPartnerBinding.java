/*
 * Binds the orders-by-partner header layout: a FrameLayout root with a required close image and a
 * title text. inflate builds the tree and forwards it to bind, which looks up btnClose and then
 * title. bind throws naming the first one missing; otherwise both fields are set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.solos.R;

public final class SolosItemOrdersByPartnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView title;

  private SolosItemOrdersByPartnerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemOrdersByPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemOrdersByPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachment is requested, so the parent only supplies layout
    // parameters. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.solos_item_orders_by_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemOrdersByPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws ClassCastException.
      return new SolosItemOrdersByPartnerBinding((FrameLayout) rootView, btnClose, title);
    }
    // Only reached via a break, so id holds the ID whose lookup returned null, for example title
    // when btnClose was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
