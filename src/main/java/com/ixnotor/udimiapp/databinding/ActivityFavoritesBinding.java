/*
 * Gives typed, final access to the six views of the activity_favorites layout, whose top view is a
 * LinearLayout. Both inflate methods end in bind, which finds each view by id in alphabetical
 * order of the field names and passes them with the root to the private constructor. The first id
 * that finds no view stops the lookup and raises an exception naming that id, so a returned
 * binding has no null fields.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgainFavorites;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final LinearLayout linearLayoutErrorContainer;

  /**
   * Only the RecyclerView is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView listFavorites;

  @NonNull
  public final MaterialProgressBar progressBarFavorites;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgainFavorites, @NonNull LinearLayout containerPlaceholder,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull LinearLayout linearLayoutErrorContainer, @NonNull RecyclerView listFavorites,
      @NonNull MaterialProgressBar progressBarFavorites) {
    this.rootView = rootView;
    this.btnTryAgainFavorites = btnTryAgainFavorites;
    this.containerPlaceholder = containerPlaceholder;
    this.imageViewBackArrow = imageViewBackArrow;
    this.linearLayoutErrorContainer = linearLayoutErrorContainer;
    this.listFavorites = listFavorites;
    this.progressBarFavorites = progressBarFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can derive layout params from it without
    // attaching; attaching happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it is reached only by a break.
    missingId: {
      // If btnTryAgainFavorites and listFavorites are both absent, the error names
      // btnTryAgainFavorites, the earlier lookup.
      id = R.id.btnTryAgainFavorites;
      Button btnTryAgainFavorites = rootView.findViewById(id);
      if (btnTryAgainFavorites == null) {
        break missingId;
      }

      id = R.id.containerPlaceholder;
      LinearLayout containerPlaceholder = rootView.findViewById(id);
      if (containerPlaceholder == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.linearLayoutErrorContainer;
      LinearLayout linearLayoutErrorContainer = rootView.findViewById(id);
      if (linearLayoutErrorContainer == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = rootView.findViewById(id);
      if (listFavorites == null) {
        break missingId;
      }

      id = R.id.progressBarFavorites;
      MaterialProgressBar progressBarFavorites = rootView.findViewById(id);
      if (progressBarFavorites == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout, even when every lookup
      // succeeded.
      return new ActivityFavoritesBinding((LinearLayout) rootView, btnTryAgainFavorites,
          containerPlaceholder, imageViewBackArrow, linearLayoutErrorContainer, listFavorites,
          progressBarFavorites);
    }
    // getResourceName gives the full package:type/entry name, so a missing listFavorites yields a
    // message ending in id/listFavorites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
