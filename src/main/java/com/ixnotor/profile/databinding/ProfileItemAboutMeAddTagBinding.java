/*
 * Wraps the profile_item_about_me_add_tag layout, whose root is itself an ImageView with no child
 * views bound, so bind only checks for null and casts.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.profile.R;

public final class ProfileItemAboutMeAddTagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ProfileItemAboutMeAddTagBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemAboutMeAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemAboutMeAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_about_me_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemAboutMeAddTagBinding bind(@NonNull View rootView) {
    // No id lookup runs here to catch a null root, so it is checked directly; the message is only
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is anything but an ImageView.
    return new ProfileItemAboutMeAddTagBinding((ImageView) rootView);
  }
}
