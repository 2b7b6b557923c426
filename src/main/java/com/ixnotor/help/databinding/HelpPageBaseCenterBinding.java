/*
 * Binds the help_page_base_center layout, whose root is a LinearLayout, to seven typed children:
 * two ImageView buttons, a UdButton, a FrameLayout content area, two TextViews and a SearchLayout.
 * Control runs from either inflate overload into bind, which resolves the ids in a fixed order and
 * builds the binding only when every one is present. The first absent id stops bind with a
 * NullPointerException naming its resource, and a root of the wrong type stops it with a
 * ClassCastException.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.help.R;
import com.ixnotor.help.help_center.search_popup.SearchLayout;

public final class HelpPageBaseCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final UdButton btnContactSupport;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as a FrameLayout in this binding, whereas help_page_base maps the same R.id.content to a
   * NestedScrollView; each binding's types follow its own layout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView responseTime;

  /**
   * Held as the SearchLayout type, unlike the search popup binding, which maps R.id.searchLayout
   * to a plain LinearLayout.
   */
  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final TextView textField;

  /**
   * Private, so every instance comes from bind after each of the seven views has been checked for
   * null.
   */
  private HelpPageBaseCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull UdButton btnContactSupport, @NonNull ImageView btnSearch,
      @NonNull FrameLayout content, @NonNull TextView responseTime,
      @NonNull SearchLayout searchLayout, @NonNull TextView textField) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnContactSupport = btnContactSupport;
    this.btnSearch = btnSearch;
    this.content = content;
    this.responseTime = responseTime;
    this.searchLayout = searchLayout;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpPageBaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs to find
    // the children and cast the root.
    View root = inflater.inflate(R.layout.help_page_base_center, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageBaseCenterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception after the labeled block names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      UdButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // The generic lookup casts on assignment, so a view with this id that is not a SearchLayout
      // throws ClassCastException rather than returning null.
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textField;
      TextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null, which is what backs the @NonNull fields.
      return new HelpPageBaseCenterBinding((LinearLayout) rootView, btnClear, btnContactSupport,
          btnSearch, content, responseTime, searchLayout, textField);
    }
    // Example: if btnClear, btnContactSupport and btnSearch are found but content is not, id is
    // R.id.content and the message ends with package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
