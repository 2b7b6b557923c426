/*
 * Wraps one inflated aff_item_ref layout and holds typed, non-null references to its eleven child
 * views plus the ConstraintLayout root. Callers either use one of the two inflate overloads or
 * hand an already inflated view to bind; both paths end in bind, which resolves every child by id
 * and builds the binding through the private constructor. bind throws before any instance exists
 * if a single child is missing, so a returned binding has every field set. The fields are final
 * and assigned once, so each binding stays tied to the one view tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.affiliates.R;
import com.ixnotor.core.ui.OnlineBadgeView;

public final class AffItemRefBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only after all children
   * were found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView cut;

  @NonNull
  public final TextView date;

  /**
   * The guidelines are resolved and required like the visible views, so dropping either one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView hardcoded;

  @NonNull
  public final ImageView iconPrime;

  @NonNull
  public final OnlineBadgeView ivStatusOnline;

  @NonNull
  public final TextView spent;

  @NonNull
  public final TextView userName;

  private AffItemRefBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ImageView countryFlag, @NonNull TextView cut, @NonNull TextView date,
      @NonNull Guideline guideline, @NonNull Guideline guidelineEnd, @NonNull TextView hardcoded,
      @NonNull ImageView iconPrime, @NonNull OnlineBadgeView ivStatusOnline,
      @NonNull TextView spent, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.countryFlag = countryFlag;
    this.cut = cut;
    this.date = date;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.hardcoded = hardcoded;
    this.iconPrime = iconPrime;
    this.ivStatusOnline = ivStatusOnline;
    this.spent = spent;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
    // the parent still supplies matching layout params; attaching, when asked, is done separately
    // below.
    View root = inflater.inflate(R.layout.aff_item_ref, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemRefBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out of the labelled
    // block to the throw below, so lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.cut;
      TextView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.hardcoded;
      TextView hardcoded = ViewBindings.findChildViewById(rootView, id);
      if (hardcoded == null) {
        break missingId;
      }

      id = R.id.iconPrime;
      ImageView iconPrime = ViewBindings.findChildViewById(rootView, id);
      if (iconPrime == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      OnlineBadgeView ivStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.spent;
      TextView spent = ViewBindings.findChildViewById(rootView, id);
      if (spent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new AffItemRefBinding((ConstraintLayout) rootView, avatar, countryFlag, cut, date,
          guideline, guidelineEnd, hardcoded, iconPrime, ivStatusOnline, spent, userName);
    }
    // Example: if countryFlag and date are both absent, lookup stops at countryFlag, id still
    // holds R.id.countryFlag, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
