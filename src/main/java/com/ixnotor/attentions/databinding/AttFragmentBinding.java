/*
 * Holds typed references to a screen whose FrameLayout root contains a text view, a RecyclerView
 * and a SwipeRefreshLayout. inflate builds the view from its layout and passes the root to bind.
 * bind requires all three ids to be found below the root and throws, naming the first one missing.
 * Because the refresh view is looked up as a descendant, it cannot be the root itself, as it is in
 * AffPageMainBinding.
 */
package com.ixnotor.attentions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.attentions.R;

public final class AttFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noAttentions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AttFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView noAttentions, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noAttentions = noAttentions;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens on the next lines, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.att_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id the error names when several are missing: noAttentions
    // first, then recyclerView, then swipeRefresh.
    missingId: {
      id = R.id.noAttentions;
      TextView noAttentions = ViewBindings.findChildViewById(rootView, id);
      if (noAttentions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found by searching below rootView, so the SwipeRefreshLayout must sit inside the
      // FrameLayout and not be the root.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, even after all three children have been found.
      return new AttFragmentBinding((FrameLayout) rootView, noAttentions, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
