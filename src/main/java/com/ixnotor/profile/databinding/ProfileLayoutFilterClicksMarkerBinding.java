/*
 * Binds the profile_layout_filter_clicks_marker layout, a LinearLayout root holding three
 * TextViews, to typed fields. inflate creates the views and passes the root to bind, which finds
 * each TextView by id and either returns a filled binding or throws a NullPointerException naming
 * the first missing id.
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

import com.ixnotor.profile.R;

public final class ProfileLayoutFilterClicksMarkerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and bind casts the inflated root to it, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvFilteredClicks;

  @NonNull
  public final TextView tvSoloDate;

  private ProfileLayoutFilterClicksMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAverage, @NonNull TextView tvFilteredClicks, @NonNull TextView tvSoloDate) {
    this.rootView = rootView;
    this.tvAverage = tvAverage;
    this.tvFilteredClicks = tvFilteredClicks;
    this.tvSoloDate = tvSoloDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutFilterClicksMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutFilterClicksMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so the inflater returns the layout root for bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.profile_layout_filter_clicks_marker, parent, false);
    // Calls addView on the parent, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutFilterClicksMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in declaration order and stop at the first null. If tvAverage and tvSoloDate are
    // both absent, only tvAverage is reported, because its break happens first.
    missingId: {
      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvFilteredClicks;
      TextView tvFilteredClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredClicks == null) {
        break missingId;
      }

      id = R.id.tvSoloDate;
      TextView tvSoloDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSoloDate == null) {
        break missingId;
      }

      // The root cast comes last, after all three TextViews are found.
      return new ProfileLayoutFilterClicksMarkerBinding((LinearLayout) rootView, tvAverage,
          tvFilteredClicks, tvSoloDate);
    }
    // id still holds the value set just before the failed lookup, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
