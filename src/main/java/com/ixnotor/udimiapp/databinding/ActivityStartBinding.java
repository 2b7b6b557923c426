/*
 * Binds the start screen layout, R.layout.activity_start, whose root is a ConstraintLayout, to an
 * object with final references to seven of its views. The inflate overloads build the tree and
 * delegate to bind, which looks up each view by id in order and either returns the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLogIn;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final FrameLayout containerSignUp;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it to be
   * present under the root.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatImageView imageViewUserLogin;

  @NonNull
  public final AppCompatImageView imageViewUserLoginShadow;

  @NonNull
  public final TextView textViewBuySolo;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLogIn, @NonNull LinearLayout containerLogo,
      @NonNull FrameLayout containerSignUp, @NonNull Guideline guidelineBottom,
      @NonNull AppCompatImageView imageViewUserLogin,
      @NonNull AppCompatImageView imageViewUserLoginShadow, @NonNull TextView textViewBuySolo) {
    this.rootView = rootView;
    this.containerLogIn = containerLogIn;
    this.containerLogo = containerLogo;
    this.containerSignUp = containerSignUp;
    this.guidelineBottom = guidelineBottom;
    this.imageViewUserLogin = imageViewUserLogin;
    this.imageViewUserLoginShadow = imageViewUserLoginShadow;
    this.textViewBuySolo = textViewBuySolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; parent, when not null,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // A true attachToParent needs a non-null parent, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.containerLogIn;
      FrameLayout containerLogIn = rootView.findViewById(id);
      if (containerLogIn == null) {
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

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.imageViewUserLogin;
      AppCompatImageView imageViewUserLogin = rootView.findViewById(id);
      if (imageViewUserLogin == null) {
        break missingId;
      }

      id = R.id.imageViewUserLoginShadow;
      AppCompatImageView imageViewUserLoginShadow = rootView.findViewById(id);
      if (imageViewUserLoginShadow == null) {
        break missingId;
      }

      id = R.id.textViewBuySolo;
      TextView textViewBuySolo = rootView.findViewById(id);
      if (textViewBuySolo == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type shows up as ClassCastException
      // only when every id was found.
      return new ActivityStartBinding((ConstraintLayout) rootView, containerLogIn, containerLogo,
          containerSignUp, guidelineBottom, imageViewUserLogin, imageViewUserLoginShadow,
          textViewBuySolo);
    }
    // Converts the failed id to its resource name so the message shows a name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
