/*
 * Exposes the views of the auth_fragment_reset_password layout: an email input, a submit frame
 * with its label and UdLoaderView progress, the form container, a reset label, a horizontal
 * Guideline and a nested captcha binding. inflate inflates the layout detached and optionally
 * attaches it to a parent, then calls bind. bind checks all eight children by id in declaration
 * order before calling the private constructor. A missing child ends the block early and produces
 * a NullPointerException whose message carries that child's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.auth.R;
import com.ixnotor.core.ui.UdLoaderView;

public final class AuthFragmentResetPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnSubmit;

    /**
     * Holds the binding built from the included captcha view rather than the view itself.
     */
    @NonNull
    public final AuthLayoutCaptchaBinding captchaContainer;

    @NonNull
    public final LinearLayout containerResetPasswordForm;

    @NonNull
    public final EditText etEmail;

    /**
     * A Guideline only positions other views inside a ConstraintLayout and is not drawn. bind
     * still requires it to be present.
     */
    @NonNull
    public final Guideline guidelineHorizontalBottom;

    @NonNull
    public final UdLoaderView submitProgress;

    @NonNull
    public final TextView textViewResetLabel;

    @NonNull
    public final TextView tvSubmit;

    private AuthFragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout btnSubmit, @NonNull AuthLayoutCaptchaBinding captchaContainer,
        @NonNull LinearLayout containerResetPasswordForm, @NonNull EditText etEmail,
        @NonNull Guideline guidelineHorizontalBottom, @NonNull UdLoaderView submitProgress,
        @NonNull TextView textViewResetLabel, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.captchaContainer = captchaContainer;
        this.containerResetPasswordForm = containerResetPasswordForm;
        this.etEmail = etEmail;
        this.guidelineHorizontalBottom = guidelineHorizontalBottom;
        this.submitProgress = submitProgress;
        this.textViewResetLabel = textViewResetLabel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is told not to attach, so its return value is the layout root that bind expects. A
     * true attachToParent flag with a null parent throws NullPointerException from addView.
     */
    @NonNull
    public static AuthFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so its value at a break identifies the failing view.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.captchaContainer;
            View captchaContainer = ViewBindings.findChildViewById(rootView, id);
            if (captchaContainer == null) {
                break missingId;
            }
            // The nested bind runs only after the captcha view is found, and it works within that
            // subtree.
            AuthLayoutCaptchaBinding binding_captchaContainer = AuthLayoutCaptchaBinding.bind(captchaContainer);

            id = R.id.containerResetPasswordForm;
            LinearLayout containerResetPasswordForm = ViewBindings.findChildViewById(rootView, id);
            if (containerResetPasswordForm == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.guidelineHorizontalBottom;
            Guideline guidelineHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalBottom == null) {
                break missingId;
            }

            id = R.id.submitProgress;
            UdLoaderView submitProgress = ViewBindings.findChildViewById(rootView, id);
            if (submitProgress == null) {
                break missingId;
            }

            id = R.id.textViewResetLabel;
            TextView textViewResetLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewResetLabel == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reaching here means all eight lookups returned non-null. The cast needs a
            // ConstraintLayout root.
            return new AuthFragmentResetPasswordBinding((ConstraintLayout) rootView, btnSubmit,
                binding_captchaContainer, containerResetPasswordForm, etEmail,
                guidelineHorizontalBottom, submitProgress, textViewResetLabel, tvSubmit);
        }
        // Example: if etEmail is absent, btnSubmit, captchaContainer and
        // containerResetPasswordForm resolve, then the etEmail check breaks. The message names
        // etEmail's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
