/*
 * Gives typed access to the item_view_forum_post layout: a FrameLayout root and eleven
 * descendants. These are containers, an avatar shown through the app's RoundedImageView, an online
 * indicator and five text views. Callers inflate through either inflate overload or wrap an
 * existing view with bind, and all three paths produce the binding only through bind. bind checks
 * every id before the private constructor runs. Each field is final and marked non-null, so code
 * holding a binding can use any view without a null check.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewForumPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final RelativeLayout containerUserAvatar;

  @NonNull
  public final ConstraintLayout containerUserData;

  /**
   * The lookup result is assigned to this RoundedImageView type, so a view of a different class
   * carrying this id fails inside bind.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * Typed only as View, so callers get visibility and background control but no widget-specific
   * methods.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView textViewPostBody;

  @NonNull
  public final TextView textViewPostStat;

  @NonNull
  public final TextView textViewPostSubject;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewUserName;

  private ItemViewForumPostBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerMain, @NonNull LinearLayout containerRating,
      @NonNull RelativeLayout containerUserAvatar, @NonNull ConstraintLayout containerUserData,
      @NonNull RoundedImageView imageViewAvatar, @NonNull View onlineView,
      @NonNull TextView textViewPostBody, @NonNull TextView textViewPostStat,
      @NonNull TextView textViewPostSubject, @NonNull TextView textViewRate,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.containerRating = containerRating;
    this.containerUserAvatar = containerUserAvatar;
    this.containerUserData = containerUserData;
    this.imageViewAvatar = imageViewAvatar;
    this.onlineView = onlineView;
    this.textViewPostBody = textViewPostBody;
    this.textViewPostStat = textViewPostStat;
    this.textViewPostSubject = textViewPostSubject;
    this.textViewRate = textViewRate;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens afterwards, and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemViewForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_forum_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven children in field order and returns only when all are present, so a partly
   * built binding is never handed out.
   */
  @NonNull
  public static ItemViewForumPostBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves id on the first view not found.
    // With containerRating absent, containerMain succeeds, id holds containerRating, and the
    // message names it.
    missingId: {
      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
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
      ConstraintLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.textViewPostBody;
      TextView textViewPostBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostBody == null) {
        break missingId;
      }

      id = R.id.textViewPostStat;
      TextView textViewPostStat = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostStat == null) {
        break missingId;
      }

      id = R.id.textViewPostSubject;
      TextView textViewPostSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostSubject == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so an unexpected root class surfaces as
      // ClassCastException only once every child lookup has passed.
      return new ItemViewForumPostBinding((FrameLayout) rootView, containerMain, containerRating,
          containerUserAvatar, containerUserData, imageViewAvatar, onlineView, textViewPostBody,
          textViewPostStat, textViewPostSubject, textViewRate, textViewUserName);
    }
    // getResourceName gives the full package:type/name form, for example
    // "com.ixnotor.udimiapp:id/textViewRate".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException rather than by returning null. A
    // layout lacking any required id therefore fails at bind time instead of at first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
