/*
 * Binds the wts_item_form layout, a FrameLayout root wrapping one child, soloDealForm, which is
 * held as a PaymentViewSoloDealFormBinding rather than as a bare view. inflate builds the tree
 * without attaching, adds it to parent on request and hands it to bind. bind looks up the child
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.payment.databinding.PaymentViewSoloDealFormBinding;
import com.ixnotor.wts.R;

public final class WtsItemFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentViewSoloDealFormBinding soloDealForm;

  private WtsItemFormBinding(@NonNull FrameLayout rootView,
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
  public static WtsItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wts_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.soloDealForm;
      // Found as a plain View, because its only use is as the root passed to the nested binding's
      // bind on the next line.
      View soloDealForm = ViewBindings.findChildViewById(rootView, id);
      if (soloDealForm == null) {
        break missingId;
      }
      PaymentViewSoloDealFormBinding binding_soloDealForm = PaymentViewSoloDealFormBinding.bind(soloDealForm);

      // The cast happens after the child is bound, so a root that is not a FrameLayout throws
      // ClassCastException only at this point.
      return new WtsItemFormBinding((FrameLayout) rootView, binding_soloDealForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
