/*
 * Fills one rating row of a profile list from a Rating. It shows the partner's name and avatar, a
 * star bar, the comment with its date, a sales badge and a visitor-count line. bind does all of
 * this each time the holder is reused and keeps the partner in a field, which the row's click
 * handler reads later to open that partner's profile. Each optional view is set both ways, shown
 * or hidden and filled or empty, so a holder reused for another rating never keeps the previous
 * one's state.
 */
package com.ixnotor.udimiapp.profile.list.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.model.Rating;
import com.ixnotor.udimiapp.utility.Utils;

public class ViewHolderRating extends RecyclerView.ViewHolder {

    private final ItemViewProfileRatingBinding viewBinding;
    /**
     * Replaced on every bind with a non-null rating; while it is null, a tap on the row opens
     * nothing.
     */
    private Person partner;

    public ViewHolderRating(@NonNull ItemViewProfileRatingBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public void bind(Rating userRating, Context context, String userRole) {
        if (userRating != null) {
            // The lambda reads the partner field at click time, so it always follows the rating
            // most recently bound to this holder.
            viewBinding.containerMain.setOnClickListener(view -> openUsersProfile());

            String memberName;
            // The name falls back from the partner's full name, to the name stored on the rating,
            // to a fixed label, so the text view and the letter avatar never receive null.
            partner = userRating.getPartner();
            if (partner != null && partner.getPersonFullname() != null) {
                memberName = partner.getPersonFullname();
            } else if (userRating.getPartnerFullname() != null) {
                memberName = userRating.getPartnerFullname();
            } else {
                memberName = "Ixnotor user";
            }

            viewBinding.textViewUsername.setText(memberName);

            //Default avatar
            TextDrawable textDrawable = Utils.getTextDrawable(memberName, 60, 18);
            // Clearing first cancels any Glide load still pending for the rating this holder
            // showed before, so that load cannot replace the letter avatar or the new photo.
            Glide.with(context).clear(viewBinding.imageViewRatingAvatar);
            viewBinding.imageViewRatingAvatar.setImageDrawable(textDrawable);

            //User avatar
            if (partner != null && partner.getPersonAvatar() != null) {
                // The letter drawable is the placeholder while loading, and it stays in place when
                // the partner has no avatar URL; the request is sized to 60dp converted to pixels.
                Glide.with(context)
                        .load(partner.getPersonAvatar())
                        .apply(
                                new RequestOptions().override(Utils.dpToPx(60))
                        )
                        .placeholder(textDrawable)
                        .into(viewBinding.imageViewRatingAvatar);
            }

            //Got Sales Badge
            bindSalesBadge(userRating, userRole);

            //Rating
            if (userRating.getRateStars() > 0) {
                // Zero or negative stars hide the bar, and the rating is reset to 0 so a reused
                // bar does not carry an old value.
                viewBinding.ratingBar.setVisibility(View.VISIBLE);
                viewBinding.ratingBar.setRating(userRating.getRateStars());
            } else {
                viewBinding.ratingBar.setVisibility(View.GONE);
                viewBinding.ratingBar.setRating(0);
            }

            //Rating message
            if (userRating.getRatingRate() != null && userRating.getRatingRate().equals("expired")) {
                // An "expired" rate hides the comment; bindSalesBadge hides the sales container
                // for the same value.
                viewBinding.textViewRateMessage.setVisibility(View.GONE);
            } else {
                viewBinding.textViewRateMessage.setVisibility(View.VISIBLE);
                // The comment is followed by its formatted date inside an italic font span with a
                // fixed colour, built as HTML and turned into styled text by Utils.fromHtml.
                String message = userRating.getRatingComment() + " <i><font color=#848484>" + Utils.getStringDateddMMMyyyy(Utils.parseDate(userRating.getDta())) + "</i></font>";
                viewBinding.textViewRateMessage.setText(Utils.fromHtml(message));
            }

            //Delivered vs. ordered visitors
            if (userRating.getDelivetyClicks() != null && userRating.getOrderClicks() != null) {
                int clicks = Integer.parseInt(userRating.getOrderClicks());
                int del = Integer.parseInt(userRating.getDelivetyClicks());
                // Gives the percentage by which deliveries exceed orders, truncated by the int
                // cast: 1200 delivered of 1000 ordered gives 120 - 100 = 20, shown as "(+20%)",
                // while 900 of 1000 gives -10 and no suffix.
                int result = (int) (del * 100.0F / clicks) - 100;

                StringBuilder stats = new StringBuilder();
                // Buyers see the line worded as delivered; every other role, including null, sees
                // it as received.
                if (userRole != null && userRole.equals("buyer")) {
                    stats.append("Delivered ");
                } else {
                    stats.append("Received ");
                }

                stats.append(del);
                stats.append(" / ");
                stats.append(clicks);
                stats.append(" visitors");

                if (result > 0) {
                    stats.append(" (+");
                    stats.append(result);
                    stats.append("%)");
                }

                viewBinding.textViewIxnotorStats.setText(stats.toString());
            } else {
                // If either count is missing, the text is cleared so a reused row shows no old
                // figures.
                viewBinding.textViewIxnotorStats.setText("");
            }
        }
    }

    /**
     * The container is hidden when sales is null, the rating is expired or the viewer is a buyer.
     * Otherwise "-1" selects the no-sales label, "1" selects the got-sales label plus the extra
     * badge, and any other value selects the n/a label, each with its own fixed tint.
     */
    private void bindSalesBadge(Rating userRating, String userRole) {
        //Got sales
        if (userRating.getSales() != null) {
            if ((userRating.getRatingRate() != null && userRating.getRatingRate().equals("expired")) || (userRole != null && userRole.equals("buyer"))) {
                viewBinding.containerSales.setVisibility(View.GONE);
            } else {
                viewBinding.containerSales.setVisibility(View.VISIBLE);
                if (userRating.getSales().equals("-1")) {
                    viewBinding.textViewSalesBadge.setVisibility(View.GONE);
                    viewBinding.textViewGotSales.setText(R.string.no_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.textViewGotSales, ColorStateList.valueOf(Color.parseColor("#CF2525")));
                } else if (userRating.getSales().equals("1")) {
                    viewBinding.textViewSalesBadge.setVisibility(View.VISIBLE);
                    viewBinding.textViewGotSales.setText(R.string.got_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.textViewGotSales, ColorStateList.valueOf(Color.parseColor("#36921E")));
                } else {
                    viewBinding.textViewSalesBadge.setVisibility(View.GONE);
                    viewBinding.textViewGotSales.setText(R.string.na_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.textViewGotSales, ColorStateList.valueOf(Color.parseColor("#BDBDBD")));
                }
            }
        } else {
            viewBinding.containerSales.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the partner's user ID and a fixed source tag. It does nothing when the rating had no
     * partner object, even if a name from the rating's own field was shown.
     */
    void openUsersProfile() {
        if (partner != null) {
            Intent intent = new Intent(itemView.getContext(), ActivityProfile.class);
            intent.putExtra("UserID", partner.getUserID());
            intent.putExtra("Source", "Profile.Rating");
            itemView.getContext().startActivity(intent);
        }
    }
}
