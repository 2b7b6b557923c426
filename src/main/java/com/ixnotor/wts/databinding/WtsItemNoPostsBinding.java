/*
 * Binds the wts_item_no_posts layout, a MaterialCardView root with one required TextView, noPosts.
 * The root is exposed twice, through getRoot and through the card field, and both hold the same
 * object. bind checks the single child by id and throws a NullPointerException naming it when it
 * is absent.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixnotor.wts.R;

public final class WtsItemNoPostsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView noPosts;

  private WtsItemNoPostsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull TextView noPosts) {
    this.rootView = rootView;
    this.card = card;
    this.noPosts = noPosts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemNoPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemNoPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the card itself; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.wts_item_no_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemNoPostsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The root doubles as the card, so this cast runs before any lookup: a root that is not a
      // MaterialCardView throws ClassCastException even when noPosts exists.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.noPosts;
      TextView noPosts = ViewBindings.findChildViewById(rootView, id);
      if (noPosts == null) {
        break missingId;
      }

      return new WtsItemNoPostsBinding((MaterialCardView) rootView, card, noPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
