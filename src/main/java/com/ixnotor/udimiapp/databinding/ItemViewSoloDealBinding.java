/*
 * Binds the item_view_solo_deal layout into an object with typed public fields: a CardView root
 * with one LinearLayout, two image views and six TextViews. inflate creates the tree and passes it
 * to bind, which looks up the nine children by id one after another in a fixed order and casts the
 * root to CardView. The private constructor is called only when every lookup succeeds, so any
 * returned binding has all ten fields set. Otherwise bind throws, naming the first missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSoloDealBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; kept private so callers reach it only through that
     * method.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout containerMain;

    /**
     * Declared as the project's RoundedImageView, so the layout must use that class for this id.
     * Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView imageViewAvatar;

    @NonNull
    public final AppCompatImageView imageViewHotOrders;

    @NonNull
    public final TextView textViewOrdersCnt;

    @NonNull
    public final TextView textViewRate;

    @NonNull
    public final TextView textViewSoloDealDescription;

    @NonNull
    public final TextView textViewSoloDealPrice;

    @NonNull
    public final TextView textViewSoloDealTitle;

    @NonNull
    public final TextView textViewUserName;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ItemViewSoloDealBinding(@NonNull CardView rootView,
            @NonNull LinearLayout containerMain, @NonNull RoundedImageView imageViewAvatar,
            @NonNull AppCompatImageView imageViewHotOrders, @NonNull TextView textViewOrdersCnt,
            @NonNull TextView textViewRate, @NonNull TextView textViewSoloDealDescription,
            @NonNull TextView textViewSoloDealPrice, @NonNull TextView textViewSoloDealTitle,
            @NonNull TextView textViewUserName) {
        this.rootView = rootView;
        this.containerMain = containerMain;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewHotOrders = imageViewHotOrders;
        this.textViewOrdersCnt = textViewOrdersCnt;
        this.textViewRate = textViewRate;
        this.textViewSoloDealDescription = textViewSoloDealDescription;
        this.textViewSoloDealPrice = textViewSoloDealPrice;
        this.textViewSoloDealTitle = textViewSoloDealTitle;
        this.textViewUserName = textViewUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewSoloDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewSoloDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_solo_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSoloDealBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.containerMain;
            LinearLayout containerMain = rootView.findViewById(id);
            if (containerMain == null) {
                break missingId;
            }

            id = R.id.imageViewAvatar;
            RoundedImageView imageViewAvatar = rootView.findViewById(id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.imageViewHotOrders;
            AppCompatImageView imageViewHotOrders = rootView.findViewById(id);
            if (imageViewHotOrders == null) {
                break missingId;
            }

            id = R.id.textViewOrdersCnt;
            TextView textViewOrdersCnt = rootView.findViewById(id);
            if (textViewOrdersCnt == null) {
                break missingId;
            }

            id = R.id.textViewRate;
            TextView textViewRate = rootView.findViewById(id);
            if (textViewRate == null) {
                break missingId;
            }

            id = R.id.textViewSoloDealDescription;
            TextView textViewSoloDealDescription = rootView.findViewById(id);
            if (textViewSoloDealDescription == null) {
                break missingId;
            }

            id = R.id.textViewSoloDealPrice;
            TextView textViewSoloDealPrice = rootView.findViewById(id);
            if (textViewSoloDealPrice == null) {
                break missingId;
            }

            id = R.id.textViewSoloDealTitle;
            TextView textViewSoloDealTitle = rootView.findViewById(id);
            if (textViewSoloDealTitle == null) {
                break missingId;
            }

            id = R.id.textViewUserName;
            TextView textViewUserName = rootView.findViewById(id);
            if (textViewUserName == null) {
                break missingId;
            }

            // Constructor arguments follow the same order as the lookups and the field
            // declarations.
            return new ItemViewSoloDealBinding((CardView) rootView, containerMain, imageViewAvatar,
                    imageViewHotOrders, textViewOrdersCnt, textViewRate,
                    textViewSoloDealDescription, textViewSoloDealPrice, textViewSoloDealTitle,
                    textViewUserName);
        }
        // id holds the last id assigned before the break, so the message names the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
