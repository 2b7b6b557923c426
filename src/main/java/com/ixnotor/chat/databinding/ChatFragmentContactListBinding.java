/*
 * Binds the chat_fragment_contact_list layout, whose root is a CoordinatorLayout, to four non-null
 * child fields. Inflating builds the tree and passes its root to bind. Bind looks up each child by
 * id and either builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.chat.R;

public final class ChatFragmentContactListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvNotFound;

  private ChatFragmentContactListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchorView, @NonNull LinearProgressIndicator loadingProgressBar,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.loadingProgressBar = loadingProgressBar;
    this.rvContacts = rvContacts;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; attaching,
    // when requested, happens by hand just below.
    View root = inflater.inflate(R.layout.chat_fragment_contact_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentContactListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Example: if only loadingProgressBar is missing, anchorView resolves, id stays at
      // R.id.loadingProgressBar, and rvContacts and tvNotFound are never looked up.
      id = R.id.loadingProgressBar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout gives ClassCastException if the view passed to bind
      // has another class.
      return new ChatFragmentContactListBinding((CoordinatorLayout) rootView, anchorView,
          loadingProgressBar, rvContacts, tvNotFound);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
