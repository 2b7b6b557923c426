/*
 * Wraps the item_cart_result_pending layout in a holder for its RelativeLayout root, a ProgressBar
 * and two TextViews. Both inflate overloads build the tree and pass it to bind, and bind also
 * accepts a tree inflated elsewhere. bind looks up the children in a fixed order: progress bar,
 * label, then message. Only a holder with all three children found is ever returned.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemCartResultPendingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the RelativeLayout the layout is expected
   * to have at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewProcessingLabel;

  @NonNull
  public final TextView textViewProcessingMessage;

  private ItemCartResultPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewProcessingLabel,
      @NonNull TextView textViewProcessingMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewProcessingLabel = textViewProcessingLabel;
    this.textViewProcessingMessage = textViewProcessingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartResultPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartResultPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only provides layout params; the following
    // addView does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.item_cart_result_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartResultPendingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewProcessingLabel;
      // Each lookup is assigned to a typed local, so a view found under this id but of another
      // class fails with ClassCastException rather than the missing-view error.
      TextView textViewProcessingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcessingLabel == null) {
        break missingId;
      }

      id = R.id.textViewProcessingMessage;
      TextView textViewProcessingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcessingMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a RelativeLayout.
      return new ItemCartResultPendingBinding((RelativeLayout) rootView, progressBar,
          textViewProcessingLabel, textViewProcessingMessage);
    }
    // Because id is overwritten before each lookup, it holds the first absent child. For example,
    // if both TextViews are missing, only textViewProcessingLabel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
