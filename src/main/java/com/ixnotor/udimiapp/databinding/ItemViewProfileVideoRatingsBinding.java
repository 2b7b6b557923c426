/*
 * Holds typed references for the item_view_profile_video_ratings layout: a FrameLayout root with
 * one RecyclerView. inflate creates the tree and passes it to bind, which finds the RecyclerView
 * and casts the root. Each call therefore returns a binding with both fields set, or none at all.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileVideoRatingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView listThumbnails;

    private ItemViewProfileVideoRatingsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView listThumbnails) {
        this.rootView = rootView;
        this.listThumbnails = listThumbnails;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProfileVideoRatingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProfileVideoRatingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_profile_video_ratings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewProfileVideoRatingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.listThumbnails;
            RecyclerView listThumbnails = rootView.findViewById(id);
            if (listThumbnails == null) {
                break missingId;
            }

            return new ItemViewProfileVideoRatingsBinding((FrameLayout) rootView, listThumbnails);
        }
        // Resolves listThumbnails, the only id checked, to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
