/*
 * Binds the activity_share_make_money layout: one object holds final, typed references to twelve
 * named views, and getRoot returns the LinearLayout root. Both inflate overloads reach bind
 * through the three-argument version, which inflates detached and adds the root to the parent only
 * when asked. bind looks up each id once, in declaration order, and either returns a fully
 * populated binding or throws with the name of the first id it could not find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityShareMakeMoneyBinding implements ViewBinding {
  /**
   * Root of the tree. bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareMakeMoneyTryAgain;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final LinearLayout linearLayoutErrorContainer;

  @NonNull
  public final MaterialProgressBar progressBarShareMakeMoney;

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
   * Private, so bind is the only way to create an instance, and it passes only non-null
   * references.
   */
  private ActivityShareMakeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareMakeMoneyTryAgain, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull LinearLayout linearLayoutErrorContainer,
      @NonNull MaterialProgressBar progressBarShareMakeMoney,
      @NonNull TextView textViewAffiliateLink, @NonNull TextView textViewAffiliateLinkTitle,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewEverySingleOrder,
      @NonNull TextView textViewMoreWays, @NonNull TextView textViewOtherUserName,
      @NonNull TextView textViewReceiveOnPrime, @NonNull TextView textViewShareAffiliateLink) {
    this.rootView = rootView;
    this.btnShareMakeMoneyTryAgain = btnShareMakeMoneyTryAgain;
    this.imageViewBackArrow = imageViewBackArrow;
    this.linearLayoutErrorContainer = linearLayoutErrorContainer;
    this.progressBarShareMakeMoney = progressBarShareMakeMoney;
    this.textViewAffiliateLink = textViewAffiliateLink;
    this.textViewAffiliateLinkTitle = textViewAffiliateLinkTitle;
    this.textViewDiscount = textViewDiscount;
    this.textViewEverySingleOrder = textViewEverySingleOrder;
    this.textViewMoreWays = textViewMoreWays;
    this.textViewOtherUserName = textViewOtherUserName;
    this.textViewReceiveOnPrime = textViewReceiveOnPrime;
    this.textViewShareAffiliateLink = textViewShareAffiliateLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root itself. parent is used only for layout params at this point.
    View root = inflater.inflate(R.layout.activity_share_make_money, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMakeMoneyBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btnShareMakeMoneyTryAgain;
      Button btnShareMakeMoneyTryAgain = rootView.findViewById(id);
      if (btnShareMakeMoneyTryAgain == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.linearLayoutErrorContainer;
      LinearLayout linearLayoutErrorContainer = rootView.findViewById(id);
      if (linearLayoutErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBarShareMakeMoney;
      MaterialProgressBar progressBarShareMakeMoney = rootView.findViewById(id);
      if (progressBarShareMakeMoney == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateLink;
      TextView textViewAffiliateLink = rootView.findViewById(id);
      if (textViewAffiliateLink == null) {
        break missingId;
      }

      id = R.id.textViewAffiliateLinkTitle;
      TextView textViewAffiliateLinkTitle = rootView.findViewById(id);
      if (textViewAffiliateLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = rootView.findViewById(id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewEverySingleOrder;
      TextView textViewEverySingleOrder = rootView.findViewById(id);
      if (textViewEverySingleOrder == null) {
        break missingId;
      }

      id = R.id.textViewMoreWays;
      TextView textViewMoreWays = rootView.findViewById(id);
      if (textViewMoreWays == null) {
        break missingId;
      }

      id = R.id.textViewOtherUserName;
      TextView textViewOtherUserName = rootView.findViewById(id);
      if (textViewOtherUserName == null) {
        break missingId;
      }

      id = R.id.textViewReceiveOnPrime;
      TextView textViewReceiveOnPrime = rootView.findViewById(id);
      if (textViewReceiveOnPrime == null) {
        break missingId;
      }

      id = R.id.textViewShareAffiliateLink;
      TextView textViewShareAffiliateLink = rootView.findViewById(id);
      if (textViewShareAffiliateLink == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups have succeeded. A root that is not a
      // LinearLayout therefore raises ClassCastException, not the missing-view exception.
      return new ActivityShareMakeMoneyBinding((LinearLayout) rootView, btnShareMakeMoneyTryAgain,
          imageViewBackArrow, linearLayoutErrorContainer, progressBarShareMakeMoney,
          textViewAffiliateLink, textViewAffiliateLinkTitle, textViewDiscount,
          textViewEverySingleOrder, textViewMoreWays, textViewOtherUserName, textViewReceiveOnPrime,
          textViewShareAffiliateLink);
    }
    // Example: if btnShareMakeMoneyTryAgain and imageViewBackArrow are found but
    // linearLayoutErrorContainer is not, id still holds R.id.linearLayoutErrorContainer, and the
    // resolved name ends with ":id/linearLayoutErrorContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch immediately, with the failing id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
