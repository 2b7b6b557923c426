/*
 * Collects the seven views of the fragment_following layout into final typed fields. inflate
 * creates the layout, optionally adds it to a parent, then calls bind. bind walks a fixed list of
 * ids under the given root, stops at the first absent view and throws, and otherwise builds the
 * instance through the private constructor. Callers therefore get either a binding with no null
 * field or an exception, never a partial one. Ids such as swipeRefresh and errorContainer recur in
 * the other bindings, but each lookup searches only beneath the root given to bind, so they do not
 * collide.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull @SuppressWarnings("unused") public final Button buttonTryAgain;

  @NonNull @SuppressWarnings("unused") public final LinearLayout errorContainer;

  @NonNull @SuppressWarnings("unused") public final RecyclerView listFollowing;

  @NonNull @SuppressWarnings("unused") public final MaterialProgressBar progressBarFollowing;

  @NonNull @SuppressWarnings("unused") public final SwipeRefreshLayout swipeRefresh;

  @NonNull @SuppressWarnings("unused") public final TextView textViewEmpty;

  @NonNull @SuppressWarnings("unused") public final TextView textViewErrorMessage;

  /**
   * Private, so bind is the sole way to build one, and its null checks always run first.
   */
  private FragmentFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull LinearLayout errorContainer,
      @NonNull RecyclerView listFollowing, @NonNull MaterialProgressBar progressBarFollowing,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.errorContainer = errorContainer;
    this.listFollowing = listFollowing;
    this.progressBarFollowing = progressBarFollowing;
    this.swipeRefresh = swipeRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the returned root then has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the check below so
    // that root is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      // findViewById is generic and casts on assignment, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.listFollowing;
      RecyclerView listFollowing = rootView.findViewById(id);
      if (listFollowing == null) {
        break missingId;
      }

      id = R.id.progressBarFollowing;
      MaterialProgressBar progressBarFollowing = rootView.findViewById(id);
      if (progressBarFollowing == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = rootView.findViewById(id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      return new FragmentFollowingBinding((RelativeLayout) rootView, buttonTryAgain, errorContainer,
          listFollowing, progressBarFollowing, swipeRefresh, textViewEmpty, textViewErrorMessage);
    }
    // Ids are checked in a fixed order, so only the first missing one is reported, e.g.
    // "com.ixnotor.udimiapp:id/listFollowing", even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
