/*
 * Binds the initial loader layout: a UdLoaderLayout root holding one UdLoaderView. The inflate
 * overloads create the tree and pass its root to bind. bind looks up that single child, throws
 * naming R.id.loaderView when it is absent, and casts the root to UdLoaderLayout.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;

public final class CoreLayoutInitLoaderBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  @NonNull
  public final UdLoaderView loaderView;

  private CoreLayoutInitLoaderBinding(@NonNull UdLoaderLayout rootView,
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
  public static CoreLayoutInitLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutInitLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the loader layout; attachment, if asked
    // for, follows separately.
    View root = inflater.inflate(R.layout.core_layout_init_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutInitLoaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break always reports R.id.loaderView.
    missingId: {
      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a UdLoaderLayout.
      return new CoreLayoutInitLoaderBinding((UdLoaderLayout) rootView, loaderView);
    }
    // The resource name makes the exception say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
