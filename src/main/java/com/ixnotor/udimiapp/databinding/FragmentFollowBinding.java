/*
 * Gives typed access to the seven views of the fragment_follow layout. Either inflate overload
 * builds that layout and passes its root to bind. bind looks each view up by id in a fixed order
 * and throws at the first one it cannot find. Only when all are present does the private
 * constructor store them, so every public field is non-null. bind casts the root to
 * RelativeLayout, so the layout must have one at its top. An instance keeps no other state, and
 * getRoot hands back the same view bind received.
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

public final class FragmentFollowBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires; it is the exact
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and points at a view somewhere
   * under rootView.
   */
  @NonNull @SuppressWarnings("unused") public final Button buttonTryAgain;

  @NonNull @SuppressWarnings("unused") public final LinearLayout errorContainer;

  @NonNull @SuppressWarnings("unused") public final RecyclerView listFollow;

  @NonNull @SuppressWarnings("unused") public final MaterialProgressBar progressBarFollow;

  @NonNull @SuppressWarnings("unused") public final SwipeRefreshLayout swipeRefresh;

  @NonNull @SuppressWarnings("unused") public final TextView textViewEmpty;

  @NonNull @SuppressWarnings("unused") public final TextView textViewErrorMessage;

  private FragmentFollowBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTryAgain,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView listFollow,
      @NonNull MaterialProgressBar progressBarFollow, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.errorContainer = errorContainer;
    this.listFollow = listFollow;
    this.progressBarFollow = progressBarFollow;
    this.swipeRefresh = swipeRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves LayoutInflater nothing to resolve the root's layout_ attributes against;
   * the three-argument form avoids that when a container is known.
   */
  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself. With true it
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.listFollow;
      RecyclerView listFollow = rootView.findViewById(id);
      if (listFollow == null) {
        break missingId;
      }

      id = R.id.progressBarFollow;
      MaterialProgressBar progressBarFollow = rootView.findViewById(id);
      if (progressBarFollow == null) {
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

      // Reached only when all seven lookups found a view; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentFollowBinding((RelativeLayout) rootView, buttonTryAgain, errorContainer,
          listFollow, progressBarFollow, swipeRefresh, textViewEmpty, textViewErrorMessage);
    }
    // Gives the full name, e.g. "com.ixnotor.udimiapp:id/listFollow", so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
