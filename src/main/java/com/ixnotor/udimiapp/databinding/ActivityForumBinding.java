/*
 * Gives typed access to the views of the forum activity layout, whose root is a
 * DrawerLayoutContainer. Callers get an instance from inflate, which builds
 * R.layout.activity_forum and passes the tree to bind, or they call bind directly on a tree that
 * is already inflated. bind looks up each child by id, takes the root by cast, and hands
 * everything to the private constructor, so every public field is set once and is not null
 * afterwards. If a required id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

/**
 * Instances are immutable: all fields are final and assigned only in the private constructor, so
 * the static inflate and bind methods are the only ways to obtain one.
 */
public final class ActivityForumBinding implements ViewBinding {
  /**
   * The root of the tree; it is the same object as drawerLayout, because bind takes both from
   * rootView by cast.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final ConstraintLayout containerForumMain;

  @NonNull
  public final CardView containerNewTopic;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final LinearLayout containerSubTop;

  @NonNull
  public final CardView containerSubscribe;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * Unlike the other fields this is not found by id; bind sets it to the root view itself, so it
   * and getRoot() return one instance.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Typed as a plain View, so callers reach only generic View methods on it unless they cast.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final RecyclerView listForum;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewTopic;

  @NonNull
  public final TextView textViewSubscribe;

  /**
   * Only stores views that bind has already resolved and null-checked; it does no lookups of its
   * own, which is why it is private.
   */
  private ActivityForumBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull ConstraintLayout containerForumMain, @NonNull CardView containerNewTopic,
      @NonNull LinearLayout containerPlaceholder, @NonNull LinearLayout containerSubTop,
      @NonNull CardView containerSubscribe, @NonNull LinearLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon, @NonNull RecyclerView listForum,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView textViewError,
      @NonNull TextView textViewNewTopic, @NonNull TextView textViewSubscribe) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerForumMain = containerForumMain;
    this.containerNewTopic = containerNewTopic;
    this.containerPlaceholder = containerPlaceholder;
    this.containerSubTop = containerSubTop;
    this.containerSubscribe = containerSubscribe;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.listForum = listForum;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewNewTopic = textViewNewTopic;
    this.textViewSubscribe = textViewSubscribe;
  }

  /**
   * Returns the root with its concrete DrawerLayoutContainer type rather than View, so callers
   * need no cast to use it.
   */
  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the tree detached so the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call below throws.
   */
  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent; a
    // non-null parent is still used by the inflater to build the root's layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's lookups and its single failure path.
    return bind(root);
  }

  /**
   * Expects the root of an activity_forum tree: the root must be a DrawerLayoutContainer or the
   * casts below throw ClassCastException, and each id below must exist among its descendants.
   */
  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id still holding
    // the resource that was missing. Lookups run in a fixed order, so only the first missing id is
    // reported; for example, if containerCart is absent, id equals R.id.containerCart at the break
    // and the message names that resource.
    missingId: {
      // id is assigned before each lookup, not after, so it is already correct when the null check
      // breaks out.
      id = R.id.bottomNavigationBar;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id; its generic result is cast to the local's type, so a view of another type throws
      // ClassCastException here instead of breaking out.
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.buttonTry;
      Button buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerData;
      RelativeLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerForumMain;
      ConstraintLayout containerForumMain = ViewBindings.findChildViewById(rootView, id);
      if (containerForumMain == null) {
        break missingId;
      }

      id = R.id.containerNewTopic;
      CardView containerNewTopic = ViewBindings.findChildViewById(rootView, id);
      if (containerNewTopic == null) {
        break missingId;
      }

      id = R.id.containerPlaceholder;
      LinearLayout containerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaceholder == null) {
        break missingId;
      }

      id = R.id.containerSubTop;
      LinearLayout containerSubTop = ViewBindings.findChildViewById(rootView, id);
      if (containerSubTop == null) {
        break missingId;
      }

      id = R.id.containerSubscribe;
      CardView containerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (containerSubscribe == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      // A search of the root's children cannot return the root itself, so drawerLayout is taken by
      // casting rootView; id is not updated because this step cannot break out.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.listForum;
      RecyclerView listForum = ViewBindings.findChildViewById(rootView, id);
      if (listForum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNewTopic;
      TextView textViewNewTopic = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewTopic == null) {
        break missingId;
      }

      id = R.id.textViewSubscribe;
      TextView textViewSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribe == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityForumBinding((DrawerLayoutContainer) rootView, bottomNavigationBar,
          buttonTry, containerCart, containerData, containerForumMain, containerNewTopic,
          containerPlaceholder, containerSubTop, containerSubscribe, containerTopBar, drawerLayout,
          errorContainer, holderCartBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          listForum, progressBar, textViewError, textViewNewTopic, textViewSubscribe);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout that lacks a view this class requires
    // fails on the first bind rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
