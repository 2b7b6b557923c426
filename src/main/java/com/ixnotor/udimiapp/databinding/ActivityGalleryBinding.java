/*
 * Gives typed access to three views of the gallery layout, whose root is a RelativeLayout. inflate
 * builds R.layout.activity_gallery and passes the root to bind, which resolves the back icon, the
 * button row and the ViewPager2 by id, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.udimiapp.R;

/**
 * Instances come only from inflate or bind, since the constructor is private and every field is
 * final.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout llFullImageButtons;

  @NonNull
  public final ViewPager2 viewPagerGallery;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull LinearLayout llFullImageButtons,
      @NonNull ViewPager2 viewPagerGallery) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.llFullImageButtons = llFullImageButtons;
    this.viewPagerGallery = viewPagerGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, so the returned view is the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup control leaves the block with id still naming the missing view, and the
    // code after the block turns it into the exception message.
    missingId: {
      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.llFullImageButtons;
      LinearLayout llFullImageButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFullImageButtons == null) {
        break missingId;
      }

      id = R.id.viewPagerGallery;
      ViewPager2 viewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityGalleryBinding((RelativeLayout) rootView, imageViewBack,
          llFullImageButtons, viewPagerGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
