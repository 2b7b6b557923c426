/*
 * Wraps the settings_fragment_section_list layout, a LinearLayout root holding a RecyclerView and
 * a UdToolbar, in an object with typed references to both children. Both inflate overloads lead
 * into bind, which looks each child up by id and either builds the binding or throws, so a caller
 * never gets a binding with a null field. Callers read recyclerView and toolbar directly and use
 * getRoot as the view to display.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.settings.R;

public final class SettingsFragmentSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UdToolbar toolbar;

  /**
   * Private so that every instance comes through bind, which has already checked each view for
   * null.
   */
  private SettingsFragmentSectionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching, when
    // asked, is done by addView below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentSectionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsFragmentSectionListBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
