/*
 * Wraps the home_item_menu layout in a holder that exposes its ConstraintLayout root and five
 * required children: a plain View btn, an icon, and three text views. inflate builds the tree and
 * hands the root to bind. bind confirms each child exists, then creates the holder, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final TextView title;

  /**
   * primaryValue, secondaryValue and title are all TextViews, so their order here must match the
   * order used in bind; swapping them would compile and then fill the wrong fields.
   */
  private HomeItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View btn,
      @NonNull ImageView icon, @NonNull TextView primaryValue, @NonNull TextView secondaryValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.icon = icon;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added manually so that bind receives the layout
    // root instead of the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order btn, icon, primaryValue, secondaryValue, title. For example, if
    // icon is absent, btn was already found and the loop never reaches the three text views.
    missingId: {
      id = R.id.btn;
      View btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryValue;
      TextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.secondaryValue;
      TextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeItemMenuBinding((ConstraintLayout) rootView, btn, icon, primaryValue,
          secondaryValue, title);
    }
    // The message contains the full resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
