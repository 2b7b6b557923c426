/*
 * Wraps the profile_item_solo_deal_form layout, a FrameLayout root around one included form whose
 * binding comes from the payment module. bind finds that include, hands it to
 * PaymentViewSoloDealFormBinding.bind and stores the result, so the form's views are reached
 * through soloDealForm.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.payment.databinding.PaymentViewSoloDealFormBinding;
import com.ixnotor.profile.R;

public final class ProfileItemSoloDealFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentViewSoloDealFormBinding soloDealForm;

  /**
   * Private; bind is the only caller and passes a non-null nested binding.
   */
  private ProfileItemSoloDealFormBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentViewSoloDealFormBinding soloDealForm) {
    this.rootView = rootView;
    this.soloDealForm = soloDealForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSoloDealFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSoloDealFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked, so the returned binding always refers
    // to the FrameLayout itself.
    View root = inflater.inflate(R.layout.profile_item_solo_deal_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSoloDealFormBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.soloDealForm;
      View soloDealForm = ViewBindings.findChildViewById(rootView, id);
      if (soloDealForm == null) {
        break missingId;
      }
      // Any failure inside the payment form surfaces from this nested call, not from the single-id
      // check in this method.
      PaymentViewSoloDealFormBinding binding_soloDealForm = PaymentViewSoloDealFormBinding.bind(soloDealForm);

      return new ProfileItemSoloDealFormBinding((FrameLayout) rootView, binding_soloDealForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
