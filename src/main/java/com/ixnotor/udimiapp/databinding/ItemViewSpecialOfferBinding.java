/*
 * Binds the special-offer item layout to typed references for its RelativeLayout root and twelve
 * children: a button, a card, two linear layouts, two plain overlay views and six text views.
 * Callers can then reach these views without their own findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every child before the private
 * constructor stores them, and it can also wrap a tree inflated elsewhere. Every field is final
 * and set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSpecialOfferBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a tree
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOrderNow;

  @NonNull
  public final CardView cardViewMessageContainer;

  @NonNull
  public final LinearLayout containerOffer;

  @NonNull
  public final LinearLayout containerOfferData;

  /**
   * Both overlays are held as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View repliedOverlay;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView textViewGeneralDate;

  @NonNull
  public final TextView textViewMessageTime;

  @NonNull
  public final TextView textViewOfferExpires;

  @NonNull
  public final TextView textViewOfferLabel;

  @NonNull
  public final TextView textViewOfferValue;

  @NonNull
  public final TextView textViewUnreadMessages;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling it.
   */
  private ItemViewSpecialOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOrderNow, @NonNull CardView cardViewMessageContainer,
      @NonNull LinearLayout containerOffer, @NonNull LinearLayout containerOfferData,
      @NonNull View repliedOverlay, @NonNull View selectedOverlay,
      @NonNull TextView textViewGeneralDate, @NonNull TextView textViewMessageTime,
      @NonNull TextView textViewOfferExpires, @NonNull TextView textViewOfferLabel,
      @NonNull TextView textViewOfferValue, @NonNull TextView textViewUnreadMessages) {
    this.rootView = rootView;
    this.buttonOrderNow = buttonOrderNow;
    this.cardViewMessageContainer = cardViewMessageContainer;
    this.containerOffer = containerOffer;
    this.containerOfferData = containerOfferData;
    this.repliedOverlay = repliedOverlay;
    this.selectedOverlay = selectedOverlay;
    this.textViewGeneralDate = textViewGeneralDate;
    this.textViewMessageTime = textViewMessageTime;
    this.textViewOfferExpires = textViewOfferExpires;
    this.textViewOfferLabel = textViewOfferLabel;
    this.textViewOfferValue = textViewOfferValue;
    this.textViewUnreadMessages = textViewUnreadMessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no container-specific
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ItemViewSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still lets it create LayoutParams of the parent's type,
    // and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_view_special_offer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve children in a fixed order and throws on the first one missing, so the
   * message names only that id even when several are absent. For example, with
   * textViewOfferExpires and textViewOfferValue both absent, the first eight lookups succeed and
   * the ninth breaks out with id set to R.id.textViewOfferExpires. The message then reports that
   * name alone.
   */
  @NonNull
  public static ItemViewSpecialOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block: a break skips the return and falls through to the throw with id still
    // holding the child that failed. For the message to be right, id must be reassigned before
    // each lookup.
    missingId: {
      id = R.id.buttonOrderNow;
      Button buttonOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderNow == null) {
        break missingId;
      }

      id = R.id.cardViewMessageContainer;
      CardView cardViewMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessageContainer == null) {
        break missingId;
      }

      id = R.id.containerOffer;
      LinearLayout containerOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerOffer == null) {
        break missingId;
      }

      id = R.id.containerOfferData;
      LinearLayout containerOfferData = ViewBindings.findChildViewById(rootView, id);
      if (containerOfferData == null) {
        break missingId;
      }

      id = R.id.repliedOverlay;
      View repliedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (repliedOverlay == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewGeneralDate;
      TextView textViewGeneralDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralDate == null) {
        break missingId;
      }

      id = R.id.textViewMessageTime;
      TextView textViewMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTime == null) {
        break missingId;
      }

      id = R.id.textViewOfferExpires;
      TextView textViewOfferExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferExpires == null) {
        break missingId;
      }

      id = R.id.textViewOfferLabel;
      TextView textViewOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferLabel == null) {
        break missingId;
      }

      id = R.id.textViewOfferValue;
      TextView textViewOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferValue == null) {
        break missingId;
      }

      id = R.id.textViewUnreadMessages;
      TextView textViewUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnreadMessages == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast assumes the layout root
      // is a RelativeLayout.
      return new ItemViewSpecialOfferBinding((RelativeLayout) rootView, buttonOrderNow,
          cardViewMessageContainer, containerOffer, containerOfferData, repliedOverlay,
          selectedOverlay, textViewGeneralDate, textViewMessageTime, textViewOfferExpires,
          textViewOfferLabel, textViewOfferValue, textViewUnreadMessages);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. If no resource matches the id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
