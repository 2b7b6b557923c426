/*
 * Binds the FAQ editor dialog layout to typed fields for its two buttons, two text inputs and the
 * validation message. The inflate overloads create the view tree and call bind. bind fetches the
 * five children one by one and constructs the binding only when every lookup returns a view. The
 * first failed lookup stops the search and throws with that view's resource name.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;

/**
 * Binding for the FAQ item editor dialog.
 */
public final class ProfileDialogFaqEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnDelete;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final TextView tvValidationError;

  private ProfileDialogFaqEditorBinding(@NonNull ConstraintLayout rootView, @NonNull UdButton btnDelete, @NonNull UdButton btnSave, @NonNull EditText etAnswer, @NonNull EditText etQuestion, @NonNull TextView tvValidationError) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
    this.tvValidationError = tvValidationError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogFaqEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogFaqEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the view can be added by hand. When attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.profile_dialog_faq_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogFaqEditorBinding bind(@NonNull View rootView) {
    // Lookups go btnDelete, btnSave, etAnswer, etQuestion, tvValidationError. If etAnswer is
    // missing, id stays R.id.etAnswer, the message names it, and the last two views are never
    // looked up.
    int id;
    missingId: {
      id = R.id.btnDelete;
      UdButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.tvValidationError;
      TextView tvValidationError = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationError == null) {
        break missingId;
      }

      // All five views were found. The root is cast to ConstraintLayout, so any other root type
      // throws a ClassCastException here.
      return new ProfileDialogFaqEditorBinding((ConstraintLayout) rootView, btnDelete, btnSave, etAnswer, etQuestion, tvValidationError);
    }
    // The name comes from the current resources for the ID that failed, not from the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
