/*
 * Wraps the payments layout, whose root is a RelativeLayout holding a toolbar with back arrow and
 * cart badge, a progress bar and a WebView. The inflate overloads build R.layout.activity_payments
 * and pass the root to bind. bind finds every required child by id in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first id that was missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityPaymentsBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewPrime;

  private ActivityPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout contentContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewNewOrder, @NonNull Toolbar toolbar, @NonNull WebView webViewPrime) {
    this.rootView = rootView;
    this.containerCart = containerCart;
    this.contentContainer = contentContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBar = progressBar;
    this.textViewNewOrder = textViewNewOrder;
    this.toolbar = toolbar;
    this.webViewPrime = webViewPrime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of parent, while parent,
    // when given, still supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups run in field order and stop at the first miss; id then names that view. Example:
    // with webViewPrime absent, all eight earlier lookups succeed and the message names
    // webViewPrime.
    missingId: {
      id = R.id.containerCart;
      RelativeLayout containerCart = rootView.findViewById(id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = rootView.findViewById(id);
      // Typed as plain View, so any view class with this id satisfies the lookup.
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewPrime;
      WebView webViewPrime = rootView.findViewById(id);
      if (webViewPrime == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityPaymentsBinding((RelativeLayout) rootView, containerCart, contentContainer,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressBar, textViewNewOrder,
          toolbar, webViewPrime);
    }
    // getResourceName renders the failing id as package:id/entry so the message shows the name
    // used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
