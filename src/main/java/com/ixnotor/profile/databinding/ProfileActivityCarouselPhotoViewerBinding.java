/*
 * Wraps the inflated photo pager layout so callers reach its ViewPager2 without lookups. Both
 * inflate methods build the view tree from the layout resource and pass it to bind. bind finds the
 * pager and stores it with the root, and a missing pager ends in an exception instead of a
 * binding.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.profile.R;

/**
 * Binding for the full-screen offer photo pager.
 */
public final class ProfileActivityCarouselPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ProfileActivityCarouselPhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityCarouselPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML have no container to be built from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityCarouselPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params, and attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_activity_carousel_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityCarouselPhotoViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID being looked up, so the exception after the block names the resource that
      // was not found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type fails with a
      // ClassCastException.
      return new ProfileActivityCarouselPhotoViewerBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
