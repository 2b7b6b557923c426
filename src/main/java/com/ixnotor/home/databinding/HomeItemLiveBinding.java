/*
 * Binds the home_item_live layout: a loader pair, a membersOnline TextView, a noData TextView, a
 * RecyclerView and a title under a ConstraintLayout root. inflate creates the views and defers to
 * bind, which resolves six IDs in order and constructs the binding only if all of them are found.
 * A missing ID produces a NullPointerException carrying its resource name. The instance keeps only
 * final references and adds no state of its own to the views.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.home.R;

public final class HomeItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * loader and loaderView are two distinct required views; bind checks them first, so a layout
   * lacking both reports loader.
   */
  @NonNull
  public final UdLoaderLayout loader;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final TextView membersOnline;

  /**
   * noData and recyclerView are both required; bind does not decide which one is shown.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private HomeItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull UdLoaderLayout loader,
      @NonNull UdLoaderView loaderView, @NonNull TextView membersOnline, @NonNull TextView noData,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.loader = loader;
    this.loaderView = loaderView;
    this.membersOnline = membersOnline;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout parameters
    // stay unresolved until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loader;
      UdLoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.membersOnline;
      TextView membersOnline = ViewBindings.findChildViewById(rootView, id);
      if (membersOnline == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new HomeItemLiveBinding((ConstraintLayout) rootView, loader, loaderView, membersOnline,
          noData, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
