/*
 * Binds the aff_item_links layout: a ConstraintLayout root with a collapse TextView, a warning
 * TextView and two views that are each wrapped in an AffViewInputLinkBinding. bind looks up the
 * children in the order btnCollapse, likedSellersLink, mainLink, warning. Each included view is
 * passed to AffViewInputLinkBinding.bind right after it is found. A missing id ends the lookup
 * with a NullPointerException naming that id.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

public final class AffItemLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCollapse;

  /**
   * A nested binding rather than a view: the included view's own children are reached through this
   * object, and its root through getRoot.
   */
  @NonNull
  public final AffViewInputLinkBinding likedSellersLink;

  @NonNull
  public final AffViewInputLinkBinding mainLink;

  @NonNull
  public final TextView warning;

  private AffItemLinksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCollapse,
      @NonNull AffViewInputLinkBinding likedSellersLink,
      @NonNull AffViewInputLinkBinding mainLink, @NonNull TextView warning) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.likedSellersLink = likedSellersLink;
    this.mainLink = mainLink;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemLinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCollapse;
      TextView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.likedSellersLink;
      // Kept as a plain View and handed to AffViewInputLinkBinding.bind, which receives the found
      // view rather than this layout's root.
      View likedSellersLink = ViewBindings.findChildViewById(rootView, id);
      if (likedSellersLink == null) {
        break missingId;
      }
      // The nested bind runs before mainLink and warning are checked, so it does its work even
      // when a later lookup fails and the result is discarded.
      AffViewInputLinkBinding binding_likedSellersLink = AffViewInputLinkBinding.bind(likedSellersLink);

      id = R.id.mainLink;
      View mainLink = ViewBindings.findChildViewById(rootView, id);
      if (mainLink == null) {
        break missingId;
      }
      AffViewInputLinkBinding binding_mainLink = AffViewInputLinkBinding.bind(mainLink);

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new AffItemLinksBinding((ConstraintLayout) rootView, btnCollapse,
          binding_likedSellersLink, binding_mainLink, warning);
    }
    // If, say, mainLink is absent, id still holds R.id.mainLink and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
