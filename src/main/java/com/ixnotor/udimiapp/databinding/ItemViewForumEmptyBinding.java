/*
 * Binds the item_view_forum_empty layout, whose ConstraintLayout root holds a single TextView, to
 * an object exposing that text view and the root. With only one child to check, bind uses a plain
 * if instead of a labelled block. It throws at once when textViewEmpty is not found beneath the
 * root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewForumEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewEmpty;

  private ItemViewForumEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewForumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewForumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_view_forum_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewForumEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.textViewEmpty;
    TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
    if (textViewEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the child exists. The root must also be a ConstraintLayout, or the cast
    // throws.
    return new ItemViewForumEmptyBinding((ConstraintLayout) rootView, textViewEmpty);
  }
}
