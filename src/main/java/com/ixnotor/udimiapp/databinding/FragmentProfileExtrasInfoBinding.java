/*
 * Wraps the fragment_profile_extras_info layout: inflate builds the tree, and bind finds the
 * RecyclerView and the progress bar by ID, throwing a NullPointerException that names the first
 * missing ID. The root must be a RelativeLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentProfileExtrasInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView extrasRatingsList;

  @NonNull
  public final MaterialProgressBar progressBar;

  private FragmentProfileExtrasInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView extrasRatingsList, @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.extrasRatingsList = extrasRatingsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileExtrasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent only supplies layout params. With
   * attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentProfileExtrasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_extras_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileExtrasInfoBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error path can report which one was absent;
    // extrasRatingsList is checked before progressBar.
    int id;
    missingId: {
      id = R.id.extrasRatingsList;
      RecyclerView extrasRatingsList = (RecyclerView) rootView.findViewById(id);
      if (extrasRatingsList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = (MaterialProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentProfileExtrasInfoBinding((RelativeLayout) rootView, extrasRatingsList,
          progressBar);
    }
    // Reached only through a break, since the constructor call above returns otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
