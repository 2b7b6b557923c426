/*
 * Binds the user-action item layout: a LinearLayout root holding an AppCompatImageView and two
 * text views. inflate creates the tree and defers to bind, which resolves the three children in
 * order before constructing the binding. The fields are final, so the binding always refers to the
 * tree it was made from.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewUserActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under this id must be that class or a subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatImageView imageViewActionIcon;

  @NonNull
  public final TextView textViewActionName;

  @NonNull
  public final TextView textViewBadge;

  /**
   * Private, reached only from bind once all three children are known to be non-null.
   */
  private ItemViewUserActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewActionIcon, @NonNull TextView textViewActionName,
      @NonNull TextView textViewBadge) {
    this.rootView = rootView;
    this.imageViewActionIcon = imageViewActionIcon;
    this.textViewActionName = textViewActionName;
    this.textViewBadge = textViewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its LayoutParams but detached, then attaches only if asked. With
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemViewUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_user_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the icon, the name and the badge in that order and stops at the first one absent. For
   * example, if only textViewBadge is missing, two lookups succeed and the exception names
   * R.id.textViewBadge. If the icon is missing, the other two are never looked up.
   */
  @NonNull
  public static ItemViewUserActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageViewActionIcon;
      AppCompatImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.textViewActionName;
      TextView textViewActionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionName == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ItemViewUserActionBinding((LinearLayout) rootView, imageViewActionIcon,
          textViewActionName, textViewBadge);
    }
    // Resolves the failing numeric id to its resource name for the exception message. An id the
    // resources do not know makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
