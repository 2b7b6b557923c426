/*
 * Binds the carousel_view_welcome layout, whose root must be a LinearLayout. inflate creates the
 * tree, and bind finds the welcome image, body text and title text by id in that order. bind
 * returns a binding, or throws a NullPointerException naming the first id not found.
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

public final class CarouselViewWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvWelcomeBody;

  @NonNull
  public final TextView tvWelcomeTitle;

  private CarouselViewWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWelcome,
      @NonNull TextView tvWelcomeBody, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.ivWelcome = ivWelcome;
    this.tvWelcomeBody = tvWelcomeBody;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When requested, it happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_view_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivWelcome;
      ImageView ivWelcome = rootView.findViewById(id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcomeBody;
      TextView tvWelcomeBody = rootView.findViewById(id);
      if (tvWelcomeBody == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all
      // three children were found.
      return new CarouselViewWelcomeBinding((LinearLayout) rootView, ivWelcome, tvWelcomeBody,
          tvWelcomeTitle);
    }
    // Example: if tvWelcomeTitle is missing, the first two checks pass, and id holds
    // R.id.tvWelcomeTitle when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
