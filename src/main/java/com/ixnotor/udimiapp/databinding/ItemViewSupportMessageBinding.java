/*
 * Binds the support-message item layout, holding its LinearLayout root and nineteen children:
 * linear, relative and constraint layouts, image views, a rating bar, text views and a
 * YouTubePlayerView. inflate builds the tree and hands it to bind. bind looks up every child by id
 * and calls the private constructor only after all of them are found, so a successfully built
 * binding has no null field. All fields are final, so each binding refers to one fixed view tree.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ixnotor.udimiapp.R;

public final class ItemViewSupportMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a layout with a
   * different root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final ImageView imageViewMessagePic;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view found under this id must be
   * of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final LinearLayout messageBox;

  @NonNull
  public final ImageView messageStatusIcon;

  /**
   * Typed as AppCompatRatingBar, so the same class check applies when bind assigns it.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textViewAttachName;

  @NonNull
  public final TextView textViewGeneralDate;

  @NonNull
  public final TextView textViewMessageDate;

  @NonNull
  public final TextView textViewMessageText;

  @NonNull
  public final TextView textViewRatingComment;

  @NonNull
  public final TextView textViewRatingText;

  @NonNull
  public final TextView textViewTicketStatus;

  @NonNull
  public final RelativeLayout ticketStatusContainer;

  @NonNull
  public final RelativeLayout unreadMessagesContainer;

  @NonNull
  public final ConstraintLayout youtubeContainer;

  /**
   * Player view from the androidyoutubeplayer library. The binding only stores the reference and
   * does nothing to the player itself.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so the only way to obtain an instance is through bind after all nineteen lookups have
   * succeeded.
   */
  private ItemViewSupportMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMessage, @NonNull LinearLayout containerRating,
      @NonNull ImageView imageViewMessagePic, @NonNull AppCompatImageView imageViewPlay,
      @NonNull ImageView imageViewThumbnail, @NonNull LinearLayout messageBox,
      @NonNull ImageView messageStatusIcon, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView textViewAttachName, @NonNull TextView textViewGeneralDate,
      @NonNull TextView textViewMessageDate, @NonNull TextView textViewMessageText,
      @NonNull TextView textViewRatingComment, @NonNull TextView textViewRatingText,
      @NonNull TextView textViewTicketStatus, @NonNull RelativeLayout ticketStatusContainer,
      @NonNull RelativeLayout unreadMessagesContainer, @NonNull ConstraintLayout youtubeContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.containerRating = containerRating;
    this.imageViewMessagePic = imageViewMessagePic;
    this.imageViewPlay = imageViewPlay;
    this.imageViewThumbnail = imageViewThumbnail;
    this.messageBox = messageBox;
    this.messageStatusIcon = messageStatusIcon;
    this.ratingBar = ratingBar;
    this.textViewAttachName = textViewAttachName;
    this.textViewGeneralDate = textViewGeneralDate;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessageText = textViewMessageText;
    this.textViewRatingComment = textViewRatingComment;
    this.textViewRatingText = textViewRatingText;
    this.textViewTicketStatus = textViewTicketStatus;
    this.ticketStatusContainer = ticketStatusContainer;
    this.unreadMessagesContainer = unreadMessagesContainer;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no parent-specific LayoutParams and is left
   * unattached.
   */
  @NonNull
  public static ItemViewSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSupportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the return value is this layout's root.
    // The parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.item_view_support_message, parent, false);
    // Attaching happens only on request, and then parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen children in declaration order and reports only the first absent one. For
   * example, if ratingBar and youtubePlayerView are both missing, seven lookups succeed, the
   * eighth breaks out with id equal to R.id.ratingBar, and youtubePlayerView is never checked.
   * Reordering the lookups changes which id a failure names but not whether it fails.
   */
  @NonNull
  public static ItemViewSupportMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A break out of this block bypasses the return. id keeps the value of the lookup that failed,
    // and the throw after the block uses it.
    missingId: {
      id = R.id.containerMessage;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.imageViewMessagePic;
      ImageView imageViewMessagePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessagePic == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      // findChildViewById returns whatever view carries the id, and the class check happens at
      // this typed assignment. A view of the wrong class therefore throws ClassCastException here
      // instead of taking the break path.
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.messageBox;
      LinearLayout messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.messageStatusIcon;
      ImageView messageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIcon == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewAttachName;
      TextView textViewAttachName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachName == null) {
        break missingId;
      }

      id = R.id.textViewGeneralDate;
      TextView textViewGeneralDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralDate == null) {
        break missingId;
      }

      id = R.id.textViewMessageDate;
      TextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textViewMessageText;
      TextView textViewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageText == null) {
        break missingId;
      }

      id = R.id.textViewRatingComment;
      TextView textViewRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingComment == null) {
        break missingId;
      }

      id = R.id.textViewRatingText;
      TextView textViewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingText == null) {
        break missingId;
      }

      id = R.id.textViewTicketStatus;
      TextView textViewTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketStatus == null) {
        break missingId;
      }

      id = R.id.ticketStatusContainer;
      RelativeLayout ticketStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusContainer == null) {
        break missingId;
      }

      id = R.id.unreadMessagesContainer;
      RelativeLayout unreadMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesContainer == null) {
        break missingId;
      }

      id = R.id.youtubeContainer;
      ConstraintLayout youtubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      // Last lookup. Reaching the return below means all nineteen children were found.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast of rootView can still fail after every child was found, if the root itself is not
      // a LinearLayout.
      return new ItemViewSupportMessageBinding((LinearLayout) rootView, containerMessage,
          containerRating, imageViewMessagePic, imageViewPlay, imageViewThumbnail, messageBox,
          messageStatusIcon, ratingBar, textViewAttachName, textViewGeneralDate, textViewMessageDate,
          textViewMessageText, textViewRatingComment, textViewRatingText, textViewTicketStatus,
          ticketStatusContainer, unreadMessagesContainer, youtubeContainer, youtubePlayerView);
    }
    // Converts the stored numeric id to its resource name so the exception text identifies the
    // missing view. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
