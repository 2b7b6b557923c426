/*
 * Holds typed references to the views of the activity_login layout: a root ScrollView plus the
 * containers, the email-or-phone input, a guideline and two labels found inside it. Callers either
 * inflate the layout through an inflate overload, which ends in bind, or pass an already inflated
 * root straight to bind. bind looks up each required child by ID and builds the object only once
 * every lookup has succeeded, so a built instance never holds a null field. Screen code then reads
 * the views directly from the public final fields.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than as
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout containerGoogleLogin;

  @NonNull
  public final ConstraintLayout containerLoginForm;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final FrameLayout containerNext;

  @NonNull
  public final FrameLayout containerSignUp;

  @NonNull
  public final EditText editTextEmailPhone;

  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewLoginLabel;

  @NonNull
  public final TextView textViewSignupGoogleLabel;

  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerGoogleLogin, @NonNull ConstraintLayout containerLoginForm,
      @NonNull LinearLayout containerLogo, @NonNull FrameLayout containerNext,
      @NonNull FrameLayout containerSignUp, @NonNull EditText editTextEmailPhone,
      @NonNull Guideline registerButtonBottom, @NonNull TextView textViewLoginLabel,
      @NonNull TextView textViewSignupGoogleLabel) {
    this.rootView = rootView;
    this.containerGoogleLogin = containerGoogleLogin;
    this.containerLoginForm = containerLoginForm;
    this.containerLogo = containerLogo;
    this.containerNext = containerNext;
    this.containerSignUp = containerSignUp;
    this.editTextEmailPhone = editTextEmailPhone;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewLoginLabel = textViewLoginLabel;
    this.textViewSignupGoogleLabel = textViewSignupGoogleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and is attached nowhere, so
   * the caller must place getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be the inflated layout
   * root; the cast to ScrollView in the return statement runs only after all nine lookups succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing ID; lookups
    // run in a fixed order, so if both containerLogo and textViewLoginLabel are absent the error
    // names containerLogo.
    missingId: {
      id = R.id.containerGoogleLogin;
      FrameLayout containerGoogleLogin = rootView.findViewById(id);
      if (containerGoogleLogin == null) {
        break missingId;
      }

      id = R.id.containerLoginForm;
      ConstraintLayout containerLoginForm = rootView.findViewById(id);
      if (containerLoginForm == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.containerNext;
      FrameLayout containerNext = rootView.findViewById(id);
      if (containerNext == null) {
        break missingId;
      }

      id = R.id.containerSignUp;
      FrameLayout containerSignUp = rootView.findViewById(id);
      if (containerSignUp == null) {
        break missingId;
      }

      id = R.id.editTextEmailPhone;
      EditText editTextEmailPhone = rootView.findViewById(id);
      if (editTextEmailPhone == null) {
        break missingId;
      }

      id = R.id.registerButtonBottom;
      Guideline registerButtonBottom = rootView.findViewById(id);
      if (registerButtonBottom == null) {
        break missingId;
      }

      id = R.id.textViewLoginLabel;
      TextView textViewLoginLabel = rootView.findViewById(id);
      if (textViewLoginLabel == null) {
        break missingId;
      }

      id = R.id.textViewSignupGoogleLabel;
      TextView textViewSignupGoogleLabel = rootView.findViewById(id);
      if (textViewSignupGoogleLabel == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, containerGoogleLogin,
          containerLoginForm, containerLogo, containerNext, containerSignUp, editTextEmailPhone,
          registerButtonBottom, textViewLoginLabel, textViewSignupGoogleLabel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
