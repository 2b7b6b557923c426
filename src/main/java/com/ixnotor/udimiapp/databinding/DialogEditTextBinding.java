/*
 * Binds the dialog_edit_text layout, a FrameLayout wrapping one EditText, to typed fields. Either
 * inflate overload builds the tree and hands it to bind, which requires the EditText to be present
 * and casts the root to FrameLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed, so an absent etDialog is the only lookup that can make bind throw.
   */
  @NonNull
  public final EditText etDialog;

  private DialogEditTextBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialog) {
    this.rootView = rootView;
    this.etDialog = etDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the same single exit used for longer layouts. Here one lookup
    // decides between returning and throwing.
    missingId: {
      id = R.id.etDialog;
      EditText etDialog = ViewBindings.findChildViewById(rootView, id);
      if (etDialog == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, after the child was found.
      return new DialogEditTextBinding((FrameLayout) rootView, etDialog);
    }
    // Only reached when etDialog was missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
