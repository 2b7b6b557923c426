/*
 * Turns the profile_item_video_rating layout into a holder of twelve typed child references, so
 * code can reach the rating bar, texts, avatar, video view and loader layouts without searching by
 * id. inflate produces the tree unattached and passes its root to bind. bind resolves the children
 * one by one in field order, converting the two included loader layouts into their own bindings as
 * it goes. It builds the holder only after every lookup succeeded; an absent id anywhere aborts
 * the whole bind with that id's resource name.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.databinding.CoreLayoutLoadMoreBinding;
import com.ixnotor.core.ui.StarRatingView;
import com.ixnotor.core.video_player.FloatVideoView;
import com.ixnotor.profile.R;
import com.ixnotor.profile.video_ratings.view.VideoRatingView;

/**
 * The root is a VideoRatingView. initLoaderLayout and loaderLayout are nested bindings from
 * com.ixnotor.core.databinding, while profileLayout stays a plain View.
 */
public final class ProfileItemVideoRatingBinding implements ViewBinding {
  @NonNull
  private final VideoRatingView rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that draws nothing itself, but it is still a
   * required child: bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnLoadMore;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Nested binding for the included init-loader layout. Its children are accessed through this
   * object rather than through this class's own fields.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final CoreLayoutLoadMoreBinding loaderLayout;

  @NonNull
  public final View profileLayout;

  @NonNull
  public final StarRatingView ratingBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FloatVideoView videoView;

  private ProfileItemVideoRatingBinding(@NonNull VideoRatingView rootView,
      @NonNull Barrier barrier, @NonNull TextView btnLoadMore, @NonNull ConstraintLayout content,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout, @NonNull ShapeableImageView ivAvatar,
      @NonNull CoreLayoutLoadMoreBinding loaderLayout, @NonNull View profileLayout,
      @NonNull StarRatingView ratingBar, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull FloatVideoView videoView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLoadMore = btnLoadMore;
    this.content = content;
    this.initLoaderLayout = initLoaderLayout;
    this.ivAvatar = ivAvatar;
    this.loaderLayout = loaderLayout;
    this.profileLayout = profileLayout;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public VideoRatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemVideoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemVideoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the VideoRatingView root, and parent contributes layout
    // params only. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile_item_video_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemVideoRatingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      TextView btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      // Found as a plain View by its include id, then handed to CoreLayoutInitLoaderBinding.bind,
      // which interprets the included layout's own children.
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // Created before the remaining lookups, so it is built and then discarded when a later child
      // such as ivAvatar is absent.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Same pattern as the init loader: the include root found by id is wrapped into
      // CoreLayoutLoadMoreBinding before the lookups move on to profileLayout.
      CoreLayoutLoadMoreBinding binding_loaderLayout = CoreLayoutLoadMoreBinding.bind(loaderLayout);

      id = R.id.profileLayout;
      View profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      StarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. With every earlier child present but videoView absent, the exception names
      // videoView, after both nested bindings were already created.
      id = R.id.videoView;
      FloatVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires bind to be given the VideoRatingView root. A different root type throws
      // a ClassCastException even though every child was found.
      return new ProfileItemVideoRatingBinding((VideoRatingView) rootView, barrier, btnLoadMore,
          content, binding_initLoaderLayout, ivAvatar, binding_loaderLayout, profileLayout,
          ratingBar, tvComment, tvName, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
