/*
 * Lists recommended sellers, optionally preceded by a single info-message row that the user can
 * dismiss. The dismissal is stored in default shared preferences, so a new adapter starts without
 * the message. A scroll listener asks for the next page when the last visible row is near the end
 * and fewer sellers are loaded than the total. The isLoading flag blocks further requests until
 * addUsers appends the page. Tapping a seller first grows a coloured overlay across the row, then
 * opens the profile screen with a shared-element transition from that overlay.
 */
package com.ixnotor.udimiapp.search.list;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.adapters.ViewHolderInfoMessage;
import com.ixnotor.udimiapp.databinding.ItemViewInfoMessageBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSearchSellerBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecommendedSellers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Seller data only; the info row is not stored here, so adapter positions are shifted by one
     * while the message shows.
     */
    private ArrayList<Person> users = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a page is requested and cleared only in addUsers, which limits requests to one at a
     * time.
     */
    private boolean isLoading = false;
    /**
     * Compared with users.size(), which excludes the info row.
     */
    private int total;
    /**
     * Starts as the inverse of the stored dismissal flag; the row is shown only while the list
     * also has at least one seller.
     */
    private boolean shouldShowInfoMessage;
    private final int VIEW_TYPE_INFO_MESSAGE = 0;
    private final int VIEW_TYPE_ITEM = 1;

    /**
     * Overall number of items available. Scrolling stops requesting pages once the loaded sellers
     * reach it.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Replaces the whole list and redraws every row; isLoading and total are left as they are.
     */
    public void setUsers(List<Person> sellers)
    {
        users.clear();
        users.addAll(sellers);
        notifyDataSetChanged();
    }

    public boolean isShouldShowInfoMessage() {
        return shouldShowInfoMessage;
    }

    /**
     * Insertion start is computed after the append, so it includes the info row offset: with the
     * message showing and 10 sellers, adding 5 gives 16 items and inserts positions 11 to 15.
     */
    public void addUsers(List<Person> sellers) {
        users.addAll(sellers);
        isLoading = false;
        notifyItemRangeInserted(getItemCount() - sellers.size(), sellers.size());
    }

    /**
     * Returns the live list; changes made through it are not announced to the RecyclerView.
     */
    public ArrayList<Person> getUsers() {
        return users;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private Context context;

    /**
     * Converts an adapter position to a list index, e.g. position 3 becomes index 2 while the
     * message row occupies position 0.
     */
    private int getItemPos(int pos) {
        return users.size() > 0 && shouldShowInfoMessage ? pos - 1 : pos;
    }

    /**
     * Persisting the flag makes later adapters, whose constructor reads it, start without the
     * message.
     */
    public void removeInfoMessage() {
        if(shouldShowInfoMessage) {
            shouldShowInfoMessage = false;
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putBoolean(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER, true).apply();
            notifyItemRemoved(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 only reaches here when getItemCount is non-zero, i.e. when at least one
        // seller is loaded.
        if(position == 0 && shouldShowInfoMessage) {
            return VIEW_TYPE_INFO_MESSAGE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView's layout manager must be a LinearLayoutManager or a subclass for this
        // cast; a missing one is null and makes the listener do nothing.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!isLoading) {
                        // Fires within three rows of the end: with 20 items and row 17 the last
                        // visible, 20 <= 20 triggers a request. The item count includes the info
                        // row.
                        if (totalItemCount <= (lastVisibleItem + 3)) {
                            if (users.size() < total) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so no further request
                                // is made until addUsers runs.
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    public AdapterRecommendedSellers(Context context) {
        this.context = context;
        // Reads the dismissal flag with a default of false, so a fresh install shows the message.
        shouldShowInfoMessage = !PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_INFO_MESSAGE) {
            return new ViewHolderInfoMessage(ItemViewInfoMessageBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        else {
            return new ViewHolderRecommendedSeller(ItemViewSearchSellerBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Seller rows map through getItemPos; the info row always shows the same string resource.
        if(holder instanceof ViewHolderRecommendedSeller) {
            ((ViewHolderRecommendedSeller)holder).bind(users.get(getItemPos(position)));
        }
        else if(holder instanceof ViewHolderInfoMessage) {
            ((ViewHolderInfoMessage) holder).bind(context.getString(R.string.my_recommended_list_info_message));
        }
    }

    @Override
    public int getItemCount() {
        return users.size() > 0 && shouldShowInfoMessage ? users.size() + 1 : users.size();
    }

    class ViewHolderRecommendedSeller extends RecyclerView.ViewHolder {

        private final ItemViewSearchSellerBinding viewBinding;
        private Person seller;

        /**
         * Resets the overlay to a narrow, invisible state, then fades and widens it; the later
         * setDuration(150) applies to both properties, after the 200 ms start delay.
         */
        void startOpenSellerDetailsAnimation() {
            viewBinding.viewSharedTransaction.setBackgroundColor(Color.parseColor("#2D5DA3"));
            viewBinding.viewSharedTransaction.setScaleX(0.1f);
            viewBinding.viewSharedTransaction.setAlpha(0f);
            // Cancelling first lets a repeated tap restart from the reset state instead of
            // continuing a running animation.
            viewBinding.viewSharedTransaction.animate().cancel();
            viewBinding.viewSharedTransaction.animate().alpha(1).setDuration(200).setStartDelay(200)
                    .scaleX(1).setDuration(150).setInterpolator(new DecelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The overlay background is cleared 600 ms after launch, so the row is
                            // back to normal when the user returns from the profile.
                            openSeller();
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                viewBinding.viewSharedTransaction.setBackgroundColor(Color.TRANSPARENT);
                            }, 600);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        }

        /**
         * The intent carries the seller object as well as its id; nothing is started when the
         * context is not a BaseActivity, since the scene transition needs an activity.
         */
        void openSeller() {
            Intent intent = new Intent(context, ActivityProfile.class);
            intent.putExtra("UserID", seller.getUserID());
            intent.putExtra("Source", "SearchSellers");
            intent.putExtra("seller",seller);
            if(context instanceof BaseActivity) {
                // The "profile" name must match the shared element's transition name in the
                // profile screen for the overlay to animate across.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) context, viewBinding.viewSharedTransaction, "profile");
                context.startActivity(intent, options.toBundle());
            }
        }

        ViewHolderRecommendedSeller(ItemViewSearchSellerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Person seller) {
            this.seller = seller;
            // Hides any overlay left widened on a recycled row from an earlier tap.
            viewBinding.viewSharedTransaction.setScaleX(0);
            viewBinding.mainContainer.setOnClickListener(v -> {
                startOpenSellerDetailsAnimation();
            });
            // The initials drawable is shown at once and reused as the Glide placeholder; clearing
            // first stops a pending avatar load from a previous seller landing on this row.
            TextDrawable textDrawable = Utils.getTextDrawable(seller.getPersonFullname(), 50, 18);
            Glide.with(context).clear(viewBinding.imageViewAvatar);
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);

            // Without an avatar URL the initials drawable stays as the final image.
            if (seller.getPersonAvatar() != null) {
                Glide.with(context).load(seller.getPersonAvatar()).apply(new RequestOptions()
                                .override(Utils.dpToPx(50)))
                        .placeholder(textDrawable)
                        .into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUserName.setText(seller.getPersonFullname());
            String ratings = "";
            // Successes are always shown; failures are appended only when non-zero, so 12 and 0
            // show "12" and 12 and 3 show "12 / 3" in two colours.
            if (seller.getPersonRateFail() == 0) {
                ratings = "<font color=#0b8f14>" + seller.getPersonRateSuccess() + "</font>";
            } else {
                ratings = "<font color=#0b8f14>" + seller.getPersonRateSuccess() + "</font><font color=#A8A8A8> / " + seller.getPersonRateFail() + "</font>";
            }

            viewBinding.textViewRate.setText(Utils.fromHtml(ratings));
            viewBinding.textViewClickPrice.setText(Utils.getRelativePriceString(seller.getPersonClickPrice()));
            // The coin icon and percentage are shown together or hidden together; zero or negative
            // percentages hide both.
            if(seller.getSalesPercent() > 0) {
                viewBinding.textViewSalesPercent.setVisibility(View.VISIBLE);
                viewBinding.imageViewCoin.setVisibility(View.VISIBLE);
                viewBinding.textViewSalesPercent.setText(context.getString(R.string.percent_val, seller.getSalesPercent()));
            }
            else {
                viewBinding.imageViewCoin.setVisibility(View.GONE);
                viewBinding.textViewSalesPercent.setVisibility(View.GONE);
            }
            // Removes every character outside plain letters, digits, space and the listed
            // punctuation; getPersonAbout must be non-null.
            viewBinding.textViewSellerMessage.setText(seller.getPersonAbout().replaceAll("[^A-Za-z0-9 .,!?'()]", ""));
            // Only the value 1 marks a promoted seller; any other value hides the label.
            if(seller.getIsTopPromoted() == 1) {
                viewBinding.textViewPromoted.setVisibility(View.VISIBLE);
            }
            else {
                viewBinding.textViewPromoted.setVisibility(View.GONE);
            }
        }
    }
}
