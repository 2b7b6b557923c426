/*
 * Binds the settings_fragment_tech_features layout: a LinearLayout root with two nested
 * LinearLayouts (adminLayout and apiUrlLayout), the apiUrlValue TextView and a UdToolbar. inflate
 * builds the tree and passes it to bind, which checks the four ids in field order and stops at the
 * first one absent. The returned object only exposes the views; nothing here reads or writes their
 * contents, such as the text in apiUrlValue.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.settings.R;

public final class SettingsFragmentTechFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final LinearLayout apiUrlLayout;

  @NonNull
  public final TextView apiUrlValue;

  @NonNull
  public final UdToolbar toolbar;

  private SettingsFragmentTechFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminLayout, @NonNull LinearLayout apiUrlLayout,
      @NonNull TextView apiUrlValue, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.apiUrlLayout = apiUrlLayout;
    this.apiUrlValue = apiUrlValue;
    this.toolbar = toolbar;
  }

  /**
   * getRoot gives the root typed as LinearLayout, so callers need no cast when adding it to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentTechFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentTechFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root even though it does
    // not attach it.
    View root = inflater.inflate(R.layout.settings_fragment_tech_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentTechFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; if both adminLayout and toolbar were absent, only adminLayout
      // would be named in the exception.
      id = R.id.adminLayout;
      LinearLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.apiUrlLayout;
      LinearLayout apiUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (apiUrlLayout == null) {
        break missingId;
      }

      id = R.id.apiUrlValue;
      TextView apiUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (apiUrlValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new SettingsFragmentTechFeaturesBinding((LinearLayout) rootView, adminLayout,
          apiUrlLayout, apiUrlValue, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
