/*
 * Lists profile card thumbnails at a width given in dp, in a RecyclerView laid out by a
 * FlexboxLayoutManager, and pages more cards in as the user scrolls. setCards replaces the whole
 * list. addCards appends a page and clears isLoading, which the scroll listener set when it asked
 * the load-more listener for that page. setTotal must be called for paging to start. setProfile is
 * optional and only adds the profile to the gallery intent. Tapping a card opens
 * ActivityProfileCardsGallery with the full card list and the tapped position.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewProfileCardBinding;
import com.ixnotor.udimiapp.gallery.ActivityProfileCardsGallery;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.response.ProfileCard;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class AdapterProfileCards extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load-more request until addCards delivers the page, so scrolling in the meantime
     * requests nothing more.
     */
    private boolean isLoading = false;
    private ArrayList<ProfileCard> cards;
    private Context context;
    private int total;
    private Profile profile;
    /**
     * Thumbnail width in dp, converted to pixels on every bind.
     */
    private int cardWidthDp;

    // Constructor
    public AdapterProfileCards(Context c, int cardWidthDp) {
        context = c;
        cards = new ArrayList<>();
        this.cardWidthDp = cardWidthDp;
    }

    public void setCards(ArrayList<ProfileCard> newCardsList) {
        cards.clear();
        cards.addAll(newCardsList);
        // A full refresh is used because the old and new lists can differ anywhere.
        notifyDataSetChanged();
    }

    public void addCards(ArrayList<ProfileCard> moreCards) {
        cards.addAll(moreCards);
        isLoading = false;
        // The new page starts at the old size: with 20 held and 10 added, 10 items are notified
        // from position 20.
        notifyItemRangeInserted(cards.size()-moreCards.size(), moreCards.size());
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView must use a FlexboxLayoutManager, since any other manager makes this
        // cast throw.
        final FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastItem = layoutManager.findLastVisibleItemPosition();

                    if(!isLoading) {
                        // Fires when the last visible card is within three of the end, for example
                        // 30 cards with position 27 visible.
                        if (totalItemCount <= (lastItem + 3)) {
                            // Here the adapter's item count equals the card count, so it is
                            // compared with total directly. If total is left at 0, nothing is ever
                            // requested.
                            if(totalItemCount < total) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderCard(ItemViewProfileCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderCard) {
            ((ViewHolderCard) holder).bind(cards.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class ViewHolderCard extends RecyclerView.ViewHolder {

        private final ItemViewProfileCardBinding viewBinding;

        public ViewHolderCard(ItemViewProfileCardBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
        }

        void bind(ProfileCard card) {
            viewBinding.imageViewCard.getLayoutParams().width = Utils.dpToPx(cardWidthDp);
            // Clears any earlier request on the recycled view first, so a card without a thumbnail
            // shows no leftover image.
            Glide.with(context).clear(viewBinding.imageViewCard);
            // A null card, a null thumb or an empty string each leave the image empty.
            if(card != null && card.getThumb() != null) {
                String imageUrl = card.getThumb();
                if(!TextUtils.isEmpty(imageUrl)) {
                    Glide.with(context)
                            .load(card.getThumb())
                            .into(viewBinding.imageViewCard);
                }
            }

            itemView.setOnClickListener(view -> {
                Intent mainIntent = new Intent(context, ActivityProfileCardsGallery.class);
                // The profile is only added when setProfile supplied one.
                if(profile!=null) {
                    mainIntent.putExtra("Profile", profile);
                }
                mainIntent.putExtra("Position",getAdapterPosition());
                // The gallery receives the whole loaded list together with the tapped position.
                mainIntent.putExtra("ImgData", cards);
                context.startActivity(mainIntent);
            });
        }
    }
}
