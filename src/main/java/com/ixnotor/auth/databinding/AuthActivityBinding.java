/*
 * Holds typed references to the views of the auth_activity layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves each of the five child views by id and builds the instance. If a child is absent,
 * bind stops with a NullPointerException naming that resource. The fields are final and set once,
 * so an instance reflects the view tree found at bind time.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;

public final class AuthActivityBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. bind casts the root it receives to ScrollView, so
     * a layout whose root is another type fails at that cast with ClassCastException.
     */
    private final ScrollView rootView;

    public final TextView btnSwap;

    public final LinearLayout containerLogo;

    public final FrameLayout content;

    public final AppCompatImageView imageViewUserLogin;

    public final AppCompatImageView imageViewUserLoginShadow;

    private AuthActivityBinding(@NonNull ScrollView rootView, @NonNull TextView btnSwap,
            @NonNull LinearLayout containerLogo, @NonNull FrameLayout content,
            @NonNull AppCompatImageView imageViewUserLogin,
            @NonNull AppCompatImageView imageViewUserLoginShadow) {
        this.rootView = rootView;
        this.btnSwap = btnSwap;
        this.containerLogo = containerLogo;
        this.content = content;
        this.imageViewUserLogin = imageViewUserLogin;
        this.imageViewUserLoginShadow = imageViewUserLoginShadow;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false leaves the inflated root detached, and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means bind gets the
        // layout's own root rather than the parent, which is what bind's cast expects.
        // attachToParent true requires a non-null parent; otherwise addView is called on null and
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.auth_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthActivityBinding bind(@NonNull View rootView) {
        // Holds the most recently requested resource id, so after any break it names the view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on the first null. Lookups run in field
        // order, so if btnSwap and content were both absent only btnSwap would be reported.
        missingId: {
            id = R.id.btnSwap;
            TextView btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }

            id = R.id.containerLogo;
            LinearLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
            if (containerLogo == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageViewUserLogin;
            AppCompatImageView imageViewUserLogin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUserLogin == null) {
                break missingId;
            }

            id = R.id.imageViewUserLoginShadow;
            AppCompatImageView imageViewUserLoginShadow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUserLoginShadow == null) {
                break missingId;
            }

            return new AuthActivityBinding((ScrollView) rootView, btnSwap, containerLogo, content,
                    imageViewUserLogin, imageViewUserLoginShadow);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the message. The label and this local may share a name because labels
        // live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
