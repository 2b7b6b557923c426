/*
 * Fills one row per month of affiliate earnings: the month label, the solo count and sum, the
 * payment count and sum, and the earned amount. Each position maps straight to the list, with no
 * header row. Each bind rewrites every text and every colour, so a recycled row keeps nothing from
 * the month it showed before. Rows whose earnings are not above zero are shown in grey.
 */
package com.ixnotor.udimiapp.affiliates;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsMonth;
import com.ixnotor.udimiapp.databinding.ItemEarningStatsBinding;
import com.ixnotor.udimiapp.utility.MyDateTime;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class EarningStatsAdapter extends RecyclerView.Adapter<EarningStatsAdapter.ViewHolderEarningStats> {
    private Context context;
    private final ArrayList<EarningStatsMonth> earningStatsMonths;

    EarningStatsAdapter(Context context, ArrayList<EarningStatsMonth> earningStatsMonths) {
        this.earningStatsMonths = earningStatsMonths;
        this.context = context;
    }

    @Override
    public ViewHolderEarningStats onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderEarningStats(ItemEarningStatsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderEarningStats holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return earningStatsMonths.size();
    }

    class ViewHolderEarningStats extends RecyclerView.ViewHolder {
        private ItemEarningStatsBinding viewBinding;

        ViewHolderEarningStats(ItemEarningStatsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            EarningStatsMonth earningStatsMonth = earningStatsMonths.get(position);

            // The timestamp is scaled by 1000, from seconds to milliseconds, before formatting.
            // The long literal makes the product long, so large second values are not multiplied
            // in int arithmetic.
            viewBinding.tvEarningMonth.setText(MyDateTime.get_MMM_yyyy_from_long_millis(earningStatsMonth.getTimestamp() * 1000L));

            String solosCount;
            // Only a count of exactly 1 takes the singular label, so 0 and 2 both use the plural,
            // as in "0 solos" and "2 solos". The plural string is lowercased, while the singular
            // is used as stored.
            if (earningStatsMonth.getSolosCount() == 1) {
                solosCount = earningStatsMonth.getSolosCount() + " " + context.getString(R.string.solo);
            } else {
                solosCount = earningStatsMonth.getSolosCount() + " " + context.getString(R.string.solos).toLowerCase();
            }
            viewBinding.tvEarningSolosCount.setText(solosCount);

            // Amounts go through Utils.floatToString and get a leading dollar sign.
            String solosSum = "$" + Utils.floatToString(earningStatsMonth.getSolosSum());
            viewBinding.tvEarningSolosSum.setText(solosSum);

            String paymentsCount;
            // Same singular rule for payments, but here the plural string is used as stored,
            // without lowercasing.
            if (earningStatsMonth.getPaymentsCount() == 1) {
                paymentsCount = earningStatsMonth.getPaymentsCount() + " " + context.getString(R.string.payment);
            } else {
                paymentsCount = earningStatsMonth.getPaymentsCount() + " " + context.getString(R.string.payments);
            }
            viewBinding.tvEarningPaymentsCount.setText(paymentsCount);

            String paymentsSum = "$" + Utils.floatToString(earningStatsMonth.getPaymentsSum());
            viewBinding.tvEarningPaymentsSum.setText(paymentsSum);

            String earned = "$" + Utils.floatToString(earningStatsMonth.getEarn());
            viewBinding.tvEarningEarned.setText(earned);

            // Zero or negative earnings grey out the whole row. Both branches set all six colours
            // because the holder may be reused for a month of the other kind.
            if (earningStatsMonth.getEarn() > 0) {
                viewBinding.tvEarningMonth.setTextColor(Color.BLACK);
                viewBinding.tvEarningSolosCount.setTextColor(Color.BLACK);
                viewBinding.tvEarningSolosSum.setTextColor(Color.BLACK);
                viewBinding.tvEarningPaymentsCount.setTextColor(Color.BLACK);
                viewBinding.tvEarningPaymentsSum.setTextColor(Color.BLACK);
                viewBinding.tvEarningEarned.setTextColor(Color.BLACK);
            } else {
                viewBinding.tvEarningMonth.setTextColor(Color.parseColor("#999999"));
                viewBinding.tvEarningSolosCount.setTextColor(Color.parseColor("#999999"));
                viewBinding.tvEarningSolosSum.setTextColor(Color.parseColor("#999999"));
                viewBinding.tvEarningPaymentsCount.setTextColor(Color.parseColor("#999999"));
                viewBinding.tvEarningPaymentsSum.setTextColor(Color.parseColor("#999999"));
                viewBinding.tvEarningEarned.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
