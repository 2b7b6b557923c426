/*
 * Holds typed references for the item_view_settings_simple_item layout: a LinearLayout root with a
 * title TextView and a subtitle TextView. Both inflate overloads lead to bind, which resolves the
 * two TextViews and casts the root. A binding is either complete or not created at all.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewSettingsSimpleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Subtitle comes before title in field, constructor and lookup order.
     */
    @NonNull
    public final TextView textViewOptionSubtitle;

    @NonNull
    public final TextView textViewOptionTitle;

    private ItemViewSettingsSimpleItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewOptionSubtitle, @NonNull TextView textViewOptionTitle) {
        this.rootView = rootView;
        this.textViewOptionSubtitle = textViewOptionSubtitle;
        this.textViewOptionTitle = textViewOptionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewSettingsSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewSettingsSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_settings_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSettingsSimpleItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.textViewOptionSubtitle;
            TextView textViewOptionSubtitle = rootView.findViewById(id);
            if (textViewOptionSubtitle == null) {
                break missingId;
            }

            id = R.id.textViewOptionTitle;
            TextView textViewOptionTitle = rootView.findViewById(id);
            if (textViewOptionTitle == null) {
                break missingId;
            }

            return new ItemViewSettingsSimpleItemBinding((LinearLayout) rootView,
                    textViewOptionSubtitle, textViewOptionTitle);
        }
        // The failing id is turned into its full resource name, which includes package and type,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
