/*
 * Binds the confirm dialog layout, a RelativeLayout root holding a title, a cancel text view and
 * an OK button, to typed fields. inflate creates the views and passes the root to bind. bind finds
 * the three children in order and either builds the binding or throws with the first missing id.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.UdButton;

public final class CoreDialogConfirmIxnotorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final UdButton btnOk;

  @NonNull
  public final TextView tvTitle;

  private CoreDialogConfirmIxnotorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull UdButton btnOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogConfirmIxnotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogConfirmIxnotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.core_dialog_confirm_ixnotor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogConfirmIxnotorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup fails and the block is left, id names the
    // view that was not found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // The generic lookup types its result by this variable; a child with this id that is not a
      // UdButton throws ClassCastException here.
      UdButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all three children exist; a root other than RelativeLayout fails the cast.
      return new CoreDialogConfirmIxnotorBinding((RelativeLayout) rootView, btnCancel, btnOk, tvTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
