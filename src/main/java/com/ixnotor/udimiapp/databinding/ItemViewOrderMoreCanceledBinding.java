/*
 * Binds the item_view_order_more_canceled layout, a CardView root wrapping one LinearLayout
 * container, for code that fills or changes that container. Both inflate overloads build the tree
 * and pass its root to bind, which requires containerMain to exist and otherwise fails with its
 * resource name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewOrderMoreCanceledBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerMain;

  private ItemViewOrderMoreCanceledBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerMain) {
    this.rootView = rootView;
    this.containerMain = containerMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderMoreCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderMoreCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_order_more_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderMoreCanceledBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed; otherwise
      // ClassCastException is thrown here.
      return new ItemViewOrderMoreCanceledBinding((CardView) rootView, containerMain);
    }
    // Reached only when containerMain is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
