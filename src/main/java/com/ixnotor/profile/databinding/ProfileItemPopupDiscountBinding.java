/*
 * Binds the profile_item_popup_discount layout, a ConstraintLayout root with two TextViews exposed
 * as tvCode and tvExpireDate. The inflate overloads build the view tree and pass it to bind. bind
 * finds both children by id and returns a binding only if both exist; a missing child yields a
 * NullPointerException carrying its resource name.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemPopupDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpireDate;

  private ProfileItemPopupDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvExpireDate) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvExpireDate = tvExpireDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemPopupDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemPopupDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout params, and the
    // inflater returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.profile_item_popup_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemPopupDiscountBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // tvCode is looked up before tvExpireDate, so if both are missing the error reports tvCode.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with a
      // ClassCastException.
      return new ProfileItemPopupDiscountBinding((ConstraintLayout) rootView, tvCode, tvExpireDate);
    }
    // getResourceName converts the id left in id into package:type/name, giving a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
