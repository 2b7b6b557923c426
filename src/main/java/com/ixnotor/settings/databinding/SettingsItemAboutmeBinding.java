/*
 * Holds the views of one settings_item_aboutme entry: a ConstraintLayout root with five TextViews
 * (title, two labels, error and saved), an EditText named text and a nested RecyclerView rvNiches.
 * bind resolves the seven children in alphabetical field order and fails with the name of the
 * first one missing, so all seven must exist in the layout. The class only hands out references;
 * nothing here sets text, visibility or an adapter on any of them.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.settings.R;

public final class SettingsItemAboutmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView labelAboutMe;

  @NonNull
  public final TextView labelListNiches;

  @NonNull
  public final RecyclerView rvNiches;

  @NonNull
  public final TextView saved;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  /**
   * Eight arguments in the same order as the fields; bind passes them by position, so reordering
   * parameters without updating the call would silently swap the same-typed TextViews.
   */
  private SettingsItemAboutmeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView error,
      @NonNull TextView labelAboutMe, @NonNull TextView labelListNiches,
      @NonNull RecyclerView rvNiches, @NonNull TextView saved, @NonNull EditText text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.error = error;
    this.labelAboutMe = labelAboutMe;
    this.labelListNiches = labelListNiches;
    this.rvNiches = rvNiches;
    this.saved = saved;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemAboutmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemAboutmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent decides; when it is true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.settings_item_aboutme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemAboutmeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.labelAboutMe;
      TextView labelAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (labelAboutMe == null) {
        break missingId;
      }

      id = R.id.labelListNiches;
      TextView labelListNiches = ViewBindings.findChildViewById(rootView, id);
      if (labelListNiches == null) {
        break missingId;
      }

      id = R.id.rvNiches;
      // rvNiches is a RecyclerView nested inside this item; it is found like any other child and
      // gets no adapter or layout manager here.
      RecyclerView rvNiches = ViewBindings.findChildViewById(rootView, id);
      if (rvNiches == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the getRoot return type.
      return new SettingsItemAboutmeBinding((ConstraintLayout) rootView, error, labelAboutMe,
          labelListNiches, rvNiches, saved, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
