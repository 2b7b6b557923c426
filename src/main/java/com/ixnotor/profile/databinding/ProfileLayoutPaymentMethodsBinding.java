/*
 * Binds profile_layout_payment_methods, whose root is a PaymentMethodsView, to typed fields for a
 * back icon, a divider and a restriction text view. inflate builds the tree and calls bind, which
 * checks each child id in order and throws a NullPointerException naming the first absent one.
 * paymentMethodsView and rootView are the same root object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;
import com.ixnotor.profile.buy_form.view.PaymentMethodsView;

public final class ProfileLayoutPaymentMethodsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same cast root in paymentMethodsView.
     */
    @NonNull
    private final PaymentMethodsView rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * The root itself, not a child; it needs no id lookup.
     */
    @NonNull
    public final PaymentMethodsView paymentMethodsView;

    /**
     * Typed as plain View, so any view class declared under this id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View pmDivider;

    @NonNull
    public final TextView tvPaymentRestriction;

    private ProfileLayoutPaymentMethodsBinding(@NonNull PaymentMethodsView rootView,
            @NonNull ImageView btnBack, @NonNull PaymentMethodsView paymentMethodsView,
            @NonNull View pmDivider, @NonNull TextView tvPaymentRestriction) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.paymentMethodsView = paymentMethodsView;
        this.pmDivider = pmDivider;
        this.tvPaymentRestriction = tvPaymentRestriction;
    }

    @Override
    @NonNull
    public PaymentMethodsView getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static ProfileLayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the later addView call.
     */
    @NonNull
    public static ProfileLayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutPaymentMethodsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // If the root is not a PaymentMethodsView this throws ClassCastException before the
            // remaining children are checked.
            PaymentMethodsView paymentMethodsView = (PaymentMethodsView) rootView;

            id = R.id.pmDivider;
            View pmDivider = ViewBindings.findChildViewById(rootView, id);
            if (pmDivider == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when btnBack and pmDivider are
            // present.
            id = R.id.tvPaymentRestriction;
            TextView tvPaymentRestriction = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentRestriction == null) {
                break missingId;
            }

            // The same root fills both rootView and paymentMethodsView.
            return new ProfileLayoutPaymentMethodsBinding((PaymentMethodsView) rootView, btnBack,
                    paymentMethodsView, pmDivider, tvPaymentRestriction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
