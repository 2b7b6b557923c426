/*
 * Binds the earning statistics screen's layout to typed references for its toolbar, back and cart
 * icons with a cart badge, a new-order text, a line chart, a statistics list and container, period
 * and highlight texts, a progress bar, and an error panel with a retry button. Both inflate
 * overloads produce the view tree and pass its root to bind. bind looks up fifteen ids in
 * declaration order, throws on the first one missing, and only then casts the root to
 * RelativeLayout and builds the binding. Apart from the final references it stores, the binding
 * keeps no state.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The constructor is private, so every instance comes from bind, and each field refers to a view
 * found under the one root.
 */
public final class ActivityEarningStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  /**
   * The chart comes from the MPAndroidChart library's LineChart class. Feeding it data and styling
   * it are left to the binding's user.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llEarningStatsContainer;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEarningStats;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDataPeriod;

  @NonNull
  public final TextView tvHighlightDetails;

  /**
   * Only stores the references. Any checking has already been done in bind.
   */
  private ActivityEarningStatsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull LineChart lineChart,
      @NonNull LinearLayout llEarningStatsContainer, @NonNull MaterialProgressBar progressBar,
      @NonNull RecyclerView rvEarningStats, @NonNull TextView textViewError,
      @NonNull TextView textViewNewOrder, @NonNull Toolbar toolbar, @NonNull TextView tvDataPeriod,
      @NonNull TextView tvHighlightDetails) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.lineChart = lineChart;
    this.llEarningStatsContainer = llEarningStatsContainer;
    this.progressBar = progressBar;
    this.rvEarningStats = rvEarningStats;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.toolbar = toolbar;
    this.tvDataPeriod = tvDataPeriod;
    this.tvHighlightDetails = tvHighlightDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned unattached, without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's RelativeLayout root, which
    // bind casts. Attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_earning_stats, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningStatsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if buttonTry, containerCart and errorContainer are found but holderCartBadge is
    // missing, id stays at R.id.holderCartBadge and none of the other eleven ids are looked up.
    // With duplicated ids, findViewById returns the first match, starting with the root itself.
    missingId: {
      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = rootView.findViewById(id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = rootView.findViewById(id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llEarningStatsContainer;
      LinearLayout llEarningStatsContainer = rootView.findViewById(id);
      if (llEarningStatsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEarningStats;
      RecyclerView rvEarningStats = rootView.findViewById(id);
      if (rvEarningStats == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDataPeriod;
      TextView tvDataPeriod = rootView.findViewById(id);
      if (tvDataPeriod == null) {
        break missingId;
      }

      id = R.id.tvHighlightDetails;
      TextView tvHighlightDetails = rootView.findViewById(id);
      if (tvHighlightDetails == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all fifteen lookups pass, so a root of another
      // type fails with a ClassCastException instead of the missing-view error.
      return new ActivityEarningStatsBinding((RelativeLayout) rootView, buttonTry, containerCart,
          errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar, lineChart,
          llEarningStatsContainer, progressBar, rvEarningStats, textViewError, textViewNewOrder,
          toolbar, tvDataPeriod, tvHighlightDetails);
    }
    // Since every break follows an assignment, id identifies the lookup that failed, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
