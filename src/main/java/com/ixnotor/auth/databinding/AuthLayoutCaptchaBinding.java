/*
 * Binds the captcha layout, whose only required child is a checkbox image, to a typed field. The
 * sign-up binding calls bind on an included copy of this layout, so a missing checkbox there shows
 * up as an error naming captchaCheckbox.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;

public final class AuthLayoutCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView captchaCheckbox;

  private AuthLayoutCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captchaCheckbox) {
    this.rootView = rootView;
    this.captchaCheckbox = captchaCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLayoutCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLayoutCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only through the addView below.
    View root = inflater.inflate(R.layout.auth_layout_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLayoutCaptchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captchaCheckbox;
      ImageView captchaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (captchaCheckbox == null) {
        break missingId;
      }

      // This cast is why any layout bound here, including the one included in sign-up, needs a
      // ConstraintLayout root.
      return new AuthLayoutCaptchaBinding((ConstraintLayout) rootView, captchaCheckbox);
    }
    // Names the missing checkbox by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
