/*
 * Binds the recommended seller list item, including two included layouts that are exposed as their
 * own nested bindings rather than as raw views. inflate creates the layout and passes its root to
 * bind. bind resolves twenty-two ids in a fixed order and stops at the first absent one. Otherwise
 * it builds the binding, so every field, nested bindings included, is set once and is non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.core.ui.OnlineBadgeView;
import com.ixnotor.home.R;

public final class HomeItemRecommendedSellerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView bookedSolo;

  @NonNull
  public final TextView btnLoadMore;

  @NonNull
  public final MaterialCardView card;

  /**
   * Typed as plain View, so any element type with this id satisfies the lookup without a cast.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView clickPrice;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView info;

  /**
   * Holds the binding of the included layout found under initLoaderLayout, so its children are
   * reached through this object's fields rather than through further lookups on this root.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final TextView likes;

  /**
   * Likewise wraps the included layout found under loaderLayout; both nested bindings are created
   * inside bind, after their root views are found.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final TextView noSellers;

  @NonNull
  public final TextView note;

  @NonNull
  public final OnlineBadgeView online;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percentBadge;

  @NonNull
  public final TextView promoted;

  @NonNull
  public final TextView rejectedSolo;

  @NonNull
  public final ConstraintLayout seller;

  @NonNull
  public final ImageView verified;

  private HomeItemRecommendedSellerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutMe, @NonNull ShapeableImageView avatar, @NonNull TextView bookedSolo,
      @NonNull TextView btnLoadMore, @NonNull MaterialCardView card, @NonNull View clickArea,
      @NonNull TextView clickPrice, @NonNull ImageView favorite, @NonNull TextView fullname,
      @NonNull TextView info, @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
      @NonNull TextView likes, @NonNull CoreLayoutLoadMoreBinding loaderLayout,
      @NonNull TextView noSellers, @NonNull TextView note, @NonNull OnlineBadgeView online,
      @NonNull TextView percent, @NonNull TextView percentBadge, @NonNull TextView promoted,
      @NonNull TextView rejectedSolo, @NonNull ConstraintLayout seller,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.avatar = avatar;
    this.bookedSolo = bookedSolo;
    this.btnLoadMore = btnLoadMore;
    this.card = card;
    this.clickArea = clickArea;
    this.clickPrice = clickPrice;
    this.favorite = favorite;
    this.fullname = fullname;
    this.info = info;
    this.initLoaderLayout = initLoaderLayout;
    this.likes = likes;
    this.loaderLayout = loaderLayout;
    this.noSellers = noSellers;
    this.note = note;
    this.online = online;
    this.percent = percent;
    this.percentBadge = percentBadge;
    this.promoted = promoted;
    this.rejectedSolo = rejectedSolo;
    this.seller = seller;
    this.verified = verified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendedSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendedSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so that bind receives the item root; with attachToParent true, the
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.home_item_recommended_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendedSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups proceed in field order; if aboutMe and verified are both absent, the exception
      // names aboutMe, and nothing after it is looked up.
      id = R.id.aboutMe;
      TextView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bookedSolo;
      TextView bookedSolo = ViewBindings.findChildViewById(rootView, id);
      if (bookedSolo == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      TextView btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.clickPrice;
      TextView clickPrice = ViewBindings.findChildViewById(rootView, id);
      if (clickPrice == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      // The included layout's root is found as a plain View because only its id matters here; its
      // own children are bound by the nested binding class.
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before likes and the later views are checked.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Same two-step pattern as initLoaderLayout: find the included root by id, then wrap it in
      // its own binding.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.noSellers;
      TextView noSellers = ViewBindings.findChildViewById(rootView, id);
      if (noSellers == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.online;
      OnlineBadgeView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentBadge;
      TextView percentBadge = ViewBindings.findChildViewById(rootView, id);
      if (percentBadge == null) {
        break missingId;
      }

      id = R.id.promoted;
      TextView promoted = ViewBindings.findChildViewById(rootView, id);
      if (promoted == null) {
        break missingId;
      }

      id = R.id.rejectedSolo;
      TextView rejectedSolo = ViewBindings.findChildViewById(rootView, id);
      if (rejectedSolo == null) {
        break missingId;
      }

      id = R.id.seller;
      ConstraintLayout seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded and both nested bindings were built;
      // the two nested bindings take the place of their raw views in the argument list.
      return new HomeItemRecommendedSellerBinding((LinearLayout) rootView, aboutMe, avatar,
          bookedSolo, btnLoadMore, card, clickArea, clickPrice, favorite, fullname, info,
          binding_initLoaderLayout, likes, binding_loaderLayout, noSellers, note, online, percent,
          percentBadge, promoted, rejectedSolo, seller, verified);
    }
    // Resolves the last id that failed into a name of the form package:id/entry, so the message
    // shows, for example, id/noSellers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
