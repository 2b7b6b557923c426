/*
 * Binds the generic dialog frame, a FrameLayout root wrapping one FrameLayout named content.
 * inflate builds the tree and passes the root to bind, which looks up that single child. bind
 * returns the binding when the child exists and otherwise throws naming its id.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;

public final class CoreDialogIxnotorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private CoreDialogIxnotorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogIxnotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogIxnotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; addView below does the attaching, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.core_dialog_ixnotor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogIxnotorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path: a missing content view leaves id
    // set to R.id.content.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Both root and child must be FrameLayouts; any other class fails with ClassCastException.
      return new CoreDialogIxnotorBinding((FrameLayout) rootView, content);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
