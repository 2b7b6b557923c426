/*
 * Gives typed access to the chat_view_undo_delete_channel layout: a LinearLayout root with an undo
 * TextView, a Material CircularProgressIndicator and a TextView for the seconds count. inflate
 * builds the tree and hands its root to bind. bind finds all three children by ID in turn and
 * throws NullPointerException naming the first ID it cannot find.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixnotor.chat.R;

public final class ChatViewUndoDeleteChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressSeconds;

  private ChatViewUndoDeleteChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUndo, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView progressSeconds) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.progressIndicator = progressIndicator;
    this.progressSeconds = progressSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewUndoDeleteChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewUndoDeleteChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the inflated root that bind needs. Attaching
    // is done below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_view_undo_delete_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewUndoDeleteChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break id names the missing view. For
    // example, if progressIndicator is absent, btnUndo was already found and the message names
    // progressIndicator.
    missingId: {
      id = R.id.btnUndo;
      TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressSeconds;
      TextView progressSeconds = ViewBindings.findChildViewById(rootView, id);
      if (progressSeconds == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatViewUndoDeleteChannelBinding((LinearLayout) rootView, btnUndo,
          progressIndicator, progressSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
