/*
 * Gives typed access to the views of the activity_login_phone layout: a root ScrollView with a
 * back row, an enter-code container, the PIN input, login and logo containers, a guideline and a
 * phone label. Both inflate overloads build the tree from that layout and pass it to bind, which
 * is also usable on a root inflated elsewhere. bind checks nine children by ID in a fixed order
 * and returns an instance only if all exist; otherwise it throws with the first missing ID's name.
 * The public final fields then serve as direct handles to the views.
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

/**
 * Only bind calls the private constructor, so every instance has all nine child fields and the
 * root set to non-null views.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; its ScrollView type comes from the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerBack;

  @NonNull
  public final RelativeLayout containerEnterCode;

  @NonNull
  public final FrameLayout containerLogin;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final Guideline registerButtonBottom;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewPhoneLabel;

  private ActivityLoginPhoneBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerBack, @NonNull RelativeLayout containerEnterCode,
      @NonNull FrameLayout containerLogin, @NonNull LinearLayout containerLogo,
      @NonNull EditText editTextPin, @NonNull AppCompatImageView imageViewBack,
      @NonNull Guideline registerButtonBottom, @NonNull TextView textViewBack,
      @NonNull TextView textViewPhoneLabel) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerEnterCode = containerEnterCode;
    this.containerLogin = containerLogin;
    this.containerLogo = containerLogo;
    this.editTextPin = editTextPin;
    this.imageViewBack = imageViewBack;
    this.registerButtonBottom = registerButtonBottom;
    this.textViewBack = textViewBack;
    this.textViewPhoneLabel = textViewPhoneLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, leaving
   * placement of the root to the caller.
   */
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent serves only for layout
    // params; addView then attaches it when asked, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if all nine IDs resolve beneath it and the view itself is
   * a ScrollView.
   */
  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // On the first null lookup the break skips the return statement with id holding that ID; for
    // example, a root lacking editTextPin stops after five lookups and reports editTextPin.
    missingId: {
      id = R.id.containerBack;
      LinearLayout containerBack = rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerEnterCode;
      RelativeLayout containerEnterCode = rootView.findViewById(id);
      if (containerEnterCode == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      FrameLayout containerLogin = rootView.findViewById(id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.containerLogo;
      LinearLayout containerLogo = rootView.findViewById(id);
      if (containerLogo == null) {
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

      // All nine lookups are known non-null here; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new ActivityLoginPhoneBinding((ScrollView) rootView, containerBack, containerEnterCode,
          containerLogin, containerLogo, editTextPin, imageViewBack, registerButtonBottom,
          textViewBack, textViewPhoneLabel);
    }
    // Only reached by a break; the name from getResourceName makes the exception message identify
    // which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
