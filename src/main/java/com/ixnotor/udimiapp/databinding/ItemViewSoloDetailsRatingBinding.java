/*
 * Builds a binding for the rating layout whose six fields are themselves bindings, one per
 * included container, rather than plain views. bind finds each container by id and immediately
 * binds it with the matching child binding class. Each included layout is therefore checked for
 * its own children before the next container is searched. The outer object is created only after
 * all six succeed; inflate only produces the tree and defers to bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Binding for R.layout.item_view_solo_details_rating: the rating states of a solo, each an included layout.
 */
public final class ItemViewSoloDetailsRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a View; the included layout's views are reached through that
   * object's own fields.
   */
  @NonNull
  public final ItemViewSoloRatingDoneBinding containerRatingDone;

  @NonNull
  public final ItemViewSoloRatingSalesBinding containerRatingSales;

  @NonNull
  public final ItemViewSoloRatingToSetBinding containerRatingToSet;

  @NonNull
  public final ItemViewSoloRatingUndoBinding containerRatingUndo;

  @NonNull
  public final ItemViewSoloRatingVideoBinding containerRatingVideo;

  @NonNull
  public final ItemViewSoloRatingVideoToSetBinding containerRatingVideoToSet;

  /**
   * Stores the six child bindings exactly as bind produced them, together with the root
   * LinearLayout.
   */
  private ItemViewSoloDetailsRatingBinding(@NonNull LinearLayout rootView, @NonNull ItemViewSoloRatingDoneBinding containerRatingDone, @NonNull ItemViewSoloRatingSalesBinding containerRatingSales, @NonNull ItemViewSoloRatingToSetBinding containerRatingToSet, @NonNull ItemViewSoloRatingUndoBinding containerRatingUndo, @NonNull ItemViewSoloRatingVideoBinding containerRatingVideo, @NonNull ItemViewSoloRatingVideoToSetBinding containerRatingVideoToSet) {
    this.rootView = rootView;
    this.containerRatingDone = containerRatingDone;
    this.containerRatingSales = containerRatingSales;
    this.containerRatingToSet = containerRatingToSet;
    this.containerRatingUndo = containerRatingUndo;
    this.containerRatingVideo = containerRatingVideo;
    this.containerRatingVideoToSet = containerRatingVideoToSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloDetailsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloDetailsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back to bind; parent, when given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view_solo_details_rating, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloDetailsRatingBinding bind(@NonNull View rootView) {
    // Assigned before each container lookup, so after a break it names the container that was
    // missing.
    int id;
    missingId: {
      id = R.id.containerRatingDone;
      // Searched as a plain View; the typed access comes from the child binding built right after.
      View containerRatingDone = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingDone == null) {
        break missingId;
      }
      // The child bind runs before the next container is looked up. Whatever it throws for a view
      // missing inside the included layout propagates out of this method unchanged. The error path
      // below handles only a container whose own id is absent.
      ItemViewSoloRatingDoneBinding binding_containerRatingDone = ItemViewSoloRatingDoneBinding.bind(containerRatingDone);

      id = R.id.containerRatingSales;
      View containerRatingSales = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingSales == null) {
        break missingId;
      }
      ItemViewSoloRatingSalesBinding binding_containerRatingSales = ItemViewSoloRatingSalesBinding.bind(containerRatingSales);

      id = R.id.containerRatingToSet;
      View containerRatingToSet = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingToSet == null) {
        break missingId;
      }
      ItemViewSoloRatingToSetBinding binding_containerRatingToSet = ItemViewSoloRatingToSetBinding.bind(containerRatingToSet);

      id = R.id.containerRatingUndo;
      View containerRatingUndo = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingUndo == null) {
        break missingId;
      }
      ItemViewSoloRatingUndoBinding binding_containerRatingUndo = ItemViewSoloRatingUndoBinding.bind(containerRatingUndo);

      id = R.id.containerRatingVideo;
      View containerRatingVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingVideo == null) {
        break missingId;
      }
      ItemViewSoloRatingVideoBinding binding_containerRatingVideo = ItemViewSoloRatingVideoBinding.bind(containerRatingVideo);

      id = R.id.containerRatingVideoToSet;
      View containerRatingVideoToSet = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingVideoToSet == null) {
        break missingId;
      }
      ItemViewSoloRatingVideoToSetBinding binding_containerRatingVideoToSet = ItemViewSoloRatingVideoToSetBinding.bind(containerRatingVideoToSet);

      // Example: a missing containerRatingUndo breaks after three containers were found and bound,
      // and those three bindings are discarded. Only when all six lookups and binds succeed is
      // this object returned.
      return new ItemViewSoloDetailsRatingBinding((LinearLayout) rootView, binding_containerRatingDone, binding_containerRatingSales, binding_containerRatingToSet, binding_containerRatingUndo, binding_containerRatingVideo, binding_containerRatingVideoToSet);
    }
    // id still holds the failed container's id, which getResourceName turns into a package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
