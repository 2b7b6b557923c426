/*
 * Binds the item_view_extras_info layout, whose LinearLayout root holds a button, a top bar
 * container, a back arrow image and four text views. The inflate overloads build the layout and
 * pass its root to bind, which also accepts a view inflated elsewhere. bind finds six children by
 * id and reuses the root itself as containerExtrasHeader. A missing child stops it with a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails with
 * ClassCastException.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as containerExtrasHeader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBuyExtras;

  /**
   * Not a separate child: bind fills this with the root view itself, so changes made through it
   * affect the whole item.
   */
  @NonNull
  public final LinearLayout containerExtrasHeader;

  @NonNull
  public final LinearLayout containerTopBar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewSnippet;

  @NonNull
  public final TextView textViewTimeToComplete;

  @NonNull
  public final TextView textViewUserName;

  private ItemViewExtrasInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBuyExtras, @NonNull LinearLayout containerExtrasHeader,
      @NonNull LinearLayout containerTopBar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewSnippet,
      @NonNull TextView textViewTimeToComplete, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.buttonBuyExtras = buttonBuyExtras;
    this.containerExtrasHeader = containerExtrasHeader;
    this.containerTopBar = containerTopBar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.textViewDiscount = textViewDiscount;
    this.textViewSnippet = textViewSnippet;
    this.textViewTimeToComplete = textViewTimeToComplete;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the layout's root rather than the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view_extras_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. For example, if textViewSnippet is missing,
    // the button, top bar, back arrow and discount lookups succeed, and the error names
    // textViewSnippet.
    missingId: {
      id = R.id.buttonBuyExtras;
      Button buttonBuyExtras = rootView.findViewById(id);
      if (buttonBuyExtras == null) {
        break missingId;
      }

      // The root is taken as containerExtrasHeader instead of being searched for, so no id is
      // recorded for it. The cast runs after the button lookup, so a non-LinearLayout root with a
      // button present throws ClassCastException here, before the remaining lookups.
      LinearLayout containerExtrasHeader = (LinearLayout) rootView;

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = rootView.findViewById(id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewSnippet;
      TextView textViewSnippet = rootView.findViewById(id);
      if (textViewSnippet == null) {
        break missingId;
      }

      id = R.id.textViewTimeToComplete;
      TextView textViewTimeToComplete = rootView.findViewById(id);
      if (textViewTimeToComplete == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through containerExtrasHeader, so both
      // fields refer to one view.
      return new ItemViewExtrasInfoBinding((LinearLayout) rootView, buttonBuyExtras,
          containerExtrasHeader, containerTopBar, imageViewBackArrow, textViewDiscount,
          textViewSnippet, textViewTimeToComplete, textViewUserName);
    }
    // Reached only by a break from one of the six id lookups, never for the root-derived
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
