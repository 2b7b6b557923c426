/*
 * Wraps the report-or-block screen layout: a ConstraintLayout root plus thirteen child views,
 * including two checkboxes, a form container, an error container with retry text, and a progress
 * bar. Both inflate overloads create the tree and pass it to bind. bind checks every view id in a
 * fixed sequence and constructs the binding only when none is missing. The first missing view
 * stops the sequence and becomes an exception that names it, so callers never see a null field.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * {@link R.layout#activity_report_or_block}.
 */
@SuppressWarnings("all")
public final class ActivityReportOrBlockBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which narrows the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set only by the constructor, pointing at a node inside the
   * tree rooted at rootView.
   */
  @NonNull
  public final CheckBox checkboxBlockMessaging;

  @NonNull
  public final CheckBox checkboxHideInSearch;

  @NonNull
  public final LinearLayout containerBlockForm;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewBlockMessagingHint;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewHideInSearchHint;

  @NonNull
  public final TextView textViewReportSpam;

  @NonNull
  public final TextView textViewReportSpamHint;

  @NonNull
  public final TextView textViewTryAgain;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only bind calls this constructor, and it runs only once all thirteen views have been found.
   */
  private ActivityReportOrBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxBlockMessaging, @NonNull CheckBox checkboxHideInSearch,
      @NonNull LinearLayout containerBlockForm, @NonNull LinearLayout containerError,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewBlockMessagingHint, @NonNull TextView textViewError,
      @NonNull TextView textViewHideInSearchHint, @NonNull TextView textViewReportSpam,
      @NonNull TextView textViewReportSpamHint, @NonNull TextView textViewTryAgain,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.checkboxBlockMessaging = checkboxBlockMessaging;
    this.checkboxHideInSearch = checkboxHideInSearch;
    this.containerBlockForm = containerBlockForm;
    this.containerError = containerError;
    this.imageViewBackArrow = imageViewBackArrow;
    this.progressBar = progressBar;
    this.textViewBlockMessagingHint = textViewBlockMessagingHint;
    this.textViewError = textViewError;
    this.textViewHideInSearchHint = textViewHideInSearchHint;
    this.textViewReportSpam = textViewReportSpam;
    this.textViewReportSpamHint = textViewReportSpamHint;
    this.textViewTryAgain = textViewTryAgain;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach. The XML root's
   * layout_* attributes therefore produce no layout params.
   */
  @NonNull
  public static ActivityReportOrBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params that match that container.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityReportOrBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than parent;
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_report_or_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOrBlockBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails and control leaves the block, it names
    // exactly the view that was not found.
    int id;
    // Lookups run top to bottom, and the first null jumps past the return. For example, a tree
    // without containerError stops at the fourth check, and the later views are never searched.
    missingId: {
      id = R.id.checkboxBlockMessaging;
      CheckBox checkboxBlockMessaging = rootView.findViewById(id);
      if (checkboxBlockMessaging == null) {
        break missingId;
      }

      id = R.id.checkboxHideInSearch;
      CheckBox checkboxHideInSearch = rootView.findViewById(id);
      if (checkboxHideInSearch == null) {
        break missingId;
      }

      id = R.id.containerBlockForm;
      LinearLayout containerBlockForm = rootView.findViewById(id);
      if (containerBlockForm == null) {
        break missingId;
      }

      id = R.id.containerError;
      LinearLayout containerError = rootView.findViewById(id);
      if (containerError == null) {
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

      id = R.id.textViewBlockMessagingHint;
      TextView textViewBlockMessagingHint = rootView.findViewById(id);
      if (textViewBlockMessagingHint == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewHideInSearchHint;
      TextView textViewHideInSearchHint = rootView.findViewById(id);
      if (textViewHideInSearchHint == null) {
        break missingId;
      }

      id = R.id.textViewReportSpam;
      TextView textViewReportSpam = rootView.findViewById(id);
      if (textViewReportSpam == null) {
        break missingId;
      }

      id = R.id.textViewReportSpamHint;
      TextView textViewReportSpamHint = rootView.findViewById(id);
      if (textViewReportSpamHint == null) {
        break missingId;
      }

      id = R.id.textViewTryAgain;
      TextView textViewTryAgain = rootView.findViewById(id);
      if (textViewTryAgain == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityReportOrBlockBinding((ConstraintLayout) rootView, checkboxBlockMessaging,
          checkboxHideInSearch, containerBlockForm, containerError, imageViewBackArrow,
          progressBar, textViewBlockMessagingHint, textViewError, textViewHideInSearchHint,
          textViewReportSpam, textViewReportSpamHint, textViewTryAgain, topBar);
    }
    // For example "com.ixnotor.udimiapp:id/topBar" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
