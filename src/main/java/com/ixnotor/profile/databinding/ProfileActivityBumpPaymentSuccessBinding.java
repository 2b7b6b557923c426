/*
 * Binds profile_activity_bump_payment_success: a ConstraintLayout root holding an included post
 * card, a UdToolbar and two TextViews. bind looks up the children in the order itemPost, toolbar,
 * tvDescription, tvTitle and stops at the first one missing, reporting its resource name. The
 * included card is bound through WtsItemPostBinding.bind, so that class checks the card's own
 * children.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.profile.R;
import com.ixnotor.wts.databinding.WtsItemPostBinding;

/**
 * Binding for the bump payment result screen, with the bumped solo deal card included.
 */
public final class ProfileActivityBumpPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WtsItemPostBinding itemPost;

  @NonNull
  public final UdToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ProfileActivityBumpPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull WtsItemPostBinding itemPost, @NonNull UdToolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPost = itemPost;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBumpPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBumpPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.profile_activity_bump_payment_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBumpPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break reports the view that failed. For example, if
    // toolbar and tvDescription exist but tvTitle does not, the message names R.id.tvTitle.
    missingId: {
      id = R.id.itemPost;
      // The include is found as a plain View because its binding is created separately.
      View itemPost = ViewBindings.findChildViewById(rootView, id);
      if (itemPost == null) {
        break missingId;
      }
      // This nested bind runs before toolbar is checked, so a missing child inside the card throws
      // from WtsItemPostBinding with that child's name rather than from this block.
      WtsItemPostBinding binding_itemPost = WtsItemPostBinding.bind(itemPost);

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout, or the cast throws.
      return new ProfileActivityBumpPaymentSuccessBinding((ConstraintLayout) rootView, binding_itemPost, toolbar, tvDescription, tvTitle);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
