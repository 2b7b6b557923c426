/*
 * Gives typed access to the help activity layout: an outer DrawerLayoutContainer root and, among
 * its descendants, a second DrawerLayout, a FrameLayout for content, a RecyclerView for a contents
 * menu, the bottom bar and its shadow view. inflate builds R.layout.activity_help and passes the
 * root to bind. bind resolves each id in a fixed order, reuses the root as drawerLayout, and
 * throws a NullPointerException naming the first id that is missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  /**
   * Typed as a plain View but still required: a layout without this id makes bind throw.
   */
  @NonNull
  public final View bottomNavShadow;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final FrameLayout content;

  /**
   * A second drawer inside the root drawer; unlike drawerLayout it is found by id, so it must be a
   * descendant of the root and not the root itself.
   */
  @NonNull
  public final DrawerLayout contentsDrawerLayout;

  /**
   * Same instance as getRoot(), taken from rootView by cast in bind.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RecyclerView rvContentsMenu;

  private ActivityHelpBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull View bottomNavShadow, @NonNull BottomNavBar bottomNavigationBar,
      @NonNull FrameLayout content, @NonNull DrawerLayout contentsDrawerLayout,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull RelativeLayout mainContainer,
      @NonNull RecyclerView rvContentsMenu) {
    this.rootView = rootView;
    this.bottomNavShadow = bottomNavShadow;
    this.bottomNavigationBar = bottomNavigationBar;
    this.content = content;
    this.contentsDrawerLayout = contentsDrawerLayout;
    this.drawerLayout = drawerLayout;
    this.mainContainer = mainContainer;
    this.rvContentsMenu = rvContentsMenu;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root, not the parent, is returned; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labeled block with id naming the missing view; the code
    // after the block reports it.
    missingId: {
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

      id = R.id.contentsDrawerLayout;
      // The implicit cast of the generic lookup result means a view with this id but another type
      // throws ClassCastException instead of breaking out.
      DrawerLayout contentsDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsDrawerLayout == null) {
        break missingId;
      }

      // Done by cast because the child search used for the other fields cannot return the root; a
      // root that is not a DrawerLayoutContainer throws ClassCastException.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rvContentsMenu;
      RecyclerView rvContentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvContentsMenu == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all constructor arguments are
      // non-null.
      return new ActivityHelpBinding((DrawerLayoutContainer) rootView, bottomNavShadow,
          bottomNavigationBar, content, contentsDrawerLayout, drawerLayout, mainContainer,
          rvContentsMenu);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
