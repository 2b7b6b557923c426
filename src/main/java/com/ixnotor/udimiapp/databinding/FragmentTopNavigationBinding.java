/*
 * Binds the fragment_top_navigation layout: a LinearLayout root with a RecyclerView and a
 * placeholder view, both looked up by id in bind. inflate builds the tree, optionally attaches it,
 * then calls bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class FragmentTopNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listNavigationItems;

  @NonNull
  public final View placeholder;

  private FragmentTopNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listNavigationItems, @NonNull View placeholder) {
    this.rootView = rootView;
    this.listNavigationItems = listNavigationItems;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the explicit addView below does the attaching. A
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.listNavigationItems;
      RecyclerView listNavigationItems = rootView.findViewById(id);
      if (listNavigationItems == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // This is typed only as View, so any view class under this id passes the check.
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. The root cast fails with a ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentTopNavigationBinding((LinearLayout) rootView, listNavigationItems,
          placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
