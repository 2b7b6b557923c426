/*
 * Binds the prime screen's layout by inflating the view tree or accepting an existing one, then
 * returns seventeen named views together with the root. Sixteen are found by ID under the root,
 * and one, drawerLayout, is the root itself. inflate creates the tree and delegates to bind, which
 * resolves every view or throws and only then calls the private constructor, so no field of a
 * returned instance is null. The root must be a DrawerLayoutContainer.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityPrimeBinding implements ViewBinding {
    /**
     * Same object as drawerLayout, so getRoot and that public field return one instance.
     */
    @NonNull
    private final DrawerLayoutContainer rootView;

    @NonNull
    public final Button buttonTry;

    @NonNull
    public final RelativeLayout containerCart;

    @NonNull
    public final RelativeLayout containerData;

    @NonNull
    public final RelativeLayout containerDrawer;

    @NonNull
    public final ConstraintLayout containerMain;

    @NonNull
    public final RelativeLayout containerTopBar;

    /**
     * Not looked up by ID: bind fills it by casting the root, so it always equals getRoot().
     */
    @NonNull
    public final DrawerLayoutContainer drawerLayout;

    @NonNull
    public final LinearLayout errorContainer;

    /**
     * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View holderCartBadge;

    @NonNull
    public final View holderDrawerBadge;

    @NonNull
    public final AppCompatImageView imageViewCartToolbar;

    @NonNull
    public final AppCompatImageView imageViewCloseOptionIcon;

    @NonNull
    public final AppCompatImageView imageViewDrawer;

    /**
     * Comes from the materialprogressbar library, so this binding needs that library on the
     * classpath.
     */
    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewPrimeSubscriptions;

    @NonNull
    public final TextView textViewNewOrder;

    @NonNull
    public final ViewPager2 viewPagerNavigation;

    /**
     * Private; bind is its only caller and passes arguments it has already null-checked, in field
     * order.
     */
    private ActivityPrimeBinding(@NonNull DrawerLayoutContainer rootView, @NonNull Button buttonTry,
            @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
            @NonNull RelativeLayout containerDrawer, @NonNull ConstraintLayout containerMain,
            @NonNull RelativeLayout containerTopBar, @NonNull DrawerLayoutContainer drawerLayout,
            @NonNull LinearLayout errorContainer, @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
            @NonNull AppCompatImageView imageViewCartToolbar, @NonNull AppCompatImageView imageViewCloseOptionIcon,
            @NonNull AppCompatImageView imageViewDrawer, @NonNull MaterialProgressBar progressBar,
            @NonNull RecyclerView recyclerViewPrimeSubscriptions, @NonNull TextView textViewNewOrder,
            @NonNull ViewPager2 viewPagerNavigation) {
        this.rootView = rootView;
        this.buttonTry = buttonTry;
        this.containerCart = containerCart;
        this.containerData = containerData;
        this.containerDrawer = containerDrawer;
        this.containerMain = containerMain;
        this.containerTopBar = containerTopBar;
        this.drawerLayout = drawerLayout;
        this.errorContainer = errorContainer;
        this.holderCartBadge = holderCartBadge;
        this.holderDrawerBadge = holderDrawerBadge;
        this.imageViewCartToolbar = imageViewCartToolbar;
        this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
        this.imageViewDrawer = imageViewDrawer;
        this.progressBar = progressBar;
        this.recyclerViewPrimeSubscriptions = recyclerViewPrimeSubscriptions;
        this.textViewNewOrder = textViewNewOrder;
        this.viewPagerNavigation = viewPagerNavigation;
    }

    @Override
    @NonNull
    public DrawerLayoutContainer getRoot() {
        // Returns DrawerLayoutContainer rather than plain View, so callers can use the root as the
        // drawer without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false at this call and is done by the addView below, so root is the
        // inflated layout and never the parent.
        View root = inflater.inflate(R.layout.activity_prime, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrimeBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so that the error after the block names the view that
        // failed.
        int id;
        // A break on the first null lookup skips straight to the exception; the block exits
        // normally only through its return.
        missingId:
        {
            id = R.id.buttonTry;
            // findViewById is generic, so a view found under this ID but of another class throws
            // ClassCastException at this assignment instead of being reported as missing.
            Button buttonTry = rootView.findViewById(id);
            if (buttonTry == null) {
                break missingId;
            }

            id = R.id.containerCart;
            RelativeLayout containerCart = rootView.findViewById(id);
            if (containerCart == null) {
                break missingId;
            }

            id = R.id.containerData;
            RelativeLayout containerData = rootView.findViewById(id);
            if (containerData == null) {
                break missingId;
            }

            id = R.id.containerDrawer;
            RelativeLayout containerDrawer = rootView.findViewById(id);
            if (containerDrawer == null) {
                break missingId;
            }

            id = R.id.containerMain;
            ConstraintLayout containerMain = rootView.findViewById(id);
            if (containerMain == null) {
                break missingId;
            }

            id = R.id.containerTopBar;
            RelativeLayout containerTopBar = rootView.findViewById(id);
            if (containerTopBar == null) {
                break missingId;
            }

            // No lookup happens here and id is not reassigned. If the root is not a
            // DrawerLayoutContainer, this throws ClassCastException rather than the missing-ID
            // error, after the six lookups above have already succeeded.
            DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

            id = R.id.errorContainer;
            LinearLayout errorContainer = rootView.findViewById(id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.holderCartBadge;
            // Because the target type is View, this assignment performs no narrowing check, so the
            // lookup fails only if the ID is absent.
            View holderCartBadge = rootView.findViewById(id);
            if (holderCartBadge == null) {
                break missingId;
            }

            id = R.id.holderDrawerBadge;
            View holderDrawerBadge = rootView.findViewById(id);
            if (holderDrawerBadge == null) {
                break missingId;
            }

            id = R.id.imageViewCartToolbar;
            AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
            if (imageViewCartToolbar == null) {
                break missingId;
            }

            id = R.id.imageViewCloseOptionIcon;
            AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
            if (imageViewCloseOptionIcon == null) {
                break missingId;
            }

            id = R.id.imageViewDrawer;
            AppCompatImageView imageViewDrawer = rootView.findViewById(id);
            if (imageViewDrawer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            MaterialProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewPrimeSubscriptions;
            RecyclerView recyclerViewPrimeSubscriptions = rootView.findViewById(id);
            if (recyclerViewPrimeSubscriptions == null) {
                break missingId;
            }

            id = R.id.textViewNewOrder;
            TextView textViewNewOrder = rootView.findViewById(id);
            if (textViewNewOrder == null) {
                break missingId;
            }

            // Last lookup; if only this view is absent, all fifteen earlier lookups still run
            // before the break.
            id = R.id.viewPagerNavigation;
            ViewPager2 viewPagerNavigation = rootView.findViewById(id);
            if (viewPagerNavigation == null) {
                break missingId;
            }

            // drawerLayout from the earlier cast is the same reference as this cast of the root,
            // so two constructor arguments point at one object.
            return new ActivityPrimeBinding((DrawerLayoutContainer) rootView, buttonTry, containerCart,
                    containerData, containerDrawer, containerMain, containerTopBar, drawerLayout, errorContainer,
                    holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
                    imageViewDrawer, progressBar, recyclerViewPrimeSubscriptions, textViewNewOrder,
                    viewPagerNavigation);
        }
        // Example: if errorContainer is absent, id still holds R.id.errorContainer and the message
        // ends with a name of the form package:id/errorContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
