/*
 * Binds the item_view_friend layout: a MaterialCardView root holding an avatar area with an online
 * indicator, texts for the user name, friend count and note, and five action buttons in a button
 * container. inflate builds the view tree, and bind resolves all fourteen child views in one pass,
 * in field order, before calling the private constructor. Each inflated card gets its own binding
 * with its own final references. Whether each button is shown is not decided here; this class only
 * supplies the references.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewFriendBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final Button buttonUnfriend;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final RelativeLayout containerContent;

  @NonNull
  public final LinearLayout containerUserData;

  /**
   * Uses the app's own RoundedImageView type, so the layout must declare that class under
   * R.id.imageViewAvatar for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * Declared as plain View, so any view class is accepted for R.id.onlineView.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView textViewFriendCount;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Parameters follow the field order; swapping two arguments of the same type, such as the Button
   * ones, would still compile but would bind views to the wrong fields.
   */
  private ItemViewFriendBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull Button buttonAccept,
      @NonNull Button buttonAdd, @NonNull Button buttonCancel, @NonNull Button buttonDecline,
      @NonNull Button buttonUnfriend, @NonNull LinearLayout containerButtons,
      @NonNull RelativeLayout containerContent, @NonNull LinearLayout containerUserData,
      @NonNull RoundedImageView imageViewAvatar, @NonNull View onlineView,
      @NonNull TextView textViewFriendCount, @NonNull TextView textViewNote,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.buttonAccept = buttonAccept;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonDecline = buttonDecline;
    this.buttonUnfriend = buttonUnfriend;
    this.containerButtons = containerButtons;
    this.containerContent = containerContent;
    this.containerUserData = containerUserData;
    this.imageViewAvatar = imageViewAvatar;
    this.onlineView = onlineView;
    this.textViewFriendCount = textViewFriendCount;
    this.textViewNote = textViewNote;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when no container exists yet; the returned root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while
    // attaching stays under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.item_view_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so if both avatarContainer and
      // buttonUnfriend are absent, only avatarContainer is reported.
      id = R.id.avatarContainer;
      RelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      Button buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      Button buttonDecline = rootView.findViewById(id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.buttonUnfriend;
      Button buttonUnfriend = rootView.findViewById(id);
      if (buttonUnfriend == null) {
        break missingId;
      }

      id = R.id.containerButtons;
      LinearLayout containerButtons = rootView.findViewById(id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.containerContent;
      RelativeLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      LinearLayout containerUserData = rootView.findViewById(id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = rootView.findViewById(id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.textViewFriendCount;
      TextView textViewFriendCount = rootView.findViewById(id);
      if (textViewFriendCount == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = rootView.findViewById(id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all fourteen lookups succeed, so a wrong
      // root type surfaces as ClassCastException and a missing child as the NullPointerException
      // below.
      return new ItemViewFriendBinding((MaterialCardView) rootView, avatarContainer, buttonAccept,
          buttonAdd, buttonCancel, buttonDecline, buttonUnfriend, containerButtons, containerContent,
          containerUserData, imageViewAvatar, onlineView, textViewFriendCount, textViewNote,
          textViewUserName);
    }
    // id holds the resource ID from the last assignment before the break, which is always the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends in the entry name, e.g. id/textViewNote when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
