/*
 * Wraps the full-image screen layout in an object that holds typed references to its close and
 * settings icons, button row, loading indicator and TouchImageView. Inflating goes through
 * inflate, which passes the new root to bind. bind checks the five required children in a fixed
 * order and stops at the first one that is missing. getRoot returns the RelativeLayout that the
 * screen shows.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.TouchImageView;

public final class ActivityContentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImageSettings;

  @NonNull
  public final LinearLayout llFullImageButtons;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TouchImageView touchImageView;

  private ActivityContentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImageSettings,
      @NonNull LinearLayout llFullImageButtons, @NonNull ProgressBar progressBarLoading,
      @NonNull TouchImageView touchImageView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImageSettings = ivImageSettings;
    this.llFullImageButtons = llFullImageButtons;
    this.progressBarLoading = progressBarLoading;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can still size the root, then attaches it
   * only when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from ivClose to touchImageView. If ivClose is present and ivImageSettings is
    // not, id is left as R.id.ivImageSettings when the block is exited.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImageSettings;
      AppCompatImageView ivImageSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSettings == null) {
        break missingId;
      }

      id = R.id.llFullImageButtons;
      LinearLayout llFullImageButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFullImageButtons == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // findChildViewById returns the type the variable asks for, so a view with this id that is
      // not a TouchImageView fails with a cast error here rather than returning null.
      id = R.id.touchImageView;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new ActivityContentImageBinding((RelativeLayout) rootView, ivClose, ivImageSettings,
          llFullImageButtons, progressBarLoading, touchImageView);
    }
    // Runs only after a break, with id naming the missing child; getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
