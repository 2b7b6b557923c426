/*
 * Wraps an aff_item_traffic_chart layout, giving typed access to a UdLineChart and two TextViews,
 * dateRange and title, inside a ConstraintLayout root. inflate creates the tree and delegates to
 * bind, which locates the three children and constructs the binding only when every one of them is
 * found.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;
import com.ixnotor.core.ui.ud_chart.UdLineChart;

public final class AffItemTrafficChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as UdLineChart, so the view with id chart must be of that type or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final UdLineChart chart;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView title;

  private AffItemTrafficChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdLineChart chart, @NonNull TextView dateRange, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.dateRange = dateRange;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemTrafficChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemTrafficChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_traffic_chart, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemTrafficChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run chart, dateRange, title; the first one that comes back null skips the
    // constructor and leads to the exception.
    missingId: {
      id = R.id.chart;
      UdLineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the view passed in, so binding a tree whose root is
      // another type fails here.
      return new AffItemTrafficChartBinding((ConstraintLayout) rootView, chart, dateRange, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
