/*
 * Gives typed access to the chat_searchbox_popup layout, a LinearLayout root with two TextView
 * entries, findContact and markAsRead. Callers either inflate a new tree, which is then passed to
 * bind, or bind an existing one. bind finds both entries by ID and otherwise throws, naming the
 * first one not found.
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

import com.ixnotor.chat.R;

public final class ChatSearchboxPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findContact;

  @NonNull
  public final TextView markAsRead;

  private ChatSearchboxPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView findContact,
      @NonNull TextView markAsRead) {
    this.rootView = rootView;
    this.findContact = findContact;
    this.markAsRead = markAsRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchboxPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchboxPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, so bind gets the right
    // view. A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.chat_searchbox_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchboxPopupBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.findContact;
      TextView findContact = ViewBindings.findChildViewById(rootView, id);
      if (findContact == null) {
        break missingId;
      }

      id = R.id.markAsRead;
      TextView markAsRead = ViewBindings.findChildViewById(rootView, id);
      if (markAsRead == null) {
        break missingId;
      }

      return new ChatSearchboxPopupBinding((LinearLayout) rootView, findContact, markAsRead);
    }
    // getResourceName turns that ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
