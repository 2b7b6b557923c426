/*
 * Holds typed references to the views of the visibility-boost item layout, whose root is a
 * VisibilityBoostView. Callers either go through inflate, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up the five required children by id and
 * builds an instance only when every one is found, so no field of a returned binding is null.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;
import com.ixnotor.profile.visibility_boost.VisibilityBoostView;

public final class ProfileItemVisibilityBoostBinding implements ViewBinding {
  @NonNull
  private final VisibilityBoostView rootView;

  @NonNull
  public final TextView autobump;

  @NonNull
  public final UdButton btnBumpSoloDeal;

  @NonNull
  public final UdButton btnPromoteProfile;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionLayout;

  private ProfileItemVisibilityBoostBinding(@NonNull VisibilityBoostView rootView,
      @NonNull TextView autobump, @NonNull UdButton btnBumpSoloDeal,
      @NonNull UdButton btnPromoteProfile, @NonNull TextView position,
      @NonNull LinearLayout positionLayout) {
    this.rootView = rootView;
    this.autobump = autobump;
    this.btnBumpSoloDeal = btnBumpSoloDeal;
    this.btnPromoteProfile = btnPromoteProfile;
    this.position = position;
    this.positionLayout = positionLayout;
  }

  @Override
  @NonNull
  public VisibilityBoostView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemVisibilityBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root-level layout parameters are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemVisibilityBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_visibility_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemVisibilityBoostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.autobump;
      TextView autobump = ViewBindings.findChildViewById(rootView, id);
      if (autobump == null) {
        break missingId;
      }

      id = R.id.btnBumpSoloDeal;
      UdButton btnBumpSoloDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnBumpSoloDeal == null) {
        break missingId;
      }

      id = R.id.btnPromoteProfile;
      UdButton btnPromoteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoteProfile == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      // If the root is not a VisibilityBoostView, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ProfileItemVisibilityBoostBinding((VisibilityBoostView) rootView, autobump,
          btnBumpSoloDeal, btnPromoteProfile, position, positionLayout);
    }
    // For example, with both position and positionLayout absent, the break happens at position, so
    // only a name of the form package:id/position reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
