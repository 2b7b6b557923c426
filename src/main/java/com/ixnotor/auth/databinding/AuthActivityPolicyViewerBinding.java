/*
 * Binds the auth_activity_policy_viewer layout to three typed fields: a logo image, a Material
 * toolbar and a WebView. inflate creates the layout detached, optionally adds it to a parent, then
 * defers to bind. bind finds each child by id in order and throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixnotor.auth.R;

public final class AuthActivityPolicyViewerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnLogo;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webViewPage;

    private AuthActivityPolicyViewerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView btnLogo, @NonNull MaterialToolbar toolbar,
        @NonNull WebView webViewPage) {
        this.rootView = rootView;
        this.btnLogo = btnLogo;
        this.toolbar = toolbar;
        this.webViewPage = webViewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthActivityPolicyViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null. The root is added after inflation
     * rather than by inflate itself, so the returned binding is built from the layout root instead
     * of the parent.
     */
    @NonNull
    public static AuthActivityPolicyViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_activity_policy_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthActivityPolicyViewerBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the code after the labeled block knows which id failed.
        int id;
        missingId: {
            id = R.id.btnLogo;
            ImageView btnLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnLogo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webViewPage;
            WebView webViewPage = ViewBindings.findChildViewById(rootView, id);
            if (webViewPage == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new AuthActivityPolicyViewerBinding((ConstraintLayout) rootView, btnLogo,
                toolbar, webViewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
