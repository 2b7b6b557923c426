/*
 * Binds the home_item_visits_chart layout, a ConstraintLayout root holding a checkbox, a line
 * chart and two TextViews, into final fields. inflate builds the view and hands the root to bind.
 * bind checks the four ids in order and constructs the instance only when all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdCheckbox;
import com.ixnotor.core.ui.ud_chart.UdLineChart;
import com.ixnotor.home.R;

public final class HomeItemVisitsChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class reads or changes the checkbox state. It is only located and stored.
   */
  @NonNull
  public final UdCheckbox cbSearch;

  @NonNull
  public final UdLineChart chart;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView textStats;

  private HomeItemVisitsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdCheckbox cbSearch, @NonNull UdLineChart chart, @NonNull TextView dateRange,
      @NonNull TextView textStats) {
    this.rootView = rootView;
    this.cbSearch = cbSearch;
    this.chart = chart;
    this.dateRange = dateRange;
    this.textStats = textStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVisitsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVisitsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_item_visits_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVisitsChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the failed lookup. For example, if chart is
    // missing, id equals R.id.chart and dateRange and textStats are never looked up.
    missingId: {
      id = R.id.cbSearch;
      UdCheckbox cbSearch = ViewBindings.findChildViewById(rootView, id);
      if (cbSearch == null) {
        break missingId;
      }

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

      id = R.id.textStats;
      TextView textStats = ViewBindings.findChildViewById(rootView, id);
      if (textStats == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires a ConstraintLayout root.
      return new HomeItemVisitsChartBinding((ConstraintLayout) rootView, cbSearch, chart, dateRange,
          textStats);
    }
    // Converts the failing id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
