/*
 * Binds the item_view_forum_threads_picker layout to an object holding the root and both of its
 * views: a ConstraintLayout root with a title TextView and a drop-arrow image. bind checks the
 * arrow first, then the title, and builds the binding only when both exist. Each inflate overload
 * funnels into bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewForumThreadsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDropArrow;

  @NonNull
  public final TextView textViewItemTitle;

  private ItemViewForumThreadsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDropArrow, @NonNull TextView textViewItemTitle) {
    this.rootView = rootView;
    this.imageViewDropArrow = imageViewDropArrow;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewForumThreadsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewForumThreadsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching is a separate step below,
    // taken only when requested and then requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_view_forum_threads_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewForumThreadsPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought. If only the title is missing, the arrow lookup passes
    // and the exception names textViewItemTitle.
    missingId: {
      id = R.id.imageViewDropArrow;
      AppCompatImageView imageViewDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropArrow == null) {
        break missingId;
      }

      id = R.id.textViewItemTitle;
      TextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check and throws ClassCastException for any other
      // root class.
      return new ItemViewForumThreadsPickerBinding((ConstraintLayout) rootView, imageViewDropArrow,
          textViewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
