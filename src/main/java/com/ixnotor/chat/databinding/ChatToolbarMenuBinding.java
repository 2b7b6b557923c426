/*
 * Gives typed access to the chat_toolbar_menu layout, whose root view is itself the menu
 * ImageButton. inflate builds the view and passes it to bind, which needs no child lookups.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.chat.R;

public final class ChatToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton btnMenu;

  private ChatToolbarMenuBinding(@NonNull ImageButton rootView, @NonNull ImageButton btnMenu) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the button itself. Attaching is done below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_toolbar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so btnMenu and rootView hold the same object. A root that is not an
    // ImageButton throws ClassCastException.
    ImageButton btnMenu = (ImageButton) rootView;

    return new ChatToolbarMenuBinding((ImageButton) rootView, btnMenu);
  }
}
