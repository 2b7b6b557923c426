/*
 * Binds the buy-clicks picker layout to four child views under a ConstraintLayout root: a
 * back-arrow image, a list, a title text and a toolbar. inflate builds the tree and passes it to
 * bind, which looks up each view by ID in a fixed order. bind throws naming the first missing
 * view, so a returned instance never has a null field.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityProfileBuyClicksPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageViewBackArrow;

    @NonNull
    public final RecyclerView listVisitorsCnt;

    @NonNull
    public final TextView textViewTitle;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar
     * under this ID would fail the cast at lookup.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityProfileBuyClicksPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageViewBackArrow, @NonNull RecyclerView listVisitorsCnt,
            @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.imageViewBackArrow = imageViewBackArrow;
        this.listVisitorsCnt = listVisitorsCnt;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBuyClicksPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBuyClicksPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachment is done by addView below, so the
        // result is always the inflated root.
        View root = inflater.inflate(R.layout.activity_profile_buy_clicks_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBuyClicksPickerBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks here to the exception; otherwise the block returns a
        // complete binding.
        missingId:
        {
            id = R.id.imageViewBackArrow;
            AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
            if (imageViewBackArrow == null) {
                break missingId;
            }

            id = R.id.listVisitorsCnt;
            RecyclerView listVisitorsCnt = rootView.findViewById(id);
            if (listVisitorsCnt == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityProfileBuyClicksPickerBinding((ConstraintLayout) rootView, imageViewBackArrow,
                    listVisitorsCnt, textViewTitle, toolbar);
        }
        // If toolbar is the only missing view, the three earlier lookups succeed and the message
        // names it, as package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
