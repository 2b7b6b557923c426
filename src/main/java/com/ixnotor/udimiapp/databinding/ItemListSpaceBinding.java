/*
 * Wraps the item_list_space layout, whose root is a bare View with no children, so the holder
 * keeps only that root and bind does no id lookups.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemListSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemListSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSpaceBinding bind(@NonNull View rootView) {
    // Explicit null check so a null argument fails here with the parameter named; no cast follows,
    // so any View type is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListSpaceBinding(rootView);
  }
}
