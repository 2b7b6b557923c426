/*
 * Gives typed access to the spinner_bonus_clicks layout: a RelativeLayout root with one TextView,
 * textViewValueName. inflate builds the tree and bind finds that view by id before calling the
 * private constructor. If the view is absent, bind throws a NullPointerException carrying its
 * resource name.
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
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class SpinnerBonusClicksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private SpinnerBonusClicksBinding(@NonNull RelativeLayout rootView,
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
  public static SpinnerBonusClicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBonusClicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but attachToRoot is false so the root itself is returned.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_bonus_clicks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBonusClicksBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. SpinnerBonusClicksDropdownBinding looks up the same
      // id but casts its root to LinearLayout, so a tree built for one binding throws a
      // ClassCastException in the other.
      return new SpinnerBonusClicksBinding((RelativeLayout) rootView, textViewValueName);
    }
    // Turns the id into its package:type/entry name, so the message ends in id/textViewValueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
