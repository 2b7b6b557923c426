/*
 * Exposes the eleven named views of the activity_signup_code layout as typed, final fields, with a
 * ScrollView root returned by getRoot. The one-argument inflate delegates to the three-argument
 * one. That version inflates detached, adds the root to the parent only when asked, and passes the
 * root to bind. bind checks the ids in declaration order and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivitySignupCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerBack;

  @NonNull
  public final FrameLayout containerChangePhoneNumber;

  @NonNull
  public final RelativeLayout containerEnterCode;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final FrameLayout containerResend;

  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * This Guideline is looked up by id and null-checked in bind just like the regular views.
   */
  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewPhoneLabel;

  @NonNull
  public final TextView textViewResend;

  /**
   * Private, so every instance comes from bind with all eleven references already verified
   * non-null.
   */
  private ActivitySignupCodeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerBack, @NonNull FrameLayout containerChangePhoneNumber,
      @NonNull RelativeLayout containerEnterCode, @NonNull LinearLayout containerLogo,
      @NonNull FrameLayout containerResend, @NonNull EditText editTextPin,
      @NonNull AppCompatImageView imageViewBack, @NonNull Guideline registerButtonBottom,
      @NonNull TextView textViewBack, @NonNull TextView textViewPhoneLabel,
      @NonNull TextView textViewResend) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerChangePhoneNumber = containerChangePhoneNumber;
    this.containerEnterCode = containerEnterCode;
    this.containerLogo = containerLogo;
    this.containerResend = containerResend;
    this.editTextPin = editTextPin;
    this.imageViewBack = imageViewBack;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewBack = textViewBack;
    this.textViewPhoneLabel = textViewPhoneLabel;
    this.textViewResend = textViewResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the layout root itself is returned and bound. parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_signup_code, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it
    // unconditionally in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupCodeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.containerBack;
      LinearLayout containerBack = rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerChangePhoneNumber;
      FrameLayout containerChangePhoneNumber = rootView.findViewById(id);
      if (containerChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.containerEnterCode;
      RelativeLayout containerEnterCode = rootView.findViewById(id);
      if (containerEnterCode == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.containerResend;
      FrameLayout containerResend = rootView.findViewById(id);
      if (containerResend == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      EditText editTextPin = rootView.findViewById(id);
      if (editTextPin == null) {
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

      id = R.id.textViewPhoneLabel;
      TextView textViewPhoneLabel = rootView.findViewById(id);
      if (textViewPhoneLabel == null) {
        break missingId;
      }

      id = R.id.textViewResend;
      TextView textViewResend = rootView.findViewById(id);
      if (textViewResend == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a non-ScrollView root throws
      // ClassCastException instead of the missing-view exception.
      return new ActivitySignupCodeBinding((ScrollView) rootView, containerBack,
          containerChangePhoneNumber, containerEnterCode, containerLogo, containerResend,
          editTextPin, imageViewBack, registerButtonBottom, textViewBack, textViewPhoneLabel,
          textViewResend);
    }
    // Example: if containerBack and containerChangePhoneNumber are found but containerEnterCode is
    // not, id holds R.id.containerEnterCode, and the message ends with ":id/containerEnterCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at once with the failing id's name, so no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
