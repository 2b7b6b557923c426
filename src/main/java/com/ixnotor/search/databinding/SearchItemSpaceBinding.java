/*
 * Inflates search_item_space, a layout whose root is itself a Space, and wraps that root without
 * looking up any children. inflate hands the inflated view to bind, which checks only for null and
 * the Space type.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.search.R;

public final class SearchItemSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private SearchItemSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the view is attached below when requested.
    View root = inflater.inflate(R.layout.search_item_space, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind makes; a null root
    // throws at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than Space fails here with ClassCastException.
    return new SearchItemSpaceBinding((Space) rootView);
  }
}
