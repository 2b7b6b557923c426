/*
 * Holds direct references to the views of R.layout.item_view_message_image: a LinearLayout root
 * plus fifteen named children. inflate builds the tree from the layout and passes it to bind. bind
 * looks up the children one by one and calls the constructor only after all are found. If one is
 * missing, bind stops at the first in lookup order and throws with that id's resource name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewMessageImageBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewMessageContainer;

  @NonNull
  public final ConstraintLayout containerMessageReply;

  @NonNull
  public final AppCompatImageView imageViewReplyThumb;

  @NonNull
  public final LinearLayout llMessageBox;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final View repliedOverlay;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView textViewReplyAuthor;

  @NonNull
  public final TextView textViewReplyText;

  @NonNull
  public final TextView textViewUnreadMessages;

  @NonNull
  public final TextView tvCommonDate;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final View viewMessageReplyDivider;

  /**
   * The last two fields are specific to the image layout; the thirteen above match the audio
   * message binding in id and type.
   */
  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public final ProgressBar progressBarImageLoading;

  /**
   * Reachable only through bind, which has already checked every argument for null; references are
   * stored without copying.
   */
  private ItemViewMessageImageBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewMessageContainer, @NonNull ConstraintLayout containerMessageReply, @NonNull AppCompatImageView imageViewReplyThumb, @NonNull LinearLayout llMessageBox, @NonNull LinearLayout llMessageContainer, @NonNull View repliedOverlay, @NonNull View selectedOverlay, @NonNull TextView textViewReplyAuthor, @NonNull TextView textViewReplyText, @NonNull TextView textViewUnreadMessages, @NonNull TextView tvCommonDate, @NonNull TextView tvMessageDate, @NonNull View viewMessageReplyDivider, @NonNull ImageView imageViewImage, @NonNull ProgressBar progressBarImageLoading) {
    this.rootView = rootView;
    this.cardViewMessageContainer = cardViewMessageContainer;
    this.containerMessageReply = containerMessageReply;
    this.imageViewReplyThumb = imageViewReplyThumb;
    this.llMessageBox = llMessageBox;
    this.llMessageContainer = llMessageContainer;
    this.repliedOverlay = repliedOverlay;
    this.selectedOverlay = selectedOverlay;
    this.textViewReplyAuthor = textViewReplyAuthor;
    this.textViewReplyText = textViewReplyText;
    this.textViewUnreadMessages = textViewUnreadMessages;
    this.tvCommonDate = tvCommonDate;
    this.tvMessageDate = tvMessageDate;
    this.viewMessageReplyDivider = viewMessageReplyDivider;
    this.imageViewImage = imageViewImage;
    this.progressBarImageLoading = progressBarImageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no LayoutParams come from a parent and nothing is attached.
   */
  @NonNull
  public static ItemViewMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's root rather
    // than parent, which is what bind expects. A non-null parent still lends its LayoutParams
    // type.
    View root = inflater.inflate(R.layout.item_view_message_image, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, including one inflated elsewhere; nothing is created,
   * only found.
   */
  @NonNull
  public static ItemViewMessageImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // A break from any step skips the constructor call and lands on the error path. Success
    // returns from inside the block.
    missingId: {
      id = R.id.cardViewMessageContainer;
      // The search covers rootView's descendants but not rootView itself; a null result means no
      // view with that id.
      CardView cardViewMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessageContainer == null) {
        break missingId;
      }

      id = R.id.containerMessageReply;
      ConstraintLayout containerMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageReply == null) {
        break missingId;
      }

      id = R.id.imageViewReplyThumb;
      AppCompatImageView imageViewReplyThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReplyThumb == null) {
        break missingId;
      }

      id = R.id.llMessageBox;
      LinearLayout llMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBox == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.repliedOverlay;
      View repliedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (repliedOverlay == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewReplyAuthor;
      TextView textViewReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplyAuthor == null) {
        break missingId;
      }

      id = R.id.textViewReplyText;
      TextView textViewReplyText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplyText == null) {
        break missingId;
      }

      id = R.id.textViewUnreadMessages;
      TextView textViewUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnreadMessages == null) {
        break missingId;
      }

      id = R.id.tvCommonDate;
      TextView tvCommonDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDate == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.viewMessageReplyDivider;
      View viewMessageReplyDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageReplyDivider == null) {
        break missingId;
      }

      // Example: if the layout lacks imageViewImage, the thirteen earlier lookups succeed, then
      // this break fires. The message names imageViewImage, and progressBarImageLoading is never
      // searched.
      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.progressBarImageLoading;
      ProgressBar progressBarImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, regardless of the children.
      return new ItemViewMessageImageBinding((LinearLayout) rootView, cardViewMessageContainer, containerMessageReply, imageViewReplyThumb, llMessageBox, llMessageContainer, repliedOverlay, selectedOverlay, textViewReplyAuthor, textViewReplyText, textViewUnreadMessages, tvCommonDate, tvMessageDate, viewMessageReplyDivider, imageViewImage, progressBarImageLoading);
    }
    // Converts the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException; no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
