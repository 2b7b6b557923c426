/*
 * Wraps the item_affiliate_banner layout in a typed holder for its LinearLayout root and three
 * child views: a share Button, a CardView and an AppCompatImageView. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id and stops at the first one
 * that is absent. bind can also wrap a tree that was inflated elsewhere. The private constructor
 * sets the final fields once, so each holder stays tied to the one tree it was built from.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemAffiliateBannerBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareBanner;

  @NonNull
  public final CardView cardViewBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  private ItemAffiliateBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareBanner, @NonNull CardView cardViewBanner,
      @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.btnShareBanner = btnShareBanner;
    this.cardViewBanner = cardViewBanner;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached
    // from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params; attaching is done
    // separately by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_affiliate_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnShareBanner;
      Button btnShareBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBanner == null) {
        break missingId;
      }

      id = R.id.cardViewBanner;
      CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemAffiliateBannerBinding((LinearLayout) rootView, btnShareBanner,
          cardViewBanner, ivBanner);
    }
    // The numeric id left in id is turned into its resource name for the message. For example, if
    // the CardView is absent, the button check has already passed and the message names
    // cardViewBanner; ivBanner is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
