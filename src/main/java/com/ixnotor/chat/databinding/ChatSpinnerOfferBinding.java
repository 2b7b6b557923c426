/*
 * Gives typed access to the chat_spinner_offer layout: a RelativeLayout root with a single
 * TextView, textViewValueName. inflate builds the tree and passes its root to bind, which looks up
 * that TextView by ID and throws NullPointerException with its resource name if it is absent.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;

public final class ChatSpinnerOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewValueName;

  private ChatSpinnerOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewValueName) {
    this.rootView = rootView;
    this.textViewValueName = textViewValueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSpinnerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSpinnerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_spinner_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSpinnerOfferBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means textViewValueName was not found.
    missingId: {
      id = R.id.textViewValueName;
      TextView textViewValueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new ChatSpinnerOfferBinding((RelativeLayout) rootView, textViewValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
