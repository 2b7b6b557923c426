/*
 * Binds the item_traffic_stats layout to four required text views under a LinearLayout root.
 * inflate creates the tree, and bind looks up tvProfit, tvRegs, tvTopTenReferrers and
 * tvUniquesHits in that order before it constructs the binding. Callers write to the public fields
 * and use getRoot to attach or reuse the row.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemTrafficStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvRegs;

  @NonNull
  public final TextView tvTopTenReferrers;

  @NonNull
  public final TextView tvUniquesHits;

  /**
   * Private; bind is its only caller, so all four fields are non-null by construction.
   */
  private ItemTrafficStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProfit,
      @NonNull TextView tvRegs, @NonNull TextView tvTopTenReferrers,
      @NonNull TextView tvUniquesHits) {
    this.rootView = rootView;
    this.tvProfit = tvProfit;
    this.tvRegs = tvRegs;
    this.tvTopTenReferrers = tvTopTenReferrers;
    this.tvUniquesHits = tvUniquesHits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent instead of the
    // new root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_traffic_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The first failed lookup ends the search. For example, if tvRegs is missing, tvProfit is
    // found, id becomes R.id.tvRegs, the break fires, and the last two views are never searched.
    missingId: {
      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvRegs;
      TextView tvRegs = ViewBindings.findChildViewById(rootView, id);
      if (tvRegs == null) {
        break missingId;
      }

      id = R.id.tvTopTenReferrers;
      TextView tvTopTenReferrers = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTenReferrers == null) {
        break missingId;
      }

      id = R.id.tvUniquesHits;
      TextView tvUniquesHits = ViewBindings.findChildViewById(rootView, id);
      if (tvUniquesHits == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ItemTrafficStatsBinding((LinearLayout) rootView, tvProfit, tvRegs,
          tvTopTenReferrers, tvUniquesHits);
    }
    // Reached only through a break; the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
