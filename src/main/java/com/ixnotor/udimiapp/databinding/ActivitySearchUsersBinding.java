/*
 * Holds typed references to the six child views of the activity_search_users layout, whose root is
 * a LinearLayout. inflate creates the tree and calls bind, which checks each id in turn and throws
 * a NullPointerException naming the first one not found. Otherwise the private constructor stores
 * the views and getRoot returns the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySearchUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final LinearLayout llDialogsErrorContainer;

  @NonNull
  public final MaterialProgressBar progressBarSearchUsers;

  @NonNull
  public final RecyclerView rvSearchUsers;

  @NonNull
  public final SearchView searchViewChatUsers;

  @NonNull
  public final TextView tvDialogsErrorMessage;

  /**
   * Reachable only through bind, so none of the six arguments can be null.
   */
  private ActivitySearchUsersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull LinearLayout llDialogsErrorContainer,
      @NonNull MaterialProgressBar progressBarSearchUsers, @NonNull RecyclerView rvSearchUsers,
      @NonNull SearchView searchViewChatUsers, @NonNull TextView tvDialogsErrorMessage) {
    this.rootView = rootView;
    this.imageViewBackArrow = imageViewBackArrow;
    this.llDialogsErrorContainer = llDialogsErrorContainer;
    this.progressBarSearchUsers = progressBarSearchUsers;
    this.rvSearchUsers = rvSearchUsers;
    this.searchViewChatUsers = searchViewChatUsers;
    this.tvDialogsErrorMessage = tvDialogsErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUsersBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that, after a break from the labeled block, the first missing
    // view can be named.
    int id;
    missingId: {
      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.llDialogsErrorContainer;
      LinearLayout llDialogsErrorContainer = rootView.findViewById(id);
      if (llDialogsErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBarSearchUsers;
      MaterialProgressBar progressBarSearchUsers = rootView.findViewById(id);
      if (progressBarSearchUsers == null) {
        break missingId;
      }

      id = R.id.rvSearchUsers;
      RecyclerView rvSearchUsers = rootView.findViewById(id);
      if (rvSearchUsers == null) {
        break missingId;
      }

      // This field is the AppCompat SearchView. A framework android.widget.SearchView under this
      // id would throw ClassCastException at this assignment instead of reaching the missing-id
      // path.
      id = R.id.searchViewChatUsers;
      SearchView searchViewChatUsers = rootView.findViewById(id);
      if (searchViewChatUsers == null) {
        break missingId;
      }

      id = R.id.tvDialogsErrorMessage;
      TextView tvDialogsErrorMessage = rootView.findViewById(id);
      if (tvDialogsErrorMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ActivitySearchUsersBinding((LinearLayout) rootView, imageViewBackArrow,
          llDialogsErrorContainer, progressBarSearchUsers, rvSearchUsers, searchViewChatUsers,
          tvDialogsErrorMessage);
    }
    // For example, if rvSearchUsers is absent, id is R.id.rvSearchUsers and the message ends with
    // its full name in the form package:id/rvSearchUsers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
