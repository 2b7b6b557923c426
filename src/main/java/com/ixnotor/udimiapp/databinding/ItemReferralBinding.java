/*
 * Connects the item_referral layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up thirteen required children by id and only then calls the
 * private constructor, so every instance holds a complete set of non-null views. Callers that
 * already have an inflated row, such as a reused list item, can call bind directly and skip
 * inflate. All fields are final and set once, so a binding stays tied to the one tree it was built
 * from.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemReferralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReferralFlag;

  @NonNull
  public final RoundedImageView rivReferralAvatar;

  @NonNull
  public final TextView tvReferralCountry;

  @NonNull
  public final TextView tvReferralDate;

  @NonNull
  public final TextView tvReferralLastSoloDate;

  @NonNull
  public final TextView tvReferralLastSoloLabel;

  @NonNull
  public final TextView tvReferralName;

  @NonNull
  public final TextView tvReferralOrders;

  @NonNull
  public final TextView tvReferralPrime;

  @NonNull
  public final TextView tvReferralSpent;

  @NonNull
  public final TextView tvReferralStatus;

  @NonNull
  public final TextView tvReferralUrl;

  @NonNull
  public final TextView tvReferralYourCut;

  /**
   * Private, so bind is the only caller, and it runs only after all thirteen child lookups have
   * succeeded.
   */
  private ItemReferralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReferralFlag,
      @NonNull RoundedImageView rivReferralAvatar, @NonNull TextView tvReferralCountry,
      @NonNull TextView tvReferralDate, @NonNull TextView tvReferralLastSoloDate,
      @NonNull TextView tvReferralLastSoloLabel, @NonNull TextView tvReferralName,
      @NonNull TextView tvReferralOrders, @NonNull TextView tvReferralPrime,
      @NonNull TextView tvReferralSpent, @NonNull TextView tvReferralStatus,
      @NonNull TextView tvReferralUrl, @NonNull TextView tvReferralYourCut) {
    this.rootView = rootView;
    this.ivReferralFlag = ivReferralFlag;
    this.rivReferralAvatar = rivReferralAvatar;
    this.tvReferralCountry = tvReferralCountry;
    this.tvReferralDate = tvReferralDate;
    this.tvReferralLastSoloDate = tvReferralLastSoloDate;
    this.tvReferralLastSoloLabel = tvReferralLastSoloLabel;
    this.tvReferralName = tvReferralName;
    this.tvReferralOrders = tvReferralOrders;
    this.tvReferralPrime = tvReferralPrime;
    this.tvReferralSpent = tvReferralSpent;
    this.tvReferralStatus = tvReferralStatus;
    this.tvReferralUrl = tvReferralUrl;
    this.tvReferralYourCut = tvReferralYourCut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent rather than the new root, and bind needs the root; passing parent still lets the
    // root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.item_referral, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // add happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return below and landing on the
    // throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is reported; for
      // example, if tvReferralName and tvReferralUrl were both absent, id holds
      // R.id.tvReferralName when the break fires, and the remaining views are never searched.
      id = R.id.ivReferralFlag;
      // findChildViewById searches only below rootView and never matches rootView itself; the
      // assignment also throws ClassCastException if the found view is not of the declared type.
      ImageView ivReferralFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralFlag == null) {
        break missingId;
      }

      id = R.id.rivReferralAvatar;
      RoundedImageView rivReferralAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivReferralAvatar == null) {
        break missingId;
      }

      id = R.id.tvReferralCountry;
      TextView tvReferralCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCountry == null) {
        break missingId;
      }

      id = R.id.tvReferralDate;
      TextView tvReferralDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDate == null) {
        break missingId;
      }

      id = R.id.tvReferralLastSoloDate;
      TextView tvReferralLastSoloDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLastSoloDate == null) {
        break missingId;
      }

      id = R.id.tvReferralLastSoloLabel;
      TextView tvReferralLastSoloLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLastSoloLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralName;
      TextView tvReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralName == null) {
        break missingId;
      }

      id = R.id.tvReferralOrders;
      TextView tvReferralOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralOrders == null) {
        break missingId;
      }

      id = R.id.tvReferralPrime;
      TextView tvReferralPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralPrime == null) {
        break missingId;
      }

      id = R.id.tvReferralSpent;
      TextView tvReferralSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSpent == null) {
        break missingId;
      }

      id = R.id.tvReferralStatus;
      TextView tvReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralStatus == null) {
        break missingId;
      }

      id = R.id.tvReferralUrl;
      TextView tvReferralUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralUrl == null) {
        break missingId;
      }

      id = R.id.tvReferralYourCut;
      TextView tvReferralYourCut = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralYourCut == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemReferralBinding((LinearLayout) rootView, ivReferralFlag, rivReferralAvatar,
          tvReferralCountry, tvReferralDate, tvReferralLastSoloDate, tvReferralLastSoloLabel,
          tvReferralName, tvReferralOrders, tvReferralPrime, tvReferralSpent, tvReferralStatus,
          tvReferralUrl, tvReferralYourCut);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
