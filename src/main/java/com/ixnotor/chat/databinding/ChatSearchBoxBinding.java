/*
 * Gives typed access to the views of the chat_search_box layout, whose root is a ChatSearchBox.
 * inflate builds the view tree and hands its root to bind, and bind can also be called on an
 * existing tree. bind finds each required child by ID and throws at the first one missing;
 * otherwise it fills the final fields once through the private constructor.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;
import com.ixnotor.chat.channel_list.search.ui.ChatSearchBox;

public final class ChatSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ChatSearchBox rootView;

  @NonNull
  public final ImageButton btnClearSearchInput;

  @NonNull
  public final View btnSearchMenu;

  @NonNull
  public final View overlay;

  /**
   * Not looked up by ID: bind casts the root into it, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ChatSearchBox searchBox;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchInputContainer;

  @NonNull
  public final ImageView searchMenuIcon;

  private ChatSearchBoxBinding(@NonNull ChatSearchBox rootView,
      @NonNull ImageButton btnClearSearchInput, @NonNull View btnSearchMenu,
      @NonNull View overlay, @NonNull ChatSearchBox searchBox, @NonNull EditText searchInput,
      @NonNull LinearLayout searchInputContainer, @NonNull ImageView searchMenuIcon) {
    this.rootView = rootView;
    this.btnClearSearchInput = btnClearSearchInput;
    this.btnSearchMenu = btnSearchMenu;
    this.overlay = overlay;
    this.searchBox = searchBox;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
    this.searchMenuIcon = searchMenuIcon;
  }

  @Override
  @NonNull
  public ChatSearchBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than parent,
    // which bind needs. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_search_box, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first ID
    // not found.
    missingId: {
      id = R.id.btnClearSearchInput;
      ImageButton btnClearSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchInput == null) {
        break missingId;
      }

      id = R.id.btnSearchMenu;
      View btnSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMenu == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // If the root is not a ChatSearchBox, this cast throws ClassCastException before searchInput
      // is looked up.
      ChatSearchBox searchBox = (ChatSearchBox) rootView;

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputContainer;
      LinearLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.searchMenuIcon;
      ImageView searchMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuIcon == null) {
        break missingId;
      }

      return new ChatSearchBoxBinding((ChatSearchBox) rootView, btnClearSearchInput, btnSearchMenu,
          overlay, searchBox, searchInput, searchInputContainer, searchMenuIcon);
    }
    // Reports the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
