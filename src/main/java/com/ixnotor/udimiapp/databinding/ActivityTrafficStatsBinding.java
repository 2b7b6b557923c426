/*
 * Binds the traffic statistics layout, rooted in a RelativeLayout, to one object with a typed
 * reference to each named child view, including a LineChart, a RecyclerView and several TextViews.
 * Both inflate methods end in bind, which resolves every id under the root before the private
 * constructor runs, so each field is non-null once a binding exists. A missing id stops binding
 * and raises a NullPointerException naming that id.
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
 * Fields are final and are assigned only in the private constructor, and bind is that
 * constructor's only caller.
 */
public final class ActivityTrafficStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup in bind, and
   * callers get only View methods.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  /**
   * Chart view from the com.github.mikephil.charting library; the view with this id must be a
   * LineChart or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llTrafficStatsContainer;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTrafficStats;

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

  @NonNull
  public final TextView tvProfitTotal;

  @NonNull
  public final TextView tvRegsTotal;

  @NonNull
  public final TextView tvTrafficStatsTotals;

  @NonNull
  public final TextView tvUniquesHitsTotal;

  /**
   * Does no checking itself. Its argument order must mirror the call at the end of bind, because
   * eight parameters are TextViews and a swap among them would still compile.
   */
  private ActivityTrafficStatsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull LineChart lineChart,
      @NonNull LinearLayout llTrafficStatsContainer, @NonNull MaterialProgressBar progressBar,
      @NonNull RecyclerView rvTrafficStats, @NonNull TextView textViewError,
      @NonNull TextView textViewNewOrder, @NonNull Toolbar toolbar, @NonNull TextView tvDataPeriod,
      @NonNull TextView tvHighlightDetails, @NonNull TextView tvProfitTotal,
      @NonNull TextView tvRegsTotal, @NonNull TextView tvTrafficStatsTotals,
      @NonNull TextView tvUniquesHitsTotal) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.lineChart = lineChart;
    this.llTrafficStatsContainer = llTrafficStatsContainer;
    this.progressBar = progressBar;
    this.rvTrafficStats = rvTrafficStats;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.toolbar = toolbar;
    this.tvDataPeriod = tvDataPeriod;
    this.tvHighlightDetails = tvHighlightDetails;
    this.tvProfitTotal = tvProfitTotal;
    this.tvRegsTotal = tvRegsTotal;
    this.tvTrafficStatsTotals = tvTrafficStatsTotals;
    this.tvUniquesHitsTotal = tvUniquesHitsTotal;
  }

  /**
   * Returns the root narrowed from View to RelativeLayout by the cast in bind, so callers get the
   * concrete type without casting it themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_traffic_stats, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Lookups run in field order. The first null breaks out with id unchanged, skipping the
    // return, and the views after it are never searched.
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

      id = R.id.llTrafficStatsContainer;
      LinearLayout llTrafficStatsContainer = rootView.findViewById(id);
      if (llTrafficStatsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTrafficStats;
      RecyclerView rvTrafficStats = rootView.findViewById(id);
      if (rvTrafficStats == null) {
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

      // The lookup expects the androidx Toolbar class, so a platform android.widget.Toolbar with
      // this id would fail the assignment with ClassCastException.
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

      id = R.id.tvProfitTotal;
      TextView tvProfitTotal = rootView.findViewById(id);
      if (tvProfitTotal == null) {
        break missingId;
      }

      id = R.id.tvRegsTotal;
      TextView tvRegsTotal = rootView.findViewById(id);
      if (tvRegsTotal == null) {
        break missingId;
      }

      id = R.id.tvTrafficStatsTotals;
      TextView tvTrafficStatsTotals = rootView.findViewById(id);
      if (tvTrafficStatsTotals == null) {
        break missingId;
      }

      id = R.id.tvUniquesHitsTotal;
      TextView tvUniquesHitsTotal = rootView.findViewById(id);
      if (tvUniquesHitsTotal == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException here, even though every child was found.
      return new ActivityTrafficStatsBinding((RelativeLayout) rootView, buttonTry, containerCart,
          errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar, lineChart,
          llTrafficStatsContainer, progressBar, rvTrafficStats, textViewError, textViewNewOrder,
          toolbar, tvDataPeriod, tvHighlightDetails, tvProfitTotal, tvRegsTotal, tvTrafficStatsTotals,
          tvUniquesHitsTotal);
    }
    // Example: if every view is present except tvRegsTotal, sixteen lookups succeed and the
    // seventeenth breaks, so the message ends in the resource name for id/tvRegsTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id cannot be resolved, getResourceName throws Resources.NotFoundException on the line
    // above, and that exception is raised in place of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
