/*
 * Binds the home_view_chart_marker layout, a LinearLayout root holding three TextViews, into final
 * fields. inflate builds the view and passes it to bind. The root also serves as the content
 * field, so bind looks up only the three TextViews in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeViewChartMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, so changing content changes the root itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private HomeViewChartMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because the attach below calls
    // parent.addView.
    View root = inflater.inflate(R.layout.home_view_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewChartMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast instead of by lookup, so content can never be the reported
      // missing view. A root that is not a LinearLayout throws ClassCastException here, before any
      // id is checked.
      LinearLayout content = (LinearLayout) rootView;

      // If tvDate is missing, binding stops here and tvDescription and tvTitle are never looked
      // up.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeViewChartMarkerBinding((LinearLayout) rootView, content, tvDate, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing TextView by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
