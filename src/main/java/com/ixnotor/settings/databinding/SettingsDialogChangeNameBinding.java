/*
 * Binds the change-name dialog layout. inflate creates the view tree, and bind resolves the save
 * button, the error and label texts and the text field, returning a binding only when all four
 * exist. Lookups run in field order, and a failure throws naming the first absent id.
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

public final class SettingsDialogChangeNameBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's top element must be a ConstraintLayout or
     * bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final UdButton btnSave;
    public final TextView error;
    public final TextView label;
    public final EditText text;

    private SettingsDialogChangeNameBinding(ConstraintLayout rootView, UdButton btnSave, TextView error, TextView label, EditText text) {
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

    public static SettingsDialogChangeNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here; attaching afterwards keeps the value handed to bind as
     * the inflated root, not the parent. A true attachToParent with a null parent throws from
     * addView.
     */
    public static SettingsDialogChangeNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_dialog_change_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogChangeNameBinding bind(View rootView) {
        // Holds the last id tried, so after the nest falls through it names the view that was not
        // found. With btnSave and error present but label absent, the message names label.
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
                        return new SettingsDialogChangeNameBinding((ConstraintLayout) rootView, btnSave, error, label, text);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
