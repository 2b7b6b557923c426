/*
 * Binds help_item_popup_result: a LinearLayout root with three TextViews, category, description
 * and title. inflate builds the view tree and hands it to bind. bind resolves the three children
 * in that order and throws on the first one missing. The fields are final, so a binding always
 * holds all three views.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.help.R;

public final class HelpItemPopupResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private HelpItemPopupResultBinding(@NonNull LinearLayout rootView, @NonNull TextView category, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemPopupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemPopupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, which is then added to
    // parent if requested.
    View root = inflater.inflate(R.layout.help_item_popup_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemPopupResultBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched. A break therefore reports exactly
    // that view; for example, with category and description found but title absent, the message
    // names R.id.title.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was found, so the binding is built. The root is cast to LinearLayout and fails
      // if the layout root is another type.
      return new HelpItemPopupResultBinding((LinearLayout) rootView, category, description, title);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
