/*
 * Keeps typed references to the views of the click log screen so callers don't repeat view
 * lookups. A caller gets an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view that is already inflated. bind looks up
 * each required child by id and builds the object only when all six are found. After that the
 * references never change.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

public final class ActivityClickLogBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out through getRoot; kept private so the public fields
   * expose only the named children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listClicks;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private ActivityClickLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerTopBar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull RecyclerView listClicks, @NonNull LinearProgressIndicator progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerTopBar = containerTopBar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listClicks = listClicks;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once someone adds it to a container.
   */
  @NonNull
  public static ActivityClickLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build the root's layout
    // params from that container. Attaching is done by hand below, so the inflated root itself can
    // then be passed to bind.
    View root = inflater.inflate(R.layout.activity_click_log, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view that was
    // not found. The code after the block reports that id.
    missingId: {
      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.listClicks;
      RecyclerView listClicks = ViewBindings.findChildViewById(rootView, id);
      if (listClicks == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityClickLogBinding((ConstraintLayout) rootView, containerTopBar,
          imageViewBackArrow, listClicks, progressBar, swipeRefresh, textViewTitle);
    }
    // getResourceName turns the numeric id into a name such as package:id/listClicks, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
