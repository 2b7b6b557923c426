/*
 * Wraps an inflated help_item_search_result layout and keeps typed references to its five required
 * child views, so callers read fields instead of repeating id lookups. Both inflate overloads end
 * in bind, which callers may also call directly on a root they inflated themselves; bind either
 * returns a binding with every view present or throws a NullPointerException naming the first view
 * it could not find.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.help.R;

public final class HelpItemSearchResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout; bind
   * casts the root to that type, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView iconCategory;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final TextView title;

  private HelpItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull View clickArea, @NonNull ImageView iconCategory, @NonNull TextView snippet,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.clickArea = clickArea;
    this.iconCategory = iconCategory;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater take layout params from it, while
    // attachment is handled separately below so the returned binding is the same either way.
    View root = inflater.inflate(R.layout.help_item_search_result, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so when any check below breaks out of the block the error
    // message names the first missing view in the order checked.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.iconCategory;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new HelpItemSearchResultBinding((ConstraintLayout) rootView, category, clickArea,
          iconCategory, snippet, title);
    }
    // Example: if category, clickArea and iconCategory are found but snippet is not, id still
    // holds R.id.snippet here and the message ends with its resource name, of the form
    // package:id/snippet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
