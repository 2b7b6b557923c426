/*
 * Binds the view_suggested_nav layout: a ConstraintLayout root with a CardView icon container, an
 * icon image and a title. inflate builds the tree and passes it to bind. bind resolves the three
 * children in order. It returns a binding holding them with the root, or throws naming the first
 * id that has no view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ViewSuggestedNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerNavIcon;

  @NonNull
  public final AppCompatImageView imageViewNavIcon;

  @NonNull
  public final TextView textViewNavTitle;

  private ViewSuggestedNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerNavIcon, @NonNull AppCompatImageView imageViewNavIcon,
      @NonNull TextView textViewNavTitle) {
    this.rootView = rootView;
    this.containerNavIcon = containerNavIcon;
    this.imageViewNavIcon = imageViewNavIcon;
    this.textViewNavTitle = textViewNavTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestedNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestedNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params without attaching it. Attaching is done below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_suggested_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestedNavBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.containerNavIcon;
      // Lookups search the root's children only, so an id placed on the root itself would not be
      // found.
      CardView containerNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerNavIcon == null) {
        break missingId;
      }

      // Example: if the card is found but this id has no view, the block is left with id set to
      // R.id.imageViewNavIcon. The title lookup is skipped, and the message names
      // imageViewNavIcon.
      id = R.id.imageViewNavIcon;
      AppCompatImageView imageViewNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavIcon == null) {
        break missingId;
      }

      id = R.id.textViewNavTitle;
      TextView textViewNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavTitle == null) {
        break missingId;
      }

      // A layout with a root of another type throws ClassCastException at this cast.
      return new ViewSuggestedNavBinding((ConstraintLayout) rootView, containerNavIcon,
          imageViewNavIcon, textViewNavTitle);
    }
    // Built from the resource name rather than the integer, so the message shows which id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
