/*
 * Binds a section header row: a LinearLayout root with image views btnOpen and btnSort, plus
 * orderCount and title text views. inflate creates the views and delegates to bind. bind checks
 * the four IDs in that order, stops at the first one absent and reports it by resource name, so a
 * returned binding always has all four fields set.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.solos.R;

public final class SolosItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView title;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private SolosItemSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOpen,
      @NonNull ImageView btnSort, @NonNull TextView orderCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnSort = btnSort;
    this.orderCount = orderCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by the explicit addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.solos_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if btnOpen and btnSort exist but orderCount does not, the message names
    // orderCount.
    missingId: {
      id = R.id.btnOpen;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SolosItemSectionBinding((LinearLayout) rootView, btnOpen, btnSort, orderCount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
