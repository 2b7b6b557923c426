/*
 * Binds settings_item_section_search, a ConstraintLayout header with a title and a search box that
 * holds a text field plus search and clear icons. Callers inflate it or bind an existing root;
 * bind resolves the five IDs in a fixed order and throws naming the first one absent. The
 * resulting fields are final, so each instance refers to a single inflated tree.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.settings.R;

public final class SettingsItemSectionSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its name and the ID R.id.btnClearSeach used in bind must change together.
   */
  @NonNull
  public final ImageView btnClearSeach;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView title;

  private SettingsItemSectionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearSeach, @NonNull ImageView btnSearch,
      @NonNull LinearLayout searchBox, @NonNull EditText searchField, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClearSeach = btnClearSeach;
    this.btnSearch = btnSearch;
    this.searchBox = searchBox;
    this.searchField = searchField;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind gets the header root rather than the
    // parent.
    View root = inflater.inflate(R.layout.settings_item_section_search, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSectionSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // If searchBox is missing, btnClearSeach and btnSearch have already been found, and the
      // exception names searchBox.
      id = R.id.btnClearSeach;
      ImageView btnClearSeach = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSeach == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchField;
      // The generic result is cast at this assignment, so a view with this ID that is not an
      // EditText throws ClassCastException here.
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SettingsItemSectionSearchBinding((ConstraintLayout) rootView, btnClearSeach,
          btnSearch, searchBox, searchField, title);
    }
    // Only reached through a break; id is the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
