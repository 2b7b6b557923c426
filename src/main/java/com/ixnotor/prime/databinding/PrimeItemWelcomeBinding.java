/*
 * Binds the welcome item layout to typed fields: a ConstraintLayout with yes and no buttons, an
 * image, several price and offer text views, a LinearLayout under priceLayout and a visibility
 * marker. inflate builds the layout and hands its root to bind. bind finds all eleven children in
 * the order the fields are declared and only then calls the private constructor. If any id is
 * absent, the block is left at that lookup and a NullPointerException names it, so a returned
 * binding never holds a null field.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.VisibilityMarkerView;
import com.ixnotor.prime.R;

public final class PrimeItemWelcomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast fails with ClassCastException if the layout root is
   * any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnNo;

  @NonNull
  public final UdButton btnYes;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oneTimeOffer;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView primeMembership;

  @NonNull
  public final TextView title;

  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private PrimeItemWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull UdButton btnNo,
      @NonNull UdButton btnYes, @NonNull TextView description, @NonNull TextView discountedPrice,
      @NonNull ImageView image, @NonNull TextView newPrice, @NonNull TextView oneTimeOffer,
      @NonNull LinearLayout priceLayout, @NonNull TextView primeMembership,
      @NonNull TextView title, @NonNull VisibilityMarkerView visibilityMarker) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description = description;
    this.discountedPrice = discountedPrice;
    this.image = image;
    this.newPrice = newPrice;
    this.oneTimeOffer = oneTimeOffer;
    this.priceLayout = priceLayout;
    this.primeMembership = primeMembership;
    this.title = title;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned for bind; addView
    // attaches it afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prime_item_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeItemWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image is read as a plain ImageView here, while the box layout binds the same R.id.image as
    // RatioImageView; each binding checks only its own layout, so the two can differ. The order
    // matters only for reporting: with btnYes and visibilityMarker both missing, the message names
    // btnYes.
    missingId: {
      id = R.id.btnNo;
      UdButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      UdButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oneTimeOffer;
      TextView oneTimeOffer = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeOffer == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.primeMembership;
      TextView primeMembership = ViewBindings.findChildViewById(rootView, id);
      if (primeMembership == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visibilityMarker;
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      return new PrimeItemWelcomeBinding((ConstraintLayout) rootView, btnNo, btnYes, description,
          discountedPrice, image, newPrice, oneTimeOffer, priceLayout, primeMembership, title,
          visibilityMarker);
    }
    // getResourceName turns the integer id into its full resource name for the message; it runs
    // only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
