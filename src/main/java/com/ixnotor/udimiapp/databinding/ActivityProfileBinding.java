package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

/**
 * Binds R.layout.activity_profile, whose root is a DrawerLayoutContainer. The drawerLayout field
 * and getRoot() return that same object.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  private ActivityProfileBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull FrameLayout containerMain, @NonNull FrameLayout content,
      @NonNull DrawerLayoutContainer drawerLayout) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.content = content;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the two frames are required. If either is missing, bind throws with its resource
      // name.
      id = R.id.containerMain;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast because findChildViewById searches
      // only below rootView. A root of any other class throws ClassCastException here.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      return new ActivityProfileBinding((DrawerLayoutContainer) rootView, containerMain, content,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
