/*
 * Turns the payment result layout into typed references to its button and toolbar. inflate builds
 * the view tree and hands it to bind. bind looks each required child up by ID in a fixed order and
 * either returns a binding holding the root and both views or throws naming the first view it
 * could not find.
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

/**
 * Binding for the solo payment result screen.
 */
public final class ProfileActivitySoloPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMySolos;

  @NonNull
  public final UdToolbar toolbar;

  private ProfileActivitySoloPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMySolos, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.btnMySolos = btnMySolos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivitySoloPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivitySoloPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params, but attachToParent true with a null parent has no container to add to.
    View root = inflater.inflate(R.layout.profile_activity_solo_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivitySoloPaymentSuccessBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first null breaks out. If btnMySolos is found but toolbar
    // is not, id is R.id.toolbar and the message carries the toolbar's resource name.
    int id;
    missingId: {
      id = R.id.btnMySolos;
      TextView btnMySolos = ViewBindings.findChildViewById(rootView, id);
      if (btnMySolos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new ProfileActivitySoloPaymentSuccessBinding((ConstraintLayout) rootView, btnMySolos, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
