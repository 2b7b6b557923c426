/*
 * Holds typed references to the views of the activity_base layout, whose root is a
 * DrawerLayoutContainer. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and builds the binding. If any child is absent, it throws a
 * NullPointerException naming that view's resource.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final View bottomNavShadow;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityBaseBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull View bottomNavShadow, @NonNull BottomNavBar bottomNavigationBar,
      @NonNull FrameLayout content, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.bottomNavShadow = bottomNavShadow;
    this.bottomNavigationBar = bottomNavigationBar;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout parameters, and
    // attached by hand afterwards. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed.
      id = R.id.bottomNavShadow;
      View bottomNavShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavShadow == null) {
        break missingId;
      }

      id = R.id.bottomNavigationBar;
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // drawerLayout is the root itself rather than a looked-up child, so it and getRoot() return
      // the same object. A root of any other type fails this cast with ClassCastException.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((DrawerLayoutContainer) rootView, bottomNavShadow,
          bottomNavigationBar, content, drawerLayout, mainContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
