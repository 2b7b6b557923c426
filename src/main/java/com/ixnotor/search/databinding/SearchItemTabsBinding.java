/*
 * Inflates the search_item_tabs layout and keeps typed references to its LinearLayout root and the
 * single UdTabLayout inside it. inflate attaches the new root to a parent if asked and calls bind.
 * bind looks up tabLayout and throws with its resource name if it is absent.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdTabLayout;
import com.ixnotor.search.R;

public final class SearchItemTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdTabLayout tabLayout;

  private SearchItemTabsBinding(@NonNull LinearLayout rootView, @NonNull UdTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below on request.
    View root = inflater.inflate(R.layout.search_item_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is one lookup, so a break here always leaves id as R.id.tabLayout.
    missingId: {
      id = R.id.tabLayout;
      UdTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast, matching getRoot's type.
      return new SearchItemTabsBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
