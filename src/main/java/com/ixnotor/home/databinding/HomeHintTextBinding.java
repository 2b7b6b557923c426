/*
 * Binds the home_hint_text layout, whose root is a single LineBreakTextView with no child views,
 * so the binding holds only that root and bind performs no ID lookups.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.ui.LineBreakTextView;
import com.ixnotor.home.R;

public final class HomeHintTextBinding implements ViewBinding {
    @NonNull
    private final LineBreakTextView rootView;

    private HomeHintTextBinding(@NonNull LineBreakTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LineBreakTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHintTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_hint_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHintTextBinding bind(@NonNull View rootView) {
        // An explicit null check, since there are no child lookups that would otherwise fail
        // first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the text view; a view of another type throws ClassCastException here.
        return new HomeHintTextBinding((LineBreakTextView) rootView);
    }
}
