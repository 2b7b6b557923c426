/*
 * Holds the sellers itself and binds each row with an avatar, rates, click price, sales percent
 * and the about text. setUsers replaces the list and addUsers appends a page. Both clear the
 * loading flag that the scroll listener sets before it asks for more, so only one load-more
 * request is pending at a time. Tapping a row opens that seller's profile.
 */
package com.ixnotor.udimiapp.search.list;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewSearchSellerBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sellers found by a search, favorites or recommends. Scrolling near the end asks the listener for
 * the next page while fewer than total rows are listed; a keyword is shown in bold in the message.
 */
public class AdapterSearchSellers extends RecyclerView.Adapter<AdapterSearchSellers.ViewHolderSeller> {

    private final Context context;
    /**
     * getUsers hands out this live list, not a copy, so any outside change needs a notify call
     * afterwards.
     */
    private final ArrayList<Person> users = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * Paging stops once users.size() reaches total; while total is left at 0, load-more never
     * fires.
     */
    private int total;
    private String keyword;

    public AdapterSearchSellers(Context context) {
        this.context = context;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public ArrayList<Person> getUsers() {
        return users;
    }

    public void setUsers(List<Person> sellers) {
        users.clear();
        users.addAll(sellers);
        isLoading = false;
        notifyDataSetChanged();
    }

    public void addUsers(List<Person> sellers) {
        users.addAll(sellers);
        isLoading = false;
        // The range starts at the old size: with 20 rows and 10 added, the list holds 30, and rows
        // 20 to 29 are reported as inserted.
        notifyItemRangeInserted(users.size() - sellers.size(), sellers.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast needs a LinearLayoutManager or a subclass of it; any other layout
                // manager throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && !isLoading && users.size() < total
                        && layoutManager.findLastVisibleItemPosition() + 3 >= users.size() && onLoadMoreListener != null) {
                    // The flag is set before the call so that later scroll events wait; it stays
                    // true until setUsers or addUsers runs.
                    isLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderSeller onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderSeller(ItemViewSearchSellerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSeller holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class ViewHolderSeller extends RecyclerView.ViewHolder {
        private final ItemViewSearchSellerBinding viewBinding;

        ViewHolderSeller(ItemViewSearchSellerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Person seller) {
            viewBinding.mainContainer.setOnClickListener(v -> {
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("UserID", seller.getUserID());
                intent.putExtra("Source", "SearchSellers");
                context.startActivity(intent);
            });
            // Cancels any pending load on this recycled view, so an earlier seller's avatar cannot
            // arrive later; initials then show until the new avatar loads.
            Glide.with(context).clear(viewBinding.imageViewAvatar);
            viewBinding.imageViewAvatar.setImageDrawable(Utils.getTextDrawable(seller.getPersonFullname(), 50, 18));
            if (seller.getPersonAvatar() != null) {
                Glide.with(context).load(seller.getPersonAvatar()).into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUserName.setText(seller.getPersonFullname());
            // The success count is green, and a nonzero fail count follows in grey: 12 and 3 show
            // as "12 / 3", while 12 and 0 show as "12".
            viewBinding.textViewRate.setText(Utils.fromHtml("<font color=#0b8f14>" + seller.getPersonRateSuccess() + "</font>"
                    + (seller.getPersonRateFail() == 0 ? "" : "<font color=#A8A8A8> / " + seller.getPersonRateFail() + "</font>")));
            viewBinding.textViewClickPrice.setText(Utils.getRelativePriceString(seller.getPersonClickPrice()));
            // The percent and the coin icon appear only above 0, although the text is set either
            // way.
            viewBinding.textViewSalesPercent.setVisibility(seller.getSalesPercent() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.imageViewCoin.setVisibility(seller.getSalesPercent() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.textViewSalesPercent.setText(context.getString(R.string.percent_val, seller.getSalesPercent()));
            // Escaping first keeps the seller's own markup literal when the result goes through
            // fromHtml.
            String about = Html.escapeHtml(seller.getPersonAbout() == null ? "" : seller.getPersonAbout());
            if (keyword != null && !keyword.isEmpty()) {
                // The keyword is escaped the same way and quoted, and the second alternative takes
                // whole entities so that a match never lands inside one. For keyword "amp", the
                // about text "A & B" escapes to "A &amp; B"; the entity is matched as a unit and
                // copied back without bold.
                Matcher matcher = Pattern.compile("(?i)(" + Pattern.quote(Html.escapeHtml(keyword)) + ")|(&#?\\w+;)").matcher(about);
                StringBuffer buffer = new StringBuffer();
                while (matcher.find()) {
                    matcher.appendReplacement(buffer, matcher.group(1) != null ? "<b>$1</b>" : "$2");
                }
                matcher.appendTail(buffer);
                about = buffer.toString();
            }
            viewBinding.textViewSellerMessage.setText(Utils.fromHtml(about));
            // Only the value 1 shows the promoted badge.
            viewBinding.textViewPromoted.setVisibility(seller.getIsTopPromoted() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
