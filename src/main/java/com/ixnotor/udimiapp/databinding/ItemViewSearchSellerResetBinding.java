/*
 * Binds the item_view_search_seller_reset layout, a FrameLayout root holding one text view.
 * inflate builds the tree and passes it to bind. bind casts the root, finds the text view and
 * throws with its resource name if it is absent.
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
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSearchSellerResetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a child. bind assigns the cast root here, so this field and getRoot() are
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout containerResetFilter;

  @NonNull
  public final TextView textViewResetFilter;

  private ItemViewSearchSellerResetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerResetFilter, @NonNull TextView textViewResetFilter) {
    this.rootView = rootView;
    this.containerResetFilter = containerResetFilter;
    this.textViewResetFilter = textViewResetFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchSellerResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchSellerResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_seller_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchSellerResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast and not a lookup, so it cannot fail as missing. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout containerResetFilter = (FrameLayout) rootView;

      // The only child lookup, so a failure here always names textViewResetFilter.
      id = R.id.textViewResetFilter;
      TextView textViewResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetFilter == null) {
        break missingId;
      }

      return new ItemViewSearchSellerResetBinding((FrameLayout) rootView, containerResetFilter,
          textViewResetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
