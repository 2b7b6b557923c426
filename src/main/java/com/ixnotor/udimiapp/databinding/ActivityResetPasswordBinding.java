/*
 * Binds the reset-password layout, whose root is a ScrollView holding a ConstraintLayout form with
 * two password EditTexts, a continue container, a logo, a guideline and two text views. Both
 * inflate paths produce the tree and hand it to bind. bind resolves the eight child views in a
 * fixed order and builds the binding only when all are present. A missing view ends bind with an
 * exception naming that view, so callers always get non-null fields.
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
 * Класс привязки представлений для XML-макета
 * {@link R.layout#activity_reset_password}.
 */
@SuppressWarnings("all")
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, the root element this binding expects.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public fields are final, set only by the constructor, and point into the tree under
   * rootView.
   */
  @NonNull
  public final FrameLayout containerContinue;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final ConstraintLayout containerResetPasswordForm;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextRetypePassword;

  /**
   * A ConstraintLayout Guideline is itself a View with an id, so bind finds it with findViewById
   * like the other fields.
   */
  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final TextView textViewNotif;

  @NonNull
  public final TextView textViewResetLabel;

  /**
   * Called only from bind, once every view has passed its null check.
   */
  private ActivityResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerContinue, @NonNull LinearLayout containerLogo,
      @NonNull ConstraintLayout containerResetPasswordForm,
      @NonNull EditText editTextNewPassword, @NonNull EditText editTextRetypePassword,
      @NonNull Guideline guidelineHorizontalBottom, @NonNull TextView textViewNotif,
      @NonNull TextView textViewResetLabel) {
    this.rootView = rootView;
    this.containerContinue = containerContinue;
    this.containerLogo = containerLogo;
    this.containerResetPasswordForm = containerResetPasswordForm;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextRetypePassword = editTextRetypePassword;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.textViewNotif = textViewNotif;
    this.textViewResetLabel = textViewResetLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_* attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent; addView then
    // attaches it only if requested.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so once a break leaves the block it identifies the
    // missing view.
    int id;
    // Views are resolved in order and the first null ends the walk. For example, if
    // containerResetPasswordForm is missing, the two EditTexts inside it are never looked up.
    missingId: {
      id = R.id.containerContinue;
      FrameLayout containerContinue = rootView.findViewById(id);
      if (containerContinue == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.containerResetPasswordForm;
      ConstraintLayout containerResetPasswordForm = rootView.findViewById(id);
      if (containerResetPasswordForm == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      EditText editTextNewPassword = rootView.findViewById(id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.editTextRetypePassword;
      EditText editTextRetypePassword = rootView.findViewById(id);
      if (editTextRetypePassword == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalBottom;
      Guideline guidelineHorizontalBottom = rootView.findViewById(id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.textViewNotif;
      TextView textViewNotif = rootView.findViewById(id);
      if (textViewNotif == null) {
        break missingId;
      }

      id = R.id.textViewResetLabel;
      TextView textViewResetLabel = rootView.findViewById(id);
      if (textViewResetLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root class throws a
      // ClassCastException here.
      return new ActivityResetPasswordBinding((ScrollView) rootView, containerContinue,
          containerLogo, containerResetPasswordForm, editTextNewPassword, editTextRetypePassword,
          guidelineHorizontalBottom, textViewNotif, textViewResetLabel);
    }
    // For example "com.ixnotor.udimiapp:id/editTextRetypePassword" if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, carrying the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
