/*
 * Binds the sign-up layout's views to typed fields: the email, name and password fields, the
 * sign-up button and its loader, the Google sign-up row, the privacy text and an included captcha
 * block. Inflating leads to bind, which looks up each child by id in field order and throws on the
 * first one that is absent. The captcha block is not kept as a raw view. Bind wraps it in its own
 * binding, so its checkbox is reached through captchaContainer. One instance holds references to a
 * single view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;
import com.ixnotor.core.ui.UdLoaderView;

public final class AuthFragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSignUp;

  /**
   * Nested binding for the included captcha layout; its root and checkbox come from that binding's
   * own bind.
   */
  @NonNull
  public final AuthLayoutCaptchaBinding captchaContainer;

  @NonNull
  public final LinearLayout containerGoogleSignup;

  @NonNull
  public final LinearLayout containerSignupForm;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final UdLoaderView signupProgress;

  @NonNull
  public final TextView textViewGoogle;

  @NonNull
  public final TextView textViewSignUpWith;

  @NonNull
  public final TextView tvSignUp;

  private AuthFragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnSignUp, @NonNull AuthLayoutCaptchaBinding captchaContainer,
      @NonNull LinearLayout containerGoogleSignup, @NonNull LinearLayout containerSignupForm,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull EditText editTextPassword, @NonNull TextView privacyPolicy,
      @NonNull UdLoaderView signupProgress, @NonNull TextView textViewGoogle,
      @NonNull TextView textViewSignUpWith, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.captchaContainer = captchaContainer;
    this.containerGoogleSignup = containerGoogleSignup;
    this.containerSignupForm = containerSignupForm;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.privacyPolicy = privacyPolicy;
    this.signupProgress = signupProgress;
    this.textViewGoogle = textViewGoogle;
    this.textViewSignUpWith = textViewSignUpWith;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params shape the root, while the
    // addView below decides whether it is actually attached.
    View root = inflater.inflate(R.layout.auth_fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the code after this block reports exactly the view that
    // caused the break. A missing editTextName, for example, stops the search before
    // editTextPassword is checked.
    missingId: {
      id = R.id.btnSignUp;
      FrameLayout btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.captchaContainer;
      // Looked up as a plain View because only the nested binding needs its concrete root type.
      View captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }
      // The nested bind checks the captcha's own child first. If that child is missing, it throws
      // from inside the nested bind, naming captchaCheckbox, before any later view here is
      // searched. It also casts the included root to ConstraintLayout.
      AuthLayoutCaptchaBinding binding_captchaContainer = AuthLayoutCaptchaBinding.bind(captchaContainer);

      id = R.id.containerGoogleSignup;
      LinearLayout containerGoogleSignup = ViewBindings.findChildViewById(rootView, id);
      if (containerGoogleSignup == null) {
        break missingId;
      }

      id = R.id.containerSignupForm;
      LinearLayout containerSignupForm = ViewBindings.findChildViewById(rootView, id);
      if (containerSignupForm == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.signupProgress;
      UdLoaderView signupProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupProgress == null) {
        break missingId;
      }

      id = R.id.textViewGoogle;
      TextView textViewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoogle == null) {
        break missingId;
      }

      id = R.id.textViewSignUpWith;
      TextView textViewSignUpWith = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpWith == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new AuthFragmentSignupBinding((ConstraintLayout) rootView, btnSignUp,
          binding_captchaContainer, containerGoogleSignup, containerSignupForm, editTextEmail,
          editTextName, editTextPassword, privacyPolicy, signupProgress, textViewGoogle,
          textViewSignUpWith, tvSignUp);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
