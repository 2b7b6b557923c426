/*
 * Binds profile_item_drop_click_calendar, whose single view is a TextView root. There are no
 * children to find, so bind only null-checks and casts, and getRoot hands back the TextView typed.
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

public final class ProfileItemDropClickCalendarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileItemDropClickCalendarBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemDropClickCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemDropClickCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_drop_click_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemDropClickCalendarBinding bind(@NonNull View rootView) {
    // This rejects a null root up front with the message "rootView", since without a lookup
    // nothing else would dereference it before it was stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView; otherwise a ClassCastException is
    // thrown here.
    return new ProfileItemDropClickCalendarBinding((TextView) rootView);
  }
}
