/*
 * Binds the views of the restore-password layout to typed fields, so callers can reach the two
 * password fields, the submit button with its label and the progress loader without repeated
 * lookups. Either inflate method creates the layout and passes its root to bind. Bind finds each
 * required child by id and throws, naming the id's resource, as soon as one is absent. The
 * resulting object holds only final references, so it stays tied to the single view tree it was
 * built from.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;
import com.ixnotor.core.ui.UdLoaderView;

public final class AuthFragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final LinearLayout containerResetPasswordForm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final UdLoaderView submitProgress;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AuthFragmentRestorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnSubmit, @NonNull LinearLayout containerResetPasswordForm,
      @NonNull EditText etPassword, @NonNull EditText etRepeatPassword,
      @NonNull Guideline guidelineHorizontalBottom, @NonNull UdLoaderView submitProgress,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerResetPasswordForm = containerResetPasswordForm;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.submitProgress = submitProgress;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent's layout params apply to the
    // root while attaching stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.auth_fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentRestorePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id names the
    // first missing view. If etPassword is absent, for example, the later views are never searched
    // and the error reports etPassword.
    missingId: {
      id = R.id.btnSubmit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.containerResetPasswordForm;
      LinearLayout containerResetPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (containerResetPasswordForm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      EditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalBottom;
      Guideline guidelineHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.submitProgress;
      UdLoaderView submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // throw ClassCastException here.
      return new AuthFragmentRestorePasswordBinding((ConstraintLayout) rootView, btnSubmit,
          containerResetPasswordForm, etPassword, etRepeatPassword, guidelineHorizontalBottom,
          submitProgress, tvSubmit);
    }
    // Turns the numeric id into its package:type/name resource form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
