/*
 * Binds the item_view_extras_file layout, a LinearLayout root holding two image views, two text
 * views and a RelativeLayout container. The inflate overloads build the layout and delegate to
 * bind, and bind can also wrap an already inflated view. bind resolves the five views by id in
 * order and fails fast with a NullPointerException naming the first missing one. A successful
 * result exposes them as non-null public fields.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the exact view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerExtImage;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewFileExt;

  @NonNull
  public final TextView textViewFileExt;

  @NonNull
  public final TextView textViewFileSize;

  private ItemViewExtrasFileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerExtImage, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewFileExt, @NonNull TextView textViewFileExt,
      @NonNull TextView textViewFileSize) {
    this.rootView = rootView;
    this.containerExtImage = containerExtImage;
    this.imageViewClose = imageViewClose;
    this.imageViewFileExt = imageViewFileExt;
    this.textViewFileExt = textViewFileExt;
    this.textViewFileSize = textViewFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of the parent; the
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_view_extras_file, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if imageViewFileExt is
    // absent, containerExtImage and imageViewClose are found, the third lookup breaks, and the
    // error names imageViewFileExt.
    missingId: {
      id = R.id.containerExtImage;
      RelativeLayout containerExtImage = rootView.findViewById(id);
      if (containerExtImage == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewFileExt;
      AppCompatImageView imageViewFileExt = rootView.findViewById(id);
      if (imageViewFileExt == null) {
        break missingId;
      }

      id = R.id.textViewFileExt;
      TextView textViewFileExt = rootView.findViewById(id);
      if (textViewFileExt == null) {
        break missingId;
      }

      id = R.id.textViewFileSize;
      TextView textViewFileSize = rootView.findViewById(id);
      if (textViewFileSize == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here after all five lookups passed.
      return new ItemViewExtrasFileBinding((LinearLayout) rootView, containerExtImage, imageViewClose,
          imageViewFileExt, textViewFileExt, textViewFileSize);
    }
    // Reached only through a break; the resource name gives a readable id instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
