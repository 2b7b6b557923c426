/*
 * Holds direct references to the five child views of the calendar order row layout, so callers
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and hands it to bind, or from bind on a view that already exists. bind checks every
 * required child before the constructor runs, so each public field is set once and is never null
 * afterwards.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.solos.R;

public final class SolosItemCalendarOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView canceled;

  @NonNull
  public final TextView clicks;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Private so that instances come only from bind, which has already found each argument.
   */
  private SolosItemCalendarOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView canceled, @NonNull TextView clicks,
      @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.canceled = canceled;
    this.clicks = clicks;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemCalendarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemCalendarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. Here the parent
    // only supplies layout parameters, and attaching is done by hand below. A true flag with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.solos_item_calendar_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemCalendarOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the break on the first missing view
    // leaves id naming exactly that view. For example, if avatar and canceled are found but clicks
    // is not, the message reports the clicks resource name.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.canceled;
      TextView canceled = ViewBindings.findChildViewById(rootView, id);
      if (canceled == null) {
        break missingId;
      }

      id = R.id.clicks;
      TextView clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SolosItemCalendarOrderBinding((ConstraintLayout) rootView, avatar, canceled,
          clicks, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
