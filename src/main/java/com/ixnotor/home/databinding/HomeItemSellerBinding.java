/*
 * Holds typed references to the twenty-eight named views of the home_item_seller layout, plus its
 * ConstraintLayout root, so callers read fields instead of calling findViewById. An instance comes
 * from one of the inflate overloads, which build the layout and pass its root to bind, or from
 * bind on a root that is already inflated. bind looks every id up in a fixed order and calls the
 * private constructor only after all of them are found. As a result, no instance ever holds a null
 * view, and the first id that is missing stops binding with a NullPointerException that names that
 * resource.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.core.ui.ud_chart.UdLineChart;
import com.ixnotor.home.R;

/**
 * Every field is final and is assigned once in the constructor, so the references stay fixed for
 * the life of the instance even though the views themselves stay mutable.
 */
public final class HomeItemSellerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type depends on the cast
   * in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself against the edge of the views it references and
   * draws nothing. It is still a required lookup, so bind fails if it is removed from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout btnLayout;

  @NonNull
  public final UdButton btnMySoloDeals;

  @NonNull
  public final UdButton btnPromote;

  @NonNull
  public final TextView btnSeeAllDeals;

  @NonNull
  public final TextView btnSeeAllOrders;

  @NonNull
  public final UdButton btnSettings;

  @NonNull
  public final UdLineChart chart;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView labelCompetition;

  @NonNull
  public final TextView labelEarned;

  @NonNull
  public final TextView labelProfileVisits;

  @NonNull
  public final TextView labelSearch;

  @NonNull
  public final TextView labelSold;

  @NonNull
  public final UdLoaderLayout loader;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final TextView profileSearches;

  @NonNull
  public final TextView profileVisits;

  @NonNull
  public final RelativeLayout recentOrdersContainer;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView, so whatever
   * code fills these lists has to attach both before items can appear.
   */
  @NonNull
  public final RecyclerView rvRecentOrders;

  @NonNull
  public final RecyclerView rvSoloDeals;

  @NonNull
  public final TextView sold;

  @NonNull
  public final RelativeLayout soloDealsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRecentOrders;

  @NonNull
  public final TextView titleSoloDeals;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private HomeItemSellerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FlexboxLayout btnLayout, @NonNull UdButton btnMySoloDeals,
      @NonNull UdButton btnPromote, @NonNull TextView btnSeeAllDeals,
      @NonNull TextView btnSeeAllOrders, @NonNull UdButton btnSettings,
      @NonNull UdLineChart chart, @NonNull TextView competition, @NonNull TextView dateRange,
      @NonNull TextView earned, @NonNull TextView labelCompetition, @NonNull TextView labelEarned,
      @NonNull TextView labelProfileVisits, @NonNull TextView labelSearch,
      @NonNull TextView labelSold, @NonNull UdLoaderLayout loader,
      @NonNull UdLoaderView loaderView, @NonNull TextView profileSearches,
      @NonNull TextView profileVisits, @NonNull RelativeLayout recentOrdersContainer,
      @NonNull RecyclerView rvRecentOrders, @NonNull RecyclerView rvSoloDeals,
      @NonNull TextView sold, @NonNull RelativeLayout soloDealsContainer, @NonNull TextView title,
      @NonNull TextView titleRecentOrders, @NonNull TextView titleSoloDeals) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLayout = btnLayout;
    this.btnMySoloDeals = btnMySoloDeals;
    this.btnPromote = btnPromote;
    this.btnSeeAllDeals = btnSeeAllDeals;
    this.btnSeeAllOrders = btnSeeAllOrders;
    this.btnSettings = btnSettings;
    this.chart = chart;
    this.competition = competition;
    this.dateRange = dateRange;
    this.earned = earned;
    this.labelCompetition = labelCompetition;
    this.labelEarned = labelEarned;
    this.labelProfileVisits = labelProfileVisits;
    this.labelSearch = labelSearch;
    this.labelSold = labelSold;
    this.loader = loader;
    this.loaderView = loaderView;
    this.profileSearches = profileSearches;
    this.profileVisits = profileVisits;
    this.recentOrdersContainer = recentOrdersContainer;
    this.rvRecentOrders = rvRecentOrders;
    this.rvSoloDeals = rvSoloDeals;
    this.sold = sold;
    this.soloDealsContainer = soloDealsContainer;
    this.title = title;
    this.titleRecentOrders = titleRecentOrders;
    this.titleSoloDeals = titleSoloDeals;
  }

  /**
   * Returns exactly the view bind received, narrowed to ConstraintLayout. This is the view to
   * insert into or return to the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
   * supply LayoutParams when it adds the root somewhere.
   */
  @NonNull
  public static HomeItemSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent. The parent is still
    // passed so that the root's layout_ attributes are turned into LayoutParams for that parent
    // type.
    View root = inflater.inflate(R.layout.home_item_seller, parent, false);
    if (attachToParent) {
      // The attach happens here instead of inside inflate, so parent must be non-null whenever
      // attachToParent is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this labeled block skips the return and lands on the error path. At that
    // point id still holds the lookup that failed.
    missingId: {
      // The lookup order decides which view is reported. For example, if both chart and sold are
      // absent, chart is checked first and becomes the one named in the message.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      FlexboxLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnMySoloDeals;
      UdButton btnMySoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnMySoloDeals == null) {
        break missingId;
      }

      id = R.id.btnPromote;
      UdButton btnPromote = ViewBindings.findChildViewById(rootView, id);
      if (btnPromote == null) {
        break missingId;
      }

      id = R.id.btnSeeAllDeals;
      TextView btnSeeAllDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllDeals == null) {
        break missingId;
      }

      id = R.id.btnSeeAllOrders;
      TextView btnSeeAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllOrders == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      UdButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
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

      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.labelCompetition;
      TextView labelCompetition = ViewBindings.findChildViewById(rootView, id);
      if (labelCompetition == null) {
        break missingId;
      }

      id = R.id.labelEarned;
      TextView labelEarned = ViewBindings.findChildViewById(rootView, id);
      if (labelEarned == null) {
        break missingId;
      }

      id = R.id.labelProfileVisits;
      TextView labelProfileVisits = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileVisits == null) {
        break missingId;
      }

      id = R.id.labelSearch;
      TextView labelSearch = ViewBindings.findChildViewById(rootView, id);
      if (labelSearch == null) {
        break missingId;
      }

      id = R.id.labelSold;
      TextView labelSold = ViewBindings.findChildViewById(rootView, id);
      if (labelSold == null) {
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

      id = R.id.profileSearches;
      TextView profileSearches = ViewBindings.findChildViewById(rootView, id);
      if (profileSearches == null) {
        break missingId;
      }

      id = R.id.profileVisits;
      TextView profileVisits = ViewBindings.findChildViewById(rootView, id);
      if (profileVisits == null) {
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

      id = R.id.rvSoloDeals;
      RecyclerView rvSoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvSoloDeals == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.soloDealsContainer;
      RelativeLayout soloDealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (soloDealsContainer == null) {
        break missingId;
      }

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

      id = R.id.titleSoloDeals;
      TextView titleSoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (titleSoloDeals == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed. The cast throws ClassCastException if
      // the layout's root is ever changed away from a ConstraintLayout.
      return new HomeItemSellerBinding((ConstraintLayout) rootView, barrier, btnLayout,
          btnMySoloDeals, btnPromote, btnSeeAllDeals, btnSeeAllOrders, btnSettings, chart,
          competition, dateRange, earned, labelCompetition, labelEarned, labelProfileVisits,
          labelSearch, labelSold, loader, loaderView, profileSearches, profileVisits,
          recentOrdersContainer, rvRecentOrders, rvSoloDeals, sold, soloDealsContainer, title,
          titleRecentOrders, titleSoloDeals);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
