/*
 * Binds the profile_item_latest_buy layout, whose root is a LatestBuyView, and exposes its parts
 * as fields. Most fields are plain views. Three are nested bindings: initLoaderLayout,
 * loaderLayout and sectionDivider are typed as the binding classes of the layouts they hold.
 * inflate creates the tree and calls bind, which resolves all twelve children in field order. It
 * returns only when every lookup succeeds; the first missing id becomes the subject of a
 * NullPointerException.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.latest_buy.LatestBuyView;

public final class ProfileItemLatestBuyBinding implements ViewBinding {
  @NonNull
  private final LatestBuyView rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final TextView clicks;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fullname;

  /**
   * This is a binding object, not a View; its getRoot gives the included view.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  /**
   * This is likewise a nested binding, so reach the loader view through getRoot or that binding's
   * own fields.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final TextView orderDate;

  /**
   * This holds a ProfileItemDividerBinding, whose root and divider fields are the same view found
   * under sectionDivider.
   */
  @NonNull
  public final ProfileItemDividerBinding sectionDivider;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ProfileItemLatestBuyBinding(@NonNull LatestBuyView rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView btnShowMore, @NonNull TextView clicks,
      @NonNull ConstraintLayout content, @NonNull TextView description,
      @NonNull TextView fullname, @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
      @NonNull CoreLayoutLoadMoreBinding loaderLayout, @NonNull TextView orderDate,
      @NonNull ProfileItemDividerBinding sectionDivider, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnShowMore = btnShowMore;
    this.clicks = clicks;
    this.content = content;
    this.description = description;
    this.fullname = fullname;
    this.initLoaderLayout = initLoaderLayout;
    this.loaderLayout = loaderLayout;
    this.orderDate = orderDate;
    this.sectionDivider = sectionDivider;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LatestBuyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemLatestBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemLatestBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false applies the parent's layout params and
    // still returns the LatestBuyView root itself.
    View root = inflater.inflate(R.layout.profile_item_latest_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemLatestBuyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // The lookups go in the same order as the constructor parameters, from avatar through title; a
    // failure at, say, clicks means avatar and btnShowMore were already found.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.clicks;
      TextView clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // The raw view found by id is wrapped by CoreLayoutInitLoaderBinding.bind, so the stored
      // field gives typed access to that sub-tree instead of a bare View.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The loader view is wrapped the same way, turning it into a CoreLayoutLoadMoreBinding
      // before the remaining lookups continue.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }
      // ProfileItemDividerBinding.bind stores this one view as both its root and its divider, so
      // sectionDivider.getRoot() and sectionDivider.divider are the same object.
      ProfileItemDividerBinding binding_sectionDivider = ProfileItemDividerBinding.bind(sectionDivider);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LatestBuyView; any other root type throws a
      // ClassCastException.
      return new ProfileItemLatestBuyBinding((LatestBuyView) rootView, avatar, btnShowMore, clicks,
          content, description, fullname, binding_initLoaderLayout, binding_loaderLayout, orderDate,
          binding_sectionDivider, status, title);
    }
    // id still holds the last id tried, which is the one whose lookup failed, and getResourceName
    // renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
