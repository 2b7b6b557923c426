/*
 * Gives typed access to a ConstraintLayout row holding btnSave, error and field. inflate builds
 * the tree and passes it to bind, which resolves each child by id and throws on the first one
 * absent, so any binding that exists holds all three views. Callers keep the binding and read its
 * public fields rather than searching the tree again.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsItemTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText field;

  private SettingsItemTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdButton btnSave, @NonNull TextView error, @NonNull EditText field) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.error = error;
    this.field = field;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemTextFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was not found. If btnSave and error resolve but field does not, id holds R.id.field on exit.
    missingId: {
      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.field;
      EditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new SettingsItemTextFieldBinding((ConstraintLayout) rootView, btnSave, error, field);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
