/*
 * Gives typed access to the spam report layout: a ConstraintLayout root, a form container, a
 * comment EditText, a send TextView, a back arrow, a progress bar and a top bar. Either inflate
 * overload builds the tree and calls bind. bind looks up the six views in order and throws on the
 * first one absent. Only a fully resolved tree reaches the private constructor.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Класс привязки представлений для XML-макета
 * {@link R.layout#activity_report_spam}.
 */
@SuppressWarnings("all")
public final class ActivityReportSpamBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final references into the tree under rootView, assigned once by the
   * constructor.
   */
  @NonNull
  public final LinearLayout containerReportSpamForm;

  @NonNull
  public final EditText editTextRatingComment;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewSendReport;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private; instances come only from bind, after each argument has passed its null check.
   */
  private ActivityReportSpamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerReportSpamForm, @NonNull EditText editTextRatingComment,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewSendReport, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.containerReportSpamForm = containerReportSpamForm;
    this.editTextRatingComment = editTextRatingComment;
    this.imageViewBackArrow = imageViewBackArrow;
    this.progressBar = progressBar;
    this.textViewSendReport = textViewSendReport;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSpamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself, which bind expects;
    // attaching, when requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_report_spam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSpamBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the code past the block knows which
    // view was missing.
    int id;
    // The break on any null skips straight past the return. With editTextRatingComment missing,
    // only the first lookup succeeds and the second one breaks.
    missingId: {
      id = R.id.containerReportSpamForm;
      LinearLayout containerReportSpamForm = rootView.findViewById(id);
      if (containerReportSpamForm == null) {
        break missingId;
      }

      id = R.id.editTextRatingComment;
      EditText editTextRatingComment = rootView.findViewById(id);
      if (editTextRatingComment == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewSendReport;
      TextView textViewSendReport = rootView.findViewById(id);
      if (textViewSendReport == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityReportSpamBinding((ConstraintLayout) rootView, containerReportSpamForm,
          editTextRatingComment, imageViewBackArrow, progressBar, textViewSendReport, topBar);
    }
    // Yields a name such as "com.ixnotor.udimiapp:id/editTextRatingComment".
    String missingId = rootView.getResources().getResourceName(id);
    // Control arrives here only by a break, so the thrown message always names a view the tree
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
