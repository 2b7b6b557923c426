/*
 * Wraps the item_earning_stats layout in a typed holder for its LinearLayout root and six
 * TextViews. inflate creates the tree from that layout and passes it to bind. bind looks up the
 * children in a fixed order: earned, month, payments count and sum, then solos count and sum. Any
 * missing child aborts with an exception naming it, so every returned holder has all six fields
 * set. The fields are final and point at the one tree the holder was built from.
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

public final class ItemEarningStatsBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it typed as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEarningEarned;

  @NonNull
  public final TextView tvEarningMonth;

  @NonNull
  public final TextView tvEarningPaymentsCount;

  @NonNull
  public final TextView tvEarningPaymentsSum;

  @NonNull
  public final TextView tvEarningSolosCount;

  @NonNull
  public final TextView tvEarningSolosSum;

  private ItemEarningStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEarningEarned, @NonNull TextView tvEarningMonth,
      @NonNull TextView tvEarningPaymentsCount, @NonNull TextView tvEarningPaymentsSum,
      @NonNull TextView tvEarningSolosCount, @NonNull TextView tvEarningSolosSum) {
    this.rootView = rootView;
    this.tvEarningEarned = tvEarningEarned;
    this.tvEarningMonth = tvEarningMonth;
    this.tvEarningPaymentsCount = tvEarningPaymentsCount;
    this.tvEarningPaymentsSum = tvEarningPaymentsSum;
    this.tvEarningSolosCount = tvEarningSolosCount;
    this.tvEarningSolosSum = tvEarningSolosSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params; the explicit addView
    // below does any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_earning_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tvEarningEarned;
      // Each lookup is assigned to a TextView local, so a view found under this id but of a
      // non-TextView class fails with ClassCastException instead of the missing-view message.
      TextView tvEarningEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningEarned == null) {
        break missingId;
      }

      id = R.id.tvEarningMonth;
      TextView tvEarningMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningMonth == null) {
        break missingId;
      }

      id = R.id.tvEarningPaymentsCount;
      TextView tvEarningPaymentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPaymentsCount == null) {
        break missingId;
      }

      id = R.id.tvEarningPaymentsSum;
      TextView tvEarningPaymentsSum = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPaymentsSum == null) {
        break missingId;
      }

      id = R.id.tvEarningSolosCount;
      TextView tvEarningSolosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningSolosCount == null) {
        break missingId;
      }

      id = R.id.tvEarningSolosSum;
      TextView tvEarningSolosSum = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningSolosSum == null) {
        break missingId;
      }

      // All six children exist at this point; the root still has to be a LinearLayout for the cast
      // to pass.
      return new ItemEarningStatsBinding((LinearLayout) rootView, tvEarningEarned, tvEarningMonth,
          tvEarningPaymentsCount, tvEarningPaymentsSum, tvEarningSolosCount, tvEarningSolosSum);
    }
    // Because id is reassigned before each lookup, the message names the first failing check. For
    // example, if tvEarningPaymentsSum is missing, the three lookups before it succeed and the
    // solos views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
