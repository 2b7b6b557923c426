/*
 * Binds the views of the home_item_affiliates_intro layout, whose root is a LinearLayout, to five
 * typed, non-null fields: two image views, two text views and a button. The inflate methods
 * inflate that layout and pass its root to bind, which can also be called directly on an existing
 * tree. bind resolves the five IDs in order and either returns a complete binding or throws naming
 * the first missing ID.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.home.R;

public final class HomeItemAffiliatesIntroBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts to LinearLayout, so a tree with another root type fails
     * there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UdButton btnAffiliateArea;

    /**
     * Typed as ImageView despite its button-style name, so bind expects an ImageView under this
     * ID.
     */
    @NonNull
    public final ImageView btnCopyLink;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView imageBear;

    @NonNull
    public final TextView link;

    private HomeItemAffiliatesIntroBinding(@NonNull LinearLayout rootView,
            @NonNull UdButton btnAffiliateArea, @NonNull ImageView btnCopyLink,
            @NonNull TextView description, @NonNull ImageView imageBear, @NonNull TextView link) {
        this.rootView = rootView;
        this.btnAffiliateArea = btnAffiliateArea;
        this.btnCopyLink = btnCopyLink;
        this.description = description;
        this.imageBear = imageBear;
        this.link = link;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static HomeItemAffiliatesIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemAffiliatesIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value equal to the layout root; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.home_item_affiliates_intro, parent, false);
        // Attaching manually preserves root as the bound view; with the flag set, a null parent
        // throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemAffiliatesIntroBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, which the throw after the block reports.
        int id;
        // A failed check breaks straight to the throw, so with imageBear and link both absent,
        // imageBear is reported because it is checked first.
        missingId: {
            id = R.id.btnAffiliateArea;
            UdButton btnAffiliateArea = ViewBindings.findChildViewById(rootView, id);
            if (btnAffiliateArea == null) {
                break missingId;
            }

            id = R.id.btnCopyLink;
            ImageView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyLink == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.imageBear;
            ImageView imageBear = ViewBindings.findChildViewById(rootView, id);
            if (imageBear == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            // All five lookups succeeded.
            return new HomeItemAffiliatesIntroBinding((LinearLayout) rootView, btnAffiliateArea,
                    btnCopyLink, description, imageBear, link);
        }
        // Gives the missing ID's package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
