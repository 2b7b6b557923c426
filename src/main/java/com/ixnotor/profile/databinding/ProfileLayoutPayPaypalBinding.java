/*
 * Binds profile_layout_pay_paypal, whose root is a ConstraintLayout, to typed fields for a
 * FrameLayout, two image views and a UdLoaderView. inflate builds the tree and calls bind, which
 * checks each child id in order and throws a NullPointerException naming the first absent one.
 * layoutPayWithPayPal and rootView refer to the same root object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.profile.R;

public final class ProfileLayoutPayPaypalBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same cast root in layoutPayWithPayPal.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnPayWithPaypal;

    @NonNull
    public final ImageView iconPaypal;

    /**
     * Typed as ImageView; bind assigns the view found under this id to that type.
     */
    @NonNull
    public final ImageView ivBtnPaypal;

    /**
     * The root itself, not a child; bind casts rather than searches, so its id is never checked.
     */
    @NonNull
    public final ConstraintLayout layoutPayWithPayPal;

    @NonNull
    public final UdLoaderView loaderPayWithPaypal;

    private ProfileLayoutPayPaypalBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPayWithPaypal, @NonNull ImageView iconPaypal,
            @NonNull ImageView ivBtnPaypal, @NonNull ConstraintLayout layoutPayWithPayPal,
            @NonNull UdLoaderView loaderPayWithPaypal) {
        this.rootView = rootView;
        this.btnPayWithPaypal = btnPayWithPaypal;
        this.iconPaypal = iconPaypal;
        this.ivBtnPaypal = ivBtnPaypal;
        this.layoutPayWithPayPal = layoutPayWithPayPal;
        this.loaderPayWithPaypal = loaderPayWithPaypal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static ProfileLayoutPayPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the later addView call.
     */
    @NonNull
    public static ProfileLayoutPayPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_pay_paypal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutPayPaypalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        missingId: {
            id = R.id.btnPayWithPaypal;
            FrameLayout btnPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
            if (btnPayWithPaypal == null) {
                break missingId;
            }

            id = R.id.iconPaypal;
            ImageView iconPaypal = ViewBindings.findChildViewById(rootView, id);
            if (iconPaypal == null) {
                break missingId;
            }

            id = R.id.ivBtnPaypal;
            ImageView ivBtnPaypal = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnPaypal == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout this throws ClassCastException before
            // loaderPayWithPaypal is checked.
            ConstraintLayout layoutPayWithPayPal = (ConstraintLayout) rootView;

            // Checked last, so a missing loader is reported only when the earlier children are
            // present and the root cast has succeeded.
            id = R.id.loaderPayWithPaypal;
            UdLoaderView loaderPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
            if (loaderPayWithPaypal == null) {
                break missingId;
            }

            // The same root fills both rootView and layoutPayWithPayPal.
            return new ProfileLayoutPayPaypalBinding((ConstraintLayout) rootView, btnPayWithPaypal,
                    iconPaypal, ivBtnPaypal, layoutPayWithPayPal, loaderPayWithPaypal);
        }
        // Turns the id left by the break into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
