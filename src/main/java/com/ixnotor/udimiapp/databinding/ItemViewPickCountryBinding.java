/*
 * Gives typed access to the country-code and country-name text views of a country-picker row.
 * Inflating delegates to bind, which also accepts a view the caller inflated itself. bind finds
 * both views under the root before building the holder, so a caller holding an instance can use
 * both fields without null checks.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewPickCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewCountryCode;

  @NonNull
  public final TextView textViewCountryName;

  private ItemViewPickCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewCountryCode, @NonNull TextView textViewCountryName) {
    this.rootView = rootView;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewCountryName = textViewCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached result carries no parent layout params until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which the cast in bind relies on;
    // the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_view_pick_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textViewCountryCode;
      TextView textViewCountryCode = rootView.findViewById(id);
      if (textViewCountryCode == null) {
        break missingId;
      }

      // Checked after the code view, so when both are absent the error names textViewCountryCode.
      id = R.id.textViewCountryName;
      TextView textViewCountryName = rootView.findViewById(id);
      if (textViewCountryName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ItemViewPickCountryBinding((RelativeLayout) rootView, textViewCountryCode,
          textViewCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
