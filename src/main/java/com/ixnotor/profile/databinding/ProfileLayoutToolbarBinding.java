/*
 * Gives typed access to a layout made of a single UdToolbar. Unlike the layouts with children,
 * bind does no id lookups: it casts the root itself, so the toolbar field and getRoot return the
 * same object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.profile.R;

public final class ProfileLayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final UdToolbar rootView;

    @NonNull
    public final UdToolbar toolbar;

    private ProfileLayoutToolbarBinding(
            @NonNull UdToolbar rootView,
            @NonNull UdToolbar toolbar ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public UdToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutToolbarBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException naming rootView. Without this check, the
        // null would pass the cast below and reach the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException; this layout has no
        // missing-id message.
        UdToolbar toolbar = (UdToolbar) rootView;

        return new ProfileLayoutToolbarBinding((UdToolbar) rootView, toolbar);
    }
}
