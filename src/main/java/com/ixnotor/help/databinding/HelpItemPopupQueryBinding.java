/*
 * Binds help_item_popup_query: a LinearLayout root holding a btnClear ImageView and a query
 * TextView. Both inflate overloads end in bind. bind finds the children in the order btnClear,
 * then query, and throws naming the first one absent.
 */
package com.ixnotor.help.databinding;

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

import com.ixnotor.help.R;

public final class HelpItemPopupQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView query;

  private HelpItemPopupQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear, @NonNull TextView query) {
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
  public static HelpItemPopupQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemPopupQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching afterwards keeps the returned view the
    // row root rather than the parent.
    View root = inflater.inflate(R.layout.help_item_popup_query, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemPopupQueryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: a break leaves id set to the lookup that
    // failed. If btnClear is missing, query is never searched.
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

      // Only reached with both views found. The root must be a LinearLayout, or the cast throws.
      return new HelpItemPopupQueryBinding((LinearLayout) rootView, btnClear, query);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
