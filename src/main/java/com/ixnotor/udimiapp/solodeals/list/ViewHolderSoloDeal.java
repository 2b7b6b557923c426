/*
 * Fills one solo-deal list row from either a SoloDeal or a WtsNewsletterItem, and opens the
 * seller's profile when the row is tapped. Each bind overload stores its item and context, then
 * sets the title, the price (with a struck-through click price when the offer is cheaper),
 * description, avatar, rating, order count and hot marker. openSoloDeal reads the stored item,
 * checking the SoloDeal before the newsletter item, to fill the profile intent's extras. It tags
 * the source by the context's activity type. A bind call must come before any click, because
 * openSoloDeal relies on the context saved there.
 */
package com.ixnotor.udimiapp.solodeals.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDealBinding;
import com.ixnotor.udimiapp.newsletters.ActivityNewsletter;
import com.ixnotor.udimiapp.newsletters.network.response.WtsNewsletterItem;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.solodeals.model.SoloDeal;
import com.ixnotor.udimiapp.utility.Utils;

public class ViewHolderSoloDeal extends RecyclerView.ViewHolder {

    //region Variables
    // Parent
    private final ItemViewSoloDealBinding viewBinding;

    // WTS Item
    private SoloDeal item;
    /**
     * Set only by the newsletter bind; openSoloDeal uses it when item is null.
     */
    private WtsNewsletterItem newsletterItem;
    /**
     * Kept from the latest bind and used later by openSoloDeal to start the profile screen and to
     * choose the Source tag.
     */
    private Context context;
    //endregion

    //region Constructor
    public ViewHolderSoloDeal(ItemViewSoloDealBinding itemViewSoloDealBinding) {
        super(itemViewSoloDealBinding.getRoot());
        this.viewBinding = itemViewSoloDealBinding;
    }
    //endregion

