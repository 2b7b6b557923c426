/*
 * Binds the aff_fragment layout: a LinearLayout root holding a UdPageRendererLayout and a
 * UdToolbar. inflate builds the view tree and passes it to bind. bind looks up the page renderer
 * first and the toolbar second, and throws NullPointerException on the first one that is missing.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;
import com.ixnotor.core.page_browser.UdPageRendererLayout;
import com.ixnotor.core.ui.UdToolbar;

public final class AffFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdPageRendererLayout pageRenderer;

  @NonNull
  public final UdToolbar toolbar;

  private AffFragmentBinding(@NonNull LinearLayout rootView,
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
  public static AffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no parent-derived layout params and never attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // Reaching here means both lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new AffFragmentBinding((LinearLayout) rootView, pageRenderer, toolbar);
    }
    // getResourceName turns the integer id into its full resource name, for instance the name of
    // R.id.toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
