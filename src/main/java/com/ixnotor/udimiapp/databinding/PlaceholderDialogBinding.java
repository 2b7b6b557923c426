/*
 * Binds a LinearLayout dialog placeholder that holds two text views, one for the message and one
 * for the partner. inflate creates the layout and passes it to bind. bind looks up both children
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class PlaceholderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogPartner;

  private PlaceholderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogPartner) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogPartner = tvDialogPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached keeps the parent's layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.placeholder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The message is checked first, so when both views are missing the error names
      // tvDialogMessage, not tvDialogPartner.
      id = R.id.tvDialogPartner;
      TextView tvDialogPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPartner == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and runs only after both lookups succeed; any other
      // root type throws ClassCastException here.
      return new PlaceholderDialogBinding((LinearLayout) rootView, tvDialogMessage,
          tvDialogPartner);
    }
    // The name comes from the id of the failed lookup; for example, a missing partner view yields
    // a message ending in id/tvDialogPartner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
