/*
 * Inflates the search_item_seller_box layout and gathers typed references to its LinearLayout
 * root, twenty-one child views and two holders for included core layouts. inflate builds the view
 * tree and passes it to bind. bind looks up the children one at a time in a fixed order and throws
 * at the first absent one, naming that id's resource. The two included layouts are found as plain
 * views and then wrapped by their own bind methods before the outer lookup moves on. The
 * constructor only stores what bind found.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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
import com.ixnotor.search.R;

public final class SearchItemSellerBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView bookedSolo;

  @NonNull
  public final MaterialCardView card;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this id in the layout.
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
   * Holder for the included initLoaderLayout, built by CoreLayoutInitLoaderBinding.bind from the
   * included root. Views inside that include are reached through this object, not through fields
   * of this class.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final TextView likes;

  /**
   * Holder for the included load-more layout, built the same way from the view with id
   * loaderLayout.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final TextView noSellers;

  @NonNull
  public final TextView notVerifiedWarning;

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
  public final Space space;

  @NonNull
  public final ImageView verified;

  /**
   * Stores references only. Parameter order must match the call at the end of bind: many
   * parameters share the TextView type, so a swapped pair would still compile and bind the wrong
   * views.
   */
  private SearchItemSellerBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutMe,
      @NonNull ShapeableImageView avatar, @NonNull TextView bookedSolo,
      @NonNull MaterialCardView card, @NonNull View clickArea, @NonNull TextView clickPrice,
      @NonNull ImageView favorite, @NonNull TextView fullname, @NonNull TextView info,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout, @NonNull TextView likes,
      @NonNull CoreLayoutLoadMoreBinding loaderLayout, @NonNull TextView noSellers,
      @NonNull TextView notVerifiedWarning, @NonNull TextView note, @NonNull OnlineBadgeView online,
      @NonNull TextView percent, @NonNull TextView percentBadge, @NonNull TextView promoted,
      @NonNull TextView rejectedSolo, @NonNull ConstraintLayout seller, @NonNull Space space,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.avatar = avatar;
    this.bookedSolo = bookedSolo;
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
    this.notVerifiedWarning = notVerifiedWarning;
    this.note = note;
    this.online = online;
    this.percent = percent;
    this.percentBadge = percentBadge;
    this.promoted = promoted;
    this.rejectedSolo = rejectedSolo;
    this.seller = seller;
    this.space = space;
    this.verified = verified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSellerBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSellerBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching; the view is attached below only on request.
    View root = inflater.inflate(R.layout.search_item_seller_box, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes null
      // with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSellerBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null leaves the block with id set to that view. A
    // layout missing both avatar and verified therefore reports avatar.
    missingId: {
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
      // Looked up as a plain View because only the wrapper built next is stored, not the include's
      // root.
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // Any exception from this bind is thrown here, before likes and the later ids are looked up.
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
      // Same wrapping for the load-more include; the wrapper, not the raw view, goes to the
      // constructor.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.noSellers;
      TextView noSellers = ViewBindings.findChildViewById(rootView, id);
      if (noSellers == null) {
        break missingId;
      }

      id = R.id.notVerifiedWarning;
      TextView notVerifiedWarning = ViewBindings.findChildViewById(rootView, id);
      if (notVerifiedWarning == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.online;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot, and the two includes are passed as
      // their holders.
      return new SearchItemSellerBoxBinding((LinearLayout) rootView, aboutMe, avatar, bookedSolo,
          card, clickArea, clickPrice, favorite, fullname, info, binding_initLoaderLayout, likes,
          binding_loaderLayout, noSellers, notVerifiedWarning, note, online, percent, percentBadge,
          promoted, rejectedSolo, seller, space, verified);
    }
    // Only reached via break. If every view up to info exists but initLoaderLayout does not, id is
    // R.id.initLoaderLayout, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
