/*
 * Binds profile_layout_mode to typed fields for a ProfileModeView root, a UdButton, an info icon
 * and two text views. bind resolves each child by id in order and builds the binding only if all
 * four exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * one absent.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;
import com.ixnotor.profile.profile_mode.ProfileModeView;

public final class ProfileLayoutModeBinding implements ViewBinding {
    @NonNull
    private final ProfileModeView rootView;

    /**
     * Typed as UdButton; a different view class under this id would fail the assignment in bind
     * with a ClassCastException.
     */
    @NonNull
    public final UdButton btnSwitchMode;

    @NonNull
    public final ImageView ivInfoIcon;

    @NonNull
    public final TextView tvModeSubtitle;

    @NonNull
    public final TextView tvModeTitle;

    private ProfileLayoutModeBinding(@NonNull ProfileModeView rootView,
            @NonNull UdButton btnSwitchMode, @NonNull ImageView ivInfoIcon,
            @NonNull TextView tvModeSubtitle, @NonNull TextView tvModeTitle) {
        this.rootView = rootView;
        this.btnSwitchMode = btnSwitchMode;
        this.ivInfoIcon = ivInfoIcon;
        this.tvModeSubtitle = tvModeSubtitle;
        this.tvModeTitle = tvModeTitle;
    }

    @Override
    @NonNull
    public ProfileModeView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching.
     */
    @NonNull
    public static ProfileLayoutModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null; the view is added after inflation, and
     * bind runs only then.
     */
    @NonNull
    public static ProfileLayoutModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutModeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        missingId: {
            // Checked first, so if several children are missing the message names this one.
            id = R.id.btnSwitchMode;
            UdButton btnSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchMode == null) {
                break missingId;
            }

            id = R.id.ivInfoIcon;
            ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoIcon == null) {
                break missingId;
            }

            id = R.id.tvModeSubtitle;
            TextView tvModeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModeSubtitle == null) {
                break missingId;
            }

            id = R.id.tvModeTitle;
            TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModeTitle == null) {
                break missingId;
            }

            // This cast of the root succeeds only when the layout's top element is a
            // ProfileModeView.
            return new ProfileLayoutModeBinding((ProfileModeView) rootView, btnSwitchMode,
                    ivInfoIcon, tvModeSubtitle, tvModeTitle);
        }
        // Converts the id saved before the break into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
