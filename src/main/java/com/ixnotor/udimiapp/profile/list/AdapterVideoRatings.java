/*
 * Shows a full list of video ratings under a header row at position 0, each row able to play its
 * video. setItems replaces the items and builds one player per item through VideoPlayerHelper, so
 * the helper's player list has the same order as the items. A row at adapter position p uses item
 * and player index p − 1. When a row is bound, it registers its views with that PlayerDataItem and
 * shows either the ready player or a cached thumbnail. Clicking a row toggles playback for that
 * index.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingsHeaderBinding;
import com.ixnotor.udimiapp.databinding.ItemViewVideoRatingBinding;
import com.ixnotor.udimiapp.profile.list.viewholder.ViewHolderVideoRatingsHeader;
import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem;
import com.ixnotor.udimiapp.video.PlayerDataItem;
import com.ixnotor.udimiapp.video.VideoPlayerHelper;

import java.util.ArrayList;

public class AdapterVideoRatings extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context context;
    private ArrayList<VideoRatingItem> items;
    private VideoPlayerHelper videoPlayerHelper;

    public AdapterVideoRatings(Context context, VideoPlayerHelper videoPlayerHelper) {
        this.context = context;
        this.items = new ArrayList<>();
        this.videoPlayerHelper = videoPlayerHelper;
    }

    public void setItems(ArrayList<VideoRatingItem> videoRatingItems) {
        this.items.clear();
        this.items.addAll(videoRatingItems);

        // Players are rebuilt from scratch on every call, one per item, with list index equal to
        // item index; the bind code depends on this match.
        ArrayList<PlayerDataItem> playerDataItemList = new ArrayList<>();
        int position = 0;
        while (items.size() > position) {
            VideoRatingItem item = items.get(position);
            playerDataItemList.add(new PlayerDataItem(videoPlayerHelper.createPlayer(context, item, position)));
            position++;
        }

        // The helper gets the new players before the data-set notification, so the rebinds it
        // triggers find a player at each index.
        videoPlayerHelper.setPlayers(playerDataItemList);
        notifyDataSetChanged();
    }

    private VideoRatingItem getItem(int position) {
        // The header offset is removed; a position past the end gives null, which bind ignores.
        int arrayPos = position - 1;
        if (arrayPos < items.size()) {
            return items.get(arrayPos);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            ItemViewProfileRatingsHeaderBinding itemViewBinding =
                    ItemViewProfileRatingsHeaderBinding.inflate(
                            LayoutInflater.from(context), parent, false);
            return new ViewHolderVideoRatingsHeader(itemViewBinding);
        } else {
            ItemViewVideoRatingBinding itemViewBinding =
                    ItemViewVideoRatingBinding.inflate(
                            LayoutInflater.from(context), parent, false);
            return new ViewHolderVideoRating(itemViewBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderVideoRatingsHeader) {
            ((ViewHolderVideoRatingsHeader) holder).bind();
        } else if (holder instanceof ViewHolderVideoRating) {
            ((ViewHolderVideoRating) holder).bind(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // The items list is created in the constructor, and an empty list yields zero rows, hiding
        // the header too.
        if (items != null && items.size() > 0) {
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_ITEM;
        if (position == 0) {
            type = VIEW_TYPE_HEADER;
        }
        return type;
    }

    class ViewHolderVideoRating extends RecyclerView.ViewHolder {
        private final ItemViewVideoRatingBinding viewBinding;

        ViewHolderVideoRating(ItemViewVideoRatingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(VideoRatingItem videoRatingItem) {
            // A null item leaves the row with whatever an earlier bind put in it.
            if (videoRatingItem != null) {
                viewBinding.textViewVideoTitle.setText(videoRatingItem.getTitle());
                // One is subtracted for the header, so this is the shared index into the items and
                // the helper's players.
                int position = getAdapterPosition() - 1;

                // Assigns view to PlayerDataItem
                PlayerDataItem playerDataItem = videoPlayerHelper.getPlayerDataByPosition(position);
                // When the helper has no entry here, the views stay unregistered and the progress
                // bar is hidden below.
                if (playerDataItem != null) {
                    playerDataItem.setPlayerView(viewBinding.player);
                    playerDataItem.setImageViewThumbnail(viewBinding.imageViewThumbnail);
                    playerDataItem.setProgressBar(viewBinding.progressBar);
                    playerDataItem.setImageViewPlay(viewBinding.imageViewPlay);
                }

                // The last frame stays on screen when the player is reset or replaced, avoiding a
                // blank flash on rebind.
                viewBinding.player.setKeepContentOnPlayerReset(true);
                viewBinding.player.setPlayer(videoPlayerHelper.getPlayerByPosition(position));
                // Alpha, not visibility, switches between the player and the thumbnail, so both
                // keep their layout space.
                if (videoPlayerHelper.isPlayerReady(position)) {
                    viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                    viewBinding.imageViewThumbnail.setAlpha(0F);
                    viewBinding.player.setAlpha(1F);
                } else{
                    // Set thumbnail
                    viewBinding.player.setAlpha(0F);
                    viewBinding.imageViewThumbnail.setAlpha(1F);
                    viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.VISIBLE);
                    // The thumbnail URL serves as the cache key, so a changed URL is fetched again
                    // rather than served from the old cache entry.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(new ObjectKey(videoRatingItem.getVideoThumbUrl()));
                    Glide.with(context)
                            .load(videoRatingItem.getVideoThumbUrl())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The placeholder is hidden only after a successful load; a
                                    // failure leaves it showing, and returning false lets Glide
                                    // set the image.
                                    viewBinding.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(viewBinding.imageViewThumbnail);
                }
                // The progress state comes from the PlayerDataItem, so a rebound row shows loading
                // only while its player is still loading.
                if (playerDataItem != null && playerDataItem.isShowProgress()) {
                    viewBinding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.progressBar.setVisibility(View.GONE);
                }
                // The index is captured at bind time and stays fixed until the row is bound again.
                itemView.setOnClickListener(view -> videoPlayerHelper.toggleVideoPlayer(position));
            }
        }
    }
}
