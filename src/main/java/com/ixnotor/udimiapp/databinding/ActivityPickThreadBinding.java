/*
 * Holds typed references to the four id-bearing views of activity_pick_thread under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind resolves
 * imageViewBackArrow, listThread, textViewTitle and toolbar in that order, and either returns a
 * binding or throws naming the first one missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ActivityPickThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listThread;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and unchecked; it is reached only from bind, after all four views are found.
   */
  private ActivityPickThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull RecyclerView listThread,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listThread = listThread;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflate with true would return the parent, not this root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pick_thread, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickThreadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If imageViewBackArrow is absent, the other three are never looked up and this id is the
      // one reported.
      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.listThread;
      RecyclerView listThread = ViewBindings.findChildViewById(rootView, id);
      if (listThread == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPickThreadBinding((ConstraintLayout) rootView, imageViewBackArrow,
          listThread, textViewTitle, toolbar);
    }
    // Turns the int id into its full package:type/name form; for example, when listThread is
    // missing, the message ends in id/listThread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
