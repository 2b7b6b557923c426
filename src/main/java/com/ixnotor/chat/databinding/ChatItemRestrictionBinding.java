/*
 * Binds the chat_item_restriction layout, which has a description label and a button to remove the
 * restriction. inflate creates the view tree and passes it to bind, which builds a binding only
 * when both views are found. Otherwise it throws, naming the first missing view.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;

public final class ChatItemRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveRestriction;

  @NonNull
  public final TextView tvDescription;

  /**
   * Called only from bind, so both fields hold views already checked for null.
   */
  private ChatItemRestrictionBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemoveRestriction, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnRemoveRestriction = btnRemoveRestriction;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the view depends on attachToParent.
    View root = inflater.inflate(R.layout.chat_item_restriction, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.btnRemoveRestriction;
      Button btnRemoveRestriction = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRestriction == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatItemRestrictionBinding((LinearLayout) rootView, btnRemoveRestriction, tvDescription);
    }
    // Runs only after a break and reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
