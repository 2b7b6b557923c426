/*
 * Gives typed access to the chat_spinner_offer_dropdown layout: a LinearLayout root with one
 * TextView, textViewValueName, the same ID that ChatSpinnerOfferBinding uses under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind, which finds the
 * TextView by ID or throws naming the missing ID.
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

public final class ChatSpinnerOfferDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private ChatSpinnerOfferDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewValueName) {
    this.rootView = rootView;
    this.textViewValueName = textViewValueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSpinnerOfferDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSpinnerOfferDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.chat_spinner_offer_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSpinnerOfferDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueName == null) {
        break missingId;
      }

      // Unlike ChatSpinnerOfferBinding, the root here must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ChatSpinnerOfferDropdownBinding((LinearLayout) rootView, textViewValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
