/*
 * Holds direct references to the views of the forum comment item layout so callers can fill a
 * comment card without repeated lookups. Both inflate overloads build the tree from
 * R.layout.item_view_forum_comment and hand its root to bind. bind finds each required child by id
 * and passes them all to the private constructor. bind is the only path that creates an instance,
 * so every public field is non-null once an instance exists; a missing view ends in a
 * NullPointerException instead. All fields are final and set once, so an instance stays tied to
 * the one view tree it was built from.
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

public final class ItemViewForumCommentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it. Binding a tree whose root
   * is any other type fails with a ClassCastException, but only after every id lookup has
   * succeeded.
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

  /**
   * The quote views (containerQuote, containerQuoteData, the two quote images,
   * imageViewQuoteAvatar, textViewQuoteText, textViewQuoteUsername) are looked up like every other
   * view. The layout must therefore contain them even for a comment that quotes nothing.
   */
  @NonNull
  public final RelativeLayout containerQuote;

  @NonNull
  public final RelativeLayout containerQuoteData;

  @NonNull
  public final LinearLayout containerUserData;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final RoundedImageView imageViewQuoteAvatar;

  @NonNull
  public final AppCompatImageView imageViewQuoteEnd;

  @NonNull
  public final AppCompatImageView imageViewQuoteStart;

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
  public final TextView textViewQuoteText;

  @NonNull
  public final TextView textViewQuoteUsername;

  @NonNull
  public final TextView textViewSignature;

  @NonNull
  public final TextView textViewUserRate;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private and reached only from bind, after each argument has passed its null check. It stores
   * the references and does no lookups of its own.
   */
  private ItemViewForumCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerAvatar, @NonNull LinearLayout containerCommentData,
      @NonNull LinearLayout containerContent, @NonNull CardView containerMain,
      @NonNull RelativeLayout containerQuote, @NonNull RelativeLayout containerQuoteData,
      @NonNull LinearLayout containerUserData, @NonNull View divider,
      @NonNull RoundedImageView imageViewAvatar, @NonNull RoundedImageView imageViewQuoteAvatar,
      @NonNull AppCompatImageView imageViewQuoteEnd,
      @NonNull AppCompatImageView imageViewQuoteStart, @NonNull View onlineView,
      @NonNull View selectedOverlay, @NonNull TextView textViewCommentSignature,
      @NonNull TextView textViewForumStat, @NonNull TextView textViewPostDate,
      @NonNull TextView textViewQuoteText, @NonNull TextView textViewQuoteUsername,
      @NonNull TextView textViewSignature, @NonNull TextView textViewUserRate,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.containerCommentData = containerCommentData;
    this.containerContent = containerContent;
    this.containerMain = containerMain;
    this.containerQuote = containerQuote;
    this.containerQuoteData = containerQuoteData;
    this.containerUserData = containerUserData;
    this.divider = divider;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewQuoteAvatar = imageViewQuoteAvatar;
    this.imageViewQuoteEnd = imageViewQuoteEnd;
    this.imageViewQuoteStart = imageViewQuoteStart;
    this.onlineView = onlineView;
    this.selectedOverlay = selectedOverlay;
    this.textViewCommentSignature = textViewCommentSignature;
    this.textViewForumStat = textViewForumStat;
    this.textViewPostDate = textViewPostDate;
    this.textViewQuoteText = textViewQuoteText;
    this.textViewQuoteUsername = textViewQuoteUsername;
    this.textViewSignature = textViewSignature;
    this.textViewUserRate = textViewUserRate;
    this.textViewUsername = textViewUsername;
  }

  /**
   * Returns the same view that was passed to bind. Use it to hand the item to a list holder or to
   * add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout params are not derived from any container.
   * Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemViewForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build the root's layout params, and
   * attachToRoot is always false. The method then attaches by hand if asked, so the returned
   * binding's root is the item itself rather than the parent. Passing attachToParent true with a
   * null parent reaches parent.addView on null and throws.
   */
  @NonNull
  public static ItemViewForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_forum_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout that lacks a required id fails here, at
    // inflate time, not later when a field is used.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as a recycled list item view, and searches rootView
   * and its descendants through findViewById. Lookups run in field order and stop at the first
   * null. For example, if both divider and textViewUsername are absent, only divider is reported.
   */
  @NonNull
  public static ItemViewForumCommentBinding bind(@NonNull View rootView) {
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

      id = R.id.containerQuote;
      RelativeLayout containerQuote = rootView.findViewById(id);
      if (containerQuote == null) {
        break missingId;
      }

      id = R.id.containerQuoteData;
      RelativeLayout containerQuoteData = rootView.findViewById(id);
      if (containerQuoteData == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      LinearLayout containerUserData = rootView.findViewById(id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteAvatar;
      RoundedImageView imageViewQuoteAvatar = rootView.findViewById(id);
      if (imageViewQuoteAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteEnd;
      AppCompatImageView imageViewQuoteEnd = rootView.findViewById(id);
      if (imageViewQuoteEnd == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteStart;
      AppCompatImageView imageViewQuoteStart = rootView.findViewById(id);
      if (imageViewQuoteStart == null) {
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

      id = R.id.textViewQuoteText;
      TextView textViewQuoteText = rootView.findViewById(id);
      if (textViewQuoteText == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = rootView.findViewById(id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      id = R.id.textViewSignature;
      TextView textViewSignature = rootView.findViewById(id);
      if (textViewSignature == null) {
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

      // Reached only when all 22 lookups returned non-null. The root cast comes last, so a missing
      // id is reported ahead of a wrong root type.
      return new ItemViewForumCommentBinding((ConstraintLayout) rootView, containerAvatar,
          containerCommentData, containerContent, containerMain, containerQuote, containerQuoteData,
          containerUserData, divider, imageViewAvatar, imageViewQuoteAvatar, imageViewQuoteEnd,
          imageViewQuoteStart, onlineView, selectedOverlay, textViewCommentSignature,
          textViewForumStat, textViewPostDate, textViewQuoteText, textViewQuoteUsername,
          textViewSignature, textViewUserRate, textViewUsername);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. getResourceName
    // returns the full form, for example "com.ixnotor.udimiapp:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception escapes bind and, through it, both inflate methods. Callers binding layouts
    // that may vary must catch it there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
