/*
 * Binds the views of the profile_dialog_upload_file layout to eleven final fields plus the root
 * ConstraintLayout: close and replace buttons, a submit control with its label and progress view,
 * a caption input with its length counter, a media preview, a loader and a title. inflate builds
 * the layout and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind
 * checks every required id in a fixed order and throws on the first one it cannot find, so no
 * field of a returned binding is null.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnotor.core.ui.LinearProgressView;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.profile.R;
import com.ixnotor.profile.about_my_offer.view.upload_file_dialog.ConstrainedHeightImageView;

public final class ProfileDialogUploadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnReplace;

  /**
   * Declared as a plain View, so any view type under this id satisfies bind, and callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View btnSubmit;

  @NonNull
  public final TextView captionMaxLengthCounter;

  @NonNull
  public final TextInputEditText etCaption;

  /**
   * The material layout that wraps etCaption; both are bound separately, and each must be present
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout ilCaption;

  @NonNull
  public final ConstrainedHeightImageView mediaPreview;

  @NonNull
  public final UdLoaderView processingLoader;

  @NonNull
  public final LinearProgressView submitProgress;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only stores references; bind calls it after all eleven lookups have succeeded.
   */
  private ProfileDialogUploadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnReplace, @NonNull View btnSubmit,
      @NonNull TextView captionMaxLengthCounter, @NonNull TextInputEditText etCaption,
      @NonNull TextInputLayout ilCaption, @NonNull ConstrainedHeightImageView mediaPreview,
      @NonNull UdLoaderView processingLoader, @NonNull LinearProgressView submitProgress,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReplace = btnReplace;
    this.btnSubmit = btnSubmit;
    this.captionMaxLengthCounter = captionMaxLengthCounter;
    this.etCaption = etCaption;
    this.ilCaption = ilCaption;
    this.mediaPreview = mediaPreview;
    this.processingLoader = processingLoader;
    this.submitProgress = submitProgress;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's own root; parent only shapes its
    // layout params. Attaching is done below by hand, so attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.profile_dialog_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogUploadFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup currently running, so a break leaves it naming the
    // first missing view. If both mediaPreview and tvTitle are absent, mediaPreview is reported
    // because it is looked up first.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      ImageView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.captionMaxLengthCounter;
      TextView captionMaxLengthCounter = ViewBindings.findChildViewById(rootView, id);
      if (captionMaxLengthCounter == null) {
        break missingId;
      }

      id = R.id.etCaption;
      TextInputEditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.ilCaption;
      TextInputLayout ilCaption = ViewBindings.findChildViewById(rootView, id);
      if (ilCaption == null) {
        break missingId;
      }

      id = R.id.mediaPreview;
      // The variable type fixes what the result of findChildViewById is cast to, so a view of
      // another class under this id fails with ClassCastException rather than a null result.
      ConstrainedHeightImageView mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }

      id = R.id.processingLoader;
      UdLoaderView processingLoader = ViewBindings.findChildViewById(rootView, id);
      if (processingLoader == null) {
        break missingId;
      }

      id = R.id.submitProgress;
      LinearProgressView submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ProfileDialogUploadFileBinding((ConstraintLayout) rootView, btnClose, btnReplace,
          btnSubmit, captionMaxLengthCounter, etCaption, ilCaption, mediaPreview, processingLoader,
          submitProgress, tvSubmit, tvTitle);
    }
    // Turns the stored id into its package:id/name form so the NullPointerException message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
