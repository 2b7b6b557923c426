/*
 * Binds the solos_page_base layout to typed fields: a LinearLayout root holding a toolbar, a
 * title, navigate-up, sort and calendar-toggle controls, and a RecyclerView. Both inflate
 * overloads end in bind. bind resolves every child by ID once, so callers reach the views through
 * the fields instead of repeated lookups.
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

public final class SolosPageBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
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

  private SolosPageBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNavigateUp,
      @NonNull TextView btnSort, @NonNull ImageView btnToggleCalendar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull LinearLayout toolbar) {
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
  public static SolosPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given attachToParent false, so the parent only supplies layout
   * parameters and attaching is done here by addView. Passing true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static SolosPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solos_page_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in order inside the missingId block, and the first one that returns null
   * breaks out with id still holding that view's ID. The root is cast to LinearLayout only when
   * all six are found, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static SolosPageBaseBinding bind(@NonNull View rootView) {
    int id;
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

      return new SolosPageBaseBinding((LinearLayout) rootView, btnNavigateUp, btnSort,
          btnToggleCalendar, recyclerView, title, toolbar);
    }
    // Example: if the layout lacks btnSort, the block exits after the second lookup and the
    // exception message ends with the full resource name of R.id.btnSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
