/*
 * Shows a profile's video ratings as thumbnail rows taken straight from VideoRatingsData, and adds
 * one trailing "show more" row when the reported total is larger than the ratings loaded. The
 * show-more row opens ActivityProfileVideoRatings for the same user. Each thumbnail row hands its
 * views to the PlayerDataItem that VideoPlayerHelper holds at the same adapter position. It then
 * shows either the live player or a Glide-loaded thumbnail, depending on whether that player is
 * ready. There is no header row, so adapter position, ratings index and helper player index are
 * all the same number.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.ixnotor.udimiapp.databinding.ItemViewProfileVideoRatingBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileVideoShowMoreBinding;
import com.ixnotor.udimiapp.profile.ActivityProfileVideoRatings;
import com.ixnotor.udimiapp.profile.data.VideoRatingsData;
import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem;
import com.ixnotor.udimiapp.video.PlayerDataItem;
import com.ixnotor.udimiapp.video.VideoPlayerHelper;

public class AdapterProfileVideoRatings extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_THUMBNAIL = 0;
    private static final int VIEW_TYPE_SHOW_MORE = 1;

    private Context context;
    private VideoRatingsData data;
    private String userID;
    private VideoPlayerHelper videoPlayerHelper;

    AdapterProfileVideoRatings(Context context, VideoRatingsData data, String userID,
                               VideoPlayerHelper videoPlayerHelper){
        this.context = context;
        this.data = data;
        this.userID = userID;
        this.videoPlayerHelper = videoPlayerHelper;
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_THUMBNAIL;
        // The show-more type is only possible when more ratings exist than are loaded, and then
        // only for the position just past the last rating. For example, with a total of 10 and 3
        // loaded, positions 0–2 are thumbnails and position 3 is show-more.
        if (data.getTotal() > data.getRatings().size()) {
            if (position < data.getRatings().size()) {
                type = VIEW_TYPE_THUMBNAIL;
            } else {
                type = VIEW_TYPE_SHOW_MORE;
            }
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_THUMBNAIL) {
            final ItemViewProfileVideoRatingBinding binding = ItemViewProfileVideoRatingBinding.inflate(
                    LayoutInflater.from(context), parent, false);
            return new ViewHolderThumbnailView(binding);
        } else {
            final ItemViewProfileVideoShowMoreBinding binding = ItemViewProfileVideoShowMoreBinding.inflate(
                    LayoutInflater.from(context), parent, false);
            return new ViewHolderShowMore(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The show-more row needs no binding, since its click listener is set once in its
        // constructor; only thumbnail rows index the ratings list, using position directly.
        if (holder instanceof ViewHolderThumbnailView) {
            ((ViewHolderThumbnailView) holder).bind(data.getRatings().get(position));
        }

    }

    @Override
    public int getItemCount() {
        // The count matches getItemViewType: one extra slot for show-more only when the total
        // exceeds the loaded ratings.
        if (data.getTotal() > data.getRatings().size()) {
            return data.getRatings().size() + 1;
        } else {
            return data.getRatings().size();
        }
    }

    class ViewHolderShowMore extends RecyclerView.ViewHolder {

        ViewHolderShowMore(ItemViewProfileVideoShowMoreBinding viewBinding) {
            super(viewBinding.getRoot());
            viewBinding.textViewShowMore.setOnClickListener(view -> showMoreVideos());
        }

        void showMoreVideos() {
            Intent videoRatingsIntent = new Intent(context, ActivityProfileVideoRatings.class);
            // Passes the same userID this adapter was built with, under the key "UserID", so the
            // opened screen can load that user's full list.
            videoRatingsIntent.putExtra("UserID", userID);
            context.startActivity(videoRatingsIntent);
        }
    }

    class ViewHolderThumbnailView extends RecyclerView.ViewHolder {
        private final ItemViewProfileVideoRatingBinding viewBinding;

        ViewHolderThumbnailView(ItemViewProfileVideoRatingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // getItemCount is read while the row is being created. When more than one row exists,
            // each thumbnail is made 85% of the screen width (for example, 1080 px gives 918 px).
            // A single row keeps the width from its layout.
            if (getItemCount() > 1) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                itemView.getLayoutParams().width = Math.round(width * 0.85f);
            }
        }

        void bind(VideoRatingItem item) {
            // This index is used unchanged for both the ratings item and the helper's player,
            // which relies on both lists sharing one order.
            int position = getAdapterPosition();
            // Assigns view to PlayerDataItem
            PlayerDataItem playerDataItem = videoPlayerHelper.getPlayerDataByPosition(position);
            // The helper may have no entry for this position, in which case the views are not
            // registered and the progress state below falls back to hidden.
            if (playerDataItem != null) {
                playerDataItem.setPlayerView(viewBinding.player);
                playerDataItem.setImageViewThumbnail(viewBinding.imageViewThumbnail);
                playerDataItem.setProgressBar(viewBinding.progressBar);
                playerDataItem.setImageViewPlay(viewBinding.imageViewPlay);
            }

            // PlayerView keeps showing the last frame when its player is reset or swapped, so a
            // rebound row does not flash empty.
            viewBinding.player.setKeepContentOnPlayerReset(true);
            viewBinding.player.setPlayer(videoPlayerHelper.getPlayerByPosition(position));
            // Visibility is switched through alpha, not GONE, so the player and thumbnail both
            // keep their layout and can cross over without a relayout.
            if (videoPlayerHelper.isPlayerReady(position)) {
                viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                viewBinding.imageViewThumbnail.setAlpha(0F);
                viewBinding.player.setAlpha(1F);
            } else{
                // Set thumbnail
                viewBinding.player.setAlpha(0F);
                viewBinding.imageViewThumbnail.setAlpha(1F);
                viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.VISIBLE);
                // The cache signature is the thumbnail URL itself, so a changed URL gets a new
                // cache entry; DiskCacheStrategy.ALL keeps both source and resized data.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(new ObjectKey(item.getVideoThumbUrl()));
                Glide.with(context)
                        .load(item.getVideoThumbUrl())
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure as usual; the
                                // placeholder stays visible because only onResourceReady hides it.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The placeholder is hidden only once a thumbnail has actually
                                // arrived; returning false still lets Glide put the drawable into
                                // the ImageView.
                                viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(viewBinding.imageViewThumbnail);
            }
            // The progress bar is restored from the PlayerDataItem's state, so a recycled row
            // shows loading only for a player that is still loading.
            if (playerDataItem != null && playerDataItem.isShowProgress()) {
                viewBinding.progressBar.setVisibility(View.VISIBLE);
            } else {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
            // The position is read again at click time rather than captured at bind, so the toggle
            // follows the row if items shift.
            itemView.setOnClickListener(view -> videoPlayerHelper.toggleVideoPlayer(getAdapterPosition()));
        }
    }
}
