/*
 * Binds the activity_setup_picture layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the image and the two text views by id in order. bind returns a
 * binding holding them, or throws naming the first one that is missing. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivitySetupPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPicture;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewSet;

  private ActivitySetupPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPicture, @NonNull TextView textViewCancel,
      @NonNull TextView textViewSet) {
    this.rootView = rootView;
    this.imageViewPicture = imageViewPicture;
    this.textViewCancel = textViewCancel;
    this.textViewSet = textViewSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately below. With attachToParent true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewPicture;
      ImageView imageViewPicture = rootView.findViewById(id);
      if (imageViewPicture == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewSet;
      TextView textViewSet = rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      return new ActivitySetupPictureBinding((RelativeLayout) rootView, imageViewPicture,
          textViewCancel, textViewSet);
    }
    // Example: if textViewCancel is absent, id still holds R.id.textViewCancel, and the message
    // ends with its name in the form package:id/textViewCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
