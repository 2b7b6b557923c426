/*
 * Gives typed access to the FAQ container of a profile section. Both inflate overloads build the
 * layout and pass its root to bind, which also accepts an existing view. bind returns the holder
 * only when the container is found under the root, and otherwise throws with the view's resource
 * name.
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

public final class ItemViewProfileFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerFaq;

  private ItemViewProfileFaqBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerFaq) {
    this.rootView = rootView;
    this.containerFaq = containerFaq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, which the cast in bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_view_profile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileFaqBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.containerFaq;
      LinearLayout containerFaq = rootView.findViewById(id);
      if (containerFaq == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewProfileFaqBinding((FrameLayout) rootView, containerFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
