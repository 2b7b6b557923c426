/*
 * Gives typed access to the spinner_bonus_clicks_dropdown layout: a LinearLayout root with a
 * single TextView under the id textViewValueName. inflate builds the tree and bind resolves that
 * one child before calling the private constructor. If the child is absent, bind fails with a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class SpinnerBonusClicksDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private SpinnerBonusClicksDropdownBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerBonusClicksDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBonusClicksDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while attachToRoot false makes the
    // inflater return the root itself. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.spinner_bonus_clicks_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBonusClicksDropdownBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // With a single lookup there is no ordering to consider: either textViewValueName is found or
    // its id is the one reported.
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueName == null) {
        break missingId;
      }

      // Same child id as SpinnerBonusClicksBinding, but the root must be a LinearLayout; a
      // RelativeLayout-rooted tree that binding accepts passes the lookup here and then throws a
      // ClassCastException at this cast.
      return new SpinnerBonusClicksDropdownBinding((LinearLayout) rootView, textViewValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
