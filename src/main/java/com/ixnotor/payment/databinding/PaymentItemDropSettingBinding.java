/*
 * Wraps the payment_item_drop_setting layout, which is one TextView and nothing else. inflate
 * builds it, and bind wraps the root after a null check, with no id lookups.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.payment.R;

public final class PaymentItemDropSettingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaymentItemDropSettingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemDropSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the TextView's layout_ attributes are dropped; the three-argument form
    // with a parent and false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemDropSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_drop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemDropSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView fails this cast with ClassCastException.
    return new PaymentItemDropSettingBinding((TextView) rootView);
  }
}
