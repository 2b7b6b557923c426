/*
 * Binds the activity_reset_password_phone layout to typed fields. inflate turns the layout into a
 * view tree and calls bind on its root. bind looks up nine views by id in a fixed order and leaves
 * a labeled block as soon as one is null, throwing with that id's name. Otherwise it passes them
 * all, with the ScrollView root, to the private constructor.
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

public final class ActivityResetPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout containerConfirm;

  @NonNull
  public final RelativeLayout containerEnterCode;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final FrameLayout containerResend;

  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewAttemptsExceeded;

  @NonNull
  public final TextView textViewPhoneLabel;

  @NonNull
  public final TextView textViewResend;

  private ActivityResetPasswordPhoneBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerConfirm, @NonNull RelativeLayout containerEnterCode,
      @NonNull LinearLayout containerLogo, @NonNull FrameLayout containerResend,
      @NonNull EditText editTextPin, @NonNull Guideline registerButtonBottom,
      @NonNull TextView textViewAttemptsExceeded, @NonNull TextView textViewPhoneLabel,
      @NonNull TextView textViewResend) {
    this.rootView = rootView;
    this.containerConfirm = containerConfirm;
    this.containerEnterCode = containerEnterCode;
    this.containerLogo = containerLogo;
    this.containerResend = containerResend;
    this.editTextPin = editTextPin;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewAttemptsExceeded = textViewAttemptsExceeded;
    this.textViewPhoneLabel = textViewPhoneLabel;
    this.textViewResend = textViewResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: nothing is attached
    // and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and attaching is done by hand below, so the view is
    // added at most once. parent may be null only when attachToParent is false, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; it outlives the labeled block so the
    // failure path after it can turn the id into a name.
    int id;
    missingId: {
      id = R.id.containerConfirm;
      FrameLayout containerConfirm = rootView.findViewById(id);
      if (containerConfirm == null) {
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

      // registerButtonBottom is a Guideline. As with the other lookups, a view found under this id
      // but of another class throws ClassCastException at the assignment rather than reaching the
      // missing-id path.
      id = R.id.registerButtonBottom;
      Guideline registerButtonBottom = rootView.findViewById(id);
      if (registerButtonBottom == null) {
        break missingId;
      }

      id = R.id.textViewAttemptsExceeded;
      TextView textViewAttemptsExceeded = rootView.findViewById(id);
      if (textViewAttemptsExceeded == null) {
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

      // The root itself is not looked up by id but cast, so a root that is not a ScrollView fails
      // here with ClassCastException.
      return new ActivityResetPasswordPhoneBinding((ScrollView) rootView, containerConfirm,
          containerEnterCode, containerLogo, containerResend, editTextPin, registerButtonBottom,
          textViewAttemptsExceeded, textViewPhoneLabel, textViewResend);
    }
    // For example, a layout lacking editTextPin leaves id at R.id.editTextPin, and getResourceName
    // yields a name of the form package:id/editTextPin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
