/*
 * Binds the chat_fragment_send_special_offer layout to eight typed children: three Spinners, two
 * TextViews, a CardView, a progress indicator and a toolbar. A caller either inflates the layout
 * or passes an existing root to bind. Bind checks each id in sequence and constructs the binding
 * only when every child is found; otherwise it throws a NullPointerException carrying the missing
 * resource name. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.chat.R;

public final class ChatFragmentSendSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendOffer;

  @NonNull
  public final CardView contentCard;

  /**
   * The three Spinner fields share a type, so only their ids keep them apart; bind fills each
   * field from its own id.
   */
  @NonNull
  public final Spinner dropdownClick;

  @NonNull
  public final Spinner dropdownExpiredDate;

  @NonNull
  public final Spinner dropdownPrice;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewOfferTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind with every child present.
   */
  private ChatFragmentSendSpecialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendOffer, @NonNull CardView contentCard,
      @NonNull Spinner dropdownClick, @NonNull Spinner dropdownExpiredDate,
      @NonNull Spinner dropdownPrice, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView textViewOfferTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSendOffer = btnSendOffer;
    this.contentCard = contentCard;
    this.dropdownClick = dropdownClick;
    this.dropdownExpiredDate = dropdownExpiredDate;
    this.dropdownPrice = dropdownPrice;
    this.progressBar = progressBar;
    this.textViewOfferTitle = textViewOfferTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSendSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentSendSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; with true it would return parent and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.chat_fragment_send_special_offer, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentSendSpecialOfferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnSendOffer;
      TextView btnSendOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOffer == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.dropdownClick;
      Spinner dropdownClick = ViewBindings.findChildViewById(rootView, id);
      if (dropdownClick == null) {
        break missingId;
      }

      id = R.id.dropdownExpiredDate;
      Spinner dropdownExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (dropdownExpiredDate == null) {
        break missingId;
      }

      // Example: if dropdownPrice is missing, the four lookups before it succeed, id holds
      // R.id.dropdownPrice, and the remaining three children are never checked.
      id = R.id.dropdownPrice;
      Spinner dropdownPrice = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPrice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // R.id.progressBar is also bound in the channel list layout, where it is likewise a
      // LinearProgressIndicator.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewOfferTitle;
      TextView textViewOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ChatFragmentSendSpecialOfferBinding((ConstraintLayout) rootView, btnSendOffer,
          contentCard, dropdownClick, dropdownExpiredDate, dropdownPrice, progressBar,
          textViewOfferTitle, toolbar);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
