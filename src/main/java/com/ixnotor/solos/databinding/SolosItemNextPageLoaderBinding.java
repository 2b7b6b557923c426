/*
 * Binds the next-page loader layout: a UdLoaderLayout root holding one required UdLoaderView.
 * inflate creates the layout and passes it to bind, which looks up loaderView and throws with that
 * ID's resource name if it is absent. The order box item also calls this bind on its included copy
 * of the layout.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.solos.R;

public final class SolosItemNextPageLoaderBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  @NonNull
  public final UdLoaderView loaderView;

  private SolosItemNextPageLoaderBinding(@NonNull UdLoaderLayout rootView,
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
  public static SolosItemNextPageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemNextPageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, if any, only supplies layout parameters; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.solos_item_next_page_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemNextPageLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The root must be a UdLoaderLayout, or this cast throws ClassCastException.
      return new SolosItemNextPageLoaderBinding((UdLoaderLayout) rootView, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
