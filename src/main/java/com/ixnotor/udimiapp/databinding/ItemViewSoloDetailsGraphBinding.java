/*
 * Wraps the views of the item_view_solo_details_graph layout: inflate builds that layout and
 * passes its root to bind, which finds four child views by id and keeps them with the root
 * LinearLayout in final fields. Both inflate and a direct call to bind end in bind, so a layout
 * lacking any of the four ids fails with a NullPointerException naming the first missing one
 * instead of yielding a binding with null fields.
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
import com.ixnotor.udimiapp.soloagenda.list.ClicksBarChart;
import com.ixnotor.udimiapp.views.AnimationView;

/**
 * ViewBinding для layout R.layout.item_view_solo_details_graph.
 */
public final class ItemViewSoloDetailsGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationView animationView;

  @NonNull
  public final ClicksBarChart graphClicks;

  @NonNull
  public final TextView textViewDeliveryState;

  @NonNull
  public final TextView textViewVisitorsCnt;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private ItemViewSoloDetailsGraphBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationView animationView, @NonNull ClicksBarChart graphClicks,
      @NonNull TextView textViewDeliveryState, @NonNull TextView textViewVisitorsCnt) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.graphClicks = graphClicks;
    this.textViewDeliveryState = textViewDeliveryState;
    this.textViewVisitorsCnt = textViewVisitorsCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloDetailsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloDetailsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always false for
    // attaching, because inflating with true would return the parent rather than the layout root
    // that bind needs; attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_solo_details_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloDetailsGraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block past the return, so the throw below is reached only
    // with id set to the missing view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.animationView;
      AnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.graphClicks;
      ClicksBarChart graphClicks = ViewBindings.findChildViewById(rootView, id);
      if (graphClicks == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryState;
      TextView textViewDeliveryState = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryState == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsCnt;
      TextView textViewVisitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsCnt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewSoloDetailsGraphBinding((LinearLayout) rootView, animationView, graphClicks,
          textViewDeliveryState, textViewVisitorsCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
