/*
 * Gives typed access to the views of the activity_reset_password_index layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each of the nine child
 * views by id and stops at the first one that is absent. Only when all nine are found does the
 * private constructor store them, together with the ScrollView root that getRoot returns.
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

public final class ActivityResetPasswordIndexBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerBack;

  @NonNull
  public final FrameLayout containerContinue;

  @NonNull
  public final ConstraintLayout containerInputForm;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final EditText editTextLogin;

  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewResetLabel;

  /**
   * Private, so bind is the only way in, and every public field holds a view that bind has already
   * checked is non-null.
   */
  private ActivityResetPasswordIndexBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerBack, @NonNull FrameLayout containerContinue,
      @NonNull ConstraintLayout containerInputForm, @NonNull LinearLayout containerLogo,
      @NonNull EditText editTextLogin, @NonNull Guideline guidelineHorizontalBottom,
      @NonNull AppCompatImageView imageViewBack, @NonNull TextView textViewBack,
      @NonNull TextView textViewResetLabel) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerContinue = containerContinue;
    this.containerInputForm = containerInputForm;
    this.containerLogo = containerLogo;
    this.editTextLogin = editTextLogin;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.imageViewBack = imageViewBack;
    this.textViewBack = textViewBack;
    this.textViewResetLabel = textViewResetLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to be resolved against and
    // are dropped, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so the root gets layout
    // parameters from it, and addView is called separately. Passing attachToParent true with a
    // null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reset_password_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordIndexBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that view's id. When a null result breaks out of the
    // labeled block, id therefore names the first missing view in lookup order, and the code after
    // the block can report it.
    int id;
    missingId: {
      id = R.id.containerBack;
      LinearLayout containerBack = rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerContinue;
      FrameLayout containerContinue = rootView.findViewById(id);
      if (containerContinue == null) {
        break missingId;
      }

      id = R.id.containerInputForm;
      ConstraintLayout containerInputForm = rootView.findViewById(id);
      if (containerInputForm == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.editTextLogin;
      EditText editTextLogin = rootView.findViewById(id);
      if (editTextLogin == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalBottom;
      Guideline guidelineHorizontalBottom = rootView.findViewById(id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = rootView.findViewById(id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewResetLabel;
      TextView textViewResetLabel = rootView.findViewById(id);
      if (textViewResetLabel == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeed; the cast throws ClassCastException when the root
      // given to bind is not a ScrollView.
      return new ActivityResetPasswordIndexBinding((ScrollView) rootView, containerBack,
          containerContinue, containerInputForm, containerLogo, editTextLogin,
          guidelineHorizontalBottom, imageViewBack, textViewBack, textViewResetLabel);
    }
    // If containerBack and textViewBack were both missing, the check on containerBack breaks out
    // first. The message then reads Missing required view with ID: followed by the full resource
    // name of containerBack, of the form package:id/containerBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
