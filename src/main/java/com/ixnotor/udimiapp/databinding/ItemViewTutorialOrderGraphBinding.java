/*
 * Holds the root LinearLayout of item_view_tutorial_order_graph, with a BarChart for clicks and a
 * visitor-count TextView. inflate creates the tree and passes its root to bind. bind looks up both
 * children by ID and throws if either is missing, so a constructed instance never holds a null
 * view.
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

import com.github.mikephil.charting.charts.BarChart;
import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/item_view_tutorial_order_graph.xml file.
 */
public final class ItemViewTutorialOrderGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart graphClicks;

  @NonNull
  public final TextView textViewVisitorsCnt;

  private ItemViewTutorialOrderGraphBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart graphClicks, @NonNull TextView textViewVisitorsCnt) {
    this.rootView = rootView;
    this.graphClicks = graphClicks;
    this.textViewVisitorsCnt = textViewVisitorsCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTutorialOrderGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTutorialOrderGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls attachment here, not in the inflater call. Passing true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_view_tutorial_order_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTutorialOrderGraphBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The chart is looked up first, so when both views are absent the error names graphClicks.
      id = R.id.graphClicks;
      BarChart graphClicks = rootView.findViewById(id);
      if (graphClicks == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsCnt;
      TextView textViewVisitorsCnt = rootView.findViewById(id);
      if (textViewVisitorsCnt == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewTutorialOrderGraphBinding((LinearLayout) rootView, graphClicks,
          textViewVisitorsCnt);
    }
    // getResourceName gives the package-qualified name of the missing ID, such as that of
    // textViewVisitorsCnt, so the thrown message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
