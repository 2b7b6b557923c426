/*
 * Binds the settings_item_loader layout, whose only named child is an included loader view that
 * this class exposes as a nested binding from the core module. inflate builds the tree and passes
 * it to bind, which finds the child by ID and wraps it before constructing the instance.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.settings.R;

public final class SettingsItemLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a binding rather than a View, so callers reach the included layout's own views through
   * it.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  private SettingsItemLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull CoreLayoutLoadMoreBinding loaderLayout) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; a non-null parent still provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.settings_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderLayout;
      // Typed as a plain View because the ID marks an included layout. This method reports only
      // its absence; any check inside the nested bind belongs to that class.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      return new SettingsItemLoaderBinding((FrameLayout) rootView, binding_loaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
