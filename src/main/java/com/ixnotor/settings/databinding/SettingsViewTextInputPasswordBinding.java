/*
 * Binds the settings_view_text_input_password layout, an EditText with a TextView hint, into a
 * caller-given parent. inflate attaches the inflated views to that parent and binds the parent as
 * root, so getRoot yields the ViewGroup that was passed in. bind returns only when both children
 * are found and otherwise throws naming the missing id.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.settings.R;

public final class SettingsViewTextInputPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hint;

  private SettingsViewTextInputPasswordBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.editText = editText;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewTextInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to it and it
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root; its return value is not needed because
    // bind searches parent.
    inflater.inflate(R.layout.settings_view_text_input_password, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsViewTextInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search, so when a break reaches the throw it still holds
    // the id that failed.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new SettingsViewTextInputPasswordBinding(rootView, editText, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
