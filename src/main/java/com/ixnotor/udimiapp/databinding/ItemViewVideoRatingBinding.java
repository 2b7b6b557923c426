/*
 * Binds the root CardView of item_view_video_rating to a play icon, a thumbnail, a PlayerView, a
 * progress bar, a title TextView and an included placeholder layout. bind finds each child by ID
 * in order and throws on the first absent one. The placeholder is not stored as a raw view: it is
 * handed to VideoThumbnailPlaceholderBinding.bind, and the binding that call returns becomes a
 * field. inflate builds the tree first and then calls the same bind, so either route yields a
 * fully populated instance.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/item_view_video_rating.xml file.
 */
public final class ItemViewVideoRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewVideoTitle;

  /**
   * A nested binding rather than a View, so the placeholder's own children are reached through
   * this object.
   */
  @NonNull
  public final VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder;

  private ItemViewVideoRatingBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageViewPlay, @NonNull AppCompatImageView imageViewThumbnail,
      @NonNull PlayerView player, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewVideoTitle,
      @NonNull VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder) {
    this.rootView = rootView;
    this.imageViewPlay = imageViewPlay;
    this.imageViewThumbnail = imageViewThumbnail;
    this.player = player;
    this.progressBar = progressBar;
    this.textViewVideoTitle = textViewVideoTitle;
    this.videoThumbnailPlaceholder = videoThumbnailPlaceholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_video_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoRatingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageViewPlay;
      AppCompatImageView imageViewPlay = rootView.findViewById(id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      AppCompatImageView imageViewThumbnail = rootView.findViewById(id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.player;
      // PlayerView comes from ExoPlayer's UI library; it is located like any other view and only
      // stored here.
      PlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewVideoTitle;
      TextView textViewVideoTitle = rootView.findViewById(id);
      if (textViewVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoThumbnailPlaceholder;
      // Fetched as a plain View; its children are bound in the next step.
      View videoThumbnailPlaceholder = rootView.findViewById(id);
      if (videoThumbnailPlaceholder == null) {
        break missingId;
      }
      // Converts the included view into its own binding. Any error raised inside this call
      // propagates from here, not from the throw below, because it happens outside the missingId
      // breaks.
      VideoThumbnailPlaceholderBinding binding_videoThumbnailPlaceholder = VideoThumbnailPlaceholderBinding.bind(videoThumbnailPlaceholder);

      return new ItemViewVideoRatingBinding((CardView) rootView, imageViewPlay, imageViewThumbnail,
          player, progressBar, textViewVideoTitle, binding_videoThumbnailPlaceholder);
    }
    // Reached only through a break, with id holding the last ID tried, for example R.id.player
    // when the PlayerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
