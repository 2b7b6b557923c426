/*
 * Binds one rating filter row: a LinearLayout root with count, name and percent text views. The
 * rating summary binding reuses it for its three nested filter rows. bind checks the three ids in
 * order and casts the root, failing on the first missing view with its resource name.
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

public final class ProfileItemRatingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvPercent;

  /**
   * Reached only through bind, which rules out null views before calling.
   */
  private ProfileItemRatingFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvFilterName, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvFilterName = tvFilterName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRatingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemRatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so bind receives the row
    // itself and not the parent.
    View root = inflater.inflate(R.layout.profile_item_rating_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemRatingFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // When this row is an include inside another layout, rootView is the included view, so the
      // include's root must stay a LinearLayout for this cast to pass.
      return new ProfileItemRatingFilterBinding((LinearLayout) rootView, tvCount, tvFilterName,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
