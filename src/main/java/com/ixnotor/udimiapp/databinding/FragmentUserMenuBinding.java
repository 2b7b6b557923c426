/*
 * Binds the fragment_user_menu layout, rooted in a RelativeLayout, to an options RecyclerView, a
 * generic placeholder view and a Material linear progress indicator. inflate creates the tree, and
 * bind finds the three children in nested order. bind builds the instance only when all three are
 * present; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

/**
 * User menu fragment binding class.
 */
public final class FragmentUserMenuBinding implements ViewBinding {
  // root view
  @NonNull
  private final RelativeLayout rootView;

  // binding
  @NonNull
  public final RecyclerView listOptions;

  /**
   * Declared as a plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View placeholder;

  /**
   * The LinearProgressIndicator type means the layout must use that Material class or a subclass
   * for this ID.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Constructor.
   */
  private FragmentUserMenuBinding(
          @NonNull RelativeLayout rootView,
          @NonNull RecyclerView listOptions,
          @NonNull View placeholder,
          @NonNull LinearProgressIndicator progressBar
  ) {
    this.rootView = rootView;
    this.listOptions = listOptions;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentUserMenuBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Inflates with the parent only for layout params, then attaches with addView on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static FragmentUserMenuBinding bind(@NonNull View rootView) {
      // If listOptions is present but placeholder is absent, id ends at R.id.placeholder and the
      // exception message names that entry.
      int id = R.id.listOptions;
      RecyclerView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions != null) {
        id = R.id.placeholder;
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
          id = R.id.progressBar;
          LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            return new FragmentUserMenuBinding((RelativeLayout) rootView, listOptions, placeholder,
                progressBar);
        }
      }
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
