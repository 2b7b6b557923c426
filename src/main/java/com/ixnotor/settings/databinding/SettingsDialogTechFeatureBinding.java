/*
 * Binds the tech-feature dialog: a FrameLayout root holding a copy-link image, a submit button,
 * error and title texts and an editable link field. The inflate overloads build the tree and hand
 * it to bind, which resolves five ids in order. It builds the binding only once every id is found
 * and otherwise throws with the missing id's name.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsDialogTechFeatureBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * A plain ImageView, unlike btnSubmit. If the layout declares this id on a view of another
     * class, the lookup in bind fails with ClassCastException.
     */
    public final ImageView btnCopyLink;
    public final UdButton btnSubmit;
    public final TextView error;
    public final EditText link;
    public final TextView title;

    private SettingsDialogTechFeatureBinding(FrameLayout rootView, ImageView btnCopyLink, UdButton btnSubmit, TextView error, EditText link, TextView title) {
        this.rootView = rootView;
        this.btnCopyLink = btnCopyLink;
        this.btnSubmit = btnSubmit;
        this.error = error;
        this.link = link;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SettingsDialogTechFeatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true, in which case it must be
     * non-null for addView.
     */
    public static SettingsDialogTechFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_dialog_tech_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogTechFeatureBinding bind(View rootView) {
        // Last id attempted. When the chain stops at link, for example, this still equals
        // R.id.link and the message names it.
        int id;
        id = R.id.btnCopyLink;
        ImageView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
        if (btnCopyLink != null) {
            id = R.id.btnSubmit;
            UdButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.error;
                TextView error = ViewBindings.findChildViewById(rootView, id);
                if (error != null) {
                    id = R.id.link;
                    EditText link = ViewBindings.findChildViewById(rootView, id);
                    if (link != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new SettingsDialogTechFeatureBinding((FrameLayout) rootView, btnCopyLink, btnSubmit, error, link, title);
                        }
                    }
                }
            }
        }
        // Resolves the int id to its resource name so the exception text is readable instead of a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
