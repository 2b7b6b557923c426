/*
 * Wraps the item_view_solo_info_buy_more layout, whose root LinearLayout holds a buttonBuyMore
 * button that bind finds by id. inflate builds the layout and calls bind, so the button lookup
 * runs on every path, and a layout without that id throws a NullPointerException naming it.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * ViewBinding для layout R.layout.item_view_solo_info_buy_more.
 */
public final class ItemViewSoloInfoBuyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBuyMore;

  private ItemViewSoloInfoBuyMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBuyMore) {
    this.rootView = rootView;
    this.buttonBuyMore = buttonBuyMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloInfoBuyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoBuyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root for bind; with attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_view_solo_info_buy_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloInfoBuyMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With one lookup, a break here always leaves id at R.id.buttonBuyMore, so that is the only
    // name the error can show.
    missingId: {
      id = R.id.buttonBuyMore;
      Button buttonBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ItemViewSoloInfoBuyMoreBinding((LinearLayout) rootView, buttonBuyMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
