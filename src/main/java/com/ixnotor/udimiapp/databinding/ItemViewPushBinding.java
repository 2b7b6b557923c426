/*
 * Wraps the item_view_push layout, a RelativeLayout root holding a SwitchCompat and a TextView.
 * inflate creates the tree and bind resolves the two children by id. The private constructor runs
 * only when both are found.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textViewPushName;

  private ItemViewPushBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchNotification, @NonNull TextView textViewPushName) {
    this.rootView = rootView;
    this.switchNotification = switchNotification;
    this.textViewPushName = textViewPushName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root itself is returned, so bind receives the view it
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_view_push, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If the switch is absent, id still names it at the break, and the text view is never looked
      // up.
      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textViewPushName;
      TextView textViewPushName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPushName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type raises ClassCastException here.
      return new ItemViewPushBinding((RelativeLayout) rootView, switchNotification,
          textViewPushName);
    }
    // getResourceName gives the package-qualified name of the id that failed, such as the one for
    // switchNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
