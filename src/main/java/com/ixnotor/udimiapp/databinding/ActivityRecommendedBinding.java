/*
 * Gives typed access to the views of the recommended list layout. The inflate methods build the
 * tree from R.layout.activity_recommended and pass its root to bind. bind looks up each required
 * view by id and stores them, with the root cast to LinearLayout, in a new binding. If a view is
 * absent, bind throws a NullPointerException naming the first such id and returns nothing.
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

/**
 * The only way to get an instance is bind, since the constructor is private, so each field refers
 * to a view that bind found.
 */
public final class ActivityRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgainRecommended;

  @NonNull
  public final Button buttonMoreInfo;

  @NonNull
  public final Button buttonShareThisList;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final LinearLayout linearLayoutErrorContainer;

  @NonNull
  public final RecyclerView listRecommended;

  /**
   * This field's type comes from the materialprogressbar library, so the layout must declare that
   * class under this id, or the lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar progressBarRecommended;

  /**
   * Assigns the views in the order bind passes them; it checks neither null nor type.
   */
  private ActivityRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgainRecommended, @NonNull Button buttonMoreInfo,
      @NonNull Button buttonShareThisList, @NonNull LinearLayout containerPlaceholder,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull LinearLayout linearLayoutErrorContainer, @NonNull RecyclerView listRecommended,
      @NonNull MaterialProgressBar progressBarRecommended) {
    this.rootView = rootView;
    this.btnTryAgainRecommended = btnTryAgainRecommended;
    this.buttonMoreInfo = buttonMoreInfo;
    this.buttonShareThisList = buttonShareThisList;
    this.containerPlaceholder = containerPlaceholder;
    this.imageViewBackArrow = imageViewBackArrow;
    this.linearLayoutErrorContainer = linearLayoutErrorContainer;
    this.listRecommended = listRecommended;
    this.progressBarRecommended = progressBarRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned tree is detached and its root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind then casts. Any parent
    // given is used only to create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_recommended, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so a missing view throws after the root is already in
      // parent. A null parent with attachToParent set fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. The checks run in the listed order,
   * so if buttonMoreInfo and listRecommended are both missing, the message names buttonMoreInfo.
   */
  @NonNull
  public static ActivityRecommendedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnTryAgainRecommended;
      Button btnTryAgainRecommended = rootView.findViewById(id);
      if (btnTryAgainRecommended == null) {
        break missingId;
      }

      id = R.id.buttonMoreInfo;
      Button buttonMoreInfo = rootView.findViewById(id);
      if (buttonMoreInfo == null) {
        break missingId;
      }

      id = R.id.buttonShareThisList;
      Button buttonShareThisList = rootView.findViewById(id);
      if (buttonShareThisList == null) {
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

      id = R.id.listRecommended;
      RecyclerView listRecommended = rootView.findViewById(id);
      if (listRecommended == null) {
        break missingId;
      }

      id = R.id.progressBarRecommended;
      MaterialProgressBar progressBarRecommended = rootView.findViewById(id);
      if (progressBarRecommended == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a root of another class
      // gives a ClassCastException, not the missing-view message.
      return new ActivityRecommendedBinding((LinearLayout) rootView, btnTryAgainRecommended,
          buttonMoreInfo, buttonShareThisList, containerPlaceholder, imageViewBackArrow,
          linearLayoutErrorContainer, listRecommended, progressBarRecommended);
    }
    // Converts the id left by the failed lookup into its full package:id/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
