/*
 * Binds the aff_item_page_loader layout, which exposes the same bound views as
 * AffItemLoaderBinding: a UdLoaderLayout root and one required UdLoaderView named loaderView. The
 * inflate overloads feed the inflated root to bind, which finds loaderView by id or throws
 * NullPointerException naming it.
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

public final class AffItemPageLoaderBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  @NonNull
  public final UdLoaderView loaderView;

  private AffItemPageLoaderBinding(@NonNull UdLoaderLayout rootView,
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
  public static AffItemPageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemPageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the layout root. addView attaches
    // it afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.aff_item_page_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemPageLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // loaderView has been found, so only the root cast can fail here, with ClassCastException if
      // the root is not a UdLoaderLayout.
      return new AffItemPageLoaderBinding((UdLoaderLayout) rootView, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
