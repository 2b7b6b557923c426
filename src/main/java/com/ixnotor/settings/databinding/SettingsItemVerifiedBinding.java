/*
 * Gives typed access to a FlexboxLayout row and its label and text TextViews. inflate builds the
 * tree and forwards it to bind, which finds both children by id and throws naming the first one
 * absent, so a binding never exists with a missing view.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.settings.R;

public final class SettingsItemVerifiedBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  private SettingsItemVerifiedBinding(@NonNull FlexboxLayout rootView, @NonNull TextView label,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the optional addView below decides attachment. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.settings_item_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemVerifiedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // label is checked before text, so if both are absent the message names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FlexboxLayout.
      return new SettingsItemVerifiedBinding((FlexboxLayout) rootView, label, text);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
