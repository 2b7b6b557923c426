/*
 * A view binding for the discount alert layout: a root LinearLayout holding one required TextView,
 * helpLink. inflate creates home_dialog_discount_alert and passes the root to bind, which looks up
 * helpLink and throws if it is absent.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

@SuppressWarnings("unused")
public final class HomeDialogDiscountAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView helpLink;

    private HomeDialogDiscountAlertBinding(@NonNull LinearLayout rootView,
            @NonNull TextView helpLink) {
        this.rootView = rootView;
        this.helpLink = helpLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDialogDiscountAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDialogDiscountAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; when attachToParent is true the root is added to parent by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_dialog_discount_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDialogDiscountAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.helpLink;
            TextView helpLink = ViewBindings.findChildViewById(rootView, id);
            if (helpLink == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new HomeDialogDiscountAlertBinding((LinearLayout) rootView, helpLink);
        }
        // helpLink is the only lookup, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
