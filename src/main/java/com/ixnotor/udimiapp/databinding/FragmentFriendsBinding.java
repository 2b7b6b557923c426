/*
 * Binds the fragment_friends layout to seven typed view fields. It has the same shape as the
 * follow and following bindings but its own list and progress bar ids. Control runs from inflate,
 * which builds the view tree, to bind, which fetches each id beneath the root in the order written
 * and throws on the first absent one. The private constructor is reached only with every view
 * found. The root must be a RelativeLayout because bind casts it before construction, and the
 * object holds nothing besides these references.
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

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull @SuppressWarnings("unused") public final Button buttonTryAgain;

  @NonNull @SuppressWarnings("unused") public final LinearLayout errorContainer;

  @NonNull @SuppressWarnings("unused") public final RecyclerView listFriends;

  @NonNull @SuppressWarnings("unused") public final MaterialProgressBar progressBarFriends;

  @NonNull @SuppressWarnings("unused") public final SwipeRefreshLayout swipeRefresh;

  @NonNull @SuppressWarnings("unused") public final TextView textViewEmpty;

  @NonNull @SuppressWarnings("unused") public final TextView textViewErrorMessage;

  /**
   * Takes views that bind has already checked; nothing here validates them again.
   */
  private FragmentFriendsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTryAgain,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView listFriends,
      @NonNull MaterialProgressBar progressBarFriends, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.errorContainer = errorContainer;
    this.listFriends = listFriends;
    this.progressBarFriends = progressBarFriends;
    this.swipeRefresh = swipeRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast, the same object that inflate produced or the
    // caller passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params sized for parent
    // without being added yet.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException, so parent must be
    // given whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Each step stores the id first and then looks it up; storing first is what lets the code
    // after the block report the right name. For example, if listFriends is absent, id holds
    // R.id.listFriends at the break, and buttonTryAgain and errorContainer have already passed.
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

      id = R.id.listFriends;
      RecyclerView listFriends = rootView.findViewById(id);
      if (listFriends == null) {
        break missingId;
      }

      id = R.id.progressBarFriends;
      MaterialProgressBar progressBarFriends = rootView.findViewById(id);
      if (progressBarFriends == null) {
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

      // Runs only if none of the seven checks broke out; the RelativeLayout cast throws
      // ClassCastException when the root is of another class.
      return new FragmentFriendsBinding((RelativeLayout) rootView, buttonTryAgain, errorContainer,
          listFriends, progressBarFriends, swipeRefresh, textViewEmpty, textViewErrorMessage);
    }
    // Turns the int id into "package:type/entry" form, e.g.
    // "com.ixnotor.udimiapp:id/progressBarFriends", for the message. Only the first missing view in
    // check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
