/*
 * Gives typed access to the loading label in the item_view_load layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and defer to bind, which either finds the
 * label and builds the binding or throws naming the missing id.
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

public final class ItemViewLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewLoadingLabel;

  private ItemViewLoadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewLoadingLabel) {
    this.rootView = rootView;
    this.textViewLoadingLabel = textViewLoadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // With a single lookup, a break can only come from the label, so the thrown message always
    // names textViewLoadingLabel.
    missingId: {
      id = R.id.textViewLoadingLabel;
      TextView textViewLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemViewLoadBinding((LinearLayout) rootView, textViewLoadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
