/*
 * Binds the aff_item_earn layout, a ConstraintLayout root with seven TextViews: click count, date,
 * earn, order count, order sum, prime count and prime sum. inflate produces the detached view
 * tree, optionally adds it to a parent, and defers to bind. bind resolves the seven TextViews in
 * declaration order and stops at the first missing one, so a binding exists only when the layout
 * provides all of them.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

public final class AffItemEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickCnt;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView earn;

  @NonNull
  public final TextView orderCnt;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView primeCnt;

  @NonNull
  public final TextView primeSum;

  private AffItemEarnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickCnt,
      @NonNull TextView date, @NonNull TextView earn, @NonNull TextView orderCnt,
      @NonNull TextView orderSum, @NonNull TextView primeCnt, @NonNull TextView primeSum) {
    this.rootView = rootView;
    this.clickCnt = clickCnt;
    this.date = date;
    this.earn = earn;
    this.orderCnt = orderCnt;
    this.orderSum = orderSum;
    this.primeCnt = primeCnt;
    this.primeSum = primeSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone row, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemEarnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before searching, and the exception after the block reads that id.
    // If date and earn were both absent, the walk would stop at date and report only that name.
    missingId: {
      id = R.id.clickCnt;
      TextView clickCnt = ViewBindings.findChildViewById(rootView, id);
      if (clickCnt == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.earn;
      TextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = R.id.orderCnt;
      TextView orderCnt = ViewBindings.findChildViewById(rootView, id);
      if (orderCnt == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.primeCnt;
      TextView primeCnt = ViewBindings.findChildViewById(rootView, id);
      if (primeCnt == null) {
        break missingId;
      }

      id = R.id.primeSum;
      TextView primeSum = ViewBindings.findChildViewById(rootView, id);
      if (primeSum == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new AffItemEarnBinding((ConstraintLayout) rootView, clickCnt, date, earn, orderCnt,
          orderSum, primeCnt, primeSum);
    }
    // Converts the failed integer id into its resource name so the NullPointerException message
    // identifies the view, for example the name of R.id.primeSum when only that TextView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
