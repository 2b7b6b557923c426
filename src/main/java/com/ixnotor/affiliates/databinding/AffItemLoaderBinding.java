/*
 * Binds the aff_item_loader layout, a UdLoaderLayout root with one required UdLoaderView child.
 * inflate creates the tree, and bind resolves loaderView by id, throwing NullPointerException with
 * the resource name when it is absent.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;

public final class AffItemLoaderBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  @NonNull
  public final UdLoaderView loaderView;

  private AffItemLoaderBinding(@NonNull UdLoaderLayout rootView,
      @NonNull UdLoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public UdLoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent for layout params but keeps attachToRoot false, so the returned view
    // is the layout root. addView then attaches it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aff_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a UdLoaderLayout; otherwise it throws
      // ClassCastException.
      return new AffItemLoaderBinding((UdLoaderLayout) rootView, loaderView);
    }
    // With only one lookup, a failure here can only report R.id.loaderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
