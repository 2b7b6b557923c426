/*
 * Binds the partner-reply layout, which is inflated directly into a parent the caller supplies.
 * inflate attaches the layout's views to that parent and binds the parent itself, so getRoot
 * returns the container. bind finds the thumbnail, divider, author and text children within it and
 * stores them in final fields, failing on the first absent one.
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

public final class LayoutItemReplyPartnerBinding implements ViewBinding {
  /**
   * Holds the container passed in, typed as plain View with no cast, so the binding does not
   * constrain the container's class.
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

  /**
   * Private; bind calls it only once all four children have been found non-null.
   */
  private LayoutItemReplyPartnerBinding(@NonNull View rootView,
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
   * parent is required, since the layout's views are always added into it; this class offers no
   * form that returns a detached root.
   */
  @NonNull
  public static LayoutItemReplyPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an exception naming the argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload attaches to it and returns parent, so the
    // return value carries nothing new and is dropped.
    inflater.inflate(R.layout.layout_item_reply_partner, parent);
    return bind(parent);
  }

  /**
   * Searches rootView's subtree for the four ids in order: thumbnail, divider, author, text. For
   * example, with only tvReplyText absent, three lookups succeed and the exception names
   * R.id.tvReplyText. The binding is built only when all four are present.
   */
  @NonNull
  public static LayoutItemReplyPartnerBinding bind(@NonNull View rootView) {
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

      // The container itself becomes the root; no cast is needed because the root field is a plain
      // View.
      return new LayoutItemReplyPartnerBinding(rootView, ivReplyThumb, replyDivider, tvReplyAuthor,
          tvReplyText);
    }
    // Turns the id left over from the failed lookup into its resource name for the message. If
    // that id has no resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
