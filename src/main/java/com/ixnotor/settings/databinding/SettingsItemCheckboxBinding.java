/*
 * Binds settings_item_checkbox, a LinearLayout row holding a UdCheckbox and a hintIcon ImageView.
 * inflate builds the row and passes it to bind, which finds checkbox and then hintIcon and throws
 * with the first missing id's resource name, so a returned binding always has both views.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdCheckbox;
import com.ixnotor.settings.R;

public final class SettingsItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdCheckbox checkbox;

  @NonNull
  public final ImageView hintIcon;

  /**
   * Private so instances come only from bind, after both lookups have succeeded.
   */
  private SettingsItemCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull UdCheckbox checkbox, @NonNull ImageView hintIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.hintIcon = hintIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; with attachToParent true the row is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      UdCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      // Only reached when both views exist; the root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new SettingsItemCheckboxBinding((LinearLayout) rootView, checkbox, hintIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
