/*
 * Holds typed references to the three required views of the activity_click_graphs layout, whose
 * root is a ConstraintLayout. inflate builds the tree and passes it to bind. bind checks each view
 * in turn and, at the first missing one, throws a NullPointerException with its resource name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ActivityClickGraphsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerUpBar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listGraphs;

  private ActivityClickGraphsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerUpBar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull RecyclerView listGraphs) {
    this.rootView = rootView;
    this.containerUpBar = containerUpBar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listGraphs = listGraphs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickGraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickGraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_click_graphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickGraphsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the view that was not found. The
      // order is containerUpBar, imageViewBackArrow, then listGraphs.
      id = R.id.containerUpBar;
      RelativeLayout containerUpBar = ViewBindings.findChildViewById(rootView, id);
      if (containerUpBar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.listGraphs;
      RecyclerView listGraphs = ViewBindings.findChildViewById(rootView, id);
      if (listGraphs == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityClickGraphsBinding((ConstraintLayout) rootView, containerUpBar,
          imageViewBackArrow, listGraphs);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
