/*
 * Binds the item_support_tutorial layout, whose root is a CardView, to its single required text
 * view; inflate creates the tree and delegates the lookup to bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemSupportTutorialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTutorialCategory;

  private ItemSupportTutorialBinding(@NonNull CardView rootView,
      @NonNull TextView tvTutorialCategory) {
    this.rootView = rootView;
    this.tvTutorialCategory = tvTutorialCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root and not parent; addView
    // below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_support_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // With one lookup there is one break, and it reaches the throw with id equal to
    // R.id.tvTutorialCategory.
    missingId: {
      id = R.id.tvTutorialCategory;
      TextView tvTutorialCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialCategory == null) {
        break missingId;
      }

      // getRoot is typed as CardView, so a root of any other class fails this cast with
      // ClassCastException.
      return new ItemSupportTutorialBinding((CardView) rootView, tvTutorialCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
