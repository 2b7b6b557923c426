/*
 * Renders a list of Prime subscription plans in a RecyclerView, one row per
 * PrimeSubscriptionModel, and opens the payment screen when a row is tapped. setPrimeSubscriptions
 * replaces the backing list and redraws all rows. onBindViewHolder then hands each model to
 * ViewHolderItem.bind, which formats the title, discount, price and optional second price. The
 * stored context inflates rows and starts ActivityPayments, and the click handler casts it to
 * BaseActivity, so the adapter must be built with such an activity.
 */
package com.ixnotor.udimiapp.prime.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemPrimeSubscriptionBinding;
import com.ixnotor.udimiapp.prime.ActivityPayments;
import com.ixnotor.udimiapp.prime.model.PrimeSubscriptionModel;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrimeSubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list. The setter copies entries into it instead of keeping the caller's
     * list, so later changes to that list show only after the setter is called again.
     */
    private ArrayList<PrimeSubscriptionModel> moneySubscriptions = new ArrayList<>();
    private Context context;

    public PrimeSubscriptionsAdapter(Context context) {
        this.context = context;
    }

    public void setPrimeSubscriptions(List<PrimeSubscriptionModel> moneySubscriptions) {
        // Clearing first makes this a full replace, so passing an empty list empties the view. The
        // argument must not be null, because addAll would throw.
        this.moneySubscriptions.clear();
        this.moneySubscriptions.addAll(moneySubscriptions);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row uses the same item
        // layout.
        return new PrimeSubscriptionsAdapter.ViewHolderItem(ItemPrimeSubscriptionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolderItem, so this check always holds; it guards
        // the cast.
        if (holder instanceof PrimeSubscriptionsAdapter.ViewHolderItem) {
            ((PrimeSubscriptionsAdapter.ViewHolderItem) holder).bind(moneySubscriptions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return moneySubscriptions.size();
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {
        private final ItemPrimeSubscriptionBinding viewBinding;

        ViewHolderItem(ItemPrimeSubscriptionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(PrimeSubscriptionModel primeSubscriptionModel) {
            viewBinding.textViewSubscriptionPeriod.setText(primeSubscriptionModel.getTitle());
            String discount = primeSubscriptionModel.getDiscount();
            // A discount that is null, empty or "0" leaves the label blank. Any other value, such
            // as "20", is shown as "20% OFF".
            if (discount == null || discount.isEmpty() || discount.equals("0")) {
                viewBinding.textViewSubscriptionDiscount.setText("");
            } else {
                discount = primeSubscriptionModel.getDiscount() + "% OFF";
                viewBinding.textViewSubscriptionDiscount.setText(discount);
            }

            // The price is shown as it arrives, behind a dollar sign, so "49" gives "$49".
            String price = "$" + primeSubscriptionModel.getPrice();
            viewBinding.textViewSubscriptionPrice.setText(price);
            String priceOto = primeSubscriptionModel.getPriceOto();
            if (priceOto == null || priceOto.isEmpty()) {
                // Rows are recycled, so both branches must reset every view they touch. Clearing
                // only the strike-through flag removes one left by an earlier row and keeps the
                // other paint flags.
                viewBinding.textViewSubscriptionPrice.setPaintFlags(viewBinding.textViewSubscriptionPrice.getPaintFlags() &
                        ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewBinding.textViewSubscriptionPriceOto.setText("");
                viewBinding.textViewSubscriptionPriceOto.setVisibility(View.GONE);
            } else {
                // When a second price exists, the regular price is struck through and the second
                // price is shown beside it; "29" appears as "$29". Here the flag is OR-ed in,
                // keeping the other paint flags.
                viewBinding.textViewSubscriptionPrice.setPaintFlags(viewBinding.textViewSubscriptionPrice.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
                priceOto = "$" + priceOto;
                viewBinding.textViewSubscriptionPriceOto.setText(priceOto);
                viewBinding.textViewSubscriptionPriceOto.setVisibility(View.VISIBLE);
            }

            viewBinding.getRoot().setOnClickListener(v -> {
                // Without a network the tap only shows a snackbar anchored to the activity's
                // drawerLayout view, so that view must exist in the host layout.
                if (Utils.isNetworkAvailable()) {
                    Intent intent = new Intent(context, ActivityPayments.class);
                    intent.putExtra("key_product", primeSubscriptionModel.getProduct());
                    // The list activity is finished after payments starts, so going back from
                    // payments does not return here.
                    context.startActivity(intent);
                    ((BaseActivity) context).finish();
                } else {
                    Snackbar.make(((BaseActivity) context).findViewById(R.id.drawerLayout), R.string.no_internet_connection, Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }
}
