/*
 * Holds the single title text view of the item_view_newsletter_header layout together with its
 * LinearLayout root. inflate or bind creates the instance. bind fails at once if the title is
 * absent, rather than returning a binding with a null field.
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

import com.ixnotor.udimiapp.R;

public final class ItemViewNewsletterHeaderBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  private ItemViewNewsletterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsletterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsletterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_newsletter_header, parent, false);
    // addView appends, so the header lands after any existing children of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsletterHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though the
      // title was found.
      return new ItemViewNewsletterHeaderBinding((LinearLayout) rootView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
