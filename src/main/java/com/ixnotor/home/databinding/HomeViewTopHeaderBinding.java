/*
 * Binds the views of the home_view_top_header layout to typed fields. inflate creates the layout
 * and hands its root to bind, which looks up sixteen children by id and throws as soon as one is
 * missing. The resulting object only holds references and sets no text, images or listeners, so
 * callers fill the fields after getting it. getRoot returns the ConstraintLayout that the caller
 * shows or adds to its own hierarchy.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.home.R;

/**
 * All view fields are final and set once in the private constructor, so a binding always refers to
 * the children of the one root it was built from.
 */
public final class HomeViewTopHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView awards;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final ImageView iconHof;

  @NonNull
  public final ImageView iconMas;

  @NonNull
  public final ImageView iconPrime;

  @NonNull
  public final ImageView iconPromoted;

  @NonNull
  public final ImageView iconReferred;

  @NonNull
  public final ImageView iconVerified;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView repeatOrdersRate;

  @NonNull
  public final LinearLayout rowAwards;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowStats;

  @NonNull
  public final TextView salesPercent;

  /**
   * Private so that only bind creates instances, and bind does so only after every lookup
   * succeeded, so no field is ever null.
   */
  private HomeViewTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView awards, @NonNull ImageView btnMenu,
      @NonNull TextView fullname, @NonNull ImageView iconHof, @NonNull ImageView iconMas,
      @NonNull ImageView iconPrime, @NonNull ImageView iconPromoted,
      @NonNull ImageView iconReferred, @NonNull ImageView iconVerified, @NonNull TextView likes,
      @NonNull TextView repeatOrdersRate, @NonNull LinearLayout rowAwards,
      @NonNull LinearLayout rowName, @NonNull LinearLayout rowStats,
      @NonNull TextView salesPercent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.awards = awards;
    this.btnMenu = btnMenu;
    this.fullname = fullname;
    this.iconHof = iconHof;
    this.iconMas = iconMas;
    this.iconPrime = iconPrime;
    this.iconPromoted = iconPromoted;
    this.iconReferred = iconReferred;
    this.iconVerified = iconVerified;
    this.likes = likes;
    this.repeatOrdersRate = repeatOrdersRate;
    this.rowAwards = rowAwards;
    this.rowName = rowName;
    this.rowStats = rowStats;
    this.salesPercent = salesPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header with no parent, so the root's layout attributes from the XML get no
    // parent-specific layout params; the caller sets them or adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for that parent type, while
    // attaching stays false and is done below only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_view_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only freshly inflated ones; the
   * root itself must be a ConstraintLayout or the cast at the end fails.
   */
  @NonNull
  public static HomeViewTopHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in field order, so when several ids are missing the first in that order is
    // reported, e.g. with both awards and likes absent the message names awards.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.awards;
      TextView awards = ViewBindings.findChildViewById(rootView, id);
      if (awards == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.iconHof;
      ImageView iconHof = ViewBindings.findChildViewById(rootView, id);
      if (iconHof == null) {
        break missingId;
      }

      id = R.id.iconMas;
      ImageView iconMas = ViewBindings.findChildViewById(rootView, id);
      if (iconMas == null) {
        break missingId;
      }

      id = R.id.iconPrime;
      ImageView iconPrime = ViewBindings.findChildViewById(rootView, id);
      if (iconPrime == null) {
        break missingId;
      }

      id = R.id.iconPromoted;
      ImageView iconPromoted = ViewBindings.findChildViewById(rootView, id);
      if (iconPromoted == null) {
        break missingId;
      }

      id = R.id.iconReferred;
      ImageView iconReferred = ViewBindings.findChildViewById(rootView, id);
      if (iconReferred == null) {
        break missingId;
      }

      id = R.id.iconVerified;
      ImageView iconVerified = ViewBindings.findChildViewById(rootView, id);
      if (iconVerified == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.repeatOrdersRate;
      TextView repeatOrdersRate = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrdersRate == null) {
        break missingId;
      }

      id = R.id.rowAwards;
      LinearLayout rowAwards = ViewBindings.findChildViewById(rootView, id);
      if (rowAwards == null) {
        break missingId;
      }

      id = R.id.rowName;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.rowStats;
      LinearLayout rowStats = ViewBindings.findChildViewById(rootView, id);
      if (rowStats == null) {
        break missingId;
      }

      id = R.id.salesPercent;
      TextView salesPercent = ViewBindings.findChildViewById(rootView, id);
      if (salesPercent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new HomeViewTopHeaderBinding((ConstraintLayout) rootView, avatar, awards, btnMenu,
          fullname, iconHof, iconMas, iconPrime, iconPromoted, iconReferred, iconVerified, likes,
          repeatOrdersRate, rowAwards, rowName, rowStats, salesPercent);
    }
    // getResourceName gives the full package:type/name form, so the message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
