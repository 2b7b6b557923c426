/*
 * Binds settings_item_section_search_result, a card whose single named child is a text view.
 * inflate passes the new tree to bind, which finds that child or throws with its resource name.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.settings.R;

public final class SettingsItemSectionSearchResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found among the card's descendants, so it is never the card itself.
   */
  @NonNull
  public final TextView content;

  private SettingsItemSectionSearchResultBinding(@NonNull CardView rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSectionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSectionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind receives the card even when a parent is given; the parent then
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.settings_item_section_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSectionSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new SettingsItemSectionSearchResultBinding((CardView) rootView, content);
    }
    // id here is R.id.content, the only lookup, and it failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
