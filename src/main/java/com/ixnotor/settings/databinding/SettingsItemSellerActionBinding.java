/*
 * Binds settings_item_seller_action, a ConstraintLayout holding a button and two text views, one
 * named text and one named done. bind looks them up in the order btn, done, text and throws naming
 * the first missing ID, so a built instance has all three. inflate is the usual way in and always
 * ends in bind.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsItemSellerActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btn;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView text;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private SettingsItemSellerActionBinding(@NonNull ConstraintLayout rootView, @NonNull UdButton btn,
      @NonNull TextView done, @NonNull TextView text) {
    this.rootView = rootView;
    this.btn = btn;
    this.done = done;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSellerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSellerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets the row root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_seller_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSellerActionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn;
      // If btn is found but done is not, the block exits with id set to R.id.done and the message
      // names it.
      UdButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SettingsItemSellerActionBinding((ConstraintLayout) rootView, btn, done, text);
    }
    // id holds the ID of the failed lookup; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
