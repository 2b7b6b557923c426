/*
 * Binds the views of the home_item_affiliates layout to seventeen typed, non-null fields: two
 * buttons, a line chart, pairs of label and value text views, a date range, a link, two loader
 * views and a constraint Barrier. The inflate overloads inflate the layout and delegate to bind,
 * which can also bind a tree inflated elsewhere. bind resolves each view by ID in declaration
 * order and throws naming the first ID that is absent, so an instance is created only when all
 * seventeen views exist. Every field is final, so each reference points at the same view for the
 * binding's whole life.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.core.ui.ud_chart.UdLineChart;
import com.ixnotor.home.R;

public final class HomeItemAffiliatesBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts the given view to ConstraintLayout, so a
     * tree whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper, yet it is still a view with an ID, so it is found and
     * required like every other field.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final UdButton btnTools;

    @NonNull
    public final UdButton btnViewStats;

    @NonNull
    public final UdLineChart chart;

    @NonNull
    public final TextView competition;

    @NonNull
    public final TextView dateRange;

    @NonNull
    public final TextView earned;

    @NonNull
    public final TextView labelCompetition;

    @NonNull
    public final TextView labelEarned;

    @NonNull
    public final TextView labelLink;

    @NonNull
    public final TextView labelReferrals;

    @NonNull
    public final TextView labelTraffic;

    @NonNull
    public final TextView link;

    @NonNull
    public final UdLoaderLayout loader;

    @NonNull
    public final UdLoaderView loaderView;

    @NonNull
    public final TextView referrals;

    @NonNull
    public final TextView traffic;

    /**
     * Private, so instances come only from bind after every lookup has passed; arguments are
     * stored in the same order as the fields.
     */
    private HomeItemAffiliatesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull UdButton btnTools, @NonNull UdButton btnViewStats,
            @NonNull UdLineChart chart, @NonNull TextView competition, @NonNull TextView dateRange,
            @NonNull TextView earned, @NonNull TextView labelCompetition,
            @NonNull TextView labelEarned, @NonNull TextView labelLink,
            @NonNull TextView labelReferrals, @NonNull TextView labelTraffic, @NonNull TextView link,
            @NonNull UdLoaderLayout loader, @NonNull UdLoaderView loaderView,
            @NonNull TextView referrals, @NonNull TextView traffic) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnTools = btnTools;
        this.btnViewStats = btnViewStats;
        this.chart = chart;
        this.competition = competition;
        this.dateRange = dateRange;
        this.earned = earned;
        this.labelCompetition = labelCompetition;
        this.labelEarned = labelEarned;
        this.labelLink = labelLink;
        this.labelReferrals = labelReferrals;
        this.labelTraffic = labelTraffic;
        this.link = link;
        this.loader = loader;
        this.loaderView = loaderView;
        this.referrals = referrals;
        this.traffic = traffic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static HomeItemAffiliatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemAffiliatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the call returns the layout's own root instead
        // of the parent, while a non-null parent still provides layout params for the root.
        View root = inflater.inflate(R.layout.home_item_affiliates, parent, false);
        // Attaching after inflation keeps root as the bound view; parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemAffiliatesBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a check fails it still holds the ID of the
        // view that was not found.
        int id;
        // Any null result breaks out of this labelled block and falls through to the throw after
        // it. With seventeen sequential checks, the reported ID is the earliest missing one in
        // declaration order: a tree that lacks both chart and traffic reports chart, because chart
        // is the fourth check and traffic the seventeenth.
        missingId: {
            id = R.id.barrier;
            // The search runs over rootView's descendants and returns null when no view carries
            // the ID.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnTools;
            UdButton btnTools = ViewBindings.findChildViewById(rootView, id);
            if (btnTools == null) {
                break missingId;
            }

            id = R.id.btnViewStats;
            UdButton btnViewStats = ViewBindings.findChildViewById(rootView, id);
            if (btnViewStats == null) {
                break missingId;
            }

            id = R.id.chart;
            UdLineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.competition;
            TextView competition = ViewBindings.findChildViewById(rootView, id);
            if (competition == null) {
                break missingId;
            }

            id = R.id.dateRange;
            TextView dateRange = ViewBindings.findChildViewById(rootView, id);
            if (dateRange == null) {
                break missingId;
            }

            id = R.id.earned;
            TextView earned = ViewBindings.findChildViewById(rootView, id);
            if (earned == null) {
                break missingId;
            }

            id = R.id.labelCompetition;
            TextView labelCompetition = ViewBindings.findChildViewById(rootView, id);
            if (labelCompetition == null) {
                break missingId;
            }

            id = R.id.labelEarned;
            TextView labelEarned = ViewBindings.findChildViewById(rootView, id);
            if (labelEarned == null) {
                break missingId;
            }

            id = R.id.labelLink;
            TextView labelLink = ViewBindings.findChildViewById(rootView, id);
            if (labelLink == null) {
                break missingId;
            }

            id = R.id.labelReferrals;
            TextView labelReferrals = ViewBindings.findChildViewById(rootView, id);
            if (labelReferrals == null) {
                break missingId;
            }

            id = R.id.labelTraffic;
            TextView labelTraffic = ViewBindings.findChildViewById(rootView, id);
            if (labelTraffic == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            // loader and loaderView are separate lookups of different types, and each one is
            // required on its own.
            id = R.id.loader;
            UdLoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loaderView;
            UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.referrals;
            TextView referrals = ViewBindings.findChildViewById(rootView, id);
            if (referrals == null) {
                break missingId;
            }

            id = R.id.traffic;
            TextView traffic = ViewBindings.findChildViewById(rootView, id);
            if (traffic == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views.
            return new HomeItemAffiliatesBinding((ConstraintLayout) rootView, barrier, btnTools,
                    btnViewStats, chart, competition, dateRange, earned, labelCompetition,
                    labelEarned, labelLink, labelReferrals, labelTraffic, link, loader, loaderView,
                    referrals, traffic);
        }
        // Turns the numeric ID into its package:id/entry name so that the exception message names
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
