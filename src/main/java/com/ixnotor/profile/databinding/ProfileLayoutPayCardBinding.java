/*
 * Binds profile_layout_pay_card, whose root is a ConstraintLayout, to typed fields for a
 * FrameLayout, an icon, a text view and a UdLoaderView. inflate builds the tree and calls bind,
 * which checks each child id in order and throws a NullPointerException naming the first absent
 * one. layoutPayWithCard and rootView refer to the same root object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.profile.R;

public final class ProfileLayoutPayCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same cast root in layoutPayWithCard.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnPayWithCard;

    @NonNull
    public final ImageView iconCard;

    /**
     * Typed as TextView; bind assigns the view found under this id to that type.
     */
    @NonNull
    public final TextView ivBtnCard;

    /**
     * The root itself, not a child; bind casts rather than searches, so its id is never checked.
     */
    @NonNull
    public final ConstraintLayout layoutPayWithCard;

    @NonNull
    public final UdLoaderView loaderPayWithCard;

    private ProfileLayoutPayCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPayWithCard, @NonNull ImageView iconCard,
            @NonNull TextView ivBtnCard, @NonNull ConstraintLayout layoutPayWithCard,
            @NonNull UdLoaderView loaderPayWithCard) {
        this.rootView = rootView;
        this.btnPayWithCard = btnPayWithCard;
        this.iconCard = iconCard;
        this.ivBtnCard = ivBtnCard;
        this.layoutPayWithCard = layoutPayWithCard;
        this.loaderPayWithCard = loaderPayWithCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutPayCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the later addView call.
     */
    @NonNull
    public static ProfileLayoutPayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params for that container while
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.profile_layout_pay_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutPayCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        missingId: {
            id = R.id.btnPayWithCard;
            FrameLayout btnPayWithCard = ViewBindings.findChildViewById(rootView, id);
            if (btnPayWithCard == null) {
                break missingId;
            }

            id = R.id.iconCard;
            ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.ivBtnCard;
            TextView ivBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnCard == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout this throws ClassCastException before
            // loaderPayWithCard is checked.
            ConstraintLayout layoutPayWithCard = (ConstraintLayout) rootView;

            // Checked last, so a missing loader is reported only when the earlier children are
            // present and the root cast has succeeded.
            id = R.id.loaderPayWithCard;
            UdLoaderView loaderPayWithCard = ViewBindings.findChildViewById(rootView, id);
            if (loaderPayWithCard == null) {
                break missingId;
            }

            // The same root fills both rootView and layoutPayWithCard.
            return new ProfileLayoutPayCardBinding((ConstraintLayout) rootView, btnPayWithCard,
                    iconCard, ivBtnCard, layoutPayWithCard, loaderPayWithCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
