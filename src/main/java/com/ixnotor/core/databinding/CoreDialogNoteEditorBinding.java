/*
 * Binds the note editor dialog layout, a ConstraintLayout root holding a header, a text field and
 * a save button, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * the three children in a fixed order and either builds the binding or throws naming the first
 * missing one.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;

public final class CoreDialogNoteEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final TextField textField;

  @NonNull
  public final TextView tvHeader;

  private CoreDialogNoteEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdButton btnSave, @NonNull TextField textField, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.textField = textField;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout parameters, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.core_dialog_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogNoteEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its search, so breaking out of this block keeps the id of the view
    // that was missing, e.g. R.id.textField when only btnSave was found.
    missingId: {
      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.textField;
      // The generic lookup result is typed by this variable; a view with this id that is not a
      // TextField throws ClassCastException here.
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout.
      return new CoreDialogNoteEditorBinding((ConstraintLayout) rootView, btnSave, textField,
          tvHeader);
    }
    // The missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
