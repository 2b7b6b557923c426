/*
 * Binds the change-profile-link dialog to typed fields for its save button, its error and label
 * texts and its EditText. It has the same shape as the change-name binding but inflates its own
 * layout, so its ids resolve against a different view tree. bind returns only when all four views
 * are found and otherwise throws with the name of the first missing id.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsDialogChangeProfileLinkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final UdButton btnSave;
    public final TextView error;
    public final TextView label;
    /**
     * Holds the link text entry; the binding neither reads nor checks its content.
     */
    public final EditText text;

    private SettingsDialogChangeProfileLinkBinding(ConstraintLayout rootView, UdButton btnSave, TextView error, TextView label, EditText text) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.error = error;
        this.label = label;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingsDialogChangeProfileLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches manually, so bind always receives the layout
     * root. parent must be non-null when attachToParent is true.
     */
    public static SettingsDialogChangeProfileLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_dialog_change_profile_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogChangeProfileLinkBinding bind(View rootView) {
        // Tracks the id under lookup so the exception after the nest can name it. For example, it
        // names the text field when btnSave, error and label are found but the text field is not.
        int id;
        id = R.id.btnSave;
        UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave != null) {
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = R.id.text;
                    EditText text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        return new SettingsDialogChangeProfileLinkBinding((ConstraintLayout) rootView, btnSave, error, label, text);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
