/*
 * Wraps the profile_item_solo_settings_weekday layout, whose root is a FrameLayout, and exposes
 * the ImageView and TextView found under it. Both inflate overloads funnel into bind, which checks
 * that the two children exist before constructing the holder.
 */
package com.ixnotor.profile.databinding;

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

import com.ixnotor.profile.R;

public final class ProfileItemSoloSettingsWeekdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icLocked;

  @NonNull
  public final TextView tvName;

  private ProfileItemSoloSettingsWeekdayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icLocked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icLocked = icLocked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSoloSettingsWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSoloSettingsWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind receives the layout's own root. Attaching by hand
    // afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_solo_settings_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSoloSettingsWeekdayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // If icLocked and tvName are both absent, only icLocked's id is reported, because the block
    // exits at the first failed lookup.
    missingId: {
      id = R.id.icLocked;
      ImageView icLocked = ViewBindings.findChildViewById(rootView, id);
      if (icLocked == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's FrameLayout root. Passing any other view type
      // fails here with a ClassCastException, even after both children were found.
      return new ProfileItemSoloSettingsWeekdayBinding((FrameLayout) rootView, icLocked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
