/*
 * Gives typed access to the item_view_profile_user_fires layout: a FrameLayout root and its one
 * required LinearLayout child. Both inflate overloads funnel into bind, so each instance is built
 * by one lookup that either finds the child or throws.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileUserFiresBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerData;

    private ItemViewProfileUserFiresBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerData) {
        this.rootView = rootView;
        this.containerData = containerData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProfileUserFiresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProfileUserFiresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_profile_user_fires, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewProfileUserFiresBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.containerData;
            LinearLayout containerData = rootView.findViewById(id);
            if (containerData == null) {
                break missingId;
            }

            return new ItemViewProfileUserFiresBinding((FrameLayout) rootView, containerData);
        }
        // The message carries the full resource name of containerData, the only id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
