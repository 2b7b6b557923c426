/*
 * Binds the RelativeLayout root of spinner_offer to its single TextView, textViewValueName.
 * inflate builds the layout and then defers to bind, which throws if that TextView cannot be
 * found.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/spinner_offer.xml file.
 */
public final class SpinnerOfferBinding implements ViewBinding {
  /**
   * Unlike SpinnerOfferDropdownBinding, whose root is a LinearLayout, this root is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private SpinnerOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewValueName) {
    this.rootView = rootView;
    this.textViewValueName = textViewValueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the following addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spinner_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOfferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Only one lookup exists, so a break here always means textViewValueName is missing.
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = rootView.findViewById(id);
      if (textViewValueName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new SpinnerOfferBinding((RelativeLayout) rootView, textViewValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
