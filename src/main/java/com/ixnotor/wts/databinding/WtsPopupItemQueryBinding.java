/*
 * Holds the views of the saved-query row layout: a LinearLayout root with a delete button and the
 * query text. Both inflate methods end in bind, which looks up each required child by id. If a
 * child is missing, bind throws a NullPointerException that names it.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.wts.R;

/**
 * Binds R.layout.wts_popup_item_query: a saved query with its delete button.
 */
public final class WtsPopupItemQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView query;

  private WtsPopupItemQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear, @NonNull TextView query) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsPopupItemQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsPopupItemQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always gets the layout's
    // own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wts_popup_item_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsPopupItemQueryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break out of this block then reports the id that
    // was just looked for.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast.
      return new WtsPopupItemQueryBinding((LinearLayout) rootView, btnClear, query);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
