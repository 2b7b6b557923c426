/*
 * Binds the views of the profile visitor list item so callers reach them through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise builds the binding through the private constructor. A binding therefore exists
 * only for a fully resolved tree, so every field is non-null and none is reassigned afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.UdCircleImageView;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.VisibilityMarkerView;
import com.ixnotor.home.R;

import eightbitlab.com.blurview.BlurView;

public final class HomeItemProfileVisitorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final UdCircleImageView avatar;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final UdButton btnMessage;

  @NonNull
  public final TextView firstVisitDate;

  @NonNull
  public final TextView guests;

  @NonNull
  public final ConstraintLayout guestsBox;

  @NonNull
  public final ImageView iconGuests;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final TextView lastVisitDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout premiumBox;

  @NonNull
  public final TextView premiumSubtitle;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ref;

  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  @NonNull
  public final TextView visitTimes;

  @NonNull
  public final LinearLayout visitorBox;

  @NonNull
  public final LinearLayout visitorClickArea;

  private HomeItemProfileVisitorBinding(@NonNull CardView rootView, @NonNull UdCircleImageView avatar,
      @NonNull BlurView blurView, @NonNull UdButton btnMessage, @NonNull TextView firstVisitDate,
      @NonNull TextView guests, @NonNull ConstraintLayout guestsBox, @NonNull ImageView iconGuests,
      @NonNull ImageView iconPremium, @NonNull TextView lastVisitDate, @NonNull TextView name,
      @NonNull ConstraintLayout premiumBox, @NonNull TextView premiumSubtitle,
      @NonNull TextView premiumTitle, @NonNull TextView rating, @NonNull TextView ref,
      @NonNull VisibilityMarkerView visibilityMarker, @NonNull TextView visitTimes,
      @NonNull LinearLayout visitorBox, @NonNull LinearLayout visitorClickArea) {
    // Assigns the arguments with no checks of its own; bind has already ruled out every null
    // before calling this constructor.
    this.rootView = rootView;
    this.avatar = avatar;
    this.blurView = blurView;
    this.btnMessage = btnMessage;
    this.firstVisitDate = firstVisitDate;
    this.guests = guests;
    this.guestsBox = guestsBox;
    this.iconGuests = iconGuests;
    this.iconPremium = iconPremium;
    this.lastVisitDate = lastVisitDate;
    this.name = name;
    this.premiumBox = premiumBox;
    this.premiumSubtitle = premiumSubtitle;
    this.premiumTitle = premiumTitle;
    this.rating = rating;
    this.ref = ref;
    this.visibilityMarker = visibilityMarker;
    this.visitTimes = visitTimes;
    this.visitorBox = visitorBox;
    this.visitorClickArea = visitorClickArea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that was passed to bind on every call, never a new or re-inflated one.
    return rootView;
  }

  @NonNull
  public static HomeItemProfileVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not turned into params and the view stays detached until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProfileVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // stays false here because inflate would otherwise return the parent, and bind must receive
    // the item's own root.
    View root = inflater.inflate(R.layout.home_item_profile_visitor, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must be
      // non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProfileVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both name and rating are absent, the break happens at
      // name, the exception reports name, and rating is never looked up.
      id = R.id.avatar;
      UdCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      UdButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.firstVisitDate;
      TextView firstVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (firstVisitDate == null) {
        break missingId;
      }

      id = R.id.guests;
      TextView guests = ViewBindings.findChildViewById(rootView, id);
      if (guests == null) {
        break missingId;
      }

      id = R.id.guestsBox;
      ConstraintLayout guestsBox = ViewBindings.findChildViewById(rootView, id);
      if (guestsBox == null) {
        break missingId;
      }

      id = R.id.iconGuests;
      ImageView iconGuests = ViewBindings.findChildViewById(rootView, id);
      if (iconGuests == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.lastVisitDate;
      TextView lastVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.premiumBox;
      ConstraintLayout premiumBox = ViewBindings.findChildViewById(rootView, id);
      if (premiumBox == null) {
        break missingId;
      }

      id = R.id.premiumSubtitle;
      TextView premiumSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubtitle == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.visibilityMarker;
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      id = R.id.visitTimes;
      TextView visitTimes = ViewBindings.findChildViewById(rootView, id);
      if (visitTimes == null) {
        break missingId;
      }

      id = R.id.visitorBox;
      LinearLayout visitorBox = ViewBindings.findChildViewById(rootView, id);
      if (visitorBox == null) {
        break missingId;
      }

      id = R.id.visitorClickArea;
      LinearLayout visitorClickArea = ViewBindings.findChildViewById(rootView, id);
      if (visitorClickArea == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so the constructor never receives a
      // null.
      return new HomeItemProfileVisitorBinding((CardView) rootView, avatar, blurView, btnMessage,
          firstVisitDate, guests, guestsBox, iconGuests, iconPremium, lastVisitDate, name,
          premiumBox, premiumSubtitle, premiumTitle, rating, ref, visibilityMarker, visitTimes,
          visitorBox, visitorClickArea);
    }
    // Converts the id left by the break into its resource name, of the form package:id/entry, so
    // the message names the absent view, for example ending in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
