/*
 * Wraps an inflated change-email dialog layout and exposes its seventeen child views as typed,
 * non-null fields, so callers avoid repeated lookups. Both inflate overloads funnel into bind.
 * bind walks the required ids one by one and builds the binding only when all of them are found;
 * otherwise it throws, naming the first absent id. The instance holds references only and changes
 * no view state, so nothing here shows or hides the email, password, no-password and verification
 * sections.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;
import com.ixnotor.settings.tabs.general.UdTextInputField;

public final class SettingsDialogChangeEmailBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to FrameLayout, so a layout whose top element is
     * another type fails at that cast with ClassCastException.
     */
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once in the private constructor, which bind calls only
     * after each lookup returned non-null, so holders may use them without null checks.
     */
    public final UdButton btnCancelVerify;
    public final UdButton btnConfirmNoPassword;
    public final UdButton btnNewVerifyCode;
    public final UdButton btnSubmitEmail;
    public final UdButton btnSubmitPassword;
    public final UdButton btnVerify;
    public final UdButton cancelConfirmPassword;
    /**
     * The four section containers are plain references; this class never touches their visibility.
     */
    public final ConstraintLayout checkEmailLayout;
    public final LinearLayout confirmPasswordLayout;
    public final EditText email;
    public final TextView emailError;
    public final TextView label;
    public final LinearLayout noPasswordLayout;
    public final UdTextInputField passwordInputField;
    public final UdTextInputField verifyCode;
    public final TextView verifyDest;
    public final LinearLayout verifyLayout;

    /**
     * Private, so bind is the only way to get an instance and the all-non-null rule lives in one
     * place. Argument order must match the field list: swapping two UdButton or two
     * UdTextInputField arguments would compile but wire the wrong views.
     */
    private SettingsDialogChangeEmailBinding(FrameLayout rootView, UdButton btnCancelVerify, UdButton btnConfirmNoPassword, UdButton btnNewVerifyCode, UdButton btnSubmitEmail, UdButton btnSubmitPassword, UdButton btnVerify, UdButton cancelConfirmPassword, ConstraintLayout checkEmailLayout, LinearLayout confirmPasswordLayout, EditText email, TextView emailError, TextView label, LinearLayout noPasswordLayout, UdTextInputField passwordInputField, UdTextInputField verifyCode, TextView verifyDest, LinearLayout verifyLayout) {
        this.rootView = rootView;
        this.btnCancelVerify = btnCancelVerify;
        this.btnConfirmNoPassword = btnConfirmNoPassword;
        this.btnNewVerifyCode = btnNewVerifyCode;
        this.btnSubmitEmail = btnSubmitEmail;
        this.btnSubmitPassword = btnSubmitPassword;
        this.btnVerify = btnVerify;
        this.cancelConfirmPassword = cancelConfirmPassword;
        this.checkEmailLayout = checkEmailLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.email = email;
        this.emailError = emailError;
        this.label = label;
        this.noPasswordLayout = noPasswordLayout;
        this.passwordInputField = passwordInputField;
        this.verifyCode = verifyCode;
        this.verifyDest = verifyDest;
        this.verifyLayout = verifyLayout;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
     * API without casting. It is the same object that was passed to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a parent: the view is inflated detached and gets no parent-derived
     * layout params.
     */
    public static SettingsDialogChangeEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachToRoot and adds the view afterwards. This way bind
     * receives the inflated root itself, not the parent that LayoutInflater returns when
     * attaching. A non-null parent still lets the root's layout params be generated for it when
     * attachToParent is false. If attachToParent is true, parent must be non-null or
     * parent.addView throws.
     */
    public static SettingsDialogChangeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_dialog_change_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogChangeEmailBinding bind(View rootView) {
        // Declared outside the nested checks and reassigned before each lookup. When a check
        // fails, it still holds the id that came back null, so the code after the nest can report
        // it.
        int id;
        id = R.id.btnCancelVerify;
        // findChildViewById searches the views beneath rootView and returns null when the id is
        // absent. The result type is inferred from the variable, so a view of another class under
        // this id fails here with ClassCastException.
        UdButton btnCancelVerify = ViewBindings.findChildViewById(rootView, id);
        if (btnCancelVerify != null) {
            id = R.id.btnConfirmNoPassword;
            UdButton btnConfirmNoPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmNoPassword != null) {
                id = R.id.btnNewVerifyCode;
                UdButton btnNewVerifyCode = ViewBindings.findChildViewById(rootView, id);
                if (btnNewVerifyCode != null) {
                    id = R.id.btnSubmitEmail;
                    UdButton btnSubmitEmail = ViewBindings.findChildViewById(rootView, id);
                    if (btnSubmitEmail != null) {
                        id = R.id.btnSubmitPassword;
                        UdButton btnSubmitPassword = ViewBindings.findChildViewById(rootView, id);
                        if (btnSubmitPassword != null) {
                            id = R.id.btnVerify;
                            UdButton btnVerify = ViewBindings.findChildViewById(rootView, id);
                            if (btnVerify != null) {
                                id = R.id.cancelConfirmPassword;
                                UdButton cancelConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                                if (cancelConfirmPassword != null) {
                                    id = R.id.checkEmailLayout;
                                    ConstraintLayout checkEmailLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (checkEmailLayout != null) {
                                        id = R.id.confirmPasswordLayout;
                                        LinearLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (confirmPasswordLayout != null) {
                                            id = R.id.email;
                                            EditText email = ViewBindings.findChildViewById(rootView, id);
                                            if (email != null) {
                                                id = R.id.emailError;
                                                TextView emailError = ViewBindings.findChildViewById(rootView, id);
                                                if (emailError != null) {
                                                    id = R.id.label;
                                                    TextView label = ViewBindings.findChildViewById(rootView, id);
                                                    if (label != null) {
                                                        id = R.id.noPasswordLayout;
                                                        LinearLayout noPasswordLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (noPasswordLayout != null) {
                                                            id = R.id.passwordInputField;
                                                            UdTextInputField passwordInputField = ViewBindings.findChildViewById(rootView, id);
                                                            if (passwordInputField != null) {
                                                                id = R.id.verifyCode;
                                                                UdTextInputField verifyCode = ViewBindings.findChildViewById(rootView, id);
                                                                if (verifyCode != null) {
                                                                    id = R.id.verifyDest;
                                                                    TextView verifyDest = ViewBindings.findChildViewById(rootView, id);
                                                                    if (verifyDest != null) {
                                                                        id = R.id.verifyLayout;
                                                                        LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (verifyLayout != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The nesting order follows the field order but has
                                                                            // no other meaning, since each lookup is
                                                                            // independent.
                                                                            return new SettingsDialogChangeEmailBinding((FrameLayout) rootView, btnCancelVerify, btnConfirmNoPassword, btnNewVerifyCode, btnSubmitEmail, btnSubmitPassword, btnVerify, cancelConfirmPassword, checkEmailLayout, confirmPasswordLayout, email, emailError, label, noPasswordLayout, passwordInputField, verifyCode, verifyDest, verifyLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to label exists but noPasswordLayout is absent, id was last
        // set to R.id.noPasswordLayout. getResourceName then yields that entry's full
        // package:type/name form, so the message points at the exact absent entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a layout edited without its required ids fails
        // at bind time, not later at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
