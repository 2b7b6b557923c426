/*
 * Binds the item_view_canceled_progress layout, a LinearLayout root with one text view, so callers
 * reach that text view through a field. Both inflate overloads build the view tree and hand it to
 * bind. bind fails with NullPointerException naming textViewCanceledText when that view is not
 * found at or below the root.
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

import com.ixnotor.udimiapp.R;

public final class ItemViewCanceledProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCanceledText;

  private ItemViewCanceledProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCanceledText) {
    this.rootView = rootView;
    this.textViewCanceledText = textViewCanceledText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCanceledProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCanceledProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_canceled_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCanceledProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.textViewCanceledText;
      TextView textViewCanceledText = rootView.findViewById(id);
      if (textViewCanceledText == null) {
        break missingId;
      }

      // Only reached after the lookup succeeded; the root cast throws ClassCastException if the
      // tree is not rooted in a LinearLayout.
      return new ItemViewCanceledProgressBinding((LinearLayout) rootView, textViewCanceledText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
