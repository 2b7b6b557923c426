/*
 * Binds a forum-post placeholder whose layout is inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding root. bind looks up seven children in a fixed order:
 * three containers, the avatar and three plain views. It fails on the first missing child,
 * reporting that child's resource name. No parent-free inflate exists here, so a parent must
 * always be given.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class PlaceholderForumPostBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever parent the caller passed, not a
   * view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final ConstraintLayout containerUserData;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * This is held as a plain View rather than a TextView, so text methods need a cast; the same
   * holds for textViewRate and textViewUserName.
   */
  @NonNull
  public final View textViewPostStat;

  @NonNull
  public final View textViewRate;

  @NonNull
  public final View textViewUserName;

  private PlaceholderForumPostBinding(@NonNull View rootView,
      @NonNull LinearLayout containerMain, @NonNull LinearLayout containerRating,
      @NonNull ConstraintLayout containerUserData, @NonNull RoundedImageView imageViewAvatar,
      @NonNull View textViewPostStat, @NonNull View textViewRate, @NonNull View textViewUserName) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.containerRating = containerRating;
    this.containerUserData = containerUserData;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewPostStat = textViewPostStat;
    this.textViewRate = textViewRate;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout content is added into the parent, so a null parent cannot work; this check fails
    // early and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent, so no separate addView
    // is needed.
    inflater.inflate(R.layout.placeholder_forum_post, parent);
    // Binding the parent makes it the root, so getRoot returns the caller's own container, and the
    // lookups search the parent's children.
    return bind(parent);
  }

  @NonNull
  public static PlaceholderForumPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.textViewPostStat;
      View textViewPostStat = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostStat == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      View textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      View textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View is accepted as the root as long as
      // all seven children are found.
      return new PlaceholderForumPostBinding(rootView, containerMain, containerRating,
          containerUserData, imageViewAvatar, textViewPostStat, textViewRate, textViewUserName);
    }
    // For example, if containerMain and containerRating are present but containerUserData is
    // missing, the third break leaves id at R.id.containerUserData, so the message ends with
    // id/containerUserData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
