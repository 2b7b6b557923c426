/*
 * Maps the auth_fragment_login layout onto typed fields: login and password inputs, the login and
 * forgot-password controls, a Google sign-in container and label, a UdLoaderView progress
 * indicator and a nested captcha binding. inflate builds the detached layout and passes it to
 * bind. bind resolves the nine children in a fixed order, wrapping the captcha view in its own
 * binding. It throws NullPointerException with the resource name of the first child not found.
 * Callers read views through these fields and reach the root through getRoot.
 */
package com.ixnotor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;
import com.ixnotor.core.ui.UdLoaderView;

public final class AuthFragmentLoginBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView btnForgotPassword;

    public final FrameLayout btnLogin;

    /**
     * Not a raw view but the binding produced from the included captcha view, so its children are
     * reached through this object's own fields.
     */
    public final AuthLayoutCaptchaBinding captchaContainer;

    public final LinearLayout containerGoogleLogin;

    public final EditText editTextLogin;

    public final EditText editTextPassword;

    public final UdLoaderView loginProgress;

    public final TextView textViewSignupGoogleLabel;

    public final TextView tvLogin;

    private AuthFragmentLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnForgotPassword, @NonNull FrameLayout btnLogin,
            @NonNull AuthLayoutCaptchaBinding captchaContainer,
            @NonNull LinearLayout containerGoogleLogin, @NonNull EditText editTextLogin,
            @NonNull EditText editTextPassword, @NonNull UdLoaderView loginProgress,
            @NonNull TextView textViewSignupGoogleLabel, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.captchaContainer = captchaContainer;
        this.containerGoogleLogin = containerGoogleLogin;
        this.editTextLogin = editTextLogin;
        this.editTextPassword = editTextPassword;
        this.loginProgress = loginProgress;
        this.textViewSignupGoogleLabel = textViewSignupGoogleLabel;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflater.inflate and adding the view manually keeps root pointing at the
     * layout itself. With attachToParent true, a null parent makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static AuthFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFragmentLoginBinding bind(@NonNull View rootView) {
        // Tracks the id of the view currently being looked up, so that the throw after the block
        // can name it.
        int id;
        missingId: {
            id = R.id.btnForgotPassword;
            TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.captchaContainer;
            View captchaContainer = ViewBindings.findChildViewById(rootView, id);
            if (captchaContainer == null) {
                break missingId;
            }
            // Reached only when the captchaContainer view exists. The nested bind works on that
            // included subtree, and its result rather than the raw View is what the constructor
            // receives.
            AuthLayoutCaptchaBinding binding_captchaContainer = AuthLayoutCaptchaBinding.bind(captchaContainer);

            id = R.id.containerGoogleLogin;
            LinearLayout containerGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (containerGoogleLogin == null) {
                break missingId;
            }

            id = R.id.editTextLogin;
            EditText editTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (editTextLogin == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.loginProgress;
            UdLoaderView loginProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginProgress == null) {
                break missingId;
            }

            id = R.id.textViewSignupGoogleLabel;
            TextView textViewSignupGoogleLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignupGoogleLabel == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // ConstraintLayout.
            return new AuthFragmentLoginBinding((ConstraintLayout) rootView, btnForgotPassword,
                    btnLogin, binding_captchaContainer, containerGoogleLogin, editTextLogin,
                    editTextPassword, loginProgress, textViewSignupGoogleLabel, tvLogin);
        }
        // Example: a layout lacking loginProgress passes the first six checks and breaks at
        // loginProgress. The message then reports that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
