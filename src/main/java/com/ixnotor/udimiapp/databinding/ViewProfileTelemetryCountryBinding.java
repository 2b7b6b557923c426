/*
 * Binds the view_profile_telemetry_country layout, whose root is a ConstraintLayout, to three
 * typed fields: a flag image and two text views. Inflating through either inflate method leads to
 * bind, which finds each child by id and builds the instance through the private constructor. A
 * missing child makes bind throw a NullPointerException that names the missing id. No binding is
 * returned in that case.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ViewProfileTelemetryCountryBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFlag;

  @NonNull
  public final TextView textViewCountryName;

  @NonNull
  public final TextView textViewPercent;

  /**
   * Private; bind is the only caller, so the three views are non-null by the time they arrive.
   */
  private ViewProfileTelemetryCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewFlag, @NonNull TextView textViewCountryName,
      @NonNull TextView textViewPercent) {
    this.rootView = rootView;
    this.imageViewFlag = imageViewFlag;
    this.textViewCountryName = textViewCountryName;
    this.textViewPercent = textViewPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the root without layout params from a container.
   */
  @NonNull
  public static ViewProfileTelemetryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewProfileTelemetryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_telemetry_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout when the binding is built, so any other root type throws
   * ClassCastException once all three lookups succeed.
   */
  @NonNull
  public static ViewProfileTelemetryCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this block with id still set to the view that was not found.
    missingId: {
      id = R.id.imageViewFlag;
      AppCompatImageView imageViewFlag = rootView.findViewById(id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.textViewCountryName;
      TextView textViewCountryName = rootView.findViewById(id);
      if (textViewCountryName == null) {
        break missingId;
      }

      id = R.id.textViewPercent;
      TextView textViewPercent = rootView.findViewById(id);
      if (textViewPercent == null) {
        break missingId;
      }

      return new ViewProfileTelemetryCountryBinding((ConstraintLayout) rootView, imageViewFlag,
          textViewCountryName, textViewPercent);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
