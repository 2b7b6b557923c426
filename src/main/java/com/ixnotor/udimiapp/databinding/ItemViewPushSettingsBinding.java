/*
 * Wraps one inflated item_view_push_settings tree so callers reach its title and value text views
 * through fields instead of repeated lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind finds each required child and checks it, and only then runs the private
 * constructor. A missing child ends in an exception that names its resource, so a binding never
 * holds a null view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewPushSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot() returns it, so it is what a caller
   * adds to a list or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPushSettingsTitle;

  @NonNull
  public final TextView textViewPushSettingsValue;

  private ItemViewPushSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPushSettingsTitle, @NonNull TextView textViewPushSettingsValue) {
    this.rootView = rootView;
    this.textViewPushSettingsTitle = textViewPushSettingsTitle;
    this.textViewPushSettingsValue = textViewPushSettingsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching happens
    // separately below, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPushSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the resource just searched. If only the
    // title is found, the message names textViewPushSettingsValue.
    missingId: {
      id = R.id.textViewPushSettingsTitle;
      TextView textViewPushSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPushSettingsTitle == null) {
        break missingId;
      }

      id = R.id.textViewPushSettingsValue;
      TextView textViewPushSettingsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPushSettingsValue == null) {
        break missingId;
      }

      return new ItemViewPushSettingsBinding((LinearLayout) rootView, textViewPushSettingsTitle,
          textViewPushSettingsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
