/*
 * Binds one aff_item_ref_summary layout, exposing ten TextViews and a UdPieChartView under a
 * LinearLayout root. Both inflate overloads inflate the layout and then delegate to bind, which is
 * also the entry point for a view inflated elsewhere. bind resolves the eleven children in a fixed
 * order and either returns a fully populated binding or throws naming the first id it could not
 * find. The references are final, so each binding instance stays tied to the single view tree it
 * was built from.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;
import com.ixnotor.affiliates.list.UdPieChartView;

public final class AffItemRefSummaryBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the given view to that type only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView earningsPending;

  @NonNull
  public final TextView lifetimeEarnings;

  @NonNull
  public final TextView myReferrals;

  /**
   * Looked up with the same generic call as the text views, so the view with this id must be a
   * UdPieChartView or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UdPieChartView pieChart;

  @NonNull
  public final TextView primeProfit;

  @NonNull
  public final TextView primes;

  @NonNull
  public final TextView refsCookied;

  @NonNull
  public final TextView refsHardcoded;

  @NonNull
  public final TextView refsPrime;

  @NonNull
  public final TextView totalEarnings;

  private AffItemRefSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView earnings,
      @NonNull TextView earningsPending, @NonNull TextView lifetimeEarnings,
      @NonNull TextView myReferrals, @NonNull UdPieChartView pieChart,
      @NonNull TextView primeProfit, @NonNull TextView primes, @NonNull TextView refsCookied,
      @NonNull TextView refsHardcoded, @NonNull TextView refsPrime,
      @NonNull TextView totalEarnings) {
    this.rootView = rootView;
    this.earnings = earnings;
    this.earningsPending = earningsPending;
    this.lifetimeEarnings = lifetimeEarnings;
    this.myReferrals = myReferrals;
    this.pieChart = pieChart;
    this.primeProfit = primeProfit;
    this.primes = primes;
    this.refsCookied = refsCookied;
    this.refsHardcoded = refsHardcoded;
    this.refsPrime = refsPrime;
    this.totalEarnings = totalEarnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemRefSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemRefSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
    // parent's type and return the layout's own root, leaving attachment to the check that
    // follows.
    View root = inflater.inflate(R.layout.aff_item_ref_summary, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemRefSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the exception, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earningsPending;
      TextView earningsPending = ViewBindings.findChildViewById(rootView, id);
      if (earningsPending == null) {
        break missingId;
      }

      id = R.id.lifetimeEarnings;
      TextView lifetimeEarnings = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeEarnings == null) {
        break missingId;
      }

      id = R.id.myReferrals;
      TextView myReferrals = ViewBindings.findChildViewById(rootView, id);
      if (myReferrals == null) {
        break missingId;
      }

      id = R.id.pieChart;
      UdPieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.primeProfit;
      TextView primeProfit = ViewBindings.findChildViewById(rootView, id);
      if (primeProfit == null) {
        break missingId;
      }

      id = R.id.primes;
      TextView primes = ViewBindings.findChildViewById(rootView, id);
      if (primes == null) {
        break missingId;
      }

      id = R.id.refsCookied;
      TextView refsCookied = ViewBindings.findChildViewById(rootView, id);
      if (refsCookied == null) {
        break missingId;
      }

      id = R.id.refsHardcoded;
      TextView refsHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (refsHardcoded == null) {
        break missingId;
      }

      id = R.id.refsPrime;
      TextView refsPrime = ViewBindings.findChildViewById(rootView, id);
      if (refsPrime == null) {
        break missingId;
      }

      id = R.id.totalEarnings;
      TextView totalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnings == null) {
        break missingId;
      }

      // Reached only after all eleven children resolved.
      return new AffItemRefSummaryBinding((LinearLayout) rootView, earnings, earningsPending,
          lifetimeEarnings, myReferrals, pieChart, primeProfit, primes, refsCookied, refsHardcoded,
          refsPrime, totalEarnings);
    }
    // Example: with pieChart absent, id still holds R.id.pieChart, getResourceName turns it into
    // its package:id/pieChart form, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
