/*
 * Wraps the root LinearLayout of item_view_tutorial_order_geo and three required children: a
 * country container, a label TextView and a map WebView. inflate creates the view tree and then
 * calls bind. bind can also take a tree inflated elsewhere. It resolves each child by ID and
 * throws if any is absent, so every field of a constructed instance is non-null.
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

import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/item_view_tutorial_order_geo.xml file.
 */
public final class ItemViewTutorialOrderGeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCountries;

  @NonNull
  public final TextView textViewGeoLabel;

  @NonNull
  public final WebView webViewMap;

  private ItemViewTutorialOrderGeoBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewTutorialOrderGeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTutorialOrderGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_tutorial_order_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTutorialOrderGeoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A successful run returns from inside this block, so the code after it runs only when a break
    // names a missing view.
    missingId: {
      id = R.id.containerCountries;
      LinearLayout containerCountries = rootView.findViewById(id);
      if (containerCountries == null) {
        break missingId;
      }

      id = R.id.textViewGeoLabel;
      TextView textViewGeoLabel = rootView.findViewById(id);
      if (textViewGeoLabel == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      WebView webViewMap = rootView.findViewById(id);
      if (webViewMap == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemViewTutorialOrderGeoBinding((LinearLayout) rootView, containerCountries,
          textViewGeoLabel, webViewMap);
    }
    // Example: if containerCountries is found but textViewGeoLabel is not, id still holds
    // R.id.textViewGeoLabel here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
