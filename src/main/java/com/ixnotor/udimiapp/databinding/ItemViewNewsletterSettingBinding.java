/*
 * Gives typed access to the one checkbox in a newsletter-setting row, so callers avoid repeated
 * view lookups. Both inflate overloads build the row from its layout and hand the root to bind.
 * bind also accepts a view the caller inflated itself, and either returns the holder or throws
 * when the checkbox is absent.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewNewsletterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxOption;

  private ItemViewNewsletterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxOption) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsletterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsletterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs for its cast; attaching is then done separately below.
    View root = inflater.inflate(R.layout.item_view_newsletter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsletterSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkboxOption;
      AppCompatCheckBox checkboxOption = rootView.findViewById(id);
      if (checkboxOption == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewNewsletterSettingBinding((LinearLayout) rootView, checkboxOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
