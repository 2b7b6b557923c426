/*
 * Wraps the phone sign-up layout, whose root is a ScrollView holding the back control, logo, name,
 * country and phone fields and a send-code container. The inflate overloads build
 * R.layout.activity_phone_signup and pass the root to bind. bind looks up each required child by
 * id and either returns a binding with every field set or throws, naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityPhoneSignupBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerBack;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final LinearLayout containerPhoneSignUpForm;

  @NonNull
  public final FrameLayout containerSendCode;

  @NonNull
  public final EditText editTextCountry;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * A ConstraintLayout Guideline is itself a View, so bind must find it by id like any other
   * child, and a layout without it fails.
   */
  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewBack;

  private ActivityPhoneSignupBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerBack, @NonNull LinearLayout containerLogo,
      @NonNull LinearLayout containerPhoneSignUpForm, @NonNull FrameLayout containerSendCode,
      @NonNull EditText editTextCountry, @NonNull EditText editTextName,
      @NonNull EditText editTextPhone, @NonNull AppCompatImageView imageViewBack,
      @NonNull Guideline registerButtonBottom, @NonNull TextView textViewBack) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerLogo = containerLogo;
    this.containerPhoneSignUpForm = containerPhoneSignUpForm;
    this.containerSendCode = containerSendCode;
    this.editTextCountry = editTextCountry;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.imageViewBack = imageViewBack;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewBack = textViewBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; when parent
    // is given it only shapes layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_phone_signup, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSignupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Each break leaves id at the view not found, and the lookups run in field order. Example: if
    // editTextName and editTextPhone are both absent, the break happens at editTextName and only
    // that id is reported.
    missingId: {
      id = R.id.containerBack;
      LinearLayout containerBack = rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.containerPhoneSignUpForm;
      LinearLayout containerPhoneSignUpForm = rootView.findViewById(id);
      if (containerPhoneSignUpForm == null) {
        break missingId;
      }

      id = R.id.containerSendCode;
      FrameLayout containerSendCode = rootView.findViewById(id);
      if (containerSendCode == null) {
        break missingId;
      }

      id = R.id.editTextCountry;
      // findViewById searches the whole subtree under the ScrollView, so the fields need not be
      // direct children of the root.
      EditText editTextCountry = rootView.findViewById(id);
      if (editTextCountry == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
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

      // All ten lookups succeeded by here; casting the root throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ActivityPhoneSignupBinding((ScrollView) rootView, containerBack, containerLogo,
          containerPhoneSignUpForm, containerSendCode, editTextCountry, editTextName, editTextPhone,
          imageViewBack, registerButtonBottom, textViewBack);
    }
    // getResourceName gives the failing id's package:id/entry name, and the exception carries it
    // instead of leaving a field null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
