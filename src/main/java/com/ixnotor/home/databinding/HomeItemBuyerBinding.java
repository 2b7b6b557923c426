/*
 * Binds the home_item_buyer layout and exposes sixteen named views: text fields with their labels,
 * a UdLineChart, a pair of loader views, a ConstraintLayout Barrier, and a recent-orders
 * RecyclerView with its RelativeLayout container. inflate builds the tree and defers to bind,
 * which looks up every ID in a fixed sequence and constructs the binding only once all of them are
 * present. Any gap ends in a NullPointerException naming the first absent ID. The object holds no
 * state beyond final references set once in the constructor.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.core.ui.ud_chart.UdLineChart;
import com.ixnotor.home.R;

public final class HomeItemBuyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that other views constrain against; it needs the same ID lookup as
   * any child, and its absence fails bind too.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * bought, received and competition pair with labelBought, labelReceived and labelCompetition
   * only by naming; bind treats all six as independent required views.
   */
  @NonNull
  public final TextView bought;

  @NonNull
  public final TextView btnSeeAllOrders;

  @NonNull
  public final UdLineChart chart;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView labelBought;

  @NonNull
  public final TextView labelCompetition;

  @NonNull
  public final TextView labelReceived;

  /**
   * loader (a UdLoaderLayout) and loaderView (a UdLoaderView) are looked up by separate IDs, and
   * both are required.
   */
  @NonNull
  public final UdLoaderLayout loader;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final TextView received;

  @NonNull
  public final RelativeLayout recentOrdersContainer;

  /**
   * Found by ID anywhere below the root, not only under recentOrdersContainer; bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final RecyclerView rvRecentOrders;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRecentOrders;

  /**
   * Private: instances come only from bind, which has confirmed every argument is non-null before
   * this runs.
   */
  private HomeItemBuyerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView bought, @NonNull TextView btnSeeAllOrders, @NonNull UdLineChart chart,
      @NonNull TextView competition, @NonNull TextView dateRange, @NonNull TextView labelBought,
      @NonNull TextView labelCompetition, @NonNull TextView labelReceived,
      @NonNull UdLoaderLayout loader, @NonNull UdLoaderView loaderView, @NonNull TextView received,
      @NonNull RelativeLayout recentOrdersContainer, @NonNull RecyclerView rvRecentOrders,
      @NonNull TextView title, @NonNull TextView titleRecentOrders) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bought = bought;
    this.btnSeeAllOrders = btnSeeAllOrders;
    this.chart = chart;
    this.competition = competition;
    this.dateRange = dateRange;
    this.labelBought = labelBought;
    this.labelCompetition = labelCompetition;
    this.labelReceived = labelReceived;
    this.loader = loader;
    this.loaderView = loaderView;
    this.received = received;
    this.recentOrdersContainer = recentOrdersContainer;
    this.rvRecentOrders = rvRecentOrders;
    this.title = title;
    this.titleRecentOrders = titleRecentOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's own layout_* attributes have no parent from which to build
   * LayoutParams.
   */
  @NonNull
  public static HomeItemBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the explicit addView,
    // and bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.home_item_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBuyerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id keeps
    // that lookup's value. Reordering these checks changes only which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bought;
      TextView bought = ViewBindings.findChildViewById(rootView, id);
      if (bought == null) {
        break missingId;
      }

      id = R.id.btnSeeAllOrders;
      TextView btnSeeAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllOrders == null) {
        break missingId;
      }

      id = R.id.chart;
      UdLineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.labelBought;
      TextView labelBought = ViewBindings.findChildViewById(rootView, id);
      if (labelBought == null) {
        break missingId;
      }

      id = R.id.labelCompetition;
      TextView labelCompetition = ViewBindings.findChildViewById(rootView, id);
      if (labelCompetition == null) {
        break missingId;
      }

      id = R.id.labelReceived;
      TextView labelReceived = ViewBindings.findChildViewById(rootView, id);
      if (labelReceived == null) {
        break missingId;
      }

      id = R.id.loader;
      UdLoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.recentOrdersContainer;
      RelativeLayout recentOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersContainer == null) {
        break missingId;
      }

      id = R.id.rvRecentOrders;
      RecyclerView rvRecentOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentOrders == null) {
        break missingId;
      }

      // title is checked after rvRecentOrders, so a layout missing both reports rvRecentOrders.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleRecentOrders;
      TextView titleRecentOrders = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentOrders == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; a different root type fails with
      // ClassCastException after all sixteen lookups succeed.
      return new HomeItemBuyerBinding((ConstraintLayout) rootView, barrier, bought, btnSeeAllOrders,
          chart, competition, dateRange, labelBought, labelCompetition, labelReceived, loader,
          loaderView, received, recentOrdersContainer, rvRecentOrders, title, titleRecentOrders);
    }
    // getResourceName yields the full package:type/entry form; for example, a missing chart gives
    // a message ending in id/chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
