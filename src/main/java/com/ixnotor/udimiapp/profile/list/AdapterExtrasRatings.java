/*
 * Feeds a RecyclerView with a details card for one extras item, followed by its ratings, and loads
 * more ratings page by page as the user nears the end. Position 0 always holds the info card.
 * Position 1 is an empty placeholder when no ratings are held, or otherwise a header with the
 * aggregate rating, and each rating sits at its list index plus two. A scroll listener registered
 * on attach calls the load-more listener and sets isLoading. The caller then delivers the next
 * page through addRatings, which clears the flag again. setTotal must be called with the full
 * rating count, because loading only happens while fewer ratings are held than total.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewExtrasInfoBinding;
import com.ixnotor.udimiapp.databinding.ItemViewExtrasRatingBinding;
import com.ixnotor.udimiapp.databinding.ItemViewExtrasRatingsHeaderBinding;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.response.ExtrasRatingItem;
import com.ixnotor.udimiapp.profile.network.response.ProfileExtras;
import com.ixnotor.udimiapp.utility.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class AdapterExtrasRatings extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a page is requested and cleared by addRatings, so repeated scroll events ask for
     * nothing more while that page is pending.
     */
    private boolean isLoading = false;
    /**
     * Full number of ratings available. It stays 0 until setTotal is called, and while it is 0
     * every load-more check fails.
     */
    private int total;

    /**
     * The adapter's own list, filled from the constructor argument, so later additions to the
     * caller's list are not seen here.
     */
    private ArrayList<ExtrasRatingItem> ratings;
    private Context context;
    private ProfileExtras extras;
    private Profile profile;

    private static final int VIEW_TYPE_NO_RATINGS = 0;
    private static final int VIEW_TYPE_EXTRAS_INFO = 1;
    private static final int VIEW_TYPE_RATINGS_HEADER = 2;
    private static final int VIEW_TYPE_RATING = 3;

    // Constructor
    public AdapterExtrasRatings(Context c, ArrayList<ExtrasRatingItem> ratings, ProfileExtras extras, Profile profile) {
        context = c;
        this.ratings = new ArrayList<>();
        // A null list is treated as no ratings, which gives the info card plus the empty
        // placeholder.
        if(ratings!=null) {
            this.ratings.addAll(ratings);
        }
        this.extras = extras;
        this.profile = profile;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void addRatings(ArrayList<ExtrasRatingItem> moreRatings){
        ratings.addAll(moreRatings);
        isLoading = false;
        // Ratings start at adapter position 2, so the inserted range begins at the old size plus
        // two. For example, with 10 held and 5 added the size becomes 15, and 5 items are inserted
        // at position 12.
        notifyItemRangeInserted(ratings.size()-moreRatings.size()+2, moreRatings.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView must use a LinearLayoutManager or a subclass, since any other manager
        // makes this cast throw. If there is no manager, the null check below leaves the listener
        // inert.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastItem = layoutManager.findLastVisibleItemPosition();

                    if(!isLoading) {
                        // Fires when the last visible position is within three of the end. With 22
                        // items, seeing position 19 gives 22 <= 22.
                        if (totalItemCount <= (lastItem + 3)) {
                            // Compares held ratings, not adapter items, with total, because the
                            // adapter count also includes the two leading rows.
                            if(ratings.size() < total) {
                                if (onLoadMoreListener != null)
                                    onLoadMoreListener.onLoadMore();
                                // The flag is set even without a listener, so in that case no
                                // further request is made until addRatings runs.
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    // View Types
    @Override
    public int getItemViewType(int position) {
        // What sits at position 1 depends on whether any ratings are held. With none, getItemCount
        // is 2, so positions past 1 never occur.
        if(position==0)
            return VIEW_TYPE_EXTRAS_INFO;
        else if(position==1 && ratings.size()==0)
            return VIEW_TYPE_NO_RATINGS;
        else if(position==1)
            return VIEW_TYPE_RATINGS_HEADER;
        else
            return VIEW_TYPE_RATING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_EXTRAS_INFO) {
            return new ViewHolderExtrasInfo(ItemViewExtrasInfoBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if(viewType==VIEW_TYPE_NO_RATINGS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_extras_ratings_empty, parent, false);
            // The empty-ratings row needs no binding, so a plain anonymous holder is enough, and
            // onBindViewHolder leaves it alone.
            return new RecyclerView.ViewHolder(view){};
        } else if(viewType==VIEW_TYPE_RATINGS_HEADER) {
            return new ViewHolderExtrasRatingsHeader(ItemViewExtrasRatingsHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if(viewType==VIEW_TYPE_RATING) {
            return new ViewHolderExtrasRating(ItemViewExtrasRatingBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
            return new RecyclerView.ViewHolder(view){};
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. Ratings are read at position minus
        // two to skip the info card and the header.
        if (holder instanceof ViewHolderExtrasRatingsHeader) {
            ((ViewHolderExtrasRatingsHeader) holder).bind();
        } else if (holder instanceof ViewHolderExtrasRating) {
            ((ViewHolderExtrasRating) holder).bind(ratings.get(position-2));
        } else if (holder instanceof ViewHolderExtrasInfo) {
            ((ViewHolderExtrasInfo) holder).bind(extras, profile);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows always precede the ratings: the info card, then either the header or the
        // empty placeholder.
        return ratings.size()+2;
    }

    /**
     * Top card describing the extras item, with a buy button and a top bar that both call back
     * into the host activity.
     */
    class ViewHolderExtrasInfo extends RecyclerView.ViewHolder {

        private final ItemViewExtrasInfoBinding viewBinding;

        public ViewHolderExtrasInfo(ItemViewExtrasInfoBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
        }

        void bind(ProfileExtras extras, Profile profile) {

            viewBinding.textViewUserName.setText(profile.getFullName());
            viewBinding.textViewSnippet.setText(extras.getSnippet());
            viewBinding.buttonBuyExtras.setOnClickListener(view -> buyExtras());
            viewBinding.containerTopBar.setOnClickListener(view -> backToActivity());

            // The duration both selects the plural form and fills the format argument.
            String timeExtras = context.getResources().getQuantityString(R.plurals.extras_time,
                    extras.getDuration(), extras.getDuration());
            viewBinding.textViewTimeToComplete.setText(timeExtras);

            // Whole prices use the integer format string and others the fractional one. A price of
            // 5.0 is passed as the int 5 to the _d string, while 4.5 goes to the _f string.
            if(extras.getPrice() % 1.0d == 0) {
                viewBinding.buttonBuyExtras.setText(context.getString(R.string.add_extras_to_order_d, (int) extras.getPrice()));
            } else {
                viewBinding.buttonBuyExtras.setText(context.getString(R.string.add_extras_to_order_f, extras.getPrice()));
            }

            if(extras.getDiscountPercent()>0) {
                viewBinding.textViewDiscount.setVisibility(View.VISIBLE);
                StringBuilder textOfDiscountBuilder = new StringBuilder();
                // Builds text such as "15% discount if you order traffic for $20+", or "Free if
                // you order traffic for ..." at 100 percent.
                if (extras.getDiscountPercent()==100) {
                    textOfDiscountBuilder.append("Free ");
                } else {
                    textOfDiscountBuilder.append(extras.getDiscountPercent());
                    textOfDiscountBuilder.append("% discount ");
                }
                textOfDiscountBuilder.append("if you order traffic for ");
                // The threshold is rounded half up to cents before the whole-number test. So
                // 19.995 becomes 20.00 and prints as $20, while 12.5 goes through
                // Utils.getRelativePriceString.
                BigDecimal bigDecimalOfDiscountAmount = BigDecimal.valueOf(extras.getDiscountAmount()).setScale(2, RoundingMode.HALF_UP);
                double doubleOfDiscountAmount = bigDecimalOfDiscountAmount.doubleValue();
                if(doubleOfDiscountAmount % 1.0d == 0) {
                    textOfDiscountBuilder.append("$");
                    textOfDiscountBuilder.append((int) doubleOfDiscountAmount);
                } else {
                    textOfDiscountBuilder.append(Utils.getRelativePriceString(doubleOfDiscountAmount));
                }
                textOfDiscountBuilder.append("+");
                viewBinding.textViewDiscount.setText(Utils.fromHtml(textOfDiscountBuilder.toString()));
            } else {
                viewBinding.textViewDiscount.setVisibility(View.GONE);
            }
        }

        // Functions

        void buyExtras() {
            // Only acts when the adapter was created with an ActivityProfile as its context;
            // otherwise the tap does nothing.
            if(context instanceof ActivityProfile) {
                ((ActivityProfile) context).addExtrasItem(extras.getType());
            }
        }

        void backToActivity() {
            // Same context check as buyExtras, then hands control to the activity's
            // hideExtrasInfoFragment.
            if(context instanceof ActivityProfile) {
                ((ActivityProfile) context).hideExtrasInfoFragment();
            }
        }
    }

    class ViewHolderExtrasRating extends RecyclerView.ViewHolder {

        private final ItemViewExtrasRatingBinding viewBinding;

        public ViewHolderExtrasRating(ItemViewExtrasRatingBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
        }

        void bind(ExtrasRatingItem item) {
            TextDrawable drawableAvatarLetters = Utils.getTextDrawable(item.getPartner().getFullName(),
                    50, 18);
            // Cancels any image request left from this holder's previous binding before showing
            // the letter avatar. This keeps a late load from putting another partner's photo on
            // this row.
            Glide.with(context).clear(viewBinding.imageViewAvatar);
            viewBinding.imageViewAvatar.setImageDrawable(drawableAvatarLetters);
            // Without an avatar the letter drawable stays. With one, Glide loads it at 50 dp
            // square and shows the letters as the placeholder.
            if(item.getPartner().getProfileAvatar()!=null) {
                RequestOptions normalRequestSettings;
                normalRequestSettings = new RequestOptions().override(Utils.dpToPx(50));

                Glide.with(context).load(item.getPartner().getProfileAvatar())
                        .apply(normalRequestSettings)
                        .placeholder(drawableAvatarLetters) //load Text drawable first
                        .into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUserName.setText(item.getPartner().getFullName());
            viewBinding.textViewDate.setText(Utils.getStringDatedMMMMyyyy(item.getDtaRating()));
            viewBinding.ratingBarVal.setRating(item.getRating());
            viewBinding.textViewRateMessage.setText(item.getCommentFull());

            // Tapping a rating opens the partner's profile in a new ActivityProfile, with
            // ExtrasRating passed as the Source extra.
            itemView.setOnClickListener(view -> {
                Intent mainIntent = new Intent(context, ActivityProfile.class);
                mainIntent.putExtra("UserID", item.getPartner().getId());
                mainIntent.putExtra("Source","ExtrasRating");
                context.startActivity(mainIntent);
            });
        }
    }

    class ViewHolderExtrasRatingsHeader extends RecyclerView.ViewHolder {

        private final ItemViewExtrasRatingsHeaderBinding viewBinding;

        public ViewHolderExtrasRatingsHeader(ItemViewExtrasRatingsHeaderBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
        }

        void bind() {
            // The aggregate rating row is hidden when the item has no ratings at all.
            if(extras.getRatingCnt()>0) {
                viewBinding.containerRate.setVisibility(View.VISIBLE);
                viewBinding.ratingBarVal.setRating(extras.getRating());
                viewBinding.textViewRatingCnt.setText(context.getString(R.string.extras_ratings_cnt_formatted, extras.getRatingCnt()));
            } else {
                viewBinding.containerRate.setVisibility(View.GONE);
            }
        }
    }
}
