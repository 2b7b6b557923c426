/*
 * Binds the views of the competition-place list item layout to typed fields, so callers reach the
 * avatar, medal, name, place number, rating, amounts, online badge and click area without their
 * own lookups. Either inflate overload builds the view tree from the layout and hands its root to
 * bind. bind resolves each child id in a fixed order and builds the holder only when all ten are
 * found; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.R;
import com.ixnotor.core.ui.OnlineBadgeView;

public final class CoreItemCompetitionPlaceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextLevelAmount;

  @NonNull
  public final OnlineBadgeView online;

  @NonNull
  public final TextView placeNum;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private CoreItemCompetitionPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull View clickArea,
      @NonNull ConstraintLayout content, @NonNull ImageView medal, @NonNull TextView name,
      @NonNull TextView nextLevelAmount, @NonNull OnlineBadgeView online,
      @NonNull TextView placeNum, @NonNull TextView rating, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickArea = clickArea;
    this.content = content;
    this.medal = medal;
    this.name = name;
    this.nextLevelAmount = nextLevelAmount;
    this.online = online;
    this.placeNum = placeNum;
    this.rating = rating;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to one itself.
   */
  @NonNull
  public static CoreItemCompetitionPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemCompetitionPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so a given parent only supplies layout params. Attaching happens
    // separately below, which makes the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.core_item_competition_place, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemCompetitionPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return with id still holding the id that failed. For
    // example, if medal is absent, the break leaves id as R.id.medal, the message names that
    // resource, and name through totalAmount are never looked up.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextLevelAmount;
      TextView nextLevelAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelAmount == null) {
        break missingId;
      }

      id = R.id.online;
      OnlineBadgeView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.placeNum;
      TextView placeNum = ViewBindings.findChildViewById(rootView, id);
      if (placeNum == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new CoreItemCompetitionPlaceBinding((ConstraintLayout) rootView, avatar, clickArea,
          content, medal, name, nextLevelAmount, online, placeNum, rating, totalAmount);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
