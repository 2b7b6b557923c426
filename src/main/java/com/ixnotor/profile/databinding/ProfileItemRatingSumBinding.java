/*
 * Binds the rating summary layout: a ConstraintLayout holding a summary text, a spacer and a
 * LinearLayout with three included filter rows. bind resolves each filter include and immediately
 * wraps it in a ProfileItemRatingFilterBinding, so callers read a row's views as filter1.tvCount
 * and so on. Lookups run in a fixed order and stop at the first missing id, which is reported by
 * its resource name.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemRatingSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three filter fields share one row binding type; which rating filter each row shows is
   * decided by the code that fills them in, not here.
   */
  @NonNull
  public final ProfileItemRatingFilterBinding filter1;

  @NonNull
  public final ProfileItemRatingFilterBinding filter2;

  @NonNull
  public final ProfileItemRatingFilterBinding filter3;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRatingSummary;

  private ProfileItemRatingSumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileItemRatingFilterBinding filter1,
      @NonNull ProfileItemRatingFilterBinding filter2,
      @NonNull ProfileItemRatingFilterBinding filter3, @NonNull LinearLayout layoutFilters,
      @NonNull Space space, @NonNull TextView tvRatingSummary) {
    this.rootView = rootView;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.layoutFilters = layoutFilters;
    this.space = space;
    this.tvRatingSummary = tvRatingSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRatingSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemRatingSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_rating_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemRatingSumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter1;
      // Looked up as a plain View because it only feeds the nested bind, which does its own cast
      // to LinearLayout.
      View filter1 = ViewBindings.findChildViewById(rootView, id);
      if (filter1 == null) {
        break missingId;
      }
      // The nested bind looks for tvCount, tvFilterName and tvPercent under this row. A row
      // lacking any of them throws from inside that call with that child's name, before filter2 is
      // checked.
      ProfileItemRatingFilterBinding binding_filter1 = ProfileItemRatingFilterBinding.bind(filter1);

      id = R.id.filter2;
      View filter2 = ViewBindings.findChildViewById(rootView, id);
      if (filter2 == null) {
        break missingId;
      }
      ProfileItemRatingFilterBinding binding_filter2 = ProfileItemRatingFilterBinding.bind(filter2);

      id = R.id.filter3;
      View filter3 = ViewBindings.findChildViewById(rootView, id);
      if (filter3 == null) {
        break missingId;
      }
      ProfileItemRatingFilterBinding binding_filter3 = ProfileItemRatingFilterBinding.bind(filter3);

      id = R.id.layoutFilters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRatingSummary;
      TextView tvRatingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSummary == null) {
        break missingId;
      }

      // Only the ConstraintLayout cast can still fail here; the filter bindings were built from
      // views already found.
      return new ProfileItemRatingSumBinding((ConstraintLayout) rootView, binding_filter1,
          binding_filter2, binding_filter3, layoutFilters, space, tvRatingSummary);
    }
    // id still names the lookup that broke out, such as filter3 when only the first two rows
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
