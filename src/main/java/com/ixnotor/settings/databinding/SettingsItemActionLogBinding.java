/*
 * Wraps one settings_item_action_log row: a LinearLayout root with dateTime and description
 * TextViews, a Guideline, a ShapeableImageView icon, a VisibilityMarkerView and an included
 * load-more layout. bind resolves each child by id in field order. The included layout is found as
 * a plain View and then handed to CoreLayoutLoadMoreBinding.bind, so the loaderLayout field is a
 * nested binding rather than a view. A missing id anywhere stops binding and throws with that id's
 * resource name.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.core.ui.VisibilityMarkerView;
import com.ixnotor.settings.R;

public final class SettingsItemActionLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * Nested binding for the included layout, so its own views are reached through this object
   * rather than through lookups in this class.
   */
  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  private SettingsItemActionLogBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView description, @NonNull Guideline guideline,
      @NonNull ShapeableImageView icon, @NonNull CoreLayoutLoadMoreBinding loaderLayout,
      @NonNull VisibilityMarkerView visibilityMarker) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.description = description;
    this.guideline = guideline;
    this.icon = icon;
    this.loaderLayout = loaderLayout;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemActionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_action_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemActionLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any other child, so removing it from the layout makes bind
      // throw even though nothing in this class reads it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Found as a generic View and checked for null before the nested bind, so a missing include
      // is reported under loaderLayout's own id.
      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Runs before visibilityMarker is looked up, so any failure inside the nested bind surfaces
      // ahead of a missing visibilityMarker.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.visibilityMarker;
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      // Passes binding_loaderLayout, not the raw View, to match the loaderLayout field type.
      return new SettingsItemActionLogBinding((LinearLayout) rootView, dateTime, description,
          guideline, icon, binding_loaderLayout, visibilityMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
