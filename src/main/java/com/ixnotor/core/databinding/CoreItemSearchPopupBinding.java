/*
 * Binds the search popup item layout, exposing the clear and search buttons, the text field, its
 * container and the validation error text under a UdSearchPopupItemView root. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the five children in order and
 * throws on the first one that is missing, so a layout edit that drops an id fails on the first
 * bind.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.search_popup.UdSearchPopupItemView;

public final class CoreItemSearchPopupBinding implements ViewBinding {
  /**
   * Typed as the custom root view, so getRoot returns a UdSearchPopupItemView and call sites need
   * no further cast.
   */
  @NonNull
  private final UdSearchPopupItemView rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout containerTextField;

  @NonNull
  public final TextView textField;

  @NonNull
  public final TextView validationError;

  private CoreItemSearchPopupBinding(@NonNull UdSearchPopupItemView rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull RelativeLayout containerTextField, @NonNull TextView textField,
      @NonNull TextView validationError) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.containerTextField = containerTextField;
    this.textField = textField;
    this.validationError = validationError;
  }

  @Override
  @NonNull
  public UdSearchPopupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params while the returned root stays the item
    // view itself.
    View root = inflater.inflate(R.layout.core_item_search_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemSearchPopupBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id. For example, if btnClear is
    // found but btnSearch is not, id is R.id.btnSearch at the break and the remaining three
    // lookups are skipped.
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

      id = R.id.containerTextField;
      RelativeLayout containerTextField = ViewBindings.findChildViewById(rootView, id);
      if (containerTextField == null) {
        break missingId;
      }

      id = R.id.textField;
      TextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.validationError;
      TextView validationError = ViewBindings.findChildViewById(rootView, id);
      if (validationError == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a UdSearchPopupItemView.
      return new CoreItemSearchPopupBinding((UdSearchPopupItemView) rootView, btnClear, btnSearch,
          containerTextField, textField, validationError);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
