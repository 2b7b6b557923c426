/*
 * Binds the views of the chat_fragment_channel_list layout to typed, non-null fields, so a
 * fragment can reach each child without doing its own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. Bind resolves twenty-one child views by id in a fixed
 * sequence and calls the private constructor only once all of them are found. If any id is absent,
 * no binding is created and bind throws a NullPointerException naming that resource. The fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.chat.R;
import com.ixnotor.chat.channel_list.channel.view.UndoDeleteSnackbar;
import com.ixnotor.chat.channel_list.search.ui.ChatSearchTabLayout;
import com.ixnotor.core.ui.UdToolbar;

/**
 * Implementing ViewBinding lets callers handle it generically through getRoot, which is the only
 * way to reach the private root field.
 */
public final class ChatFragmentChannelListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to ConstraintLayout, so the
   * layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final View appBarShadow;

  @NonNull
  public final FloatingActionButton btnSend;

  @NonNull
  public final AppCompatImageView btnToggleEmoji;

  @NonNull
  public final ConstraintLayout channelsContainer;

  @NonNull
  public final ConstraintLayout editCaptionLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout noChannels;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final ConstraintLayout searchContactsContainer;

  @NonNull
  public final LinearProgressIndicator searchProgress;

  @NonNull
  public final CircularProgressIndicator sendProgress;

  @NonNull
  public final MaterialToolbar sendToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeChannels;

  @NonNull
  public final ChatSearchTabLayout tabs;

  @NonNull
  public final UdToolbar toolbar;

  @NonNull
  public final TextView tvContactsNotFound;

  @NonNull
  public final UndoDeleteSnackbar undoDeleteSnackbar;

  /**
   * Private, so an instance exists only after bind has found every child; each argument is stored
   * unchanged in the field of the same name.
   */
  private ChatFragmentChannelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull LinearLayout appBar, @NonNull View appBarShadow,
      @NonNull FloatingActionButton btnSend, @NonNull AppCompatImageView btnToggleEmoji,
      @NonNull ConstraintLayout channelsContainer, @NonNull ConstraintLayout editCaptionLayout,
      @NonNull EditText etMessage, @NonNull LinearLayout noChannels,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvChannels,
      @NonNull RecyclerView rvContacts, @NonNull ConstraintLayout searchContactsContainer,
      @NonNull LinearProgressIndicator searchProgress,
      @NonNull CircularProgressIndicator sendProgress, @NonNull MaterialToolbar sendToolbar,
      @NonNull SwipeRefreshLayout swipeChannels, @NonNull ChatSearchTabLayout tabs,
      @NonNull UdToolbar toolbar, @NonNull TextView tvContactsNotFound,
      @NonNull UndoDeleteSnackbar undoDeleteSnackbar) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.appBar = appBar;
    this.appBarShadow = appBarShadow;
    this.btnSend = btnSend;
    this.btnToggleEmoji = btnToggleEmoji;
    this.channelsContainer = channelsContainer;
    this.editCaptionLayout = editCaptionLayout;
    this.etMessage = etMessage;
    this.noChannels = noChannels;
    this.progressBar = progressBar;
    this.rvChannels = rvChannels;
    this.rvContacts = rvContacts;
    this.searchContactsContainer = searchContactsContainer;
    this.searchProgress = searchProgress;
    this.sendProgress = sendProgress;
    this.sendToolbar = sendToolbar;
    this.swipeChannels = swipeChannels;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvContactsNotFound = tvContactsNotFound;
    this.undoDeleteSnackbar = undoDeleteSnackbar;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays detached,
    // for a caller that adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params;
    // with true the inflater would return parent instead of the layout root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.chat_fragment_channel_list, parent, false);
    // A true flag needs a non-null parent, otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so only one id is reported even when
   * several views are missing.
   */
  @NonNull
  public static ChatFragmentChannelListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.btnSend;
      FloatingActionButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnToggleEmoji;
      AppCompatImageView btnToggleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleEmoji == null) {
        break missingId;
      }

      id = R.id.channelsContainer;
      ConstraintLayout channelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsContainer == null) {
        break missingId;
      }

      id = R.id.editCaptionLayout;
      ConstraintLayout editCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCaptionLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks etMessage, the seven lookups before it succeed, id is left at
      // R.id.etMessage, and the exception text ends with that entry name.
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.noChannels;
      LinearLayout noChannels = ViewBindings.findChildViewById(rootView, id);
      if (noChannels == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.searchContactsContainer;
      ConstraintLayout searchContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsContainer == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      LinearProgressIndicator searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      CircularProgressIndicator sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.sendToolbar;
      MaterialToolbar sendToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sendToolbar == null) {
        break missingId;
      }

      id = R.id.swipeChannels;
      SwipeRefreshLayout swipeChannels = ViewBindings.findChildViewById(rootView, id);
      if (swipeChannels == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The declared type of each local fixes the class the found view is cast to, so a view under
      // this id that is not a ChatSearchTabLayout fails with ClassCastException rather than the
      // missing-view error.
      ChatSearchTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also used by other bindings in this package, but in this layout the view
      // must be a UdToolbar.
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactsNotFound;
      TextView tvContactsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsNotFound == null) {
        break missingId;
      }

      id = R.id.undoDeleteSnackbar;
      UndoDeleteSnackbar undoDeleteSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (undoDeleteSnackbar == null) {
        break missingId;
      }

      // Casting the root happens only after all lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ChatFragmentChannelListBinding((ConstraintLayout) rootView, anchorView, appBar,
          appBarShadow, btnSend, btnToggleEmoji, channelsContainer, editCaptionLayout, etMessage,
          noChannels, progressBar, rvChannels, rvContacts, searchContactsContainer, searchProgress,
          sendProgress, sendToolbar, swipeChannels, tabs, toolbar, tvContactsNotFound,
          undoDeleteSnackbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome on a missing view; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
