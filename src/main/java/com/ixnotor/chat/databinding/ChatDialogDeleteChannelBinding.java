/*
 * Binds the chat_dialog_delete_channel layout, with cancel and delete buttons, an avatar image and
 * a message label. inflate creates the view tree and passes it to bind, which looks up all four
 * views and returns a binding only when each exists. If any one is missing, bind throws and names
 * it. getRoot returns the LinearLayout root for use as the dialog content.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;

public final class ChatDialogDeleteChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; reached only from bind once the four lookups have all succeeded.
   */
  private ChatDialogDeleteChannelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDelete, @NonNull ImageView ivAvatar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogDeleteChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogDeleteChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the view is added depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.chat_dialog_delete_channel, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogDeleteChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatDialogDeleteChannelBinding((LinearLayout) rootView, btnCancel, btnDelete, ivAvatar, tvMessage);
    }
    // On a missing view, the id is turned into its resource name and reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
