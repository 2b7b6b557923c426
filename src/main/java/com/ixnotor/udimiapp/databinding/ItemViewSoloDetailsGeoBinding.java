/*
 * Binds the item_view_solo_details_geo layout: a LinearLayout root, a container for country rows,
 * a label and a WebView. inflate builds the tree and passes it to bind. bind checks each of the
 * three children in order and raises an exception naming the first one missing. Otherwise it
 * builds the binding through the private constructor.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloDetailsGeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCountries;

  @NonNull
  public final TextView textViewGeoLabel;

  /**
   * bind only locates the WebView. Nothing here loads content into it or configures it, so callers
   * must do both after binding.
   */
  @NonNull
  public final WebView webViewMap;

  private ItemViewSoloDetailsGeoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCountries, @NonNull TextView textViewGeoLabel,
      @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.containerCountries = containerCountries;
    this.textViewGeoLabel = textViewGeoLabel;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloDetailsGeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloDetailsGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_solo_details_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloDetailsGeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id holding the resource just searched. Because the order is
    // containers, label, map, a layout lacking only the WebView reports webViewMap.
    missingId: {
      id = R.id.containerCountries;
      LinearLayout containerCountries = ViewBindings.findChildViewById(rootView, id);
      if (containerCountries == null) {
        break missingId;
      }

      id = R.id.textViewGeoLabel;
      TextView textViewGeoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeoLabel == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemViewSoloDetailsGeoBinding((LinearLayout) rootView, containerCountries,
          textViewGeoLabel, webViewMap);
    }
    // The resource name of the failed id becomes part of the message, turning a bare number into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
