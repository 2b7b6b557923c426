/*
 * Holds typed references to the views of the solo_page_base layout: a LinearLayout root with image
 * and text controls, a title, a toolbar LinearLayout and a RecyclerView. Both inflate overloads
 * build the tree from the layout and delegate to bind. bind resolves the six children by id in a
 * fixed order and either returns a binding whose fields are all set or throws naming the first id
 * it could not find.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.solos.R;

public final class SoloPageBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNavigateUp;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final ImageView btnToggleCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private SoloPageBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNavigateUp,
      @NonNull TextView btnSort, @NonNull ImageView btnToggleCalendar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnNavigateUp = btnNavigateUp;
    this.btnSort = btnSort;
    this.btnToggleCalendar = btnToggleCalendar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoloPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoloPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens explicitly afterwards.
    View root = inflater.inflate(R.layout.solo_page_base, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoloPageBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction. For example, if recyclerView is
    // absent, the three views found before it are discarded and id still holds R.id.recyclerView
    // when control reaches the throw.
    missingId: {
      id = R.id.btnNavigateUp;
      ImageView btnNavigateUp = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateUp == null) {
        break missingId;
      }

      id = R.id.btnSort;
      TextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btnToggleCalendar;
      ImageView btnToggleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the bound view itself to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new SoloPageBaseBinding((LinearLayout) rootView, btnNavigateUp, btnSort,
          btnToggleCalendar, recyclerView, title, toolbar);
    }
    // The id is turned into its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
