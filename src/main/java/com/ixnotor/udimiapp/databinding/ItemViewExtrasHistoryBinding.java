/*
 * Binds the item_view_extras_history layout, a RelativeLayout root holding one image view and
 * three text views. The inflate overloads build that layout and pass the root to bind, and bind
 * may also be called on a view inflated elsewhere. bind looks up the four views in order and
 * throws a NullPointerException naming the first absent id. Otherwise it returns a binding with
 * every field non-null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasHistoryBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemIcon;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewItemDate;

  @NonNull
  public final TextView textViewText;

  private ItemViewExtrasHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewItemIcon, @NonNull TextView textViewAmount,
      @NonNull TextView textViewItemDate, @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.imageViewItemIcon = imageViewItemIcon;
    this.textViewAmount = textViewAmount;
    this.textViewItemDate = textViewItemDate;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent, so the root element's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root, which bind needs; attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.item_view_extras_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break carries the failed lookup's id out of the block. For example, if textViewItemDate is
    // missing, the first two lookups succeed, id becomes R.id.textViewItemDate, and that name
    // appears in the exception.
    missingId: {
      id = R.id.imageViewItemIcon;
      AppCompatImageView imageViewItemIcon = rootView.findViewById(id);
      if (imageViewItemIcon == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewItemDate;
      TextView textViewItemDate = rootView.findViewById(id);
      if (textViewItemDate == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = rootView.findViewById(id);
      if (textViewText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new ItemViewExtrasHistoryBinding((RelativeLayout) rootView, imageViewItemIcon,
          textViewAmount, textViewItemDate, textViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
