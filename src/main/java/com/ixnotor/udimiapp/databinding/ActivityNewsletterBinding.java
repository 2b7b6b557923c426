/*
 * Binds the activity_newsletter layout to typed, final references for its views. inflate inflates
 * R.layout.activity_newsletter and passes the root to bind, which looks up each required view by
 * ID in a fixed order, casts the root to CoordinatorLayout and calls the private constructor. A
 * null lookup throws NullPointerException naming the missing resource, so every public field is
 * non-null once an object exists, and getRoot returns the root for the caller.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityNewsletterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listWts;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewContent;

  private ActivityNewsletterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonTry, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull RecyclerView listWts,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textViewError,
      @NonNull TextView textViewToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.errorContainer = errorContainer;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listWts = listWts;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own top view, which bind then
    // casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_newsletter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsletterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found,
    // skipping the return.
    missingId: {
      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.listWts;
      RecyclerView listWts = rootView.findViewById(id);
      if (listWts == null) {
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

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = rootView.findViewById(id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar, so the layout must use that class under this ID or the
      // assignment fails with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = rootView.findViewById(id);
      if (webViewContent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root itself is not searched for, only cast.
      return new ActivityNewsletterBinding((CoordinatorLayout) rootView, buttonTry, errorContainer,
          imageViewBackArrow, listWts, progressBar, textViewError, textViewToolbarTitle, toolbar,
          webViewContent);
    }
    // Converts the remaining numeric ID into its resource name so the exception message names the
    // first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
