/*
 * Binds the chat_item_partner_full_status layout, which holds a status label and an info label.
 * inflate creates the view tree and bind returns a binding only after finding both labels;
 * otherwise it throws, naming the first one missing.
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

public final class ChatItemPartnerFullStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private ChatItemPartnerFullStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPartnerFullStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPartnerFullStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens by hand below only when asked.
    View root = inflater.inflate(R.layout.chat_item_partner_full_status, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPartnerFullStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so after a break it names the missing label.
    missingId: {
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatItemPartnerFullStatusBinding((LinearLayout) rootView, tvInfo, tvStatus);
    }
    // Reached only on a failed lookup; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
