/*
 * Gives typed access to the telemetry layout, whose root is a TelemetryView. It contains a
 * UdLineChart and a TextView for filtered clicks, a LinearLayout content area, a map ImageView, a
 * RecyclerView of traffic countries and a shared init-loader layout. Both inflate overloads end in
 * bind, which resolves each child by id and either builds an instance or throws a
 * NullPointerException naming the first id it could not find. The telemetryView field is the root
 * itself, not a separate child.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.ui.ud_chart.UdLineChart;
import com.ixnotor.profile.R;
import com.ixnotor.profile.telemetry.view.TelemetryView;

public final class ProfileLayoutTelemetryBinding implements ViewBinding {
    @NonNull
    private final TelemetryView rootView;

    @NonNull
    public final UdLineChart chartFilteredClicks;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final CoreLayoutInitLoaderBinding initLoaderLayout;

    @NonNull
    public final ImageView ivMap;

    @NonNull
    public final RecyclerView rvTrafficCountries;

    /**
     * Holds the same object as rootView, so getRoot and this field are interchangeable.
     */
    @NonNull
    public final TelemetryView telemetryView;

    @NonNull
    public final TextView tvFilteredClicks;

    private ProfileLayoutTelemetryBinding(
            @NonNull TelemetryView rootView,
            @NonNull UdLineChart chartFilteredClicks,
            @NonNull LinearLayout content,
            @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
            @NonNull ImageView ivMap,
            @NonNull RecyclerView rvTrafficCountries,
            @NonNull TelemetryView telemetryView,
            @NonNull TextView tvFilteredClicks ) {
        this.rootView = rootView;
        this.chartFilteredClicks = chartFilteredClicks;
        this.content = content;
        this.initLoaderLayout = initLoaderLayout;
        this.ivMap = ivMap;
        this.rvTrafficCountries = rvTrafficCountries;
        this.telemetryView = telemetryView;
        this.tvFilteredClicks = tvFilteredClicks;
    }

    @Override
    @NonNull
    public TelemetryView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params derived from a parent; callers must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutTelemetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below does the attaching and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.profile_layout_telemetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutTelemetryBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the failing view. If
        // chartFilteredClicks and content exist but initLoaderLayout does not, the message names
        // initLoaderLayout and the loader binding is never built.
        missingId: {
            id = R.id.chartFilteredClicks;
            UdLineChart chartFilteredClicks = ViewBindings.findChildViewById(rootView, id);
            if (chartFilteredClicks == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.initLoaderLayout;
            View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (initLoaderLayout == null) {
                break missingId;
            }
            // The loader binding is built before ivMap is looked up, so a failure inside it
            // surfaces ahead of any later missing view.
            CoreLayoutInitLoaderBinding bindingInitLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

            id = R.id.ivMap;
            ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.rvTrafficCountries;
            RecyclerView rvTrafficCountries = ViewBindings.findChildViewById(rootView, id);
            if (rvTrafficCountries == null) {
                break missingId;
            }

            // No id lookup is done for telemetryView; the root is cast directly. A root that is
            // not a TelemetryView throws ClassCastException here, before tvFilteredClicks is
            // checked, and this step does not change id.
            TelemetryView telemetryView = (TelemetryView) rootView;

            id = R.id.tvFilteredClicks;
            TextView tvFilteredClicks = ViewBindings.findChildViewById(rootView, id);
            if (tvFilteredClicks == null) {
                break missingId;
            }

            return new ProfileLayoutTelemetryBinding((TelemetryView) rootView, chartFilteredClicks, content, bindingInitLoaderLayout, ivMap, rvTrafficCountries, telemetryView, tvFilteredClicks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
