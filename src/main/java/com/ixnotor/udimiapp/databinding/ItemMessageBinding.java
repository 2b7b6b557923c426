/*
 * Gives typed access to the fourteen views of the item_message layout below a RelativeLayout root.
 * The two inflate overloads build the layout and pass its root to bind, and callers holding an
 * inflated view can call bind directly. bind looks the views up by id one after another and stops
 * at the first one that is absent. The result is either a binding whose public fields are all
 * non-null or a NullPointerException naming the id that could not be found.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind was given; getRoot returns this object, and every public field is
   * a view inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * This field, selectedOverlay and viewMessageReplyDivider are looked up only as View, so
   * anything beyond View methods needs a cast at the call site.
   */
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
  public final TextView tvMessageText;

  @NonNull
  public final View viewMessageReplyDivider;

  private ItemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMessageContainer,
      @NonNull ConstraintLayout containerMessageReply,
      @NonNull AppCompatImageView imageViewReplyThumb, @NonNull LinearLayout llMessageBox,
      @NonNull LinearLayout llMessageContainer, @NonNull View repliedOverlay,
      @NonNull View selectedOverlay, @NonNull TextView textViewReplyAuthor,
      @NonNull TextView textViewReplyText, @NonNull TextView textViewUnreadMessages,
      @NonNull TextView tvCommonDate, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageText, @NonNull View viewMessageReplyDivider) {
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
    this.tvMessageText = tvMessageText;
    this.viewMessageReplyDivider = viewMessageReplyDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root's layout_ attributes get no LayoutParams,
    // because no parent exists to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, while the
    // parent, if given, still shapes the root's LayoutParams; this keeps bind pointed at the
    // item's own root.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate; a null parent with attachToParent true
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call with id set to that lookup's id. For
    // example, if tvMessageDate is the only absent view, the eleven earlier lookups succeed, the
    // break leaves id as R.id.tvMessageDate, and the message names it. If several views are
    // absent, only the earliest in this order is reported.
    missingId: {
      // findViewById checks the root and all its descendants, so each of these views may sit at
      // any depth inside the RelativeLayout.
      id = R.id.cardViewMessageContainer;
      CardView cardViewMessageContainer = rootView.findViewById(id);
      if (cardViewMessageContainer == null) {
        break missingId;
      }

      id = R.id.containerMessageReply;
      ConstraintLayout containerMessageReply = rootView.findViewById(id);
      if (containerMessageReply == null) {
        break missingId;
      }

      id = R.id.imageViewReplyThumb;
      AppCompatImageView imageViewReplyThumb = rootView.findViewById(id);
      if (imageViewReplyThumb == null) {
        break missingId;
      }

      id = R.id.llMessageBox;
      LinearLayout llMessageBox = rootView.findViewById(id);
      if (llMessageBox == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = rootView.findViewById(id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.repliedOverlay;
      View repliedOverlay = rootView.findViewById(id);
      if (repliedOverlay == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = rootView.findViewById(id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewReplyAuthor;
      TextView textViewReplyAuthor = rootView.findViewById(id);
      if (textViewReplyAuthor == null) {
        break missingId;
      }

      id = R.id.textViewReplyText;
      TextView textViewReplyText = rootView.findViewById(id);
      if (textViewReplyText == null) {
        break missingId;
      }

      id = R.id.textViewUnreadMessages;
      TextView textViewUnreadMessages = rootView.findViewById(id);
      if (textViewUnreadMessages == null) {
        break missingId;
      }

      id = R.id.tvCommonDate;
      TextView tvCommonDate = rootView.findViewById(id);
      if (tvCommonDate == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = rootView.findViewById(id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.viewMessageReplyDivider;
      View viewMessageReplyDivider = rootView.findViewById(id);
      if (viewMessageReplyDivider == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemMessageBinding((RelativeLayout) rootView, cardViewMessageContainer,
          containerMessageReply, imageViewReplyThumb, llMessageBox, llMessageContainer,
          repliedOverlay, selectedOverlay, textViewReplyAuthor, textViewReplyText,
          textViewUnreadMessages, tvCommonDate, tvMessageDate, tvMessageText,
          viewMessageReplyDivider);
    }
    // Reached only by a break; id then holds the first absent view's id, which getResourceName
    // expands to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
