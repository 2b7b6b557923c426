/*
 * Binds the help_view_search_popup layout, whose root is a FrameLayout, to five typed children: an
 * ImageView clear button, a ConstraintLayout content area, a RecyclerView, a LinearLayout search
 * row and a TextField. The inflate overloads inflate that layout and pass its root to bind, which
 * resolves the ids in a fixed order and builds the binding only when all five are present. The
 * first missing id raises a NullPointerException with its resource name, and a root of another
 * type raises a ClassCastException.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.TextField;
import com.ixnotor.help.R;

public final class HelpViewSearchPopupBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain LinearLayout here, while the help center bindings map the same
   * R.id.searchLayout to the SearchLayout type.
   */
  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Held as the TextField type, unlike the help center bindings, where R.id.textField is a
   * TextView.
   */
  @NonNull
  public final TextField textField;

  private HelpViewSearchPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull ConstraintLayout content, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchLayout, @NonNull TextField textField) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.content = content;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.textField = textField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpViewSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpViewSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the popup's own FrameLayout root is returned, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.help_view_search_popup, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpViewSearchPopupBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the labeled block reports the first
    // missing view.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Runs only once all five lookups are non-null; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new HelpViewSearchPopupBinding((FrameLayout) rootView, btnClear, content,
          recyclerView, searchLayout, textField);
    }
    // Example: if btnClear and content are found but recyclerView is not, id is R.id.recyclerView
    // and the message ends with package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
