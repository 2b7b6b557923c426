/*
 * Holds typed references to the four views of the wts_fragment layout under a ConstraintLayout
 * root: a progress indicator, a RecyclerView, a SwipeRefreshLayout and a UdToolbar. Both inflate
 * overloads end in bind. bind finds each child by id and builds the instance only when all four
 * are present; otherwise it throws a NullPointerException naming the first absent id. Fields are
 * final and set once in the private constructor, so a binding stays tied to the one view tree it
 * was bound to.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.wts.R;

public final class WtsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView rlSoloDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UdToolbar toolbar;

  private WtsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progress, @NonNull RecyclerView rlSoloDeals,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlSoloDeals = rlSoloDeals;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.wts_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlSoloDeals;
      RecyclerView rlSoloDeals = ViewBindings.findChildViewById(rootView, id);
      if (rlSoloDeals == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new WtsFragmentBinding((ConstraintLayout) rootView, progress, rlSoloDeals,
          swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
