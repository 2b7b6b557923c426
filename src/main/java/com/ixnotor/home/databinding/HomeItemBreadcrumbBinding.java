/*
 * Gives typed access to the home_item_breadcrumb layout, which holds a BreadcrumbView and a nested
 * divider binding. bind finds the breadcrumb, then finds the view carrying R.id.divider and wraps
 * it with HomeItemDividerBinding.bind, so the divider field is a binding object rather than a raw
 * view. getRoot returns the LinearLayout at the top of the tree.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.BreadcrumbView;
import com.ixnotor.home.R;

public final class HomeItemBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreadcrumbView breadcrumb;

  @NonNull
  public final HomeItemDividerBinding divider;

  private HomeItemBreadcrumbBinding(@NonNull LinearLayout rootView,
      @NonNull BreadcrumbView breadcrumb, @NonNull HomeItemDividerBinding divider) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBreadcrumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.breadcrumb;
      BreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      // This ID marks the root of the included divider layout; HomeItemDividerBinding.bind treats
      // that view itself as its divider, so the nested binding's root and divider are the same
      // View.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      HomeItemDividerBinding binding_divider = HomeItemDividerBinding.bind(divider);

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new HomeItemBreadcrumbBinding((LinearLayout) rootView, breadcrumb, binding_divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
