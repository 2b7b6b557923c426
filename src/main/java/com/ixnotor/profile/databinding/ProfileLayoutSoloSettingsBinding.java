/*
 * Gives typed access to the solo-settings layout, whose root is a SoloSettingsView. The root holds
 * a ConstraintLayout content area, six TextViews whose names start with drop, several labels and
 * hints, a Guideline, two RecyclerViews for custom filters and week days, and a shared init-loader
 * layout. Both inflate overloads end in bind, which resolves sixteen children by id in a fixed
 * order. It either builds an instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.solo_settings.view.SoloSettingsView;

/**
 * Each public field maps to one child of the layout. Because the constructor is private, an
 * instance can only come from bind or inflate, which guarantees every field has been found.
 */
public final class ProfileLayoutSoloSettingsBinding implements ViewBinding {
    @NonNull
    private final SoloSettingsView rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView dropDailyMax;

    @NonNull
    public final TextView dropMaxOrders;

    @NonNull
    public final TextView dropOrderQuantityFrom;

    @NonNull
    public final TextView dropOrderQuantityTo;

    @NonNull
    public final TextView dropOrderUrgency;

    @NonNull
    public final TextView dropPricePerClick;

    @NonNull
    public final TextView filterPricesLabel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final CoreLayoutInitLoaderBinding initLoaderLayout;

    @NonNull
    public final TextView labelPricePerClick;

    @NonNull
    public final TextView orderUrgencyHint;

    @NonNull
    public final RecyclerView rvCustomFilters;

    @NonNull
    public final RecyclerView rvWeekDays;

    @NonNull
    public final TextView tvDots;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in the same alphabetical order that bind looks them up in. The loader
     * arrives already wrapped as a binding, not as the raw View.
     */
    private ProfileLayoutSoloSettingsBinding(
            @NonNull SoloSettingsView rootView,
            @NonNull ConstraintLayout content,
            @NonNull TextView dropDailyMax,
            @NonNull TextView dropMaxOrders,
            @NonNull TextView dropOrderQuantityFrom,
            @NonNull TextView dropOrderQuantityTo,
            @NonNull TextView dropOrderUrgency,
            @NonNull TextView dropPricePerClick,
            @NonNull TextView filterPricesLabel,
            @NonNull Guideline guideline,
            @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
            @NonNull TextView labelPricePerClick,
            @NonNull TextView orderUrgencyHint,
            @NonNull RecyclerView rvCustomFilters,
            @NonNull RecyclerView rvWeekDays,
            @NonNull TextView tvDots,
            @NonNull TextView tvTitle ) {
        this.rootView = rootView;
        this.content = content;
        this.dropDailyMax = dropDailyMax;
        this.dropMaxOrders = dropMaxOrders;
        this.dropOrderQuantityFrom = dropOrderQuantityFrom;
        this.dropOrderQuantityTo = dropOrderQuantityTo;
        this.dropOrderUrgency = dropOrderUrgency;
        this.dropPricePerClick = dropPricePerClick;
        this.filterPricesLabel = filterPricesLabel;
        this.guideline = guideline;
        this.initLoaderLayout = initLoaderLayout;
        this.labelPricePerClick = labelPricePerClick;
        this.orderUrgencyHint = orderUrgencyHint;
        this.rvCustomFilters = rvCustomFilters;
        this.rvWeekDays = rvWeekDays;
        this.tvDots = tvDots;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SoloSettingsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutSoloSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params derived from a parent; the caller
        // must place getRoot into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutSoloSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attachment is done separately by addView. A
        // true attachToParent with a null parent therefore fails there rather than in the
        // inflater.
        View root = inflater.inflate(R.layout.profile_layout_solo_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutSoloSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the sixteen lookups, and a failed lookup breaks out
        // immediately, so the throw below reports the first gap in this order. If content and
        // dropDailyMax exist but dropMaxOrders does not, the message names dropMaxOrders and none
        // of the later ids are searched.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dropDailyMax;
            TextView dropDailyMax = ViewBindings.findChildViewById(rootView, id);
            if (dropDailyMax == null) {
                break missingId;
            }

            id = R.id.dropMaxOrders;
            TextView dropMaxOrders = ViewBindings.findChildViewById(rootView, id);
            if (dropMaxOrders == null) {
                break missingId;
            }

            id = R.id.dropOrderQuantityFrom;
            TextView dropOrderQuantityFrom = ViewBindings.findChildViewById(rootView, id);
            if (dropOrderQuantityFrom == null) {
                break missingId;
            }

            id = R.id.dropOrderQuantityTo;
            TextView dropOrderQuantityTo = ViewBindings.findChildViewById(rootView, id);
            if (dropOrderQuantityTo == null) {
                break missingId;
            }

            id = R.id.dropOrderUrgency;
            TextView dropOrderUrgency = ViewBindings.findChildViewById(rootView, id);
            if (dropOrderUrgency == null) {
                break missingId;
            }

            id = R.id.dropPricePerClick;
            TextView dropPricePerClick = ViewBindings.findChildViewById(rootView, id);
            if (dropPricePerClick == null) {
                break missingId;
            }

            id = R.id.filterPricesLabel;
            TextView filterPricesLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterPricesLabel == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The Guideline is looked up and required like any visible child, so removing it from
            // the layout makes bind throw.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.initLoaderLayout;
            View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (initLoaderLayout == null) {
                break missingId;
            }
            // The loader binding is built before the remaining six lookups, so a failure inside it
            // surfaces ahead of any missing label, list or title view.
            CoreLayoutInitLoaderBinding bindingInitLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

            id = R.id.labelPricePerClick;
            TextView labelPricePerClick = ViewBindings.findChildViewById(rootView, id);
            if (labelPricePerClick == null) {
                break missingId;
            }

            id = R.id.orderUrgencyHint;
            TextView orderUrgencyHint = ViewBindings.findChildViewById(rootView, id);
            if (orderUrgencyHint == null) {
                break missingId;
            }

            id = R.id.rvCustomFilters;
            RecyclerView rvCustomFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomFilters == null) {
                break missingId;
            }

            id = R.id.rvWeekDays;
            RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
            if (rvWeekDays == null) {
                break missingId;
            }

            id = R.id.tvDots;
            TextView tvDots = ViewBindings.findChildViewById(rootView, id);
            if (tvDots == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to SoloSettingsView only after all children are found, so a wrong
            // root type is reported as a ClassCastException, not as a missing id.
            return new ProfileLayoutSoloSettingsBinding((SoloSettingsView) rootView, content, dropDailyMax, dropMaxOrders, dropOrderQuantityFrom, dropOrderQuantityTo, dropOrderUrgency, dropPricePerClick, filterPricesLabel, guideline, bindingInitLoaderLayout, labelPricePerClick, orderUrgencyHint, rvCustomFilters, rvWeekDays, tvDots, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message. This
        // line is reached only when id holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
