/*
 * Binds profile_activity_about_my_offer_video_player: a ConstraintLayout root with a caption
 * TextView and a UdPlayerView. inflate creates the view tree and hands its root to bind. bind
 * looks up caption first and then playerView, and throws with the resource name of the first one
 * missing. A returned binding therefore always holds both views.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.video_player.UdPlayerView;
import com.ixnotor.profile.R;

/**
 * Binding for the offer video player screen: the player and its caption.
 */
public final class ProfileActivityAboutMyOfferVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final UdPlayerView playerView;

  private ProfileActivityAboutMyOfferVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption, @NonNull UdPlayerView playerView) {
    this.rootView = rootView;
    this.caption = caption;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityAboutMyOfferVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityAboutMyOfferVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout root itself; attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.profile_activity_about_my_offer_video_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityAboutMyOfferVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break carries the failing id out of the block. With
    // caption missing, playerView is never searched and the message names R.id.caption.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The lookup returns the view already typed as UdPlayerView; a view of another type under
      // this id fails with ClassCastException.
      UdPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ProfileActivityAboutMyOfferVideoPlayerBinding((ConstraintLayout) rootView, caption, playerView);
    }
    // Looks up the failing id's resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
