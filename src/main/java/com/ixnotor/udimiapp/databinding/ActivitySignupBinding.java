/*
 * Holds final references to the nine named views of the activity_signup layout, with a ScrollView
 * as root. Inflation always happens detached and optionally adds the root to a parent afterwards,
 * and both inflate overloads finish in bind. bind either resolves every id in declaration order or
 * throws, naming the first one that is missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the root to ScrollView when it builds the binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout containerGoogleSignup;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final FrameLayout containerSignUp;

  @NonNull
  public final LinearLayout containerSignUpForm;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  /**
   * A Guideline is a ConstraintLayout helper view, and bind requires it by id like every other
   * field here.
   */
  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewSignupGoogleLabel;

  /**
   * Private; only bind constructs instances, after null-checking every view it passes in.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout containerGoogleSignup, @NonNull LinearLayout containerLogo,
      @NonNull FrameLayout containerSignUp, @NonNull LinearLayout containerSignUpForm,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull EditText editTextPassword, @NonNull Guideline registerButtonBottom,
      @NonNull TextView textViewSignupGoogleLabel) {
    this.rootView = rootView;
    this.containerGoogleSignup = containerGoogleSignup;
    this.containerLogo = containerLogo;
    this.containerSignUp = containerSignUp;
    this.containerSignUpForm = containerSignUpForm;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewSignupGoogleLabel = textViewSignupGoogleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind.
    // Attaching, if requested, is done by the next step.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.containerGoogleSignup;
      RelativeLayout containerGoogleSignup = rootView.findViewById(id);
      if (containerGoogleSignup == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.containerSignUp;
      FrameLayout containerSignUp = rootView.findViewById(id);
      if (containerSignUp == null) {
        break missingId;
      }

      id = R.id.containerSignUpForm;
      LinearLayout containerSignUpForm = rootView.findViewById(id);
      if (containerSignUpForm == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.registerButtonBottom;
      Guideline registerButtonBottom = rootView.findViewById(id);
      if (registerButtonBottom == null) {
        break missingId;
      }

      id = R.id.textViewSignupGoogleLabel;
      TextView textViewSignupGoogleLabel = rootView.findViewById(id);
      if (textViewSignupGoogleLabel == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a wrong root type surfaces
      // as ClassCastException only for otherwise complete layouts.
      return new ActivitySignupBinding((ScrollView) rootView, containerGoogleSignup, containerLogo,
          containerSignUp, containerSignUpForm, editTextEmail, editTextName, editTextPassword,
          registerButtonBottom, textViewSignupGoogleLabel);
    }
    // Example: if every view up to editTextPassword is found but registerButtonBottom is not, id
    // still holds R.id.registerButtonBottom, and the message ends with ":id/registerButtonBottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
