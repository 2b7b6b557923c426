/*
 * Turns the fragment_report_or_block layout, rooted in a ConstraintLayout, into a typed holder for
 * eleven child views. These are a checkbox, two LinearLayout form containers, a comment EditText,
 * a Material progress indicator, five text views and a Material toolbar. The inflate overloads
 * create the view tree and hand it to bind, which checks each child in a flat sequence and throws
 * on the first missing one. Only after all eleven are found does bind call the private
 * constructor, so every public field of a returned instance refers to a located view inside the
 * root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

/**
 * Report or block fragment binding class.
 */
public final class FragmentReportOrBlockBinding implements ViewBinding {
  // root view
  @NonNull
  private final ConstraintLayout rootView;

  // binding
  @NonNull
  public final CheckBox checkboxBlockMessaging;

  @NonNull
  public final LinearLayout containerBlockForm;

  @NonNull
  public final LinearLayout containerReportSpamForm;

  @NonNull
  public final EditText editTextRatingComment;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewBlockMessagingHint;

  @NonNull
  public final TextView textViewReportSpam;

  @NonNull
  public final TextView textViewReportSpamHint;

  @NonNull
  public final TextView textViewSendReport;

  @NonNull
  public final TextView textViewUndoReportSpam;

  /**
   * The field is typed as MaterialToolbar, so the layout must use that class or a subclass for
   * this ID, or the cast in bind fails.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Constructor.
   */
  private FragmentReportOrBlockBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull CheckBox checkboxBlockMessaging,
          @NonNull LinearLayout containerBlockForm,
          @NonNull LinearLayout containerReportSpamForm,
          @NonNull EditText editTextRatingComment,
          @NonNull LinearProgressIndicator progressBar,
          @NonNull TextView textViewBlockMessagingHint,
          @NonNull TextView textViewReportSpam,
          @NonNull TextView textViewReportSpamHint,
          @NonNull TextView textViewSendReport,
          @NonNull TextView textViewUndoReportSpam,
          @NonNull MaterialToolbar toolbar
  ) {
    // These assignments only keep the references passed in. The constructor does no checks of its
    // own, because bind, its only caller, has already rejected any null view.
    this.rootView = rootView;
    this.checkboxBlockMessaging = checkboxBlockMessaging;
    this.containerBlockForm = containerBlockForm;
    this.containerReportSpamForm = containerReportSpamForm;
    this.editTextRatingComment = editTextRatingComment;
    this.progressBar = progressBar;
    this.textViewBlockMessagingHint = textViewBlockMessagingHint;
    this.textViewReportSpam = textViewReportSpam;
    this.textViewReportSpamHint = textViewReportSpamHint;
    this.textViewSendReport = textViewSendReport;
    this.textViewUndoReportSpam = textViewUndoReportSpam;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentReportOrBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentReportOrBlockBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the inflated root itself. The explicit addView then
    // attaches it on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_report_or_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binder.
   */
  @NonNull
  public static FragmentReportOrBlockBinding bind(@NonNull View rootView) {
    // id is declared once and reassigned before each lookup, so the error path always knows which
    // ID it was resolving.
    int id;
    
    // Children are checked in alphabetical order of their field names. The order only decides
    // which absent view is reported when several are missing.
    id = R.id.checkboxBlockMessaging;
    CheckBox checkboxBlockMessaging = ViewBindings.findChildViewById(rootView, id);
    if (checkboxBlockMessaging == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Example: if the layout lacks the checkbox, getResourceName yields
      // com.ixnotor.udimiapp:id/checkboxBlockMessaging, and the exception message ends with that
      // string.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.containerBlockForm;
    LinearLayout containerBlockForm = ViewBindings.findChildViewById(rootView, id);
    if (containerBlockForm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.containerReportSpamForm;
    LinearLayout containerReportSpamForm = ViewBindings.findChildViewById(rootView, id);
    if (containerReportSpamForm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.editTextRatingComment;
    EditText editTextRatingComment = ViewBindings.findChildViewById(rootView, id);
    if (editTextRatingComment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    // findChildViewById is generic, so its result is cast to LinearProgressIndicator at this
    // assignment. A plain ProgressBar under this ID would throw ClassCastException instead of the
    // missing-view error.
    id = R.id.progressBar;
    LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.textViewBlockMessagingHint;
    TextView textViewBlockMessagingHint = ViewBindings.findChildViewById(rootView, id);
    if (textViewBlockMessagingHint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.textViewReportSpam;
    TextView textViewReportSpam = ViewBindings.findChildViewById(rootView, id);
    if (textViewReportSpam == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.textViewReportSpamHint;
    TextView textViewReportSpamHint = ViewBindings.findChildViewById(rootView, id);
    if (textViewReportSpamHint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.textViewSendReport;
    TextView textViewSendReport = ViewBindings.findChildViewById(rootView, id);
    if (textViewSendReport == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    id = R.id.textViewUndoReportSpam;
    TextView textViewUndoReportSpam = ViewBindings.findChildViewById(rootView, id);
    if (textViewUndoReportSpam == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    // This is the last lookup; reaching the return below means all eleven children were found.
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    // The two LinearLayouts and the five TextViews share types, so swapping same-typed arguments
    // would compile yet fill the wrong fields. Keep this order aligned with the constructor's
    // parameter list. The root cast throws ClassCastException if the layout's top element is not a
    // ConstraintLayout.
    return new FragmentReportOrBlockBinding((ConstraintLayout) rootView, checkboxBlockMessaging,
        containerBlockForm, containerReportSpamForm, editTextRatingComment, progressBar,
        textViewBlockMessagingHint, textViewReportSpam, textViewReportSpamHint,
        textViewSendReport, textViewUndoReportSpam, toolbar);
  }
}
