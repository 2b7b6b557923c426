/*
 * Binds the fragment_subfilter layout, rooted in a ConstraintLayout, to a top bar, a back-arrow
 * image, a RecyclerView of sub-filters and two text views for a description and a title. The
 * inflate overloads build the tree and pass it to bind, whose nested checks find the five children
 * in order and fall through to a single throw on the first one missing. The private constructor is
 * called only from bind, so every field of an instance points at a located view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Subfilter fragment binding class.
 */
public final class FragmentSubfilterBinding implements ViewBinding {
  // root view
  @NonNull
  private final ConstraintLayout rootView;

  // binding
  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  /**
   * bind only locates this list; no adapter is attached in this class.
   */
  @NonNull
  public final RecyclerView listSubFilters;

  @NonNull
  public final TextView textViewFilterDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Constructor.
   */
  private FragmentSubfilterBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull RelativeLayout containerTopBar,
          @NonNull AppCompatImageView imageViewBackArrow,
          @NonNull RecyclerView listSubFilters,
          @NonNull TextView textViewFilterDescription,
          @NonNull TextView textViewTitle
  ) {
    this.rootView = rootView;
    this.containerTopBar = containerTopBar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listSubFilters = listSubFilters;
    this.textViewFilterDescription = textViewFilterDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentSubfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentSubfilterBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent is used only for layout params during inflation, and attaching is left to addView
    // below. That is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static FragmentSubfilterBinding bind(@NonNull View rootView) {
      // id is overwritten just before each lookup, so after a failed check it still holds the ID
      // that was not found. If textViewFilterDescription is absent, for example, the message names
      // that entry.
      int id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar != null) {
        id = R.id.imageViewBackArrow;
        AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
        if (imageViewBackArrow != null) {
          id = R.id.listSubFilters;
          RecyclerView listSubFilters = ViewBindings.findChildViewById(rootView, id);
          if (listSubFilters != null) {
            id = R.id.textViewFilterDescription;
            TextView textViewFilterDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewFilterDescription != null) {
              id = R.id.textViewTitle;
              TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
              if (textViewTitle != null) {
                // The cast assumes the layout's top element is a ConstraintLayout. Any other type
                // throws ClassCastException here, not the missing-view error.
                return new FragmentSubfilterBinding((ConstraintLayout) rootView,
                    containerTopBar, imageViewBackArrow, listSubFilters, textViewFilterDescription,
                    textViewTitle);
        }
      }
    }
      }
    }
    // The nested blocks return on full success, so only a failed lookup reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
