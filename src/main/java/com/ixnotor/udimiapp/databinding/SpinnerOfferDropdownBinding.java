/*
 * Binds the LinearLayout root of spinner_offer_dropdown to its one TextView, textViewValueName.
 * SpinnerOfferBinding uses the same child ID under a RelativeLayout root. inflate creates the tree
 * and calls bind, which fails if the TextView is absent.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/spinner_offer_dropdown.xml file.
 */
public final class SpinnerOfferDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private SpinnerOfferDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewValueName) {
    this.rootView = rootView;
    this.textViewValueName = textViewValueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOfferDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached result from this overload must be added to a parent by the caller if it is to
    // appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOfferDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // adding the root yet.
    View root = inflater.inflate(R.layout.spinner_offer_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOfferDropdownBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = rootView.findViewById(id);
      if (textViewValueName == null) {
        break missingId;
      }

      // A RelativeLayout or any other root type would fail this cast with ClassCastException.
      return new SpinnerOfferDropdownBinding((LinearLayout) rootView, textViewValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
