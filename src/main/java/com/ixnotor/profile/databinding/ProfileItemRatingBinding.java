/*
 * Binds the views of the profile_item_rating layout, whose root is a RatingView, to typed final
 * fields so callers reach each child without looking it up themselves. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required id in a fixed order and wraps the
 * two included loader sub-layouts in their own binding objects. Only then does it call the private
 * constructor, so a finished instance never holds a null field. The first id that cannot be found
 * stops the lookup and is reported by its resource name in a NullPointerException.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.core.ui.StarRatingView;
import com.ixnotor.profile.R;
import com.ixnotor.profile.ratings.view.RatingView;

/**
 * Every field is final and set once in the constructor, so if the layout is inflated again a new
 * binding is needed.
 */
public final class ProfileItemRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RatingView rather than as
   * a plain View.
   */
  @NonNull
  private final RatingView rootView;

  @NonNull
  public final LinearLayout appliedFilter;

  @NonNull
  public final TextView btnFilterRatings;

  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final FrameLayout containerRatingFilters;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView gotSalesBadge;

  @NonNull
  public final ImageView icAppliedFilter;

  @NonNull
  public final ImageView icRate;

  /**
   * Holds a nested CoreLayoutInitLoaderBinding instead of the raw included view, so the children
   * of that include are reached through this object's own fields.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Likewise a nested CoreLayoutLoadMoreBinding built in bind, not the raw included view.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final StarRatingView ratingBar;

  @NonNull
  public final TextView salesLabel;

  @NonNull
  public final RelativeLayout salesLayout;

  @NonNull
  public final TextView tvAppliedFilter;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final TextView tvOtherRatings;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpublished;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRating;

  /**
   * Private so that instances come only from bind, which has already ruled out a null for every
   * argument; the constructor just stores the references.
   */
  private ProfileItemRatingBinding(@NonNull RatingView rootView,
      @NonNull LinearLayout appliedFilter, @NonNull TextView btnFilterRatings,
      @NonNull TextView btnShowMore, @NonNull FrameLayout containerRatingFilters,
      @NonNull ConstraintLayout content, @NonNull TextView gotSalesBadge,
      @NonNull ImageView icAppliedFilter, @NonNull ImageView icRate,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
      @NonNull ShapeableImageView ivAvatar, @NonNull CoreLayoutLoadMoreBinding loaderLayout,
      @NonNull LinearLayout rateLayout, @NonNull StarRatingView ratingBar,
      @NonNull TextView salesLabel, @NonNull RelativeLayout salesLayout,
      @NonNull TextView tvAppliedFilter, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvDelivery, @NonNull TextView tvLikes, @NonNull TextView tvNoRatings,
      @NonNull TextView tvOtherRatings, @NonNull TextView tvRatingTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnpublished, @NonNull TextView tvUserName, @NonNull TextView tvUserRating) {
    this.rootView = rootView;
    this.appliedFilter = appliedFilter;
    this.btnFilterRatings = btnFilterRatings;
    this.btnShowMore = btnShowMore;
    this.containerRatingFilters = containerRatingFilters;
    this.content = content;
    this.gotSalesBadge = gotSalesBadge;
    this.icAppliedFilter = icAppliedFilter;
    this.icRate = icRate;
    this.initLoaderLayout = initLoaderLayout;
    this.ivAvatar = ivAvatar;
    this.loaderLayout = loaderLayout;
    this.rateLayout = rateLayout;
    this.ratingBar = ratingBar;
    this.salesLabel = salesLabel;
    this.salesLayout = salesLayout;
    this.tvAppliedFilter = tvAppliedFilter;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDelivery = tvDelivery;
    this.tvLikes = tvLikes;
    this.tvNoRatings = tvNoRatings;
    this.tvOtherRatings = tvOtherRatings;
    this.tvRatingTitle = tvRatingTitle;
    this.tvTitle = tvTitle;
    this.tvUnpublished = tvUnpublished;
    this.tvUserName = tvUserName;
    this.tvUserRating = tvUserRating;
  }

  @Override
  @NonNull
  public RatingView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce layout
   * params from.
   */
  @NonNull
  public static ProfileItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are created. Attaching is always
    // left to the explicit addView below, so the returned root is the inflated view itself and not
    // the parent.
    View root = inflater.inflate(R.layout.profile_item_rating, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: each lookup is checked right away, so a layout missing several ids reports only
   * the first one in this order, from appliedFilter to tvUserRating. Each found view is assigned
   * to its declared type, so an id that exists but sits on a view of another class raises a
   * ClassCastException instead.
   */
  @NonNull
  public static ProfileItemRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path after this block; only the path where
    // all lookups succeed leaves through the return.
    missingId: {
      id = R.id.appliedFilter;
      // findChildViewById searches rootView's descendants, so an id carried by rootView itself is
      // not matched here.
      LinearLayout appliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (appliedFilter == null) {
        break missingId;
      }

      id = R.id.btnFilterRatings;
      TextView btnFilterRatings = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterRatings == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.containerRatingFilters;
      FrameLayout containerRatingFilters = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingFilters == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gotSalesBadge;
      TextView gotSalesBadge = ViewBindings.findChildViewById(rootView, id);
      if (gotSalesBadge == null) {
        break missingId;
      }

      id = R.id.icAppliedFilter;
      ImageView icAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (icAppliedFilter == null) {
        break missingId;
      }

      id = R.id.icRate;
      ImageView icRate = ViewBindings.findChildViewById(rootView, id);
      if (icRate == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure inside the included layout
      // surfaces from that call, before ivAvatar is looked up.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Same pattern for the load-more include: the raw view is only needed to build the nested
      // binding and is not kept.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      StarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.salesLabel;
      TextView salesLabel = ViewBindings.findChildViewById(rootView, id);
      if (salesLabel == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      RelativeLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.tvAppliedFilter;
      TextView tvAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedFilter == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNoRatings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tvOtherRatings;
      TextView tvOtherRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRatings == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnpublished;
      TextView tvUnpublished = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpublished == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRating;
      TextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      // This cast is the only check on the root's class. A root of any other type fails here with
      // a ClassCastException, after all its children were already found.
      return new ProfileItemRatingBinding((RatingView) rootView, appliedFilter, btnFilterRatings,
          btnShowMore, containerRatingFilters, content, gotSalesBadge, icAppliedFilter, icRate,
          binding_initLoaderLayout, ivAvatar, binding_loaderLayout, rateLayout, ratingBar,
          salesLabel, salesLayout, tvAppliedFilter, tvComment, tvDate, tvDelivery, tvLikes,
          tvNoRatings, tvOtherRatings, tvRatingTitle, tvTitle, tvUnpublished, tvUserName,
          tvUserRating);
    }
    // Turns the failing id into its full resource name in package:type/entry form for the message;
    // for example, when tvDate is absent, the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
