/*
 * Gives typed access to the ConstraintLayout root and 23 named children of the
 * item_view_post_comment layout. inflate creates the view tree and passes it to bind. bind
 * resolves each id under the root in the order the fields are declared, and it constructs the
 * object only when every lookup succeeds. The quote, user, rating and overlay views are all
 * required, so a tree lacking any one of them makes bind throw instead of returning a partial
 * binding. Every field is final and is set once by the private constructor, which only bind calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final RelativeLayout containerQuote;

  @NonNull
  public final RelativeLayout containerQuoteData;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final RelativeLayout containerUserAvatar;

  /**
   * A ConstraintLayout nested under the root. bind looks it up like any other child; it is not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout containerUserData;

  @NonNull
  public final LinearLayout containerUserName;

  /**
   * Typed as plain View, so only View methods are available without a cast; onlineView and
   * selectedOverlay are typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * This shares its RoundedImageView type with imageViewAvatar, so only argument position in the
   * constructor call keeps the two apart.
   */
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
  public final TextView textViewForumStat;

  @NonNull
  public final TextView textViewPostDate;

  @NonNull
  public final TextView textViewQuoteText;

  @NonNull
  public final TextView textViewQuoteUsername;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewSignature;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewWtsSignature;

  private ItemViewPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerMain,
      @NonNull RelativeLayout containerQuote, @NonNull RelativeLayout containerQuoteData,
      @NonNull LinearLayout containerRating, @NonNull RelativeLayout containerUserAvatar,
      @NonNull ConstraintLayout containerUserData, @NonNull LinearLayout containerUserName,
      @NonNull View divider, @NonNull RoundedImageView imageViewAvatar,
      @NonNull RoundedImageView imageViewQuoteAvatar, @NonNull AppCompatImageView imageViewQuoteEnd,
      @NonNull AppCompatImageView imageViewQuoteStart, @NonNull View onlineView,
      @NonNull View selectedOverlay, @NonNull TextView textViewForumStat,
      @NonNull TextView textViewPostDate, @NonNull TextView textViewQuoteText,
      @NonNull TextView textViewQuoteUsername, @NonNull TextView textViewRate,
      @NonNull TextView textViewSignature, @NonNull TextView textViewUserName,
      @NonNull TextView textViewWtsSignature) {
    // Parameters are matched by position, and many share a type: there are eight TextViews, three
    // plain Views and two RoundedImageViews. Reordering same-typed arguments in the call inside
    // bind would still compile but would wire views to the wrong fields.
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerMain = containerMain;
    this.containerQuote = containerQuote;
    this.containerQuoteData = containerQuoteData;
    this.containerRating = containerRating;
    this.containerUserAvatar = containerUserAvatar;
    this.containerUserData = containerUserData;
    this.containerUserName = containerUserName;
    this.divider = divider;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewQuoteAvatar = imageViewQuoteAvatar;
    this.imageViewQuoteEnd = imageViewQuoteEnd;
    this.imageViewQuoteStart = imageViewQuoteStart;
    this.onlineView = onlineView;
    this.selectedOverlay = selectedOverlay;
    this.textViewForumStat = textViewForumStat;
    this.textViewPostDate = textViewPostDate;
    this.textViewQuoteText = textViewQuoteText;
    this.textViewQuoteUsername = textViewQuoteUsername;
    this.textViewRate = textViewRate;
    this.textViewSignature = textViewSignature;
    this.textViewUserName = textViewUserName;
    this.textViewWtsSignature = textViewWtsSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, which is the view bind received, after the cast.
    return rootView;
  }

  @NonNull
  public static ItemViewPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind and the
    // root cast expect; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view_post_comment, parent, false);
    // Attaching after inflation needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The first absent id ends the lookups. For example, if containerContent and containerMain
      // exist but containerQuote does not, id holds R.id.containerQuote at the break and the later
      // views are never checked.
      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerQuote;
      RelativeLayout containerQuote = ViewBindings.findChildViewById(rootView, id);
      if (containerQuote == null) {
        break missingId;
      }

      id = R.id.containerQuoteData;
      RelativeLayout containerQuoteData = ViewBindings.findChildViewById(rootView, id);
      if (containerQuoteData == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerUserAvatar;
      RelativeLayout containerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAvatar == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      // findChildViewById is generic, so the declared type on the left decides the cast. A view
      // with this id but of another type throws ClassCastException here instead of taking the
      // missing-view path.
      ConstraintLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.containerUserName;
      LinearLayout containerUserName = ViewBindings.findChildViewById(rootView, id);
      if (containerUserName == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed only as View, so any kind of view carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteAvatar;
      RoundedImageView imageViewQuoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteEnd;
      AppCompatImageView imageViewQuoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteEnd == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteStart;
      AppCompatImageView imageViewQuoteStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteStart == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textViewForumStat;
      TextView textViewForumStat = ViewBindings.findChildViewById(rootView, id);
      if (textViewForumStat == null) {
        break missingId;
      }

      id = R.id.textViewPostDate;
      TextView textViewPostDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDate == null) {
        break missingId;
      }

      id = R.id.textViewQuoteText;
      TextView textViewQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteText == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewSignature;
      TextView textViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignature == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewWtsSignature;
      // This is the last check; control reaches the constructor below only if none of the earlier
      // lookups broke out.
      TextView textViewWtsSignature = ViewBindings.findChildViewById(rootView, id);
      if (textViewWtsSignature == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type raises ClassCastException at this
      // cast.
      return new ItemViewPostCommentBinding((ConstraintLayout) rootView, containerContent,
          containerMain, containerQuote, containerQuoteData, containerRating, containerUserAvatar,
          containerUserData, containerUserName, divider, imageViewAvatar, imageViewQuoteAvatar,
          imageViewQuoteEnd, imageViewQuoteStart, onlineView, selectedOverlay, textViewForumStat,
          textViewPostDate, textViewQuoteText, textViewQuoteUsername, textViewRate,
          textViewSignature, textViewUserName, textViewWtsSignature);
    }
    // The name includes package and type. For example, a missing divider yields "Missing required
    // view with ID: com.ixnotor.udimiapp:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the full resource name,
    // so a caller handling it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
