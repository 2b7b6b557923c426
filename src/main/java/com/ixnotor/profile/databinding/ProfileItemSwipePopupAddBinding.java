/*
 * Wraps the profile_item_swipe_popup_add layout, whose whole content is a single TextView root.
 * There are no child lookups: bind just checks the root and casts it.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.profile.R;

public final class ProfileItemSwipePopupAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileItemSwipePopupAddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSwipePopupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSwipePopupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the TextView root that bind casts; attaching to
    // parent is done by hand.
    View root = inflater.inflate(R.layout.profile_item_swipe_popup_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSwipePopupAddBinding bind(@NonNull View rootView) {
    // Explicit guard despite the @NonNull annotation, since that annotation is not enforced at run
    // time. A null root fails with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileItemSwipePopupAddBinding((TextView) rootView);
  }
}
