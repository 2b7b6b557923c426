/*
 * Binds the item_view_solo_details_clicks layout: a LinearLayout root, a nested LinearLayout
 * container and two text views. inflate creates the tree, attaches it if asked, and calls bind.
 * bind looks up the three children in order and constructs the binding only when all are found.
 * Otherwise it throws naming the first absent resource.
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
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloDetailsClicksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClickLog;

  /**
   * The same id name is used in item_view_solo_details_geo. Each bind searches only below its own
   * root, so the two layouts never pick up each other's view.
   */
  @NonNull
  public final TextView textViewGeoLabel;

  @NonNull
  public final TextView textViewRawClickLog;

  private ItemViewSoloDetailsClicksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClickLog, @NonNull TextView textViewGeoLabel,
      @NonNull TextView textViewRawClickLog) {
    this.rootView = rootView;
    this.containerClickLog = containerClickLog;
    this.textViewGeoLabel = textViewGeoLabel;
    this.textViewRawClickLog = textViewRawClickLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloDetailsClicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloDetailsClicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. With attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_view_solo_details_clicks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloDetailsClicksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left in place on a break. If containerClickLog and
    // textViewGeoLabel are found but textViewRawClickLog is not, the message names
    // textViewRawClickLog.
    missingId: {
      id = R.id.containerClickLog;
      LinearLayout containerClickLog = ViewBindings.findChildViewById(rootView, id);
      if (containerClickLog == null) {
        break missingId;
      }

      id = R.id.textViewGeoLabel;
      TextView textViewGeoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeoLabel == null) {
        break missingId;
      }

      id = R.id.textViewRawClickLog;
      TextView textViewRawClickLog = ViewBindings.findChildViewById(rootView, id);
      if (textViewRawClickLog == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here after all three children were found.
      return new ItemViewSoloDetailsClicksBinding((LinearLayout) rootView, containerClickLog,
          textViewGeoLabel, textViewRawClickLog);
    }
    // getResourceName supplies the package:type/entry text for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
