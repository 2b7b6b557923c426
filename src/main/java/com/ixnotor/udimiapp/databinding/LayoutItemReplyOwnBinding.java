/*
 * Binds the own-reply layout, whose views are inflated straight into a caller-supplied container
 * instead of under a root of their own. The single inflate overload attaches the layout to parent
 * and then binds parent itself. getRoot therefore returns that container, and the four child
 * lookups search inside it alongside whatever it already holds.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.udimiapp.R;

public final class LayoutItemReplyOwnBinding implements ViewBinding {
  /**
   * Typed View because it is whatever container was passed in. No cast is applied, so any view
   * type works as long as the four children can be found within it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivReplyThumb;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final TextView tvReplyAuthor;

  @NonNull
  public final TextView tvReplyText;

  private LayoutItemReplyOwnBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivReplyThumb, @NonNull View replyDivider,
      @NonNull TextView tvReplyAuthor, @NonNull TextView tvReplyText) {
    this.rootView = rootView;
    this.ivReplyThumb = ivReplyThumb;
    this.replyDivider = replyDivider;
    this.tvReplyAuthor = tvReplyAuthor;
    this.tvReplyText = tvReplyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: parent is mandatory because the layout is always added to it
   * and then bound through it.
   */
  @NonNull
  public static LayoutItemReplyOwnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name before any inflation takes place, since the annotation
    // alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent and
    // returns parent. The result is therefore ignored and parent is passed to bind.
    inflater.inflate(R.layout.layout_item_reply_own, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds the four ids, such as a container this layout was earlier
   * inflated into. The first absent id ends the search, so if the divider and the author text are
   * both missing, the message names only replyDivider.
   */
  @NonNull
  public static LayoutItemReplyOwnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivReplyThumb;
      ShapeableImageView ivReplyThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyThumb == null) {
        break missingId;
      }

      id = R.id.replyDivider;
      View replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.tvReplyAuthor;
      TextView tvReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthor == null) {
        break missingId;
      }

      id = R.id.tvReplyText;
      TextView tvReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyText == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the container and not a view created by
      // this layout.
      return new LayoutItemReplyOwnBinding(rootView, ivReplyThumb, replyDivider, tvReplyAuthor,
          tvReplyText);
    }
    // Looks up the name of the id that failed so the exception says which child is missing. An id
    // without a matching resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
