/*
 * Holds the views of the post-search popup layout: a ConstraintLayout root with a TextField, clear
 * and search buttons, a divider and a RecyclerView. The two inflate methods both end in bind. bind
 * looks up each child by id in a fixed order: btnClear, btnSearch, divider, recyclerView,
 * textField. It stops at the first one it can't find and throws a NullPointerException that names
 * it. On success, the binding holds every view as non-null.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.TextField;
import com.ixnotor.wts.R;

/**
 * Binds R.layout.wts_popup_post_search: the search field with its clear and search buttons, a divider and the
 * preview list, all required.
 */
public final class WtsPopupPostSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as a plain View, so the layout can use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextField textField;

  private WtsPopupPostSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextField textField) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsPopupPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsPopupPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when asked. This keeps the root passed to
    // bind the same whether or not it is attached. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.wts_popup_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsPopupPostSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break report exactly the view that was missing. If
    // several are absent, only the first in this order is named.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textField;
      // TextField is the project's own view class. The layout must declare this child with it, or
      // the assignment fails.
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new WtsPopupPostSearchBinding((ConstraintLayout) rootView, btnClear, btnSearch, divider, recyclerView, textField);
    }
    // The numeric id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