    //region Methods
    public void bind(SoloDeal soloDeal, Context context) {
        // Saved so openSoloDeal can read it when the row is tapped, after bind has returned.
        this.item = soloDeal;
        this.context = context;

        // region main container Click
        viewBinding.containerMain.setOnClickListener(v -> openSoloDeal());
        // endregion

        // region Title
        if (soloDeal.getDealName() != null && soloDeal.getDealName().length() > 0) {
            // A null or empty name hides the title view entirely instead of leaving a blank line.
            viewBinding.textViewSoloDealTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewSoloDealTitle.setText(Utils.fromHtml(soloDeal.getDealName()));
        } else {
            viewBinding.textViewSoloDealTitle.setVisibility(View.GONE);
        }
        // endregion

        // region Price
        StringBuilder titleBuilder = new StringBuilder();
        // The user's click price is divided by 100 before the comparison. For example, a click
        // price of 45 becomes 0.45, so a deal priced 0.40 shows 0.45 struck through in grey
        // followed by 0.40 in blue.
        double personClickPrice = (double) soloDeal.getIxnotorUser().getClickPrice() / 100.0;
        // The old price is shown only when the deal is strictly cheaper; an equal or higher deal
        // price shows just the deal price.
        if (soloDeal.getPrice() < personClickPrice) {
            titleBuilder.append("<font color=#C9C9C9><strike>");
            titleBuilder.append(Utils.getRelativePriceString(personClickPrice));
            titleBuilder.append("</strike></font> ");
        }
        titleBuilder.append("<font color=#2A73E1>");
        titleBuilder.append(Utils.getRelativePriceString(soloDeal.getPrice()));
        titleBuilder.append("</font>");
        // fromHtml turns the font and strike tags built above into styled text.
        viewBinding.textViewSoloDealPrice.setText(Utils.fromHtml(titleBuilder.toString()));
        // endregion

        // region Description
        if (soloDeal.getDealDescription() != null) {
            viewBinding.textViewSoloDealDescription.setText(Utils.fromHtml(soloDeal.getDealDescription()));
        } else {
            // Clearing to an empty string matters because holders are reused, so a null
            // description would otherwise keep the previous row's text.
            viewBinding.textViewSoloDealDescription.setText("");
        }
        // endregion

        // region User info
        TextDrawable avatarDrawable = Utils.getTextDrawable(soloDeal.getIxnotorUser().getPersonFullname(), 50, 18);
        // Cancels any pending Glide load on this reused ImageView so a late image from an earlier
        // row cannot replace this one. The initials drawable is then shown as the default.
        Glide.with(context).clear(viewBinding.imageViewAvatar);
        viewBinding.imageViewAvatar.setImageDrawable(avatarDrawable);
        // With no avatar URL, the initials drawable set just above stays in place.
        if (soloDeal.getIxnotorUser().getPersonAvatar() != null) {
            RequestOptions glideOptions = new RequestOptions()
                    .override(Utils.dpToPx(50));
            Glide.with(context)
                    .load(soloDeal.getIxnotorUser().getPersonAvatar())
                    .apply(glideOptions)
                    .placeholder(avatarDrawable)
                    .into(viewBinding.imageViewAvatar);
        }
        viewBinding.textViewUserName.setText(soloDeal.getIxnotorUser().getPersonFullname());
        StringBuilder userRate = new StringBuilder();
        // A fail count of 0 shows only the green success count. Otherwise both are shown; for
        // example, 12 and 2 become a green 12 followed by a grey " / 2".
        if (soloDeal.getIxnotorUser().getSellerRateFail() == 0) { // new user or the user has no bad rate
            userRate.append("<font color=#0b8f14>");
            userRate.append(soloDeal.getIxnotorUser().getSellerRateSuccess());
            userRate.append("</font>");
        } else {
            userRate.append("<font color=#0b8f14>");
            userRate.append(soloDeal.getIxnotorUser().getSellerRateSuccess());
            userRate.append("</font><font color=#A8A8A8> / ");
            userRate.append(soloDeal.getIxnotorUser().getSellerRateFail());
            userRate.append("</font>");
        }
        viewBinding.textViewRate.setText(Utils.fromHtml(userRate.toString()));
        // The count is passed twice: once to pick the plural form and once as the format argument.
        String ordersCount = context.getResources().getQuantityString(R.plurals.orders_count, soloDeal.getCntOrdersTotal(), soloDeal.getCntOrdersTotal());
        viewBinding.textViewOrdersCnt.setText(ordersCount);
        // Only the value 1 shows the hot icon; any other value hides it, which also resets a
        // recycled row.
        if (soloDeal.getIsHot() == 1) { // hot orders
            viewBinding.imageViewHotOrders.setVisibility(View.VISIBLE);
        } else
            viewBinding.imageViewHotOrders.setVisibility(View.GONE);
        // endregion
    }

