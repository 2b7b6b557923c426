/*
 * Binds the change-password dialog: a LinearLayout root plus a submit button and three
 * UdTextInputField entries for the old, new and repeated new password. Both inflate overloads end
 * in bind, which resolves each id in turn. It either returns a fully populated binding or throws,
 * naming the first id it could not find. Comparing or validating the entered passwords is not done
 * here.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;
import com.ixnotor.settings.tabs.general.UdTextInputField;

public final class SettingsDialogChangePasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final UdButton btnSubmit;
    /**
     * All three password fields share the UdTextInputField type, so swapping two constructor
     * arguments would compile yet bind each field to the wrong input.
     */
    public final UdTextInputField newPasswordField;
    public final UdTextInputField oldPasswordField;
    public final UdTextInputField retypeNewPasswordField;

    private SettingsDialogChangePasswordBinding(LinearLayout rootView, UdButton btnSubmit, UdTextInputField newPasswordField, UdTextInputField oldPasswordField, UdTextInputField retypeNewPasswordField) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.newPasswordField = newPasswordField;
        this.oldPasswordField = oldPasswordField;
        this.retypeNewPasswordField = retypeNewPasswordField;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    public static SettingsDialogChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsDialogChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_dialog_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogChangePasswordBinding bind(View rootView) {
        // Reassigned before each lookup so the failure path reports the id that came back null.
        // For example, if only retypeNewPasswordField is absent, the error names that entry.
        int id;
        id = R.id.btnSubmit;
        UdButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            id = R.id.newPasswordField;
            UdTextInputField newPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordField != null) {
                id = R.id.oldPasswordField;
                UdTextInputField oldPasswordField = ViewBindings.findChildViewById(rootView, id);
                if (oldPasswordField != null) {
                    id = R.id.retypeNewPasswordField;
                    UdTextInputField retypeNewPasswordField = ViewBindings.findChildViewById(rootView, id);
                    if (retypeNewPasswordField != null) {
                        // The cast requires the inflated root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new SettingsDialogChangePasswordBinding((LinearLayout) rootView, btnSubmit, newPasswordField, oldPasswordField, retypeNewPasswordField);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
