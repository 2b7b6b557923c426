/*
 * Inflates or wraps the country-picker screen's layout and returns one object holding direct
 * references to its nine child views plus the root ConstraintLayout. Callers either use inflate,
 * which builds the view tree and then delegates to bind, or call bind on a tree that already
 * exists. Both paths end in the private constructor. bind either resolves every required ID or
 * throws, so a returned instance never holds a null view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityPickCountryBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerBack;

    @NonNull
    public final RelativeLayout containerSearchCountry;

    @NonNull
    public final EditText editTextSearchCountry;

    @NonNull
    public final AppCompatImageView imageViewBack;

    @NonNull
    public final AppCompatImageView imageViewClose;

    @NonNull
    public final AppCompatImageView imageViewSearch;

    @NonNull
    public final RecyclerView listCountries;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshCountries;

    @NonNull
    public final TextView textViewBack;

    /**
     * Private so that bind is the only way to get an instance, and bind has already null-checked
     * every argument.
     */
    private ActivityPickCountryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerBack,
            @NonNull RelativeLayout containerSearchCountry, @NonNull EditText editTextSearchCountry,
            @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewClose,
            @NonNull AppCompatImageView imageViewSearch, @NonNull RecyclerView listCountries,
            @NonNull SwipeRefreshLayout swipeRefreshCountries, @NonNull TextView textViewBack) {
        this.rootView = rootView;
        this.containerBack = containerBack;
        this.containerSearchCountry = containerSearchCountry;
        this.editTextSearchCountry = editTextSearchCountry;
        this.imageViewBack = imageViewBack;
        this.imageViewClose = imageViewClose;
        this.imageViewSearch = imageViewSearch;
        this.listCountries = listCountries;
        this.swipeRefreshCountries = swipeRefreshCountries;
        this.textViewBack = textViewBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, not a copy, so changes made through it show up in the
        // live tree.
        return rootView;
    }

    @NonNull
    public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes have no
        // parent to build layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attachment is forced off here and done by the explicit addView below, so the result is
        // always the inflated layout itself and never the parent.
        View root = inflater.inflate(R.layout.activity_pick_country, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickCountryBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on its first null result. The block
        // otherwise ends in a return, so reaching the code after it always means a view was
        // missing.
        missingId:
        {
            // Lookups run in a fixed order; if several views are missing, only the first one in
            // this order is reported.
            id = R.id.containerBack;
            LinearLayout containerBack = rootView.findViewById(id);
            if (containerBack == null) {
                break missingId;
            }

            id = R.id.containerSearchCountry;
            RelativeLayout containerSearchCountry = rootView.findViewById(id);
            if (containerSearchCountry == null) {
                break missingId;
            }

            id = R.id.editTextSearchCountry;
            EditText editTextSearchCountry = rootView.findViewById(id);
            if (editTextSearchCountry == null) {
                break missingId;
            }

            id = R.id.imageViewBack;
            AppCompatImageView imageViewBack = rootView.findViewById(id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.imageViewClose;
            AppCompatImageView imageViewClose = rootView.findViewById(id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.imageViewSearch;
            AppCompatImageView imageViewSearch = rootView.findViewById(id);
            if (imageViewSearch == null) {
                break missingId;
            }

            id = R.id.listCountries;
            RecyclerView listCountries = rootView.findViewById(id);
            if (listCountries == null) {
                break missingId;
            }

            id = R.id.swipeRefreshCountries;
            SwipeRefreshLayout swipeRefreshCountries = rootView.findViewById(id);
            if (swipeRefreshCountries == null) {
                break missingId;
            }

            id = R.id.textViewBack;
            TextView textViewBack = rootView.findViewById(id);
            if (textViewBack == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ConstraintLayout; any other root type
            // throws ClassCastException even when all child IDs resolve.
            return new ActivityPickCountryBinding((ConstraintLayout) rootView, containerBack, containerSearchCountry,
                    editTextSearchCountry, imageViewBack, imageViewClose, imageViewSearch, listCountries,
                    swipeRefreshCountries, textViewBack);
        }
        // getResourceName turns the numeric ID into a readable name, for example
        // package:id/listCountries if listCountries was the first lookup to fail. The unchecked
        // NullPointerException means callers need not declare it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
