/*
 * Gives typed access to the item_view_links_picker layout: a ConstraintLayout root with a
 * CardView, a thumbnail image, a name text and a swipe text. The two inflate overloads and bind
 * form one chain: inflate, optionally attach, then resolve the four children and construct the
 * binding. A layout without any of these IDs yields an exception rather than a partly filled
 * binding.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewLinksPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept alongside imageViewThumb, so callers can reach the card and the image without walking the
   * view tree.
   */
  @NonNull
  public final CardView cardViewImageViewThumb;

  @NonNull
  public final AppCompatImageView imageViewThumb;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSwipeText;

  private ItemViewLinksPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewImageViewThumb, @NonNull AppCompatImageView imageViewThumb,
      @NonNull TextView textViewName, @NonNull TextView textViewSwipeText) {
    this.rootView = rootView;
    this.cardViewImageViewThumb = cardViewImageViewThumb;
    this.imageViewThumb = imageViewThumb;
    this.textViewName = textViewName;
    this.textViewSwipeText = textViewSwipeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLinksPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLinksPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_links_picker, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLinksPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardViewImageViewThumb;
      CardView cardViewImageViewThumb = rootView.findViewById(id);
      if (cardViewImageViewThumb == null) {
        break missingId;
      }

      id = R.id.imageViewThumb;
      // The lookup result is assigned to AppCompatImageView, so a plain ImageView under this ID
      // fails the cast here rather than reaching the null check.
      AppCompatImageView imageViewThumb = rootView.findViewById(id);
      if (imageViewThumb == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSwipeText;
      TextView textViewSwipeText = rootView.findViewById(id);
      if (textViewSwipeText == null) {
        break missingId;
      }

      return new ItemViewLinksPickerBinding((ConstraintLayout) rootView, cardViewImageViewThumb,
          imageViewThumb, textViewName, textViewSwipeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
