/*
 * Binds the item_view_forum_promoted layout to an object with one final field per view: a
 * LinearLayout root with avatar, sales, price and user-detail views. bind looks up twelve
 * descendants by id and builds the binding only when all are found. orderCard is not looked up at
 * all: it is the root itself. Both inflate overloads funnel into bind, so the same checks apply
 * whether the view is freshly inflated or already exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewForumPromotedBinding implements ViewBinding {
  /**
   * Refers to the same object as orderCard, so getRoot() and orderCard are two names for one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerAvatar;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final LinearLayout containerSales;

  @NonNull
  public final LinearLayout containerUserAbout;

  @NonNull
  public final LinearLayout containerUserData;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewCoin;

  /**
   * Holds the root LinearLayout, not a child, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout orderCard;

  @NonNull
  public final TextView textViewPersonAbout;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewSalesPercent;

  @NonNull
  public final TextView textViewUserName;

  private ItemViewForumPromotedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerAvatar, @NonNull RelativeLayout containerData,
      @NonNull LinearLayout containerSales, @NonNull LinearLayout containerUserAbout,
      @NonNull LinearLayout containerUserData, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewCoin, @NonNull LinearLayout orderCard,
      @NonNull TextView textViewPersonAbout, @NonNull TextView textViewPrice,
      @NonNull TextView textViewRate, @NonNull TextView textViewSalesPercent,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.containerData = containerData;
    this.containerSales = containerSales;
    this.containerUserAbout = containerUserAbout;
    this.containerUserData = containerUserData;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewCoin = imageViewCoin;
    this.orderCard = orderCard;
    this.textViewPersonAbout = textViewPersonAbout;
    this.textViewPrice = textViewPrice;
    this.textViewRate = textViewRate;
    this.textViewSalesPercent = textViewSalesPercent;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewForumPromotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params but attaches only on request. With
   * attachToParent true the parent must not be null.
   */
  @NonNull
  public static ItemViewForumPromotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_forum_promoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewForumPromotedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way, so a break hands the failing id to the error below. If
    // imageViewCoin is missing, the six earlier lookups pass and the message names imageViewCoin.
    missingId: {
      id = R.id.containerAvatar;
      RelativeLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerData;
      RelativeLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerSales;
      LinearLayout containerSales = ViewBindings.findChildViewById(rootView, id);
      if (containerSales == null) {
        break missingId;
      }

      id = R.id.containerUserAbout;
      LinearLayout containerUserAbout = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAbout == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      LinearLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewCoin;
      AppCompatImageView imageViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoin == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, and id is left unchanged here. This
      // cast sits midway through the block, so a root that is not a LinearLayout throws
      // ClassCastException before the text views are checked.
      LinearLayout orderCard = (LinearLayout) rootView;

      id = R.id.textViewPersonAbout;
      TextView textViewPersonAbout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonAbout == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewSalesPercent;
      TextView textViewSalesPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesPercent == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once orderCard's cast succeeded, so root and
      // orderCard arrive in the constructor as one object.
      return new ItemViewForumPromotedBinding((LinearLayout) rootView, containerAvatar,
          containerData, containerSales, containerUserAbout, containerUserData, imageViewAvatar,
          imageViewCoin, orderCard, textViewPersonAbout, textViewPrice, textViewRate,
          textViewSalesPercent, textViewUserName);
    }
    // Only the twelve child lookups break to here, so the named id is always one of those children
    // and never orderCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
