/*
 * Binds the item_view_search_demoseller layout: a FrameLayout root around a card with an avatar, a
 * coin icon, text views for user name, rate, sales percent, click price, promoted label and seller
 * message, three LinearLayout containers and a plain view. The calls go from inflate to bind to
 * the private constructor. bind checks all thirteen children in a fixed order and stops at the
 * first absent one. Its fields, lookup order and failure path match ItemViewSearchSellerBinding;
 * only the layout resource inflated differs.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSearchDemosellerBinding implements ViewBinding {
  /**
   * The only field not found by id: it is the view passed to bind, cast to FrameLayout, and
   * getRoot() returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final LinearLayout containerSales;

  /**
   * Uses the app's own RoundedImageView type, so the layout element with this id must be that
   * class. Otherwise the generic lookup's result fails its cast on assignment in bind.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewCoin;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView textViewClickPrice;

  @NonNull
  public final TextView textViewPromoted;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewSalesPercent;

  @NonNull
  public final TextView textViewSellerMessage;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Kept as a plain View, so any view class with this id passes bind. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewSharedTransaction;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemViewSearchDemosellerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewSearch, @NonNull LinearLayout containerRating,
      @NonNull LinearLayout containerSales, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewCoin, @NonNull LinearLayout mainContainer,
      @NonNull TextView textViewClickPrice, @NonNull TextView textViewPromoted,
      @NonNull TextView textViewRate, @NonNull TextView textViewSalesPercent,
      @NonNull TextView textViewSellerMessage, @NonNull TextView textViewUserName,
      @NonNull View viewSharedTransaction) {
    this.rootView = rootView;
    this.cardViewSearch = cardViewSearch;
    this.containerRating = containerRating;
    this.containerSales = containerSales;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewCoin = imageViewCoin;
    this.mainContainer = mainContainer;
    this.textViewClickPrice = textViewClickPrice;
    this.textViewPromoted = textViewPromoted;
    this.textViewRate = textViewRate;
    this.textViewSalesPercent = textViewSalesPercent;
    this.textViewSellerMessage = textViewSellerMessage;
    this.textViewUserName = textViewUserName;
    this.viewSharedTransaction = viewSharedTransaction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchDemosellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchDemosellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent still gives the root the parent's layout
    // parameters. Attaching is done by hand below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_demoseller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchDemosellerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, and a null result breaks out with it unchanged. If
    // cardViewSearch and containerRating are found but containerSales is not, id is
    // R.id.containerSales at the break. The remaining ten lookups never run, and the message names
    // containerSales.
    missingId: {
      id = R.id.cardViewSearch;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerSales;
      LinearLayout containerSales = ViewBindings.findChildViewById(rootView, id);
      if (containerSales == null) {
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

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.textViewClickPrice;
      TextView textViewClickPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickPrice == null) {
        break missingId;
      }

      id = R.id.textViewPromoted;
      TextView textViewPromoted = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoted == null) {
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

      id = R.id.textViewSellerMessage;
      TextView textViewSellerMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerMessage == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.viewSharedTransaction;
      View viewSharedTransaction = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTransaction == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ItemViewSearchDemosellerBinding((FrameLayout) rootView, cardViewSearch,
          containerRating, containerSales, imageViewAvatar, imageViewCoin, mainContainer,
          textViewClickPrice, textViewPromoted, textViewRate, textViewSalesPercent,
          textViewSellerMessage, textViewUserName, viewSharedTransaction);
    }
    // getResourceName gives the package:type/entry form of the id that failed. Its text is
    // appended to a fixed prefix and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
