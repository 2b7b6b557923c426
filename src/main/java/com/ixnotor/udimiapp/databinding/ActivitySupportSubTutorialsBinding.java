/*
 * Binds the views of the activity_support_sub_tutorials layout, a toolbar with cart controls, a
 * progress bar and a RecyclerView, to typed final fields. Either inflate overload builds the tree
 * and hands it to bind, which can also be used on a tree inflated elsewhere. bind looks up all
 * nine children and constructs the binding only if every one is found; otherwise it throws. The
 * root is cast to RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

/**
 * Instances are created only by bind through the private constructor. Every public field is
 * therefore non-null for the binding's whole life.
 */
public final class ActivitySupportSubTutorialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Only the view is bound here; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvSupportSubTutorials;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that bind has already checked, so no null checks are repeated.
   */
  private ActivitySupportSubTutorialsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCart, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvSupportSubTutorials, @NonNull TextView textViewNewOrder,
      @NonNull TextView textViewToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerCart = containerCart;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBar = progressBar;
    this.rvSupportSubTutorials = rvSupportSubTutorials;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportSubTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportSubTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to derive layout parameters; attachToRoot false keeps the
    // decision to attach with the flag below.
    View root = inflater.inflate(R.layout.activity_support_sub_tutorials, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine children in field order and stops at the first absent one.
   */
  @NonNull
  public static ActivitySupportSubTutorialsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that could not be
    // found. For example, a layout lacking rvSupportSubTutorials exits here with id set to
    // R.id.rvSupportSubTutorials.
    missingId: {
      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSupportSubTutorials;
      // The generic lookup infers RecyclerView from the assignment, so a view of another class
      // under this ID fails with ClassCastException rather than returning null.
      RecyclerView rvSupportSubTutorials = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportSubTutorials == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivitySupportSubTutorialsBinding((RelativeLayout) rootView, containerCart,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressBar,
          rvSupportSubTutorials, textViewNewOrder, textViewToolbarTitle, toolbar);
    }
    // The numeric ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
