/*
 * Wraps the newsletters-settings layout, whose root is a ConstraintLayout, and keeps typed
 * references to its toolbar, list, progress and error views. The inflate overloads build
 * R.layout.activity_newsletters_settings and pass the root to bind. bind finds each required child
 * by id in a fixed order and either returns a complete binding or throws naming the first missing
 * id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityNewslettersSettingsBinding implements ViewBinding {
  /**
   * Same object bind received, kept as ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listNewsletterSettings;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewslettersSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTry, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull RecyclerView listNewsletterSettings, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.errorContainer = errorContainer;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listNewsletterSettings = listNewsletterSettings;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewslettersSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewslettersSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not parent, and the
    // manual addView below does the attaching; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_newsletters_settings, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewslettersSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A break leaves id at the view that was not found. If toolbar is the only absent view, every
    // earlier lookup passes and the message names toolbar.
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

      id = R.id.listNewsletterSettings;
      RecyclerView listNewsletterSettings = rootView.findViewById(id);
      if (listNewsletterSettings == null) {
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

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-id error.
      return new ActivityNewslettersSettingsBinding((ConstraintLayout) rootView, buttonTry,
          errorContainer, imageViewBackArrow, listNewsletterSettings, progressBar, textViewError,
          textViewTitle, toolbar);
    }
    // getResourceName gives the id's package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
