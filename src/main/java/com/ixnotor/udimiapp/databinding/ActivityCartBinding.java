/*
 * Binds the cart screen's layout, a CoordinatorLayout holding an app bar with a toolbar and back
 * icon, a content container, a progress bar and a WebView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks the six required ids in a fixed order and throws
 * on the first one that is missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the WebView reference is held. Loading pages and configuring the WebView are left to
   * whoever uses this binding.
   */
  @NonNull
  public final WebView webViewCart;

  private ActivityCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout contentContainer,
      @NonNull AppCompatImageView imageViewBack, @NonNull MaterialProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull WebView webViewCart) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.imageViewBack = imageViewBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webViewCart = webViewCart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root and not the parent,
    // which bind needs. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if appBarLayout and contentContainer are found but imageViewBack is not, id
    // stays at R.id.imageViewBack and the remaining three views are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewCart;
      WebView webViewCart = rootView.findViewById(id);
      if (webViewCart == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a CoordinatorLayout fails with
      // a ClassCastException only after every id has been found.
      return new ActivityCartBinding((CoordinatorLayout) rootView, appBarLayout, contentContainer,
          imageViewBack, progressBar, toolbar, webViewCart);
    }
    // id is assigned before every break, so this always names the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
