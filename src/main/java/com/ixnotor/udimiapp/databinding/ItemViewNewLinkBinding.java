/*
 * Binds the item_view_new_link layout, a FrameLayout root holding one text view, so the text view
 * can be used without searching for it. inflate leads to bind, which performs the one lookup and
 * either builds the instance or throws.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewNewLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewAddNewLink;

  private ItemViewNewLinkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewAddNewLink) {
    this.rootView = rootView;
    this.textViewAddNewLink = textViewAddNewLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_new_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind serves views inflated elsewhere, so both paths apply identical checks.
    return bind(root);
  }

  @NonNull
  public static ItemViewNewLinkBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textViewAddNewLink;
      TextView textViewAddNewLink = rootView.findViewById(id);
      if (textViewAddNewLink == null) {
        break missingId;
      }

      return new ItemViewNewLinkBinding((FrameLayout) rootView, textViewAddNewLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when R.id.textViewAddNewLink is absent, since that is the only ID checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
