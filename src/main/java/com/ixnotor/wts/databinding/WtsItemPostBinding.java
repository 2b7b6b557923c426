/*
 * Binds the wts_item_post layout, rooted at a PostItemView, to nineteen required children. These
 * are text fields, an avatar, an online badge, a card, three ConstraintLayout groups, a Barrier,
 * and two included layouts wrapped as CoreLayoutInitLoaderBinding and CoreLayoutLoadMoreBinding.
 * inflate creates the tree unattached, adds it to parent on request, then calls bind. bind looks
 * up each child by id in alphabetical order of field name and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name; the constructor runs only once all
 * nineteen are found. Every field is final, so a binding is never re-pointed at another tree.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.core.ui.OnlineBadgeView;
import com.ixnotor.wts.R;
import com.ixnotor.wts.view.post.PostItemView;

public final class WtsItemPostBinding implements ViewBinding {
  @NonNull
  private final PostItemView rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is still required here: if the layout lacks
   * this id, bind throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bumpDate;

  /**
   * Here card is a child found by id, unlike the no-posts binding, where card is the root itself.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView clickPrice;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView likes;

  @NonNull
  public final OnlineBadgeView online;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final ConstraintLayout ownLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView postDate;

  /**
   * A ConstraintLayout group, like infoLayout and ownLayout; bind checks only that it exists, not
   * what it contains.
   */
  @NonNull
  public final ConstraintLayout seller;

  @NonNull
  public final TextView soloDescription;

  @NonNull
  public final TextView soloName;

  /**
   * Included layouts are held as their own bindings, so their inner views are reached through
   * these objects.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding wtsInitLoaderLayout;

  @NonNull
  public final CoreLayoutLoadMoreBinding wtsLoaderLayout;

  /**
   * Argument order matches the lookup order in bind; because many parameters share the TextView
   * type, swapping two would still compile but bind the wrong views.
   */
  private WtsItemPostBinding(@NonNull PostItemView rootView,
      @NonNull ShapeableImageView avatar, @NonNull Barrier barrier, @NonNull TextView bumpDate,
      @NonNull MaterialCardView card, @NonNull TextView clickPrice, @NonNull TextView discount,
      @NonNull TextView fullname, @NonNull ConstraintLayout infoLayout, @NonNull TextView likes,
      @NonNull OnlineBadgeView online, @NonNull TextView orderCount,
      @NonNull ConstraintLayout ownLayout, @NonNull TextView position, @NonNull TextView postDate,
      @NonNull ConstraintLayout seller, @NonNull TextView soloDescription,
      @NonNull TextView soloName, @NonNull CoreLayoutInitLoaderBinding wtsInitLoaderLayout,
      @NonNull CoreLayoutLoadMoreBinding wtsLoaderLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.bumpDate = bumpDate;
    this.card = card;
    this.clickPrice = clickPrice;
    this.discount = discount;
    this.fullname = fullname;
    this.infoLayout = infoLayout;
    this.likes = likes;
    this.online = online;
    this.orderCount = orderCount;
    this.ownLayout = ownLayout;
    this.position = position;
    this.postDate = postDate;
    this.seller = seller;
    this.soloDescription = soloDescription;
    this.soloName = soloName;
    this.wtsInitLoaderLayout = wtsInitLoaderLayout;
    this.wtsLoaderLayout = wtsLoaderLayout;
  }

  @Override
  @NonNull
  public PostItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the PostItemView itself, which bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.wts_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    // Example trace: if the layout lacked both likes and seller, the likes lookup comes first, so
    // the thrown message names likes and seller is never checked.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bumpDate;
      TextView bumpDate = ViewBindings.findChildViewById(rootView, id);
      if (bumpDate == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clickPrice;
      TextView clickPrice = ViewBindings.findChildViewById(rootView, id);
      if (clickPrice == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.online;
      OnlineBadgeView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.ownLayout;
      ConstraintLayout ownLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownLayout == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.seller;
      ConstraintLayout seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.soloDescription;
      TextView soloDescription = ViewBindings.findChildViewById(rootView, id);
      if (soloDescription == null) {
        break missingId;
      }

      id = R.id.soloName;
      TextView soloName = ViewBindings.findChildViewById(rootView, id);
      if (soloName == null) {
        break missingId;
      }

      id = R.id.wtsInitLoaderLayout;
      // Looked up as a plain View because it serves only as the root handed to
      // CoreLayoutInitLoaderBinding.bind on the next line.
      View wtsInitLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (wtsInitLoaderLayout == null) {
        break missingId;
      }
      CoreLayoutInitLoaderBinding binding_wtsInitLoaderLayout = CoreLayoutInitLoaderBinding.bind(wtsInitLoaderLayout);

      id = R.id.wtsLoaderLayout;
      // Same pattern as above: found as a View, then wrapped in CoreLayoutLoadMoreBinding.
      View wtsLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (wtsLoaderLayout == null) {
        break missingId;
      }
      CoreLayoutLoadMoreBinding binding_wtsLoaderLayout = CoreLayoutLoadMoreBinding.bind(wtsLoaderLayout);

      // Reached only when all nineteen lookups succeed; the cast to PostItemView comes last, so a
      // wrong root class shows up as ClassCastException only after every child has passed.
      return new WtsItemPostBinding((PostItemView) rootView, avatar, barrier, bumpDate, card,
          clickPrice, discount, fullname, infoLayout, likes, online, orderCount, ownLayout,
          position, postDate, seller, soloDescription, soloName, binding_wtsInitLoaderLayout,
          binding_wtsLoaderLayout);
    }
    // getResourceName yields the full package:type/entry form, so the message shows which
    // package's id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
