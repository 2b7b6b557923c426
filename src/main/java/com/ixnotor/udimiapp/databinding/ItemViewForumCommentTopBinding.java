/*
 * Binds the views of R.layout.item_view_forum_comment_top to typed references so callers can fill
 * that item without repeated lookups. It follows the same path as the plain comment binding:
 * inflate builds the tree, bind resolves each required child by id in a fixed order, and the
 * private constructor stores the results. Unlike that binding it has no quote views and adds
 * containerVotes, imageViewArrowUp and textViewUpVotesCnt. Code that fills either item must
 * therefore use the matching binding type. Every public field is non-null once bind returns.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewForumCommentTopBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view to it after all lookups succeed. A tree
   * with any other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerAvatar;

  @NonNull
  public final LinearLayout containerCommentData;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final CardView containerMain;

  @NonNull
  public final LinearLayout containerUserData;

  /**
   * containerVotes, imageViewArrowUp and textViewUpVotesCnt are required like the rest, so this
   * layout must contain all three for bind to succeed.
   */
  @NonNull
  public final LinearLayout containerVotes;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageViewArrowUp;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final View onlineView;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView textViewCommentSignature;

  @NonNull
  public final TextView textViewForumStat;

  @NonNull
  public final TextView textViewPostDate;

  @NonNull
  public final TextView textViewSignature;

  @NonNull
  public final TextView textViewUpVotesCnt;

  @NonNull
  public final TextView textViewUserRate;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private, called only by bind once each argument has been checked for null. It only stores
   * references.
   */
  private ItemViewForumCommentTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerAvatar, @NonNull LinearLayout containerCommentData,
      @NonNull LinearLayout containerContent, @NonNull CardView containerMain,
      @NonNull LinearLayout containerUserData, @NonNull LinearLayout containerVotes,
      @NonNull View divider, @NonNull AppCompatImageView imageViewArrowUp,
      @NonNull RoundedImageView imageViewAvatar, @NonNull View onlineView,
      @NonNull View selectedOverlay, @NonNull TextView textViewCommentSignature,
      @NonNull TextView textViewForumStat, @NonNull TextView textViewPostDate,
      @NonNull TextView textViewSignature, @NonNull TextView textViewUpVotesCnt,
      @NonNull TextView textViewUserRate, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.containerCommentData = containerCommentData;
    this.containerContent = containerContent;
    this.containerMain = containerMain;
    this.containerUserData = containerUserData;
    this.containerVotes = containerVotes;
    this.divider = divider;
    this.imageViewArrowUp = imageViewArrowUp;
    this.imageViewAvatar = imageViewAvatar;
    this.onlineView = onlineView;
    this.selectedOverlay = selectedOverlay;
    this.textViewCommentSignature = textViewCommentSignature;
    this.textViewForumStat = textViewForumStat;
    this.textViewPostDate = textViewPostDate;
    this.textViewSignature = textViewSignature;
    this.textViewUpVotesCnt = textViewUpVotesCnt;
    this.textViewUserRate = textViewUserRate;
    this.textViewUsername = textViewUsername;
  }

  /**
   * Returns the root that bind received. It is the view to attach to a container or give to a list
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container-derived layout params. Prefer the three-argument
   * form when a parent exists.
   */
  @NonNull
  public static ItemViewForumCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attachToRoot false and the parent is used only for layout
   * params. When attachToParent is true, the root is added by addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static ItemViewForumCommentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_forum_comment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the just-inflated tree makes a missing id fail immediately instead of at first use.
    return bind(root);
  }

  /**
   * Checks 18 ids in field order against rootView and its descendants and stops at the first null.
   * If containerVotes and textViewUsername were both absent, only containerVotes would be named.
   */
  @NonNull
  public static ItemViewForumCommentTopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.containerAvatar;
      RelativeLayout containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerCommentData;
      LinearLayout containerCommentData = rootView.findViewById(id);
      if (containerCommentData == null) {
        break missingId;
      }

      id = R.id.containerContent;
      LinearLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerMain;
      CardView containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      LinearLayout containerUserData = rootView.findViewById(id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.containerVotes;
      LinearLayout containerVotes = rootView.findViewById(id);
      if (containerVotes == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewArrowUp;
      AppCompatImageView imageViewArrowUp = rootView.findViewById(id);
      if (imageViewArrowUp == null) {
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

      id = R.id.selectedOverlay;
      View selectedOverlay = rootView.findViewById(id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewCommentSignature;
      TextView textViewCommentSignature = rootView.findViewById(id);
      if (textViewCommentSignature == null) {
        break missingId;
      }

      id = R.id.textViewForumStat;
      TextView textViewForumStat = rootView.findViewById(id);
      if (textViewForumStat == null) {
        break missingId;
      }

      id = R.id.textViewPostDate;
      TextView textViewPostDate = rootView.findViewById(id);
      if (textViewPostDate == null) {
        break missingId;
      }

      id = R.id.textViewSignature;
      TextView textViewSignature = rootView.findViewById(id);
      if (textViewSignature == null) {
        break missingId;
      }

      id = R.id.textViewUpVotesCnt;
      TextView textViewUpVotesCnt = rootView.findViewById(id);
      if (textViewUpVotesCnt == null) {
        break missingId;
      }

      id = R.id.textViewUserRate;
      TextView textViewUserRate = rootView.findViewById(id);
      if (textViewUserRate == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast is the last step that can
      // still fail.
      return new ItemViewForumCommentTopBinding((ConstraintLayout) rootView, containerAvatar,
          containerCommentData, containerContent, containerMain, containerUserData, containerVotes,
          divider, imageViewArrowUp, imageViewAvatar, onlineView, selectedOverlay,
          textViewCommentSignature, textViewForumStat, textViewPostDate, textViewSignature,
          textViewUpVotesCnt, textViewUserRate, textViewUsername);
    }
    // Only a break reaches here, so id is the failed lookup's id. getResourceName expands it to
    // package:type/name form, for example com.ixnotor.udimiapp:id/containerVotes when the vote
    // container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so callers see NullPointerException
    // for a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
