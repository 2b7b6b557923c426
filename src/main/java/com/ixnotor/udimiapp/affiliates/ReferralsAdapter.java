/*
 * Renders one card per referred user, showing avatar, name, country flag and name, status, join
 * and last-solo dates, and money and order totals. Each bind fills every field from the
 * ReferralsData at that position. An optional value either shows its view with text, or hides the
 * view and clears it, so a recycled card never shows data from an earlier referral. A status
 * containing "gone", in any letter case, turns the status red and removes the profile links. For
 * other referrals, tapping the avatar or name opens ActivityProfile with the user's ID.
 */
package com.ixnotor.udimiapp.affiliates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.affiliates.network.response.ReferralsData;
import com.ixnotor.udimiapp.databinding.ItemReferralBinding;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.utility.MyDateTime;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class ReferralsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final ArrayList<ReferralsData> referrals;

    ReferralsAdapter(Context context, ArrayList<ReferralsData> referrals) {
        this.referrals = referrals;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralViewHolder(ItemReferralBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ReferralViewHolder, so every holder it made passes
        // this check.
        if (holder instanceof ReferralViewHolder) {
            ((ReferralViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    class ReferralViewHolder extends RecyclerView.ViewHolder {
        private final ItemReferralBinding viewBinding;

        ReferralViewHolder(ItemReferralBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            ReferralsData referralsData = referrals.get(position);

            String avatarPath = referralsData.getUser().getPersonAvatar();
            String fullName = referralsData.getUser().getPersonFullname();
            // Only paths starting with "http" are loaded as remote images, at a 32 dp size, with a
            // drawable built from the full name as placeholder. Anything else, including null,
            // shows that name drawable directly.
            if (avatarPath != null && avatarPath.startsWith("http")) {
                Glide.with(context)
                        .load(avatarPath)
                        .apply(new RequestOptions().override(Utils.dpToPx(32)))
                        .placeholder(Utils.getTextDrawable(fullName, 36, 16))
                        .into(viewBinding.rivReferralAvatar);
            } else {
                // Cancels any Glide request left on this recycled view, so a late remote avatar
                // from an earlier referral can't replace the name drawable.
                Glide.with(context).clear(viewBinding.rivReferralAvatar);
                viewBinding.rivReferralAvatar.setImageDrawable(Utils.getTextDrawable(fullName, 36, 16));
            }

            // Full name
            if (fullName != null && !fullName.isEmpty()) {
                viewBinding.tvReferralName.setVisibility(View.VISIBLE);
                viewBinding.tvReferralName.setText(fullName);
            } else {
                viewBinding.tvReferralName.setVisibility(View.GONE);
                viewBinding.tvReferralName.setText("");
            }

            // Country abbreviation
            if (referralsData.getCountry() != null && referralsData.getCountry().getCountryAbr() != null && !referralsData.getCountry().getCountryAbr().isEmpty()) {
                // The lowercased code names a mipmap resource, so "US" is looked up as mipmap/us.
                String countryAbr = referralsData.getCountry().getCountryAbr().toLowerCase();
                // Resource names become Java field names in R, and "do" is a reserved word, so
                // this flag is stored under d_o.
                if (countryAbr.equals("do")) {
                    countryAbr = "d_o";
                }
                viewBinding.ivReferralFlag.setVisibility(View.VISIBLE);
                // The flag is resolved by name at runtime. getIdentifier returns 0 when no
                // resource matches.
                viewBinding.ivReferralFlag.setImageResource(context.getResources().getIdentifier("mipmap/" + countryAbr, null, context.getPackageName()));
            } else {
                viewBinding.ivReferralFlag.setVisibility(View.GONE);
                viewBinding.ivReferralFlag.setImageDrawable(null);
            }

            // Country name
            if (referralsData.getCountry() != null && referralsData.getCountry().getCountryName() != null && !referralsData.getCountry().getCountryName().isEmpty()) {
                viewBinding.tvReferralCountry.setVisibility(View.VISIBLE);
                viewBinding.tvReferralCountry.setText(referralsData.getCountry().getCountryName());
            } else {
                viewBinding.tvReferralCountry.setVisibility(View.GONE);
                viewBinding.tvReferralCountry.setText("");
            }

            // Status
            if (referralsData.getStatus() != null && !referralsData.getStatus().isEmpty()) {
                viewBinding.tvReferralStatus.setVisibility(View.VISIBLE);
                viewBinding.tvReferralStatus.setText(referralsData.getStatus());
            } else {
                viewBinding.tvReferralStatus.setVisibility(View.GONE);
                viewBinding.tvReferralStatus.setText("");
            }

            // Status color
            if (referralsData.getStatus() != null && referralsData.getStatus().toLowerCase().contains("gone")) {
                viewBinding.tvReferralStatus.setTextColor(Color.parseColor("#CF2525"));
            } else {
                viewBinding.tvReferralStatus.setTextColor(Color.parseColor("#0B8F14"));
            }

            // Url
            if (referralsData.getUrl() != null && !referralsData.getUrl().isEmpty()) {
                viewBinding.tvReferralUrl.setVisibility(View.VISIBLE);
                viewBinding.tvReferralUrl.setText(referralsData.getUrl());
            } else {
                viewBinding.tvReferralUrl.setVisibility(View.GONE);
                viewBinding.tvReferralUrl.setText("");
            }

            // Date
            if (referralsData.getDate() != null) {
                viewBinding.tvReferralDate.setVisibility(View.VISIBLE);
                viewBinding.tvReferralDate.setText(MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(referralsData.getDate()));
            } else {
                viewBinding.tvReferralDate.setVisibility(View.GONE);
                viewBinding.tvReferralDate.setText("");
            }

            // Last Solo date
            if (referralsData.getLastSoloDate() != null && !referralsData.getLastSoloDate().isEmpty()) {
                viewBinding.tvReferralLastSoloLabel.setVisibility(View.VISIBLE);
                viewBinding.tvReferralLastSoloDate.setVisibility(View.VISIBLE);
                viewBinding.tvReferralLastSoloDate.setText(MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(referralsData.getLastSoloDate()));
            } else {
                viewBinding.tvReferralLastSoloLabel.setVisibility(View.GONE);
                viewBinding.tvReferralLastSoloDate.setVisibility(View.GONE);
                viewBinding.tvReferralLastSoloDate.setText("");
            }

            // Prime
            String primeAmount = "$" + Utils.floatToString(referralsData.getPaymentAmount());
            viewBinding.tvReferralPrime.setText(primeAmount);
            // This field and the three below it turn grey at zero or below and black otherwise.
            // Both branches set a colour because the view may come from a recycled card.
            if (referralsData.getPaymentAmount() > 0) {
                viewBinding.tvReferralPrime.setTextColor(Color.BLACK);
            } else {
                viewBinding.tvReferralPrime.setTextColor(Color.parseColor("#999999"));
            }

            // Orders
            viewBinding.tvReferralOrders.setText(String.valueOf(referralsData.getSellerOrders()));
            if (referralsData.getSellerOrders() > 0) {
                viewBinding.tvReferralOrders.setTextColor(Color.BLACK);
            } else {
                viewBinding.tvReferralOrders.setTextColor(Color.parseColor("#999999"));
            }

            // Spent
            String spent = "$" + Utils.floatToString(referralsData.getSellerAmount());
            viewBinding.tvReferralSpent.setText(spent);
            if (referralsData.getSellerAmount() > 0) {
                viewBinding.tvReferralSpent.setTextColor(Color.BLACK);
            } else {
                viewBinding.tvReferralSpent.setTextColor(Color.parseColor("#999999"));
            }

            // Your cut
            String yourCut = "$" + Utils.floatToString(referralsData.getAffAmount());
            viewBinding.tvReferralYourCut.setText(yourCut);
            if (referralsData.getAffAmount() > 0) {
                viewBinding.tvReferralYourCut.setTextColor(Color.BLACK);
            } else {
                viewBinding.tvReferralYourCut.setTextColor(Color.parseColor("#999999"));
            }

            // GoTo profile
            if (referralsData.getStatus() != null && referralsData.getStatus().toLowerCase().contains("gone")) {
                viewBinding.rivReferralAvatar.setOnClickListener(null);
                viewBinding.tvReferralName.setOnClickListener(null);
            } else {
                // The lambdas capture this bind's referralsData, so a tap opens the user now
                // shown. They pass the user ID and the fixed Source value "ReferralsStats" as
                // extras.
                viewBinding.rivReferralAvatar.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ActivityProfile.class);
                    intent.putExtra("UserID", referralsData.getUser().getUserID());
                    intent.putExtra("Source", "ReferralsStats");
                    context.startActivity(intent);
                });
                viewBinding.tvReferralName.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ActivityProfile.class);
                    intent.putExtra("UserID", referralsData.getUser().getUserID());
                    intent.putExtra("Source", "ReferralsStats");
                    context.startActivity(intent);
                });
            }
        }
    }
}