    /**
     * This method is called when the newsletter item is received from the newsletters section
     *
     * @param newsletterItem the newsletter data
     */
    public void bind(WtsNewsletterItem newsletterItem, Context context) {
        // The newsletter item is stored for openSoloDeal, and the row layout is filled the same
        // way as in the SoloDeal bind.
        this.newsletterItem = newsletterItem;
        this.context = context;

        // region main container Click
        viewBinding.containerMain.setOnClickListener(v -> openSoloDeal());
        // endregion

        // region Title
        if (newsletterItem.getName() != null && newsletterItem.getName().length() > 0) {
            viewBinding.textViewSoloDealTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewSoloDealTitle.setText(Utils.fromHtml(newsletterItem.getName()));
        } else {
            viewBinding.textViewSoloDealTitle.setVisibility(View.GONE);
        }
        // endregion

        // region Price
        StringBuilder titleBuilder = new StringBuilder();
        // Unlike the SoloDeal bind, this click price is compared as it is, without dividing by
        // 100.
        double personClickPrice = newsletterItem.getUser().getClickPrice();
        if (newsletterItem.getPrice() < personClickPrice) {
            titleBuilder.append("<font color=#C9C9C9><strike>");
            titleBuilder.append(Utils.getRelativePriceString(personClickPrice));
            titleBuilder.append("</strike></font> ");
        }
        titleBuilder.append("<font color=#2A73E1>");
        titleBuilder.append(Utils.getRelativePriceString(newsletterItem.getPrice()));
        titleBuilder.append("</font>");
        viewBinding.textViewSoloDealPrice.setText(Utils.fromHtml(titleBuilder.toString()));
        // endregion

        // region Description
        if (newsletterItem.getDescription() != null) {
            // Holders are reused here too, so a null description is cleared rather than left from
            // an earlier row.
            viewBinding.textViewSoloDealDescription.setText(Utils.fromHtml(newsletterItem.getDescription()));
        } else {
            viewBinding.textViewSoloDealDescription.setText("");
        }
        // endregion

        // region User info
        TextDrawable avatarDrawable = Utils.getTextDrawable(newsletterItem.getUser().getFullName(), 50, 18);
        // As in the other bind, this cancels any stale avatar load before the initials drawable is
        // shown.
        Glide.with(context).clear(viewBinding.imageViewAvatar);
        viewBinding.imageViewAvatar.setImageDrawable(avatarDrawable);
        if (newsletterItem.getUser().getAvatar() != null) {
            RequestOptions glideOptions = new RequestOptions()
                    .override(Utils.dpToPx(50));
            Glide.with(context)
                    .load(newsletterItem.getUser().getAvatar())
                    .apply(glideOptions)
                    .placeholder(avatarDrawable)
                    .into(viewBinding.imageViewAvatar);
        }
        viewBinding.textViewUserName.setText(newsletterItem.getUser().getFullName());
        StringBuilder userRate = new StringBuilder();
        // This uses the same rating format: green success only when there are no fails, otherwise
        // "success / fail".
        if (newsletterItem.getUser().getSellerRateFail() == 0) { // new user or the user has no bad rate
            userRate.append("<font color=#0b8f14>");
            userRate.append(newsletterItem.getUser().getSellerRateSuccess());
            userRate.append("</font>");
        } else {
            userRate.append("<font color=#0b8f14>");
            userRate.append(newsletterItem.getUser().getSellerRateSuccess());
            userRate.append("</font><font color=#A8A8A8> / ");
            userRate.append(newsletterItem.getUser().getSellerRateFail());
            userRate.append("</font>");
        }
        viewBinding.textViewRate.setText(Utils.fromHtml(userRate.toString()));
        String ordersCount = context.getResources().getQuantityString(R.plurals.orders_count, newsletterItem.getCntOrdersTotal(), newsletterItem.getCntOrdersTotal());
        viewBinding.textViewOrdersCnt.setText(ordersCount);
        if (newsletterItem.getIsHot() == 1) { // hot orders
            viewBinding.imageViewHotOrders.setVisibility(View.VISIBLE);
        } else
            viewBinding.imageViewHotOrders.setVisibility(View.GONE);
        // endregion
    }

    /**
     * Whenever the user clicks an opportunity from whatever section of the app,
     * we load the user details in the WTS page
     */
    void openSoloDeal() {
        // The tap always leads to ActivityProfile, whichever section the row belongs to.
        Intent openProfile = new Intent(context, ActivityProfile.class);

        // The SoloDeal is checked first. If neither item has been set, the intent starts without
        // UserID and WtsID extras.
        if (item != null) {
            openProfile.putExtra("UserID", item.getIxnotorUser().getUserID());
            openProfile.putExtra("WtsID", item.getSoloID());
        } else if (newsletterItem != null) {
            openProfile.putExtra("UserID", newsletterItem.getUser().getUserID());
            openProfile.putExtra("WtsID", newsletterItem.getId());
        }

        // The Source extra records which screen the tap came from. ActivityDashboard is tested
        // before ActivityNewsletter, and any other context falls through to "SoloDeal".
        if (context instanceof ActivityDashboard) {
            openProfile.putExtra("Source", "Dashboard.SoloDeal");
        } else if (context instanceof ActivityNewsletter) {
            openProfile.putExtra("Source", "Newsletter");
        } else {
            openProfile.putExtra("Source", "SoloDeal");
        }

        // Launches through the context saved by the last bind call.
        context.startActivity(openProfile);
    }
    //endregion
}
