/*
 * Gives typed access to the share layout: a LinearLayout root holding a title, a link text and two
 * text buttons for copy and share. Both inflate overloads end in bind, which resolves the four
 * TextViews by id in field order. It either returns a populated instance or throws naming the
 * first missing one. Instances are only made by bind, so all fields are non-null.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileLayoutShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView btnShareLink;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvTitle;

    private ProfileLayoutShareBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnCopy,
            @NonNull TextView btnShareLink,
            @NonNull TextView tvLink,
            @NonNull TextView tvTitle ) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnShareLink = btnShareLink;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the root take layout params
        // from the parent, while attaching stays with the addView below. If attachToParent is true
        // and parent is null, the call fails there.
        View root = inflater.inflate(R.layout.profile_layout_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutShareBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup updates id first, so the throw after this block reports exactly the view
        // that broke the chain. With btnCopy and btnShareLink present but tvLink absent, it names
        // tvLink, and tvTitle is never searched.
        missingId: {
            id = R.id.btnCopy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnShareLink;
            TextView btnShareLink = ViewBindings.findChildViewById(rootView, id);
            if (btnShareLink == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ProfileLayoutShareBinding((LinearLayout) rootView, btnCopy, btnShareLink, tvLink, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
