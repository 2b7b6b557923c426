/*
 * Holds typed references to the UdPageRendererLayout and UdToolbar inside the
 * settings_fragment_tabs layout, whose root is a LinearLayout. Inflation and binding form one
 * path: either inflate overload produces the view tree and hands it to bind, which resolves
 * pageRenderer first and toolbar second.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.page_browser.UdPageRendererLayout;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.settings.R;

public final class SettingsFragmentTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdPageRendererLayout pageRenderer;

  @NonNull
  public final UdToolbar toolbar;

  private SettingsFragmentTabsBinding(@NonNull LinearLayout rootView,
      @NonNull UdPageRendererLayout pageRenderer, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.pageRenderer = pageRenderer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pageRenderer;
      UdPageRendererLayout pageRenderer = ViewBindings.findChildViewById(rootView, id);
      if (pageRenderer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type raises
      // ClassCastException here rather than a missing-view error.
      return new SettingsFragmentTabsBinding((LinearLayout) rootView, pageRenderer, toolbar);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
