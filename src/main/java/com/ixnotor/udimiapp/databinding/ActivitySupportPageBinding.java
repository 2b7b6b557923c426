/*
 * Binds the views of the activity_support_page layout to typed final fields, so callers reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and passes it
 * to bind. bind can also be called directly on a tree inflated elsewhere. bind resolves each
 * required child by ID and hands them all to the private constructor, so a binding either exists
 * with every field set or is not created at all. The root must be a RelativeLayout, because bind
 * casts it to that type.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

/**
 * Holds the root plus thirteen child views. Instances come only from bind, since the constructor
 * is private and there are no setters.
 */
public final class ActivitySupportPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewPage;

  private ActivitySupportPageBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewNewOrder, @NonNull TextView textViewToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull WebView webViewPage) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
    this.webViewPage = webViewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the tree stays detached.
   */
  @NonNull
  public static ActivitySupportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent's type while leaving the tree unattached. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_support_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved after any attach, so if bind throws, root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and either returns a complete binding or throws.
   * rootView may come from any inflation, as long as all thirteen IDs are present beneath it.
   */
  @NonNull
  public static ActivitySupportPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Each lookup writes its ID to id before
    // searching, so a break leaves id naming the view that was not found. For example, if
    // buttonTry is found but containerCart is not, control skips the return with id equal to
    // R.id.containerCart.
    missingId: {
      id = R.id.buttonTry;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the ID.
      Button buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewPage;
      WebView webViewPage = ViewBindings.findChildViewById(rootView, id);
      if (webViewPage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySupportPageBinding((RelativeLayout) rootView, buttonTry, containerCart,
          errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressBar,
          textViewError, textViewErrorMessage, textViewNewOrder, textViewToolbarTitle, toolbar,
          webViewPage);
    }
    // Only reached through a break. getResourceName turns the integer ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
