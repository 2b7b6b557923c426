/*
 * Binds the solo deal statistics layout, whose root is a SoloDealStatsView, and exposes seven text
 * views and a Guideline as typed fields. bind checks the eight ids in the order they are declared,
 * casts the root, and reports the first missing id by its resource name. The binding holds view
 * references only; filling the text fields is left to the code that uses it.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;
import com.ixnotor.profile.solo_deal_stats.SoloDealStatsView;

public final class ProfileItemSoloDealStatsBinding implements ViewBinding {
  @NonNull
  private final SoloDealStatsView rootView;

  @NonNull
  public final TextView averageOrder;

  @NonNull
  public final TextView clicksAverage;

  @NonNull
  public final TextView clicksSold;

  @NonNull
  public final TextView earned;

  /**
   * A Guideline is a zero-size constraint anchor, so this field is for reading or moving that
   * anchor position, not for showing content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView orders;

  @NonNull
  public final TextView views;

  @NonNull
  public final TextView viewsPerOrder;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ProfileItemSoloDealStatsBinding(@NonNull SoloDealStatsView rootView,
      @NonNull TextView averageOrder, @NonNull TextView clicksAverage, @NonNull TextView clicksSold,
      @NonNull TextView earned, @NonNull Guideline guideline, @NonNull TextView orders,
      @NonNull TextView views, @NonNull TextView viewsPerOrder) {
    this.rootView = rootView;
    this.averageOrder = averageOrder;
    this.clicksAverage = clicksAverage;
    this.clicksSold = clicksSold;
    this.earned = earned;
    this.guideline = guideline;
    this.orders = orders;
    this.views = views;
    this.viewsPerOrder = viewsPerOrder;
  }

  @Override
  @NonNull
  public SoloDealStatsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSoloDealStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSoloDealStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_solo_deal_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are typed, so a view with a listed id but of another class fails with a
   * ClassCastException at that assignment, not through the missing-view path. For example, a
   * TextView under the guideline id fails this way.
   */
  @NonNull
  public static ProfileItemSoloDealStatsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.averageOrder;
      TextView averageOrder = ViewBindings.findChildViewById(rootView, id);
      if (averageOrder == null) {
        break missingId;
      }

      id = R.id.clicksAverage;
      TextView clicksAverage = ViewBindings.findChildViewById(rootView, id);
      if (clicksAverage == null) {
        break missingId;
      }

      id = R.id.clicksSold;
      TextView clicksSold = ViewBindings.findChildViewById(rootView, id);
      if (clicksSold == null) {
        break missingId;
      }

      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.viewsPerOrder;
      TextView viewsPerOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewsPerOrder == null) {
        break missingId;
      }

      // The root must be a SoloDealStatsView; any other root fails this cast after all eight
      // children were found.
      return new ProfileItemSoloDealStatsBinding((SoloDealStatsView) rootView, averageOrder,
          clicksAverage, clicksSold, earned, guideline, orders, views, viewsPerOrder);
    }
    // Reached only through a break, so id is always assigned. For example, a layout lacking earned
    // reports earned's name even if views is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
