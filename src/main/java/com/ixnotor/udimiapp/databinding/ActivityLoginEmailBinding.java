/*
 * Wraps the activity_login_email layout in typed fields: a root ScrollView holding a back row made
 * of an image and a label, the password input, forgot-password and login containers, the logo row,
 * a guideline and a login label. inflate creates the view tree and hands it to bind, while bind
 * alone resolves the ten children by ID. The object is built only when every child is found, and
 * the first absent ID becomes a NullPointerException that names it. Views stay reachable
 * afterwards through the public final fields and getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * The private constructor means bind is the single place where an instance is assembled, and only
 * after all lookups are non-null.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the supplied root to that class; getRoot returns this
   * same reference each time.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerBack;

  @NonNull
  public final FrameLayout containerForgotPassword;

  @NonNull
  public final FrameLayout containerLogin;

  @NonNull
  public final ConstraintLayout containerLoginForm;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewLoginLabel;

  private ActivityLoginEmailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerBack, @NonNull FrameLayout containerForgotPassword,
      @NonNull FrameLayout containerLogin, @NonNull ConstraintLayout containerLoginForm,
      @NonNull LinearLayout containerLogo, @NonNull EditText editTextPassword,
      @NonNull AppCompatImageView imageViewBack, @NonNull Guideline registerButtonBottom,
      @NonNull TextView textViewBack, @NonNull TextView textViewLoginLabel) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerForgotPassword = containerForgotPassword;
    this.containerLogin = containerLogin;
    this.containerLoginForm = containerLoginForm;
    this.containerLogo = containerLogo;
    this.editTextPassword = editTextPassword;
    this.imageViewBack = imageViewBack;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewBack = textViewBack;
    this.textViewLoginLabel = textViewLoginLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, which suits an activity that passes getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent here only shapes the root's layout params,
    // and the explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from activity_login_email; a root from another layout usually
   * fails one of the ID lookups, and a root that is not a ScrollView fails the cast once all
   * lookups pass.
   */
  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result leaves the block with id set to the ID just tried; for example, if
    // imageViewBack is absent, id equals R.id.imageViewBack when the break runs, and
    // registerButtonBottom, textViewBack and textViewLoginLabel are never looked up.
    missingId: {
      id = R.id.containerBack;
      LinearLayout containerBack = rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerForgotPassword;
      FrameLayout containerForgotPassword = rootView.findViewById(id);
      if (containerForgotPassword == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      FrameLayout containerLogin = rootView.findViewById(id);
      if (containerLogin == null) {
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

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.registerButtonBottom;
      Guideline registerButtonBottom = rootView.findViewById(id);
      if (registerButtonBottom == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = rootView.findViewById(id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewLoginLabel;
      TextView textViewLoginLabel = rootView.findViewById(id);
      if (textViewLoginLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new ActivityLoginEmailBinding((ScrollView) rootView, containerBack,
          containerForgotPassword, containerLogin, containerLoginForm, containerLogo,
          editTextPassword, imageViewBack, registerButtonBottom, textViewBack, textViewLoginLabel);
    }
    // Runs only after a break from the block above; the resource name lets a missing view be
    // traced to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
