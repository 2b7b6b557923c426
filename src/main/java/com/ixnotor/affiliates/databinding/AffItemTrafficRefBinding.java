/*
 * Holds typed references to the twelve child views of one referrer row, so they are looked up once
 * instead of on every use. inflate builds the row from its layout and passes the root to bind.
 * bind looks up each required id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. getRoot hands back the ConstraintLayout that the row was bound
 * from.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

/**
 * Binds R.layout.aff_item_traffic_ref: one referrer row of the traffic table.
 */
public final class AffItemTrafficRefBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; a layout whose root is any other type
   * fails in bind with a ClassCastException even when every child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clicks;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView labelClicks;

  @NonNull
  public final TextView labelProfit;

  @NonNull
  public final TextView labelSignups;

  @NonNull
  public final TextView labelUnique;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView signups;

  @NonNull
  public final TextView unique;

  @NonNull
  public final TextView url;

  @NonNull
  public final ImageView urlIcon;

  /**
   * Private so that bind is the only way to build one; every field is therefore non-null once an
   * instance exists.
   */
  private AffItemTrafficRefBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clicks, @NonNull Guideline guideline2, @NonNull TextView labelClicks, @NonNull TextView labelProfit, @NonNull TextView labelSignups, @NonNull TextView labelUnique, @NonNull TextView num, @NonNull TextView profit, @NonNull TextView signups, @NonNull TextView unique, @NonNull TextView url, @NonNull ImageView urlIcon) {
    this.rootView = rootView;
    this.clicks = clicks;
    this.guideline2 = guideline2;
    this.labelClicks = labelClicks;
    this.labelProfit = labelProfit;
    this.labelSignups = labelSignups;
    this.labelUnique = labelUnique;
    this.num = num;
    this.profit = profit;
    this.signups = signups;
    this.unique = unique;
    this.url = url;
    this.urlIcon = urlIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemTrafficRefBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from;
    // inside a list, use the three-argument form with the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemTrafficRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attaching is left to the next line;
    // attaching here would make inflate return the parent, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.aff_item_traffic_ref, parent, false);
    // The parent is optional only while attachToParent is false; true with a null parent throws a
    // NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemTrafficRefBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so after a break it names the first missing one,
    // which the throw below the block reports.
    int id;
    missingId: {
      id = R.id.clicks;
      // findChildViewById searches only the views below rootView, never rootView itself.
      TextView clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      // The guideline is required like the text views, so a layout without it also fails here.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.labelClicks;
      TextView labelClicks = ViewBindings.findChildViewById(rootView, id);
      if (labelClicks == null) {
        break missingId;
      }

      id = R.id.labelProfit;
      TextView labelProfit = ViewBindings.findChildViewById(rootView, id);
      if (labelProfit == null) {
        break missingId;
      }

      id = R.id.labelSignups;
      TextView labelSignups = ViewBindings.findChildViewById(rootView, id);
      if (labelSignups == null) {
        break missingId;
      }

      id = R.id.labelUnique;
      TextView labelUnique = ViewBindings.findChildViewById(rootView, id);
      if (labelUnique == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.signups;
      TextView signups = ViewBindings.findChildViewById(rootView, id);
      if (signups == null) {
        break missingId;
      }

      id = R.id.unique;
      TextView unique = ViewBindings.findChildViewById(rootView, id);
      if (unique == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.urlIcon;
      ImageView urlIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlIcon == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast is the last point that can still fail.
      return new AffItemTrafficRefBinding((ConstraintLayout) rootView, clicks, guideline2, labelClicks, labelProfit, labelSignups, labelUnique, num, profit, signups, unique, url, urlIcon);
    }
    // getResourceName gives the full name in package:type/entry form, for example the package
    // followed by :id/url.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that no longer matches the
    // binding crashes at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
