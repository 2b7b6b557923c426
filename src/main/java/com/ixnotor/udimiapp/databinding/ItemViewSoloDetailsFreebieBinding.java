/*
 * Binds the item_view_solo_details_freebie layout into one object with typed fields: a
 * LinearLayout root with a FrameLayout, an image view and five TextViews. inflate creates the tree
 * and hands it to bind, which looks up the seven children in a fixed order and casts the root. The
 * private constructor runs only once every lookup has succeeded, so any binding returned has all
 * fields set. Any missing view ends in an exception naming its id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloDetailsFreebieBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the given root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a FrameLayout, unlike the TextViews around it, so it is looked up and stored with
     * that type and the layout must declare it as one.
     */
    @NonNull
    public final FrameLayout containerOpenFreebie;

    @NonNull
    public final AppCompatImageView imageViewFreebieImage;

    @NonNull
    public final TextView textViewFreebieDescription;

    @NonNull
    public final TextView textViewFreebieLabel;

    @NonNull
    public final TextView textViewFreebieNotAvailable;

    @NonNull
    public final TextView textViewFreebieSnippet;

    @NonNull
    public final TextView textViewOpenFreebie;

    /**
     * Private, so instances come only from bind once all seven views are found.
     */
    private ItemViewSoloDetailsFreebieBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout containerOpenFreebie,
            @NonNull AppCompatImageView imageViewFreebieImage,
            @NonNull TextView textViewFreebieDescription, @NonNull TextView textViewFreebieLabel,
            @NonNull TextView textViewFreebieNotAvailable, @NonNull TextView textViewFreebieSnippet,
            @NonNull TextView textViewOpenFreebie) {
        this.rootView = rootView;
        this.containerOpenFreebie = containerOpenFreebie;
        this.imageViewFreebieImage = imageViewFreebieImage;
        this.textViewFreebieDescription = textViewFreebieDescription;
        this.textViewFreebieLabel = textViewFreebieLabel;
        this.textViewFreebieNotAvailable = textViewFreebieNotAvailable;
        this.textViewFreebieSnippet = textViewFreebieSnippet;
        this.textViewOpenFreebie = textViewOpenFreebie;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewSoloDetailsFreebieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewSoloDetailsFreebieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_solo_details_freebie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSoloDetailsFreebieBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.containerOpenFreebie;
            FrameLayout containerOpenFreebie = rootView.findViewById(id);
            if (containerOpenFreebie == null) {
                break missingId;
            }

            id = R.id.imageViewFreebieImage;
            AppCompatImageView imageViewFreebieImage = rootView.findViewById(id);
            if (imageViewFreebieImage == null) {
                break missingId;
            }

            id = R.id.textViewFreebieDescription;
            TextView textViewFreebieDescription = rootView.findViewById(id);
            if (textViewFreebieDescription == null) {
                break missingId;
            }

            id = R.id.textViewFreebieLabel;
            TextView textViewFreebieLabel = rootView.findViewById(id);
            if (textViewFreebieLabel == null) {
                break missingId;
            }

            id = R.id.textViewFreebieNotAvailable;
            TextView textViewFreebieNotAvailable = rootView.findViewById(id);
            if (textViewFreebieNotAvailable == null) {
                break missingId;
            }

            id = R.id.textViewFreebieSnippet;
            TextView textViewFreebieSnippet = rootView.findViewById(id);
            if (textViewFreebieSnippet == null) {
                break missingId;
            }

            id = R.id.textViewOpenFreebie;
            TextView textViewOpenFreebie = rootView.findViewById(id);
            if (textViewOpenFreebie == null) {
                break missingId;
            }

            // Arguments follow the field order, which matches the lookup order above.
            return new ItemViewSoloDetailsFreebieBinding((LinearLayout) rootView,
                    containerOpenFreebie, imageViewFreebieImage, textViewFreebieDescription,
                    textViewFreebieLabel, textViewFreebieNotAvailable, textViewFreebieSnippet,
                    textViewOpenFreebie);
        }
        // Resource name of the id that failed, in the package:type/entry form that getResourceName
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
