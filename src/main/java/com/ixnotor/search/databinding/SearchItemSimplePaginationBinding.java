/*
 * Inflates the search_item_simple_pagination layout, whose FrameLayout root holds next-page and
 * previous-page UdButtons, and keeps typed references to all three. Both inflate overloads end in
 * bind. bind resolves btnNextPage first and btnPrevPage second, and throws for the first one
 * missing. bind alone serves a root that was inflated elsewhere.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.search.R;

public final class SearchItemSimplePaginationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UdButton btnNextPage;

  @NonNull
  public final UdButton btnPrevPage;

  private SearchItemSimplePaginationBinding(@NonNull FrameLayout rootView,
      @NonNull UdButton btnNextPage, @NonNull UdButton btnPrevPage) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSimplePaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSimplePaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.search_item_simple_pagination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSimplePaginationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNextPage;
      UdButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btnPrevPage;
      UdButton btnPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching getRoot's declared type.
      return new SearchItemSimplePaginationBinding((FrameLayout) rootView, btnNextPage, btnPrevPage);
    }
    // id names btnNextPage if the first lookup failed; otherwise it names btnPrevPage, since
    // reaching here means one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
