/*
 * Binds the views of the profile_dialog_tag_editor layout, a save button, a text field and two
 * text views, to final fields next to the root ConstraintLayout. inflate builds the layout and
 * hands its root to bind, while bind alone can wrap a view that is already inflated. bind fails on
 * the first absent id, so callers get either all four views or an exception.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;

public final class ProfileDialogTagEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnSave;

  @NonNull
  public final TextField textField;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ProfileDialogTagEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdButton btnSave, @NonNull TextField textField, @NonNull TextView tvHeader,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.textField = textField;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogTagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogTagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_dialog_tag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogTagEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break the id of the first missing view remains
    // in id. If btnSave and tvHint are both absent, btnSave is the one reported.
    missingId: {
      id = R.id.btnSave;
      UdButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ProfileDialogTagEditorBinding((ConstraintLayout) rootView, btnSave, textField,
          tvHeader, tvHint);
    }
    // Resolves the id to its resource name so the message identifies the view; an id unknown to
    // these resources would make this lookup throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
