/*
 * Wraps the aff_item_chart layout, whose root is itself a UdLineChart with no bound children, so
 * bind only casts the given view and does no id lookup.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.affiliates.R;
import com.ixnotor.core.ui.ud_chart.UdLineChart;

public final class AffItemChartBinding implements ViewBinding {
  @NonNull
  private final UdLineChart rootView;

  private AffItemChartBinding(@NonNull UdLineChart rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdLineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemChartBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would yield a binding with a
    // null root; a root of the wrong type throws ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AffItemChartBinding((UdLineChart) rootView);
  }
}
