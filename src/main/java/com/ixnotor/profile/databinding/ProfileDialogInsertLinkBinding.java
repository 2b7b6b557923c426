/*
 * Binds the link editor dialog's layout: close and remove controls, save button, link text and URL
 * fields, and a validation message. inflate creates the views from the layout resource and passes
 * the root to bind. bind resolves six children in declaration order and returns a binding holding
 * them with the root. It throws instead when any one is absent, naming the first missing ID.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;

/**
 * Binding for the link editor dialog of the buy form.
 */
public final class ProfileDialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRemoveLink;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextField etUrl;

  @NonNull
  public final TextView tvValidationError;

  private ProfileDialogInsertLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnRemoveLink, @NonNull UdButton btnSave, @NonNull EditText etText, @NonNull TextField etUrl, @NonNull TextView tvValidationError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRemoveLink = btnRemoveLink;
    this.btnSave = btnSave;
    this.etText = etText;
    this.etUrl = etUrl;
    this.tvValidationError = tvValidationError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params come from a parent and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_dialog_insert_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogInsertLinkBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. With btnClose and btnRemoveLink found but btnSave
    // missing, the loop of checks stops at btnSave and the message names R.id.btnSave.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRemoveLink;
      TextView btnRemoveLink = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLink == null) {
        break missingId;
      }

      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.etUrl;
      // The found view is assigned to a TextField, so a view of another class under this ID fails
      // with a ClassCastException rather than the missing-view error.
      TextField etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tvValidationError;
      TextView tvValidationError = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationError == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a ConstraintLayout for this cast to pass.
      return new ProfileDialogInsertLinkBinding((ConstraintLayout) rootView, btnClose, btnRemoveLink, btnSave, etText, etUrl, tvValidationError);
    }
    // Only reached after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
