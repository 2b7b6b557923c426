/*
 * Binds the item_view_click_log_graph layout to a frame container, a ClicksBarChart and two text
 * views. Its LinearLayout root is also exposed as containerMain. inflate creates the tree and bind
 * collects the views. containerMain is taken from the root instead of being looked up, so only
 * four ids can fail and reach the missing-view exception.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.soloagenda.list.ClicksBarChart;

public final class ItemViewClickLogGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerClickLog;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root, so getRoot
   * and containerMain return the same view.
   */
  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final ClicksBarChart graphClicks;

  @NonNull
  public final TextView textViewClickLog;

  @NonNull
  public final TextView textViewVisitorsCnt;

  private ItemViewClickLogGraphBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerClickLog, @NonNull LinearLayout containerMain,
      @NonNull ClicksBarChart graphClicks, @NonNull TextView textViewClickLog,
      @NonNull TextView textViewVisitorsCnt) {
    this.rootView = rootView;
    this.containerClickLog = containerClickLog;
    this.containerMain = containerMain;
    this.graphClicks = graphClicks;
    this.textViewClickLog = textViewClickLog;
    this.textViewVisitorsCnt = textViewVisitorsCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewClickLogGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewClickLogGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_click_log_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewClickLogGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.containerClickLog;
      FrameLayout containerClickLog = ViewBindings.findChildViewById(rootView, id);
      if (containerClickLog == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView and
      // would never match the root's own id. This step leaves id unchanged and has no break, so a
      // root of the wrong class fails here with ClassCastException, not the missing-view message.
      LinearLayout containerMain = (LinearLayout) rootView;

      id = R.id.graphClicks;
      // The view found must be a ClicksBarChart, or the assignment throws ClassCastException.
      ClicksBarChart graphClicks = ViewBindings.findChildViewById(rootView, id);
      if (graphClicks == null) {
        break missingId;
      }

      id = R.id.textViewClickLog;
      TextView textViewClickLog = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickLog == null) {
        break missingId;
      }

      id = R.id.textViewVisitorsCnt;
      TextView textViewVisitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorsCnt == null) {
        break missingId;
      }

      // The root is cast again here; both casts give the same instance that containerMain already
      // holds.
      return new ItemViewClickLogGraphBinding((LinearLayout) rootView, containerClickLog,
          containerMain, graphClicks, textViewClickLog, textViewVisitorsCnt);
    }
    // Reached only through a break; id is the first of the four looked-up views that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
