/*
 * Holds typed references to the views of the activity_maintenance layout. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up each required child by id and
 * fails with a NullPointerException naming the first one absent. The root must be a
 * ConstraintLayout, because bind casts it to that type when building the binding.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineMidle;

    @NonNull
    public final TextView textViewRefresh;

    /**
     * Private, so every instance comes from bind, which has already checked that both child views
     * exist.
     */
    private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineMidle, @NonNull TextView textViewRefresh) {
        this.rootView = rootView;
        this.guidelineMidle = guidelineMidle;
        this.textViewRefresh = textViewRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout parameters are generated from it, and always
        // inflates unattached; attaching is done by hand below, so when attachToParent is true a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.guidelineMidle;
            Guideline guidelineMidle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMidle == null) {
                break missingId;
            }

            id = R.id.textViewRefresh;
            TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (textViewRefresh == null) {
                break missingId;
            }

            // Reached only when neither lookup broke out; the cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new ActivityMaintenanceBinding((ConstraintLayout) rootView, guidelineMidle,
                    textViewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
