/*
 * Binds the profile_fragment_share_make_money layout: a LinearLayout root with eight TextViews and
 * a MaterialToolbar in public final fields. inflate builds the hierarchy and hands the root to
 * bind. bind finds each child by id in a fixed order and builds the instance only when all nine
 * are present; otherwise it throws, naming the first missing id.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixnotor.profile.R;

public final class ProfileFragmentShareMakeMoneyBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind casts to it only after the lookups, so a layout with a root
   * of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAffiliateLink;

  @NonNull
  public final TextView textViewAffiliateLinkTitle;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewEverySingleOrder;

  @NonNull
  public final TextView textViewMoreWays;

  @NonNull
  public final TextView textViewOtherUserName;

  @NonNull
  public final TextView textViewReceiveOnPrime;

  @NonNull
  public final TextView textViewShareAffiliateLink;

  /**
   * Typed as MaterialToolbar. A view of another class under R.id.toolbar in this layout fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is its only caller and passes it only views it has already found.
   */
  private ProfileFragmentShareMakeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAffiliateLink, @NonNull TextView textViewAffiliateLinkTitle,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewEverySingleOrder,
      @NonNull TextView textViewMoreWays, @NonNull TextView textViewOtherUserName,
      @NonNull TextView textViewReceiveOnPrime, @NonNull TextView textViewShareAffiliateLink,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textViewAffiliateLink = textViewAffiliateLink;
    this.textViewAffiliateLinkTitle = textViewAffiliateLinkTitle;
    this.textViewDiscount = textViewDiscount;
    this.textViewEverySingleOrder = textViewEverySingleOrder;
    this.textViewMoreWays = textViewMoreWays;
    this.textViewOtherUserName = textViewOtherUserName;
    this.textViewReceiveOnPrime = textViewReceiveOnPrime;
    this.textViewShareAffiliateLink = textViewShareAffiliateLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ProfileFragmentShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, so it happens
    // once and only on request.
    View root = inflater.inflate(R.layout.profile_fragment_share_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentShareMakeMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Left by break at the first null lookup; falling out of the block reaches the error path
    // after it.
    missingId: {
      id = R.id.textViewAffiliateLink;
      TextView textViewAffiliateLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateLink == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateLinkTitle;
      TextView textViewAffiliateLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAffiliateLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewEverySingleOrder;
      TextView textViewEverySingleOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewEverySingleOrder == null) {
        break missingId;
      }

      id = R.id.textViewMoreWays;
      TextView textViewMoreWays = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreWays == null) {
        break missingId;
      }

      id = R.id.textViewOtherUserName;
      TextView textViewOtherUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherUserName == null) {
        break missingId;
      }

      id = R.id.textViewReceiveOnPrime;
      TextView textViewReceiveOnPrime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveOnPrime == null) {
        break missingId;
      }

      id = R.id.textViewShareAffiliateLink;
      TextView textViewShareAffiliateLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareAffiliateLink == null) {
        break missingId;
      }

      // The toolbar lookup searches only under this rootView, so a toolbar with the same id name
      // in another layout is not matched.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ProfileFragmentShareMakeMoneyBinding((LinearLayout) rootView,
          textViewAffiliateLink, textViewAffiliateLinkTitle, textViewDiscount,
          textViewEverySingleOrder, textViewMoreWays, textViewOtherUserName,
          textViewReceiveOnPrime, textViewShareAffiliateLink, toolbar);
    }
    // Example: the first eight views are present and the toolbar is not, so id holds R.id.toolbar
    // and the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
