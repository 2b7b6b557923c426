/*
 * Gives typed access to the side_menu_tutorial layout: a RelativeLayout root with one
 * RelativeLayout container, eleven AppCompatImageView children, one FrameLayout and eleven
 * TextView children. inflate builds the tree and bind checks all 24 ids in field order. bind
 * constructs the binding only once every child is found, so no field is ever null. A missing id
 * ends bind with a NullPointerException naming the first absent view, and a root of another class
 * ends it with a ClassCastException.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class SideMenuTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type bind casts to after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only RelativeLayout child; if the view under this id has another class, the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerFindSeller;

  /**
   * The eleven image fields share the type AppCompatImageView. Each lookup in bind must find that
   * class or a subclass, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewAffiliates;

  @NonNull
  public final AppCompatImageView imageViewForum;

  @NonNull
  public final AppCompatImageView imageViewHelp;

  @NonNull
  public final AppCompatImageView imageViewIconDashboard;

  @NonNull
  public final AppCompatImageView imageViewIconOrders;

  @NonNull
  public final AppCompatImageView imageViewIconSearch;

  @NonNull
  public final AppCompatImageView imageViewIconSoloDeals;

  @NonNull
  public final AppCompatImageView imageViewMessages;

  @NonNull
  public final AppCompatImageView imageViewMoney;

  @NonNull
  public final AppCompatImageView imageViewPrime;

  @NonNull
  public final AppCompatImageView imageViewSettings;

  /**
   * The only FrameLayout child; it is looked up between the image views and the text views,
   * following field order.
   */
  @NonNull
  public final FrameLayout overlayedMenu;

  /**
   * The eleven text fields share the type TextView. Note the singular textViewMessage beside the
   * plural imageViewMessages; callers must use both names exactly as declared.
   */
  @NonNull
  public final TextView textViewAffiliates;

  @NonNull
  public final TextView textViewForum;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewMoney;

  @NonNull
  public final TextView textViewOptionDashboard;

  @NonNull
  public final TextView textViewOptionOrders;

  @NonNull
  public final TextView textViewOptionSearch;

  @NonNull
  public final TextView textViewOptionSoloDeals;

  @NonNull
  public final TextView textViewPrime;

  @NonNull
  public final TextView textViewSettings;

  /**
   * Takes the 24 children in the same order as the fields and lookups, and bind passes them by
   * position. Because eleven arguments share AppCompatImageView and eleven share TextView,
   * reordering these parameters without also changing the call in bind would swap views with no
   * compile error.
   */
  private SideMenuTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerFindSeller,
      @NonNull AppCompatImageView imageViewAffiliates, @NonNull AppCompatImageView imageViewForum,
      @NonNull AppCompatImageView imageViewHelp,
      @NonNull AppCompatImageView imageViewIconDashboard,
      @NonNull AppCompatImageView imageViewIconOrders,
      @NonNull AppCompatImageView imageViewIconSearch,
      @NonNull AppCompatImageView imageViewIconSoloDeals,
      @NonNull AppCompatImageView imageViewMessages, @NonNull AppCompatImageView imageViewMoney,
      @NonNull AppCompatImageView imageViewPrime, @NonNull AppCompatImageView imageViewSettings,
      @NonNull FrameLayout overlayedMenu, @NonNull TextView textViewAffiliates,
      @NonNull TextView textViewForum, @NonNull TextView textViewHelp,
      @NonNull TextView textViewMessage, @NonNull TextView textViewMoney,
      @NonNull TextView textViewOptionDashboard, @NonNull TextView textViewOptionOrders,
      @NonNull TextView textViewOptionSearch, @NonNull TextView textViewOptionSoloDeals,
      @NonNull TextView textViewPrime, @NonNull TextView textViewSettings) {
    this.rootView = rootView;
    this.containerFindSeller = containerFindSeller;
    this.imageViewAffiliates = imageViewAffiliates;
    this.imageViewForum = imageViewForum;
    this.imageViewHelp = imageViewHelp;
    this.imageViewIconDashboard = imageViewIconDashboard;
    this.imageViewIconOrders = imageViewIconOrders;
    this.imageViewIconSearch = imageViewIconSearch;
    this.imageViewIconSoloDeals = imageViewIconSoloDeals;
    this.imageViewMessages = imageViewMessages;
    this.imageViewMoney = imageViewMoney;
    this.imageViewPrime = imageViewPrime;
    this.imageViewSettings = imageViewSettings;
    this.overlayedMenu = overlayedMenu;
    this.textViewAffiliates = textViewAffiliates;
    this.textViewForum = textViewForum;
    this.textViewHelp = textViewHelp;
    this.textViewMessage = textViewMessage;
    this.textViewMoney = textViewMoney;
    this.textViewOptionDashboard = textViewOptionDashboard;
    this.textViewOptionOrders = textViewOptionOrders;
    this.textViewOptionSearch = textViewOptionSearch;
    this.textViewOptionSoloDeals = textViewOptionSoloDeals;
    this.textViewPrime = textViewPrime;
    this.textViewSettings = textViewSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static SideMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attachToRoot stays false so the
   * root itself comes back for bind. With attachToParent true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static SideMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, whether from inflate or elsewhere; nothing is cast or stored until all
   * 24 ids have been found under rootView.
   */
  @NonNull
  public static SideMenuTutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Only the first absent view is reported. If imageViewHelp and textViewHelp are both missing,
    // the block exits at the fourth check with id = R.id.imageViewHelp; once that view exists, the
    // next call reports textViewHelp instead.
    missingId: {
      id = R.id.containerFindSeller;
      RelativeLayout containerFindSeller = ViewBindings.findChildViewById(rootView, id);
      if (containerFindSeller == null) {
        break missingId;
      }

      id = R.id.imageViewAffiliates;
      AppCompatImageView imageViewAffiliates = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAffiliates == null) {
        break missingId;
      }

      id = R.id.imageViewForum;
      AppCompatImageView imageViewForum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForum == null) {
        break missingId;
      }

      id = R.id.imageViewHelp;
      AppCompatImageView imageViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelp == null) {
        break missingId;
      }

      id = R.id.imageViewIconDashboard;
      AppCompatImageView imageViewIconDashboard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconDashboard == null) {
        break missingId;
      }

      id = R.id.imageViewIconOrders;
      AppCompatImageView imageViewIconOrders = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconOrders == null) {
        break missingId;
      }

      id = R.id.imageViewIconSearch;
      AppCompatImageView imageViewIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconSearch == null) {
        break missingId;
      }

      id = R.id.imageViewIconSoloDeals;
      AppCompatImageView imageViewIconSoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconSoloDeals == null) {
        break missingId;
      }

      id = R.id.imageViewMessages;
      AppCompatImageView imageViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessages == null) {
        break missingId;
      }

      id = R.id.imageViewMoney;
      AppCompatImageView imageViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.id.imageViewPrime;
      AppCompatImageView imageViewPrime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrime == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      AppCompatImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.overlayedMenu;
      FrameLayout overlayedMenu = ViewBindings.findChildViewById(rootView, id);
      if (overlayedMenu == null) {
        break missingId;
      }

      id = R.id.textViewAffiliates;
      TextView textViewAffiliates = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliates == null) {
        break missingId;
      }

      id = R.id.textViewForum;
      TextView textViewForum = ViewBindings.findChildViewById(rootView, id);
      if (textViewForum == null) {
        break missingId;
      }

      id = R.id.textViewHelp;
      TextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewMoney;
      TextView textViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoney == null) {
        break missingId;
      }

      id = R.id.textViewOptionDashboard;
      TextView textViewOptionDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionDashboard == null) {
        break missingId;
      }

      id = R.id.textViewOptionOrders;
      TextView textViewOptionOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionOrders == null) {
        break missingId;
      }

      id = R.id.textViewOptionSearch;
      TextView textViewOptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionSearch == null) {
        break missingId;
      }

      id = R.id.textViewOptionSoloDeals;
      TextView textViewOptionSoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionSoloDeals == null) {
        break missingId;
      }

      id = R.id.textViewPrime;
      TextView textViewPrime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrime == null) {
        break missingId;
      }

      id = R.id.textViewSettings;
      TextView textViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettings == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every lookup, and the arguments must match the
      // constructor's parameter order one for one.
      return new SideMenuTutorialBinding((RelativeLayout) rootView, containerFindSeller,
          imageViewAffiliates, imageViewForum, imageViewHelp, imageViewIconDashboard,
          imageViewIconOrders, imageViewIconSearch, imageViewIconSoloDeals, imageViewMessages,
          imageViewMoney, imageViewPrime, imageViewSettings, overlayedMenu, textViewAffiliates,
          textViewForum, textViewHelp, textViewMessage, textViewMoney, textViewOptionDashboard,
          textViewOptionOrders, textViewOptionSearch, textViewOptionSoloDeals, textViewPrime,
          textViewSettings);
    }
    // Converts the stored id into its package:type/entry resource name, so the message names the
    // view, for example ending in id/imageViewHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
