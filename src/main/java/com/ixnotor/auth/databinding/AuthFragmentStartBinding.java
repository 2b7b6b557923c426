/*
 * Binds the start screen's log-in and sign-up containers, bottom guideline, subtitle and
 * textViewBuySolo to typed fields. The inflate methods create the layout and delegate to bind,
 * which fails with the resource name of the first missing child.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;

public final class AuthFragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLogIn;

  @NonNull
  public final FrameLayout containerSignUp;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is looked up and held like any other
   * child.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textViewBuySolo;

  private AuthFragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLogIn, @NonNull FrameLayout containerSignUp,
      @NonNull Guideline guidelineBottom, @NonNull TextView subtitle,
      @NonNull TextView textViewBuySolo) {
    this.rootView = rootView;
    this.containerLogIn = containerLogIn;
    this.containerSignUp = containerSignUp;
    this.guidelineBottom = guidelineBottom;
    this.subtitle = subtitle;
    this.textViewBuySolo = textViewBuySolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that attaching happens only through the explicit addView below;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.auth_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentStartBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves id holding the missing view's id.
    // If subtitle is absent, textViewBuySolo is never looked up and the error names subtitle.
    missingId: {
      id = R.id.containerLogIn;
      FrameLayout containerLogIn = ViewBindings.findChildViewById(rootView, id);
      if (containerLogIn == null) {
        break missingId;
      }

      id = R.id.containerSignUp;
      FrameLayout containerSignUp = ViewBindings.findChildViewById(rootView, id);
      if (containerSignUp == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textViewBuySolo;
      TextView textViewBuySolo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuySolo == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new AuthFragmentStartBinding((ConstraintLayout) rootView, containerLogIn,
          containerSignUp, guidelineBottom, subtitle, textViewBuySolo);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
