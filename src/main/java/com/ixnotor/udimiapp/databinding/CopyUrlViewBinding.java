/*
 * Binds the copy_url_view layout, a LinearLayout root holding an icon and a text view, into one
 * object with a field for each. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the two children by id and throws if either is absent, so a returned binding
 * holds only non-null views.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class CopyUrlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCopyIcon;

  @NonNull
  public final TextView textViewCopyText;

  private CopyUrlViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCopyIcon,
      @NonNull TextView textViewCopyText) {
    this.rootView = rootView;
    this.imageViewCopyIcon = imageViewCopyIcon;
    this.textViewCopyText = textViewCopyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyUrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here sizes the root's layout params for it while keeping attachment
    // separate, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.copy_url_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyUrlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.imageViewCopyIcon;
      ImageView imageViewCopyIcon = rootView.findViewById(id);
      if (imageViewCopyIcon == null) {
        break missingId;
      }

      id = R.id.textViewCopyText;
      TextView textViewCopyText = rootView.findViewById(id);
      if (textViewCopyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree that has a different root class throws
      // ClassCastException.
      return new CopyUrlViewBinding((LinearLayout) rootView, imageViewCopyIcon, textViewCopyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
