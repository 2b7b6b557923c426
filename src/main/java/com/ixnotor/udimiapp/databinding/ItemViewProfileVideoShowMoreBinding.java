/*
 * Provides typed access to the item_view_profile_video_show_more layout, a LinearLayout root with
 * one TextView. Each inflate overload ends in bind, which checks for that TextView and casts the
 * root. It throws rather than return a partly filled binding.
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

public final class ItemViewProfileVideoShowMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewShowMore;

    private ItemViewProfileVideoShowMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewShowMore) {
        this.rootView = rootView;
        this.textViewShowMore = textViewShowMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProfileVideoShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProfileVideoShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_profile_video_show_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewProfileVideoShowMoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.textViewShowMore;
            TextView textViewShowMore = rootView.findViewById(id);
            if (textViewShowMore == null) {
                break missingId;
            }

            return new ItemViewProfileVideoShowMoreBinding((LinearLayout) rootView,
                    textViewShowMore);
        }
        // id is textViewShowMore here, the single id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
