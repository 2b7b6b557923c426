/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child fields and
 * getRoot is the only view it exposes. inflate builds the view and bind casts it.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.solos.R;

public final class SolosItemNoOrdersBoxBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SolosItemNoOrdersBoxBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemNoOrdersBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemNoOrdersBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.solos_item_no_orders_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemNoOrdersBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView makes this cast throw ClassCastException.
    return new SolosItemNoOrdersBoxBinding((TextView) rootView);
  }
}
