/*
 * Gives typed access to the history container of a profile section. Both inflate overloads build
 * the layout and pass its root to bind, which also accepts an existing view. bind returns the
 * holder only when the container is found under the root, and otherwise throws with that view's
 * resource name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerHistory;

  private ItemViewProfileHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerHistory) {
    this.rootView = rootView;
    this.containerHistory = containerHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind casts; attaching, when requested,
    // happens in the lines after.
    View root = inflater.inflate(R.layout.item_view_profile_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.containerHistory;
      LinearLayout containerHistory = rootView.findViewById(id);
      if (containerHistory == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewProfileHistoryBinding((FrameLayout) rootView, containerHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
