/*
 * Binds the wts_item_search layout, a SearchItemView root holding two ImageView buttons, a
 * RelativeLayout container and a TextView field. inflate creates the tree without attaching, adds
 * it to parent when attachToParent is true, and passes it to bind. bind looks up btnClear,
 * btnSearch, containerTextField and textField in that order and throws a NullPointerException
 * naming the first one absent.
 */
package com.ixnotor.wts.databinding;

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

import com.ixnotor.wts.R;
import com.ixnotor.wts.view.search.SearchItemView;

public final class WtsItemSearchBinding implements ViewBinding {
  @NonNull
  private final SearchItemView rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout containerTextField;

  /**
   * Typed as TextView, so a subclass placed in the layout still binds here, and callers that need
   * the subtype must cast.
   */
  @NonNull
  public final TextView textField;

  private WtsItemSearchBinding(@NonNull SearchItemView rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull RelativeLayout containerTextField,
      @NonNull TextView textField) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.containerTextField = containerTextField;
    this.textField = textField;
  }

  @Override
  @NonNull
  public SearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the SearchItemView root rather than parent; attaching with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wts_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    // Example: with btnSearch and textField both absent, btnClear is found, the btnSearch lookup
    // fails first, and the error names btnSearch.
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

      // Cast to SearchItemView only after the four lookups; a root of another class throws
      // ClassCastException.
      return new WtsItemSearchBinding((SearchItemView) rootView, btnClear, btnSearch,
          containerTextField, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
