/*
 * Lists referring URLs with their traffic numbers, one row per entry in the given list and in list
 * order. Each bind writes into the row's views a numbered URL, a clicks/hits pair, the
 * registration count and the profit in dollars.
 */
package com.ixnotor.udimiapp.affiliates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsUrl;
import com.ixnotor.udimiapp.databinding.ItemTrafficStatsBinding;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class TrafficStatsAdapter extends RecyclerView.Adapter<TrafficStatsAdapter.ViewHolderTrafficItem> {
    private final ArrayList<TrafficStatsUrl> trafficStatsUrls;

    TrafficStatsAdapter(ArrayList<TrafficStatsUrl> trafficStatsUrls) {
        this.trafficStatsUrls = trafficStatsUrls;
    }

    @NonNull
    @Override
    public ViewHolderTrafficItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater takes its context from the parent, because this adapter holds no Context of
        // its own.
        return new TrafficStatsAdapter.ViewHolderTrafficItem(ItemTrafficStatsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrafficStatsAdapter.ViewHolderTrafficItem holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return trafficStatsUrls.size();
    }

    class ViewHolderTrafficItem extends RecyclerView.ViewHolder {
        private ItemTrafficStatsBinding viewBinding;

        ViewHolderTrafficItem(ItemTrafficStatsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            TrafficStatsUrl trafficStatsUrl = trafficStatsUrls.get(position);
            // Numbering starts at 1, so position 0 reads "1. " followed by the URL.
            String url = (position + 1) + ". " + trafficStatsUrl.getUrl();
            viewBinding.tvTopTenReferrers.setText(url);

            // Clicks come first and hits second, joined by a slash, so 12 clicks and 40 hits read
            // "12/40".
            String uniquesHits = trafficStatsUrl.getClicks() + "/" + trafficStatsUrl.getHits();
            viewBinding.tvUniquesHits.setText(uniquesHits);

            String regs = String.valueOf(trafficStatsUrl.getRegs());
            viewBinding.tvRegs.setText(regs);

            // Profit goes through Utils.floatToString and gets a leading dollar sign, like the
            // amounts in the other affiliate lists.
            String profit = "$" + Utils.floatToString(trafficStatsUrl.getProfit());
            viewBinding.tvProfit.setText(profit);
        }
    }
}
