/*
 * Binds the help_page_category layout, rooted in a LinearLayout, to three typed children: two
 * TextViews and a RecyclerView. Both inflate overloads inflate that layout and delegate to bind,
 * which checks the ids in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.help.R;

public final class HelpPageCategoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind's cast requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final RecyclerView recyclerView;

  private HelpPageCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView helpCenter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.category = category;
    this.helpCenter = helpCenter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attaching is done in the next
    // step.
    View root = inflater.inflate(R.layout.help_page_category, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, as addView is called
    // on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id in progress so a break out of the block reports exactly which view was not
    // found.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HelpPageCategoryBinding((LinearLayout) rootView, category, helpCenter,
          recyclerView);
    }
    // Example: if category is found but helpCenter is not, id is R.id.helpCenter and the message
    // ends with package:id/helpCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
