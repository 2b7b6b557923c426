/*
 * Binds the settings_view_text_input_code layout, an EditText and a TextView hint, inside a parent
 * that the caller supplies. inflate adds the layout's views straight into that parent and then
 * binds the parent itself, so getRoot returns the passed ViewGroup rather than a view created from
 * the layout. bind throws with the missing view's resource name if either child cannot be found.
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

public final class SettingsViewTextInputCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hint;

  private SettingsViewTextInputCodeBinding(@NonNull View rootView, @NonNull EditText editText,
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
  public static SettingsViewTextInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it, and bind then uses
    // it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is ignored because bind starts from parent.
    inflater.inflate(R.layout.settings_view_text_input_code, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsViewTextInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so a layout missing both views reports editText.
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

      return new SettingsViewTextInputCodeBinding(rootView, editText, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
