/*
 * Binds the profile_item_hot_fire layout: a LinearLayout root holding a description TextView and
 * an iconLink ImageView. Both inflate overloads end in bind. bind resolves the children in order
 * and builds the object only when both are present; the first absent id is reported through a
 * NullPointerException.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemHotFireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconLink;

  private ProfileItemHotFireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView iconLink) {
    this.rootView = rootView;
    this.description = description;
    this.iconLink = iconLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemHotFireBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root keeps only its
    // own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemHotFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_hot_fire, parent, false);
    if (attachToParent) {
      // Taking this branch requires parent to be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemHotFireBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // description is resolved before iconLink, and the first lookup to return null jumps out with
    // that id still held in id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconLink;
      ImageView iconLink = ViewBindings.findChildViewById(rootView, id);
      if (iconLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ProfileItemHotFireBinding((LinearLayout) rootView, description, iconLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
