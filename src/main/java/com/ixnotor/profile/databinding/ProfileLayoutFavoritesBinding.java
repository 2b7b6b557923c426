/*
 * Maps the profile_layout_favorites layout onto typed view fields, with a FavoritesView as root.
 * inflate creates the hierarchy and hands it to bind. bind looks up the checkbox, edit frame,
 * loader include, list and label by id in a fixed order. It either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find. The included loader is
 * exposed as its own CoreLayoutInitLoaderBinding instead of a bare View.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.ui.UdCheckbox;
import com.ixnotor.profile.R;
import com.ixnotor.profile.favorites.FavoritesView;

public final class ProfileLayoutFavoritesBinding implements ViewBinding {
  @NonNull
  private final FavoritesView rootView;

  @NonNull
  public final UdCheckbox cbShowToOthers;

  @NonNull
  public final FrameLayout editLayout;

  /**
   * Wraps the included loader layout found under the initLoaderLayout id, giving typed access to
   * its views.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShowToOthers;

  private ProfileLayoutFavoritesBinding(@NonNull FavoritesView rootView,
      @NonNull UdCheckbox cbShowToOthers, @NonNull FrameLayout editLayout,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvShowToOthers) {
    this.rootView = rootView;
    this.cbShowToOthers = cbShowToOthers;
    this.editLayout = editLayout;
    this.initLoaderLayout = initLoaderLayout;
    this.recyclerView = recyclerView;
    this.tvShowToOthers = tvShowToOthers;
  }

  @Override
  @NonNull
  public FavoritesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.profile_layout_favorites, parent, false);
    // When attaching, the caller must supply a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id holding the id just tried. If editLayout is
    // missing, for instance, the cbShowToOthers check has already passed and the exception names
    // editLayout.
    missingId: {
      id = R.id.cbShowToOthers;
      UdCheckbox cbShowToOthers = ViewBindings.findChildViewById(rootView, id);
      if (cbShowToOthers == null) {
        break missingId;
      }

      id = R.id.editLayout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // The nested binding is created only after the include was found, so it never receives null
      // here.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShowToOthers;
      TextView tvShowToOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToOthers == null) {
        break missingId;
      }

      // The cast to FavoritesView is done only after every child is found, so a root of another
      // type fails with ClassCastException rather than the missing-id error.
      return new ProfileLayoutFavoritesBinding((FavoritesView) rootView, cbShowToOthers, editLayout,
          binding_initLoaderLayout, recyclerView, tvShowToOthers);
    }
    // Only reached via break; the message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
