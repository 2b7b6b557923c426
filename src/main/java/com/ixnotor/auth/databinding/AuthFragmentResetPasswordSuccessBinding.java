/*
 * Provides typed access to the title and message text views of the
 * auth_fragment_reset_password_success layout. inflate creates the layout without attaching it,
 * adds it to the parent only when asked, and passes it to bind. bind looks up message and then
 * title and returns a binding holding both along with the ConstraintLayout root. If either is
 * missing, it throws NullPointerException naming whichever id it failed to find.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;

public final class AuthFragmentResetPasswordSuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private AuthFragmentResetPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthFragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent together with attachToParent true makes the addView call throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.auth_fragment_reset_password_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFragmentResetPasswordSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new AuthFragmentResetPasswordSuccessBinding((ConstraintLayout) rootView, message,
                title);
        }
        // getResourceName converts the failing id into a readable name for the message. For
        // example, it is title's name when only message was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
