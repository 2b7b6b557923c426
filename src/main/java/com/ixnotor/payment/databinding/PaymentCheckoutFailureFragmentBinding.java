/*
 * Wraps the payment_checkout_failure_fragment layout: a FrameLayout root holding two error texts
 * and two TextViews named as buttons. inflate builds the tree and delegates to bind, which
 * resolves the four children in a fixed order and fails on the first one that is absent. The
 * returned binding's references are final, so one binding always points at the same views.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.payment.R;

public final class PaymentCheckoutFailureFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four TextView fields are required; if the layout drops any of these ids, bind throws
   * rather than leave a field null.
   */
  @NonNull
  public final TextView btnContactSupport;

  @NonNull
  public final TextView btnRetryPayment;

  @NonNull
  public final TextView tvErrorHeader;

  @NonNull
  public final TextView tvErrorText;

  private PaymentCheckoutFailureFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnContactSupport, @NonNull TextView btnRetryPayment,
      @NonNull TextView tvErrorHeader, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnRetryPayment = btnRetryPayment;
    this.tvErrorHeader = tvErrorHeader;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCheckoutFailureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are discarded until the root is added
    // to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCheckoutFailureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_checkout_failure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCheckoutFailureFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. With btnContactSupport present and btnRetryPayment absent, the
    // break fires with id set to R.id.btnRetryPayment, and the later two are never searched.
    missingId: {
      id = R.id.btnContactSupport;
      TextView btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnRetryPayment;
      TextView btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextView tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; a root of any other class throws
      // ClassCastException.
      return new PaymentCheckoutFailureFragmentBinding((FrameLayout) rootView, btnContactSupport,
          btnRetryPayment, tvErrorHeader, tvErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
