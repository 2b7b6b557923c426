/*
 * Gives typed access to the home activity layout: a DrawerLayoutContainer root with a bottom bar,
 * its shadow view, a FrameLayout content area and a main container. inflate builds
 * R.layout.activity_home and hands it to bind. bind finds each id under the root, reuses the root
 * as drawerLayout, and throws a NullPointerException naming the first missing id.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final View bottomBarShadow;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as getRoot(); bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityHomeBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull View bottomBarShadow, @NonNull BottomNavBar bottomNavigationBar,
      @NonNull FrameLayout content, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.bottomBarShadow = bottomBarShadow;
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
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root of the layout is returned; when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the missing resource, and the throw
    // after the block names it; the order of lookups decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.bottomBarShadow;
      View bottomBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarShadow == null) {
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

      // The root is cast here since a search of its children cannot return it; a root of any other
      // type throws ClassCastException.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root is cast once more for the private
      // field.
      return new ActivityHomeBinding((DrawerLayoutContainer) rootView, bottomBarShadow,
          bottomNavigationBar, content, drawerLayout, mainContainer);
    }
    // Builds the exception message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
