/*
 * Binds the cards gallery screen's layout to typed references for its toolbar, back, share and
 * close icons, verified badge, username row, fragment and data containers, loading bar, error
 * panel with retry button, and gallery pager. Both inflate overloads build the view tree and then
 * hand its root to bind, which looks up every required child by id and passes them to the private
 * constructor. The finished object only stores final references and does no other work. A layout
 * that lacks any required id, or whose root is not a RelativeLayout, fails in bind instead of
 * yielding a partial binding.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; every public field therefore points at a view found under the same root.
 */
public final class ActivityCardsGalleryBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts it to RelativeLayout, so the
   * layout's root element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final CoordinatorLayout containerData;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout containerUsername;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewShare;

  @NonNull
  public final AppCompatImageView imageViewVerified;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewErrorSubtitle;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarPlaceholder;

  /**
   * This is the androidx ViewPager, not ViewPager2, so an adapter attached to this field must use
   * the ViewPager API.
   */
  @NonNull
  public final ViewPager viewPagerGallery;

  /**
   * Stores references that bind has already checked, without validating them again.
   */
  private ActivityCardsGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull CoordinatorLayout containerData, @NonNull FrameLayout containerFragment,
      @NonNull LinearLayout containerUsername, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewShare, @NonNull AppCompatImageView imageViewVerified,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textViewError,
      @NonNull TextView textViewErrorSubtitle, @NonNull TextView textViewToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull View toolbarPlaceholder,
      @NonNull ViewPager viewPagerGallery) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerData = containerData;
    this.containerFragment = containerFragment;
    this.containerUsername = containerUsername;
    this.errorContainer = errorContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewShare = imageViewShare;
    this.imageViewVerified = imageViewVerified;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewErrorSubtitle = textViewErrorSubtitle;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
    this.toolbarPlaceholder = toolbarPlaceholder;
    this.viewPagerGallery = viewPagerGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so the returned root is detached and has no parent-derived layout params until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. If the
    // inflater attached the view itself, it would return the parent, and bind would then search
    // the wrong root.
    View root = inflater.inflate(R.layout.activity_cards_gallery, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and the first missing id ends the search. For example, if
   * buttonTry exists but containerData does not, id stays at R.id.containerData and none of the
   * later views are checked. findViewById also matches the root itself, and with duplicated ids it
   * returns the first view found.
   */
  @NonNull
  public static ActivityCardsGalleryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // This label and the String named missingId below live in separate Java namespaces, so they do
    // not clash. Breaking out of the block skips the return.
    missingId: {
      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerData;
      CoordinatorLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.containerUsername;
      LinearLayout containerUsername = rootView.findViewById(id);
      if (containerUsername == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      AppCompatImageView imageViewShare = rootView.findViewById(id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      AppCompatImageView imageViewVerified = rootView.findViewById(id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewErrorSubtitle;
      TextView textViewErrorSubtitle = rootView.findViewById(id);
      if (textViewErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = rootView.findViewById(id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarPlaceholder;
      View toolbarPlaceholder = rootView.findViewById(id);
      if (toolbarPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewPagerGallery;
      ViewPager viewPagerGallery = rootView.findViewById(id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all sixteen lookups succeed, so a root of another
      // type passes every check and then fails with a ClassCastException.
      return new ActivityCardsGalleryBinding((RelativeLayout) rootView, buttonTry, containerData,
          containerFragment, containerUsername, errorContainer, imageViewBack,
          imageViewCloseOptionIcon, imageViewShare, imageViewVerified, progressBar, textViewError,
          textViewErrorSubtitle, textViewToolbarTitle, toolbar, toolbarPlaceholder, viewPagerGallery);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends with id/containerData.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result guaranteed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
