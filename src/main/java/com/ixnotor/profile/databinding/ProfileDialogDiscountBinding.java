/*
 * Gives typed access to the discount dialog's done button and title. Either inflate overload
 * creates the view tree from the layout resource and passes it to bind. bind checks both children
 * in turn and builds the binding around the root only if each is present; otherwise it throws with
 * the missing ID's resource name.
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

import com.ixnotor.profile.R;

/**
 * Binding for the dialog that tells an automatic discount was applied.
 */
public final class ProfileDialogDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView title;

  private ProfileDialogDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied through a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogDiscountBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. If btnDone is found and title is not, it still holds R.id.title
    // when the block is left, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with both views found; a root that is not a ConstraintLayout makes the cast
      // fail.
      return new ProfileDialogDiscountBinding((ConstraintLayout) rootView, btnDone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
