/*
 * Binds the home_item_discount_box layout: a LinearLayout holding a notSearchableWarning TextView
 * and the rvDiscounts RecyclerView. Both inflate overloads end in bind, which looks up the two IDs
 * and throws a NullPointerException naming the first one absent.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeItemDiscountBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fails when this ID is missing, so the view must exist in the layout whether or not it is
   * displayed.
   */
  @NonNull
  public final TextView notSearchableWarning;

  @NonNull
  public final RecyclerView rvDiscounts;

  private HomeItemDiscountBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notSearchableWarning, @NonNull RecyclerView rvDiscounts) {
    this.rootView = rootView;
    this.notSearchableWarning = notSearchableWarning;
    this.rvDiscounts = rvDiscounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDiscountBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDiscountBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below does
    // it, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.home_item_discount_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDiscountBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notSearchableWarning;
      TextView notSearchableWarning = ViewBindings.findChildViewById(rootView, id);
      if (notSearchableWarning == null) {
        break missingId;
      }

      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      // The LinearLayout cast requires that type at the layout root; the two views may sit at any
      // depth beneath it.
      return new HomeItemDiscountBoxBinding((LinearLayout) rootView, notSearchableWarning,
          rvDiscounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
