/*
 * Binds the chat_dialog_delete_message layout: a title, a message text and a checkbox about
 * deleting for the partner. The inflate overloads create the view tree and hand it to bind. bind
 * returns a binding only after finding all three views, so each public field is non-null.
 * Otherwise it throws, naming the first missing id in lookup order.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;

public final class ChatDialogDeleteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDeleteForPartner;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this class, after checking each view.
   */
  private ChatDialogDeleteMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDeleteForPartner, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDeleteForPartner = cbDeleteForPartner;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the view is added to parent by hand
    // afterwards.
    View root = inflater.inflate(R.layout.chat_dialog_delete_message, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogDeleteMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.cbDeleteForPartner;
      CheckBox cbDeleteForPartner = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteForPartner == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChatDialogDeleteMessageBinding((LinearLayout) rootView, cbDeleteForPartner, tvMessage, tvTitle);
    }
    // Runs only after a break; the missing view's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
