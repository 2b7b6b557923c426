/*
 * Binds the views of the profile_layout_header layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order, casts the root to
 * ProfileHeaderView and passes everything to the private constructor. A binding is produced only
 * when every listed child exists; the first absent id stops the lookup and is reported in a
 * NullPointerException. The object only holds references, so it reflects whatever state the views
 * take later.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.profile.R;
import com.ixnotor.profile.profile_header.ProfileHeaderView;

public final class ProfileLayoutHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind fills it from the same root cast as
     * profileHeaderView, so both fields hold one object.
     */
    @NonNull
    private final ProfileHeaderView rootView;

    /**
     * Barrier from the ConstraintLayout library; it is looked up first in bind, so a layout
     * lacking it is reported before any other missing child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final ImageView iconHof;

    @NonNull
    public final ImageView iconMas;

    @NonNull
    public final ImageView iconPromoted;

    @NonNull
    public final ImageView iconVerified;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivCountryFlag;

    /**
     * Found as a FlexboxLayout; if the layout declared another view class under this id, the
     * assignment in bind would fail with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final FlexboxLayout layoutIcons;

    @NonNull
    public final LinearLayout likesLayout;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same instance as rootView
     * and getRoot.
     */
    @NonNull
    public final ProfileHeaderView profileHeaderView;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvDislikes;

    @NonNull
    public final TextView tvLastSeen;

    @NonNull
    public final TextView tvLikes;

    @NonNull
    public final TextView tvLocalTime;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvPrime;

    @NonNull
    public final TextView tvReferred;

    @NonNull
    public final TextView tvRegisterDate;

    @NonNull
    public final TextView tvRepeatOrdersRate;

    @NonNull
    public final TextView tvSalesPercent;

    @NonNull
    public final TextView tvUserName;

    /**
     * Only bind calls this constructor, after every looked-up argument has been checked non-null,
     * so each public field is set once and never null.
     */
    private ProfileLayoutHeaderBinding(@NonNull ProfileHeaderView rootView, @NonNull Barrier barrier,
            @NonNull ImageView btnMenu, @NonNull ImageView iconHof, @NonNull ImageView iconMas,
            @NonNull ImageView iconPromoted, @NonNull ImageView iconVerified,
            @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCountryFlag,
            @NonNull FlexboxLayout layoutIcons, @NonNull LinearLayout likesLayout,
            @NonNull ProfileHeaderView profileHeaderView, @NonNull TextView tvCountryName,
            @NonNull TextView tvDislikes, @NonNull TextView tvLastSeen, @NonNull TextView tvLikes,
            @NonNull TextView tvLocalTime, @NonNull TextView tvNote, @NonNull TextView tvPrime,
            @NonNull TextView tvReferred, @NonNull TextView tvRegisterDate,
            @NonNull TextView tvRepeatOrdersRate, @NonNull TextView tvSalesPercent,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnMenu = btnMenu;
        this.iconHof = iconHof;
        this.iconMas = iconMas;
        this.iconPromoted = iconPromoted;
        this.iconVerified = iconVerified;
        this.ivAvatar = ivAvatar;
        this.ivCountryFlag = ivCountryFlag;
        this.layoutIcons = layoutIcons;
        this.likesLayout = likesLayout;
        this.profileHeaderView = profileHeaderView;
        this.tvCountryName = tvCountryName;
        this.tvDislikes = tvDislikes;
        this.tvLastSeen = tvLastSeen;
        this.tvLikes = tvLikes;
        this.tvLocalTime = tvLocalTime;
        this.tvNote = tvNote;
        this.tvPrime = tvPrime;
        this.tvReferred = tvReferred;
        this.tvRegisterDate = tvRegisterDate;
        this.tvRepeatOrdersRate = tvRepeatOrdersRate;
        this.tvSalesPercent = tvSalesPercent;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root typed as ProfileHeaderView, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ProfileHeaderView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ProfileLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, because the view is then added
     * with parent.addView.
     */
    @NonNull
    public static ProfileLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent type
        // while leaving attaching to the step below, after inflation returns.
        View root = inflater.inflate(R.layout.profile_layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // view is already in the parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the listed ids, including one inflated elsewhere;
     * rootView must itself be a ProfileHeaderView or the casts throw ClassCastException.
     */
    @NonNull
    public static ProfileLayoutHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        // The labelled block lets each failed lookup leave with id still set to the view it was
        // searching for; only the return inside the block avoids the throw below.
        missingId: {
            // Lookups run in declaration order, so with several children absent the error names
            // the earliest, e.g. if both btnMenu and tvNote are gone the message cites btnMenu.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnMenu;
            ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.iconHof;
            ImageView iconHof = ViewBindings.findChildViewById(rootView, id);
            if (iconHof == null) {
                break missingId;
            }

            id = R.id.iconMas;
            ImageView iconMas = ViewBindings.findChildViewById(rootView, id);
            if (iconMas == null) {
                break missingId;
            }

            id = R.id.iconPromoted;
            ImageView iconPromoted = ViewBindings.findChildViewById(rootView, id);
            if (iconPromoted == null) {
                break missingId;
            }

            id = R.id.iconVerified;
            ImageView iconVerified = ViewBindings.findChildViewById(rootView, id);
            if (iconVerified == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCountryFlag;
            ShapeableImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.layoutIcons;
            FlexboxLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
            if (layoutIcons == null) {
                break missingId;
            }

            id = R.id.likesLayout;
            LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
            if (likesLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched, so no id is assigned and no missing-view
            // check applies to it.
            ProfileHeaderView profileHeaderView = (ProfileHeaderView) rootView;

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvDislikes;
            TextView tvDislikes = ViewBindings.findChildViewById(rootView, id);
            if (tvDislikes == null) {
                break missingId;
            }

            id = R.id.tvLastSeen;
            TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSeen == null) {
                break missingId;
            }

            id = R.id.tvLikes;
            TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
            if (tvLikes == null) {
                break missingId;
            }

            id = R.id.tvLocalTime;
            TextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalTime == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvPrime;
            TextView tvPrime = ViewBindings.findChildViewById(rootView, id);
            if (tvPrime == null) {
                break missingId;
            }

            id = R.id.tvReferred;
            TextView tvReferred = ViewBindings.findChildViewById(rootView, id);
            if (tvReferred == null) {
                break missingId;
            }

            id = R.id.tvRegisterDate;
            TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterDate == null) {
                break missingId;
            }

            id = R.id.tvRepeatOrdersRate;
            TextView tvRepeatOrdersRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatOrdersRate == null) {
                break missingId;
            }

            id = R.id.tvSalesPercent;
            TextView tvSalesPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesPercent == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter; it yields the same object as
            // profileHeaderView.
            return new ProfileLayoutHeaderBinding((ProfileHeaderView) rootView, barrier, btnMenu,
                    iconHof, iconMas, iconPromoted, iconVerified, ivAvatar, ivCountryFlag,
                    layoutIcons, likesLayout, profileHeaderView, tvCountryName, tvDislikes,
                    tvLastSeen, tvLikes, tvLocalTime, tvNote, tvPrime, tvReferred, tvRegisterDate,
                    tvRepeatOrdersRate, tvSalesPercent, tvUserName);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type this method uses for any absent required child, so
        // callers catching other exception types will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
