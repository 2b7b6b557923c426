/*
 * Binds the views of the profile_dialog_share_make_money layout to twelve final, typed fields plus
 * the root ConstraintLayout, so callers reach each child without repeating id lookups. An instance
 * comes either from inflate, which builds the layout and passes its root to bind, or from calling
 * bind directly on a view that is already inflated. bind resolves each required id in a fixed
 * order and stops at the first one that is absent, so a returned binding never holds a null view.
 * The class only keeps references: it holds no other state and changes nothing on the views.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileDialogShareMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affiliatePercent;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnCopyLink;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView linkType;

  @NonNull
  public final TextView primeDescription;

  @NonNull
  public final TextView primePrice;

  @NonNull
  public final TextView title;

  /**
   * Only stores references. Because the constructor is private, every instance is built in bind
   * after all twelve lookups have returned non-null views.
   */
  private ProfileDialogShareMakeMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affiliatePercent, @NonNull Barrier barrier, @NonNull ImageView btnCopyLink,
      @NonNull TextView description, @NonNull TextView discountDescription,
      @NonNull TextView discountPrice, @NonNull TextView link, @NonNull LinearLayout linkLayout,
      @NonNull TextView linkType, @NonNull TextView primeDescription, @NonNull TextView primePrice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.affiliatePercent = affiliatePercent;
    this.barrier = barrier;
    this.btnCopyLink = btnCopyLink;
    this.description = description;
    this.discountDescription = discountDescription;
    this.discountPrice = discountPrice;
    this.link = link;
    this.linkLayout = linkLayout;
    this.linkType = linkType;
    this.primeDescription = primeDescription;
    this.primePrice = primePrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; the caller is
    // responsible for adding the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogShareMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only supplies layout params; attaching happens by hand below, so attachToParent
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_dialog_share_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogShareMakeMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the missing view's id. The lookup order decides which view is reported
    // when several are absent: with both link and title missing, link is named.
    missingId: {
      id = R.id.affiliatePercent;
      TextView affiliatePercent = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePercent == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      ImageView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountDescription;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkType;
      TextView linkType = ViewBindings.findChildViewById(rootView, id);
      if (linkType == null) {
        break missingId;
      }

      id = R.id.primeDescription;
      TextView primeDescription = ViewBindings.findChildViewById(rootView, id);
      if (primeDescription == null) {
        break missingId;
      }

      id = R.id.primePrice;
      TextView primePrice = ViewBindings.findChildViewById(rootView, id);
      if (primePrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ProfileDialogShareMakeMoneyBinding((ConstraintLayout) rootView, affiliatePercent,
          barrier, btnCopyLink, description, discountDescription, discountPrice, link, linkLayout,
          linkType, primeDescription, primePrice, title);
    }
    // Converts the numeric id into its package:id/name form so the exception message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
