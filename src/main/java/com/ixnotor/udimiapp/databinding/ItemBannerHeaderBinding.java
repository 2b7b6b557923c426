/*
 * Wraps the item_banner_header layout, whose root is a single TextView with no child views to look
 * up, so bind only checks for null and casts the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemBannerHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBannerHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming the parameter, even though the
    // argument is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself is the TextView; a root of any other type fails this cast.
    return new ItemBannerHeaderBinding((TextView) rootView);
  }
}
