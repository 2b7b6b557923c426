/*
 * Binds the item_view_search_seller layout to typed fields. The layout is a FrameLayout root
 * holding a card, an avatar image, a coin icon, three LinearLayout containers, seven text views
 * and a plain view. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves the thirteen children one at a time and builds the binding only when every
 * one exists. A missing child stops the search at once and raises an exception naming that child's
 * resource. The fields and the lookup order match ItemViewSearchDemosellerBinding.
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

public final class ItemViewSearchSellerBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it receives to FrameLayout and stores it here for
   * getRoot().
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
   * Declared as the app's RoundedImageView. A layout element of another class with this id makes
   * the assignment in bind throw ClassCastException instead of returning a binding.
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
   * Typed only as View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View viewSharedTransaction;

  private ItemViewSearchSellerBinding(@NonNull FrameLayout rootView,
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
  public static ItemViewSearchSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The explicit addView below does the
    // attaching and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchSellerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any null lookup jump straight to the error path with id still
    // holding that lookup's resource. If imageViewAvatar is absent, the first three lookups
    // succeed, id is R.id.imageViewAvatar at the break, and the exception names it.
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

      // Every lookup has succeeded by this point. The cast to FrameLayout throws
      // ClassCastException if the layout root is some other class.
      return new ItemViewSearchSellerBinding((FrameLayout) rootView, cardViewSearch, containerRating,
          containerSales, imageViewAvatar, imageViewCoin, mainContainer, textViewClickPrice,
          textViewPromoted, textViewRate, textViewSalesPercent, textViewSellerMessage,
          textViewUserName, viewSharedTransaction);
    }
    // Turns the id that failed into its package:type/entry name so the thrown message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
