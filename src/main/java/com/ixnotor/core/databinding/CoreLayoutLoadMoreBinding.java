/*
 * Binds the load-more layout, which has the same shape as the initial loader: a UdLoaderLayout
 * root with a UdLoaderView child. bind requires that child, reporting its id by name when it is
 * absent, and requires the root to be a UdLoaderLayout.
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

public final class CoreLayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  @NonNull
  public final UdLoaderView loaderView;

  private CoreLayoutLoadMoreBinding(@NonNull UdLoaderLayout rootView,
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
  public static CoreLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.core_layout_load_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the error path can only name R.id.loaderView.
    missingId: {
      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new CoreLayoutLoadMoreBinding((UdLoaderLayout) rootView, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
