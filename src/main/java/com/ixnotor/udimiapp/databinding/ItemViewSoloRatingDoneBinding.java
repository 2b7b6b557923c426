/*
 * Binds the item_view_solo_rating_done layout, whose root is a LinearLayout, and exposes fifteen
 * of its child views as final public fields. Among them are the custom SimpleRatingBar and
 * RoundedImageView types. inflate creates the tree from the layout resource and passes it to bind.
 * bind checks the children one after another and builds the instance only when all fifteen are
 * present. If any is absent, no instance is created and the name of the first missing id is
 * reported instead.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSoloRatingDoneBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerBlindRatingInfo;

  @NonNull
  public final RelativeLayout containerEditable;

  @NonNull
  public final LinearLayout containerRatingData;

  @NonNull
  public final RelativeLayout containerSales;

  @NonNull
  public final AppCompatImageView imageViewEdit;

  @NonNull
  public final AppCompatImageView imageViewInfoBadge;

  /**
   * Typed as RoundedImageView, so bind fails with ClassCastException if the view under
   * imageViewRatingAvatar is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imageViewRatingAvatar;

  @NonNull
  public final AppCompatImageView imageViewShareRating;

  /**
   * Typed as SimpleRatingBar, so the layout must place that custom view under ratingBarOrder.
   */
  @NonNull
  public final SimpleRatingBar ratingBarOrder;

  @NonNull
  public final TextView textViewGotSales;

  @NonNull
  public final TextView textViewPartnerRatingExpires;

  @NonNull
  public final TextView textViewRatingComment;

  @NonNull
  public final TextView textViewRatingEditAlert;

  @NonNull
  public final TextView textViewRatingHeader;

  @NonNull
  public final TextView textViewSalesBadge;

  private ItemViewSoloRatingDoneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerBlindRatingInfo,
      @NonNull RelativeLayout containerEditable, @NonNull LinearLayout containerRatingData,
      @NonNull RelativeLayout containerSales, @NonNull AppCompatImageView imageViewEdit,
      @NonNull AppCompatImageView imageViewInfoBadge,
      @NonNull RoundedImageView imageViewRatingAvatar,
      @NonNull AppCompatImageView imageViewShareRating, @NonNull SimpleRatingBar ratingBarOrder,
      @NonNull TextView textViewGotSales, @NonNull TextView textViewPartnerRatingExpires,
      @NonNull TextView textViewRatingComment, @NonNull TextView textViewRatingEditAlert,
      @NonNull TextView textViewRatingHeader, @NonNull TextView textViewSalesBadge) {
    this.rootView = rootView;
    this.containerBlindRatingInfo = containerBlindRatingInfo;
    this.containerEditable = containerEditable;
    this.containerRatingData = containerRatingData;
    this.containerSales = containerSales;
    this.imageViewEdit = imageViewEdit;
    this.imageViewInfoBadge = imageViewInfoBadge;
    this.imageViewRatingAvatar = imageViewRatingAvatar;
    this.imageViewShareRating = imageViewShareRating;
    this.ratingBarOrder = ratingBarOrder;
    this.textViewGotSales = textViewGotSales;
    this.textViewPartnerRatingExpires = textViewPartnerRatingExpires;
    this.textViewRatingComment = textViewRatingComment;
    this.textViewRatingEditAlert = textViewRatingEditAlert;
    this.textViewRatingHeader = textViewRatingHeader;
    this.textViewSalesBadge = textViewSalesBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then has no
   * container-derived layout parameters until it is added somewhere.
   */
  @NonNull
  public static ItemViewSoloRatingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloRatingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own LinearLayout, which the
    // cast in bind depends on; a parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_view_solo_rating_done, parent, false);
    // Attaching is done manually after inflating, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in the order the fields are declared, so when several are absent only
   * the first in that order is reported. Example: if both imageViewEdit and textViewSalesBadge are
   * missing, the break happens at imageViewEdit and that name goes into the message. Partial
   * results are discarded, since the locals exist only inside the labeled block.
   */
  @NonNull
  public static ItemViewSoloRatingDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each null check exits this block with id left at the failing lookup; reaching the end of the
    // block means all views were found.
    missingId: {
      id = R.id.containerBlindRatingInfo;
      ConstraintLayout containerBlindRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerBlindRatingInfo == null) {
        break missingId;
      }

      id = R.id.containerEditable;
      RelativeLayout containerEditable = ViewBindings.findChildViewById(rootView, id);
      if (containerEditable == null) {
        break missingId;
      }

      id = R.id.containerRatingData;
      LinearLayout containerRatingData = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingData == null) {
        break missingId;
      }

      id = R.id.containerSales;
      RelativeLayout containerSales = ViewBindings.findChildViewById(rootView, id);
      if (containerSales == null) {
        break missingId;
      }

      id = R.id.imageViewEdit;
      AppCompatImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageViewInfoBadge;
      AppCompatImageView imageViewInfoBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoBadge == null) {
        break missingId;
      }

      id = R.id.imageViewRatingAvatar;
      RoundedImageView imageViewRatingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRatingAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewShareRating;
      AppCompatImageView imageViewShareRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareRating == null) {
        break missingId;
      }

      id = R.id.ratingBarOrder;
      SimpleRatingBar ratingBarOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOrder == null) {
        break missingId;
      }

      id = R.id.textViewGotSales;
      TextView textViewGotSales = ViewBindings.findChildViewById(rootView, id);
      if (textViewGotSales == null) {
        break missingId;
      }

      id = R.id.textViewPartnerRatingExpires;
      TextView textViewPartnerRatingExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartnerRatingExpires == null) {
        break missingId;
      }

      id = R.id.textViewRatingComment;
      TextView textViewRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingComment == null) {
        break missingId;
      }

      id = R.id.textViewRatingEditAlert;
      TextView textViewRatingEditAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingEditAlert == null) {
        break missingId;
      }

      id = R.id.textViewRatingHeader;
      TextView textViewRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingHeader == null) {
        break missingId;
      }

      // This is the last required view; once it is found, nothing can break out any more.
      id = R.id.textViewSalesBadge;
      TextView textViewSalesBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesBadge == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two views of the same
      // type, such as two TextViews, would still compile but would bind the wrong views.
      return new ItemViewSoloRatingDoneBinding((LinearLayout) rootView, containerBlindRatingInfo,
          containerEditable, containerRatingData, containerSales, imageViewEdit, imageViewInfoBadge,
          imageViewRatingAvatar, imageViewShareRating, ratingBarOrder, textViewGotSales,
          textViewPartnerRatingExpires, textViewRatingComment, textViewRatingEditAlert,
          textViewRatingHeader, textViewSalesBadge);
    }
    // Reached only after a break; getResourceName converts the id for the message and may itself
    // throw Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
