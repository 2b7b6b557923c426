/*
 * Binds the fragment_image layout, whose root is a RelativeLayout, and exposes a loading progress
 * bar, a caption text view and the app's TouchImageView as fields. Inflation and binding follow
 * one path: inflate creates the view tree, then bind looks up the three children in turn and
 * passes them to the private constructor. The lookups run in a fixed order and stop at the first
 * absent child, which is reported by resource name in a NullPointerException. A partly filled
 * binding is never returned.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.TouchImageView;

/**
 * Image fragment binding class.
 */
public final class FragmentImageBinding implements ViewBinding {
  // root view
  @NonNull
  private final RelativeLayout rootView;

  // binding
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewCaption;

  /**
   * The lookup result is cast to TouchImageView at assignment. A view of another class under this
   * ID fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TouchImageView touchImageView;

  /**
   * Constructor.
   */
  private FragmentImageBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ProgressBar progressBarLoading,
          @NonNull TextView textViewCaption,
          @NonNull TouchImageView touchImageView
  ) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.textViewCaption = textViewCaption;
    this.touchImageView = touchImageView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflater.
   */
  @NonNull
  public static FragmentImageBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while still returning the inflated root. A true attachToParent then adds the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding.
   */
  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
      // Each successful lookup overwrites id before the next one, so when the nesting falls
      // through, id names the first child not found. For example, a missing textViewCaption leaves
      // id at R.id.textViewCaption.
      int id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading != null) {
        id = R.id.textViewCaption;
        TextView textViewCaption = ViewBindings.findChildViewById(rootView, id);
        if (textViewCaption != null) {
          id = R.id.touchImageView;
          TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
          if (touchImageView != null) {
            return new FragmentImageBinding((RelativeLayout) rootView, progressBarLoading,
                textViewCaption, touchImageView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
