/*
 * Gives typed access to one channel row from chat_item_channel: avatar, online, read and selection
 * markers, saved-messages icon, thumbnail, name, last message with its time, draft text, unread
 * count, an inactive overlay view and a visibility marker. inflate builds the row and bind finds
 * all thirteen child views by id before calling the private constructor. A binding is therefore
 * never returned with a null field. If any view is missing, bind throws with that view's resource
 * name. getRoot returns the row's FrameLayout root.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;
import com.ixnotor.core.ui.VisibilityMarkerView;

public final class ChatItemChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View inactive;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivSavedMessages;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivStatusOnline;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * A project view type; the binding only stores the reference found by id.
   */
  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  /**
   * Private, so rows are bound only through bind, after all thirteen lookups succeed.
   */
  private ChatItemChannelBinding(@NonNull FrameLayout rootView, @NonNull View inactive, @NonNull ImageView ivAvatar, @NonNull ImageView ivReadStatus, @NonNull ImageView ivSavedMessages, @NonNull ImageView ivSelected, @NonNull ImageView ivStatusOnline, @NonNull ImageView ivThumb, @NonNull TextView tvDraft, @NonNull TextView tvMessage, @NonNull TextView tvMessageTime, @NonNull TextView tvName, @NonNull TextView tvUnreadCount, @NonNull VisibilityMarkerView visibilityMarker) {
    this.rootView = rootView;
    this.inactive = inactive;
    this.ivAvatar = ivAvatar;
    this.ivReadStatus = ivReadStatus;
    this.ivSavedMessages = ivSavedMessages;
    this.ivSelected = ivSelected;
    this.ivStatusOnline = ivStatusOnline;
    this.ivThumb = ivThumb;
    this.tvDraft = tvDraft;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvName = tvName;
    this.tvUnreadCount = tvUnreadCount;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; when used as a list row the two-argument-plus-flag overload lets
    // the list supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from parent without adding the
    // row to it.
    View root = inflater.inflate(R.layout.chat_item_channel, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw below in one
    // step.
    missingId: {
      // id is updated before every lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.inactive;
      View inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivReadStatus;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.ivSavedMessages;
      ImageView ivSavedMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedMessages == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      ImageView ivStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDraft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Last of the thirteen lookups; success here means every field can be filled.
      id = R.id.visibilityMarker;
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      // The row root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ChatItemChannelBinding((FrameLayout) rootView, inactive, ivAvatar, ivReadStatus, ivSavedMessages, ivSelected, ivStatusOnline, ivThumb, tvDraft, tvMessage, tvMessageTime, tvName, tvUnreadCount, visibilityMarker);
    }
    // Reached only by a break; if, say, tvDraft were absent while the seven views before it were
    // found, id holds R.id.tvDraft and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
