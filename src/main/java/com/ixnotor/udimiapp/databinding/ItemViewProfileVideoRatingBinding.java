/*
 * Binds the item_view_profile_video_rating layout into one object with typed fields: a CardView
 * holding two image views, an ExoPlayer PlayerView, a ProgressBar and an included placeholder.
 * inflate builds the tree and calls bind. bind finds each child by id in a set order, wraps the
 * placeholder view in its own VideoThumbnailPlaceholderBinding, and only then constructs this
 * class. A missing view, or a root that is not a CardView, ends with an exception, so a returned
 * binding has every field set.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixnotor.udimiapp.R;

public final class ItemViewProfileVideoRatingBinding implements ViewBinding {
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

    /**
     * Nested binding for the included placeholder layout rather than a raw View, so the
     * placeholder's own children are reachable through it.
     */
    @NonNull
    public final VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder;

    private ItemViewProfileVideoRatingBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView imageViewPlay,
            @NonNull AppCompatImageView imageViewThumbnail, @NonNull PlayerView player,
            @NonNull ProgressBar progressBar,
            @NonNull VideoThumbnailPlaceholderBinding videoThumbnailPlaceholder) {
        this.rootView = rootView;
        this.imageViewPlay = imageViewPlay;
        this.imageViewThumbnail = imageViewThumbnail;
        this.player = player;
        this.progressBar = progressBar;
        this.videoThumbnailPlaceholder = videoThumbnailPlaceholder;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewProfileVideoRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewProfileVideoRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_profile_video_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewProfileVideoRatingBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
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
            PlayerView player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.videoThumbnailPlaceholder;
            // Looked up as a plain View because it is the root of an included layout, not a single
            // widget type.
            View videoThumbnailPlaceholder = rootView.findViewById(id);
            if (videoThumbnailPlaceholder == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside the placeholder. It can throw for its
            // own missing children even after every check in this method has passed.
            VideoThumbnailPlaceholderBinding binding_videoThumbnailPlaceholder = VideoThumbnailPlaceholderBinding.bind(videoThumbnailPlaceholder);

            return new ItemViewProfileVideoRatingBinding((CardView) rootView, imageViewPlay,
                    imageViewThumbnail, player, progressBar, binding_videoThumbnailPlaceholder);
        }
        // id holds the failing id from the sequence above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
