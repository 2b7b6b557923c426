/*
 * Gives typed access to the chat_url_bottom_sheet_dialog layout: a LinearLayout root with a URL
 * TextView plus copy and open TextViews. inflate creates the tree and passes its root to bind.
 * bind finds the three TextViews by ID, uses the root itself as container, and throws
 * NullPointerException naming the first ID not found.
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

public final class ChatUrlBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnOpen;

  /**
   * Same object as the root returned by getRoot; bind casts the root into it instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvUrl;

  private ChatUrlBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy, @NonNull TextView btnOpen, @NonNull LinearLayout container,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
    this.container = container;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUrlBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUrlBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind expects. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_url_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUrlBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException before tvUrl is looked
      // up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ChatUrlBottomSheetDialogBinding((LinearLayout) rootView, btnCopy, btnOpen,
          container, tvUrl);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
