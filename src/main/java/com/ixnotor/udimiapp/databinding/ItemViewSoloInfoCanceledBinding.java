/*
 * Wraps the item_view_solo_info_canceled layout, whose root LinearLayout holds a single
 * textViewCanceledText view. inflate builds the layout and passes the root to bind, which looks
 * that view up by id and throws a NullPointerException naming the id if it is absent, so a binding
 * never holds a null view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * ViewBinding для layout R.layout.item_view_solo_info_canceled.
 */
public final class ItemViewSoloInfoCanceledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCanceledText;

  private ItemViewSoloInfoCanceledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCanceledText) {
    this.rootView = rootView;
    this.textViewCanceledText = textViewCanceledText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloInfoCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation so the returned view is the layout root that bind casts;
    // adding it to parent afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_solo_info_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloInfoCanceledBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A miss breaks past the return straight to the throw, with id still set to
    // R.id.textViewCanceledText.
    missingId: {
      id = R.id.textViewCanceledText;
      TextView textViewCanceledText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCanceledText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ItemViewSoloInfoCanceledBinding((LinearLayout) rootView, textViewCanceledText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
