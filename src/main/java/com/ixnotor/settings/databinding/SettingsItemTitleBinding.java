/*
 * Gives typed access to a LinearLayout row and five descendants: four TextViews (action,
 * btnCollapse, dropPush, title) and the LinearLayout pushDropLayout. inflate creates the tree and
 * hands it to bind, which resolves the children in a fixed order and throws on the first missing
 * id, so a returned binding never holds a null view. The public fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.settings.R;

public final class SettingsItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView btnCollapse;

  @NonNull
  public final TextView dropPush;

  @NonNull
  public final LinearLayout pushDropLayout;

  @NonNull
  public final TextView title;

  private SettingsItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView btnCollapse, @NonNull TextView dropPush,
      @NonNull LinearLayout pushDropLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.btnCollapse = btnCollapse;
    this.dropPush = dropPush;
    this.pushDropLayout = pushDropLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Adding to it happens below and
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run action, btnCollapse, dropPush, pushDropLayout, title. When several are absent,
    // the one earliest in that order is reported; with title and dropPush both missing, the
    // message names dropPush.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnCollapse;
      TextView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.dropPush;
      TextView dropPush = ViewBindings.findChildViewById(rootView, id);
      if (dropPush == null) {
        break missingId;
      }

      id = R.id.pushDropLayout;
      LinearLayout pushDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushDropLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new SettingsItemTitleBinding((LinearLayout) rootView, action, btnCollapse, dropPush,
          pushDropLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
