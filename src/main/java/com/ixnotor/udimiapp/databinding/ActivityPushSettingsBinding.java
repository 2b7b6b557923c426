/*
 * Holds typed references to the views of the activity_push_settings layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id in a fixed order and returns a binding over all six, or throws
 * naming the first id it could not find. The RelativeLayout root is kept privately and exposed
 * through getRoot.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

public final class ActivityPushSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; every public field below was found among its descendants by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RecyclerView listPushSettings;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private ActivityPushSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView imageViewBack, @NonNull RecyclerView listPushSettings,
      @NonNull LinearProgressIndicator progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.errorContainer = errorContainer;
    this.imageViewBack = imageViewBack;
    this.listPushSettings = listPushSettings;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching is done
    // separately so the returned view is always the layout root. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the missing
    // view. For example, if buttonTryAgain is found but errorContainer is not, id holds
    // R.id.errorContainer. A new view must follow the same order of steps or the error would name
    // the wrong view.
    missingId: {
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.listPushSettings;
      RecyclerView listPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (listPushSettings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's root element to
      // be a RelativeLayout.
      return new ActivityPushSettingsBinding((RelativeLayout) rootView, buttonTryAgain,
          errorContainer, imageViewBack, listPushSettings, progressBar, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message pins down the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
