/*
 * Binds the item_view_forum_thread layout, a LinearLayout root with one title TextView, so callers
 * read that title view from a field instead of searching for it. Every inflation passes through
 * bind, which throws if the title id is not found beneath the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewForumThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemTitle;

  private ItemViewForumThreadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemTitle) {
    this.rootView = rootView;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewForumThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps its layout params. addView below
    // attaches only when the flag asks, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_forum_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewForumThreadBinding bind(@NonNull View rootView) {
    int id = R.id.textViewItemTitle;
    TextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (textViewItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout only after the title lookup succeeds; any other root class
    // throws ClassCastException here.
    return new ItemViewForumThreadBinding((LinearLayout) rootView, textViewItemTitle);
  }
}
