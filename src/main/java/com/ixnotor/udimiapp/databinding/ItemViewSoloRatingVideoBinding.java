/*
 * Binds the item_view_solo_rating_video layout under a LinearLayout root. The root holds two
 * CardView containers, an ExoPlayer PlayerView, a YouTube player view, three image views, a
 * progress bar, a remove label, a header and an included thumbnail placeholder. inflate builds the
 * tree and hands it to bind, which finds the eleven required children in a fixed order and throws
 * naming the first absent ID. The placeholder is kept as its own VideoThumbnailPlaceholderBinding
 * rather than as a raw view, so its inner views are reached through that nested object.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ixnotor.udimiapp.R;

public final class ItemViewSoloRatingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below was found by bind under the ID of the same name and is never null on
   * a returned instance.
   */
  @NonNull
  public final CardView containerFileVideo;

  @NonNull
  public final CardView containerYouTubeVideo;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  @NonNull
  public final AppCompatImageView imageViewYTThumbnail;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewRemoveVideo;

  @NonNull
  public final TextView textViewUploadedVideoHeader;

  /**
   * Holds the binding built from the included placeholder view, not the view itself.
   */
  @NonNull
  public final VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which supplies checked views and the already built
   * placeholder binding.
   */
  private ItemViewSoloRatingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView containerFileVideo, @NonNull CardView containerYouTubeVideo,
      @NonNull AppCompatImageView imageViewPlay, @NonNull AppCompatImageView imageViewThumbnail,
      @NonNull AppCompatImageView imageViewYTThumbnail, @NonNull PlayerView player,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewRemoveVideo,
      @NonNull TextView textViewUploadedVideoHeader,
      @NonNull VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.containerFileVideo = containerFileVideo;
    this.containerYouTubeVideo = containerYouTubeVideo;
    this.imageViewPlay = imageViewPlay;
    this.imageViewThumbnail = imageViewThumbnail;
    this.imageViewYTThumbnail = imageViewYTThumbnail;
    this.player = player;
    this.progressBar = progressBar;
    this.textViewRemoveVideo = textViewRemoveVideo;
    this.textViewUploadedVideoHeader = textViewUploadedVideoHeader;
    this.videoThumbnailPlaceholder = videoThumbnailPlaceholder;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout parameters from.
   */
  @NonNull
  public static ItemViewSoloRatingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ItemViewSoloRatingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_solo_rating_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the lookups in declaration order inside the labeled block, breaking to the throw at the
   * end on the first null; only a full pass returns.
   */
  @NonNull
  public static ItemViewSoloRatingVideoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.containerFileVideo;
      CardView containerFileVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerFileVideo == null) {
        break missingId;
      }

      id = R.id.containerYouTubeVideo;
      CardView containerYouTubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerYouTubeVideo == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      AppCompatImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.imageViewYTThumbnail;
      AppCompatImageView imageViewYTThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYTThumbnail == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewRemoveVideo;
      TextView textViewRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoveVideo == null) {
        break missingId;
      }

      id = R.id.textViewUploadedVideoHeader;
      TextView textViewUploadedVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadedVideoHeader == null) {
        break missingId;
      }

      id = R.id.videoThumbnailPlaceholder;
      // Fetched as a plain View because only its presence is checked here; the constructor
      // receives the wrapper built from it below.
      View videoThumbnailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlaceholder == null) {
        break missingId;
      }
      // The wrapper is built before youtubePlayerView is checked, so it is created even when that
      // last lookup then fails and bind throws.
      VideoThumbnailPlaceholderBinding binding_videoThumbnailPlaceholder = VideoThumbnailPlaceholderBinding.bind(videoThumbnailPlaceholder);

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, else a ClassCastException is
      // thrown here.
      return new ItemViewSoloRatingVideoBinding((LinearLayout) rootView, containerFileVideo,
          containerYouTubeVideo, imageViewPlay, imageViewThumbnail, imageViewYTThumbnail, player,
          progressBar, textViewRemoveVideo, textViewUploadedVideoHeader,
          binding_videoThumbnailPlaceholder, youtubePlayerView);
    }
    // Example: if the layout lacks R.id.player, the five lookups before it succeed, id holds
    // R.id.player, and the message names that ID; progressBar and the views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
