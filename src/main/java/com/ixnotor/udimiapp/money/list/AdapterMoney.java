/*
 * Shows a money screen as a RecyclerView list: a totals row first, then a row explaining held
 * funds when the index data reports them as frozen, then one row per transaction. The host passes
 * the summary to setMoneyData, the first page to setTransactionsData and later pages to
 * addTransactionData. A scroll listener asks the OnLoadMoreListener for more rows until the list
 * reaches the count given to setTotalCnt. The isLoading flag is shared by the scroll listener and
 * addTransactionData, so only one page request is outstanding at a time. The totals row also runs
 * a refund flow: a confirmation dialog, then a Retrofit call, with results reported through
 * MoneyActionListener.
 */
package com.ixnotor.udimiapp.money.list;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewMoneyFrozenBinding;
import com.ixnotor.udimiapp.databinding.ItemViewMoneyTotalBinding;
import com.ixnotor.udimiapp.databinding.ItemViewMoneyTransactionBinding;
import com.ixnotor.udimiapp.money.ActivityMoneyChargebacks;
import com.ixnotor.udimiapp.money.network.ApiInterfaceMoney;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyFrozenData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndexData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransaction;
import com.ixnotor.udimiapp.money.network.response.ResponseRefund;
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterMoney extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; chaining each with +1 keeps
     * them distinct as 0, 1 and 2.
     */
    static private final int VIEW_TYPE_MONEY_TOTAL = 0;
    static private final int VIEW_TYPE_MONEY_FROZEN = VIEW_TYPE_MONEY_TOTAL +1;
    static private final int VIEW_TYPE_MONEY_TRANSACTION = VIEW_TYPE_MONEY_FROZEN +1;

    /**
     * Loaded transactions in display order, owned by the adapter and changed only by the two
     * setters, so the rows after the header rows map directly onto this list.
     */
    private final ArrayList<ResponseMoneyTransaction> transactions = new ArrayList<>();
    /**
     * Null until setMoneyData is called; its isFrozen flag decides whether row 1 is the frozen
     * row, which shifts every transaction row down by one.
     */
    private ResponseMoneyIndexData moneyData;
    /**
     * Total number of transactions available; paging stops once transactions.size() reaches it, so
     * while it is still 0 no load-more request is ever made.
     */
    private int totalCnt;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Set when a page request is fired and cleared only by addTransactionData, so the next page is
     * requested only after the previous one has been delivered through that method.
     */
    private boolean isLoading = false;

    private MoneyActionListener moneyActionListener;
    private final ApiInterfaceMoney apiInterfaceMoney;

    public AdapterMoney(Context context, ApiInterfaceMoney apiInterfaceMoney) {
        this.context = context;
        this.apiInterfaceMoney = apiInterfaceMoney;
    }

    /**
     * Only read by the scroll listener on each scroll event; setting it does not notify or redraw
     * the list.
     */
    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * Redraws every row because a change in the frozen state changes the item count and the
     * position of every transaction.
     */
    public void setMoneyData(ResponseMoneyIndexData moneyData) {
        this.moneyData = moneyData;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    public void setMoneyActionListener(MoneyActionListener moneyActionListener) {
        this.moneyActionListener = moneyActionListener;
    }

    /**
     * Full replacement for the first page; it copies the elements into the adapter's own list, so
     * later adds or removes on the caller's list do not change the rows.
     */
    public void setTransactionsData(List<ResponseMoneyTransaction> transactionsData) {
        this.transactions.clear();
        this.transactions.addAll(transactionsData);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and clears isLoading so the scroll listener may request the next one;
     * notifyDataSetChanged rebinds every row, not only the appended range.
     */
    public void addTransactionData(ArrayList<ResponseMoneyTransaction> transactionsData) {
        this.transactions.addAll(transactionsData);
        isLoading = false;
        notifyDataSetChanged();
    }


    /**
     * Maps an adapter position to its backing object using the same layout as getItemCount.
     * Example: frozen with three transactions, position 0 gives moneyData, 1 gives the frozen data
     * and 2 to 4 give transactions 0 to 2; when not frozen, position 1 gives transaction 0.
     * Out-of-range positions return null, and position 0 returns null while moneyData is unset.
     */
    private Object getItem(int position) {
        // A null moneyData counts as not frozen, matching getItemViewType and getItemCount.
        if(moneyData == null || !moneyData.isFrozen()) {
            if (position == 0) {
                return moneyData;
            } else if (transactions.size() > position - 1) {
                return transactions.get(position - 1);
            }
        } else {
            if (position == 0) {
                return moneyData;
            } else if(position == 1) {
                return moneyData.getFrozen();
            } else if (transactions.size() > position - 2) {
                return transactions.get(position - 2);
            }
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Paging relies on a LinearLayoutManager; any other manager type makes the cast throw,
        // while a null manager simply turns paging off.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // Visible count plus first visible position reaching the total means the last
                    // row is on screen. Example: 5 children, first visible 10, 15 items gives 15
                    // >= 15, so one page is requested. The total includes the header rows.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading && transactions.size() < totalCnt) {
                        // The pastVisibleItems >= 0 check skips NO_POSITION (-1), which is
                        // returned when nothing is laid out yet.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                           if(onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                                // isLoading is set only when a listener exists, so without a
                                // listener the check simply repeats on every scroll.
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the totals row, even while moneyData is null; its holder then hides
        // itself.
        if(position == 0) {
            return VIEW_TYPE_MONEY_TOTAL;
        } else if(position == 1 && moneyData != null && moneyData.isFrozen()) {
            return VIEW_TYPE_MONEY_FROZEN;
        }
        return VIEW_TYPE_MONEY_TRANSACTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MONEY_TOTAL) {
            return new ViewHolderMoneyTotal(ItemViewMoneyTotalBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if(viewType == VIEW_TYPE_MONEY_FROZEN) {
            return new ViewHolderMoneyFrozen(ItemViewMoneyFrozenBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new ViewHolderMoneyTransaction(ItemViewMoneyTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. The frozen branch reads moneyData.getFrozen()
        // directly, and getItemViewType picks that type only when moneyData is non-null and
        // frozen.
        if (holder instanceof ViewHolderMoneyTotal) {
            ((ViewHolderMoneyTotal)holder).bind(moneyData);
        } else if(holder instanceof ViewHolderMoneyFrozen) {
            ((ViewHolderMoneyFrozen)holder).bind(moneyData.getFrozen());
        } else if (holder instanceof ViewHolderMoneyTransaction) {
            ((ViewHolderMoneyTransaction)holder).bind((ResponseMoneyTransaction)getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // One or two header rows plus the transactions; with no moneyData the count is
        // transactions + 1, so position 0 still belongs to the totals row.
        if(moneyData != null && moneyData.isFrozen()) {
            return transactions.size() + 2;
        }
        return transactions.size() + 1;
    }

    /**
     * Keeps the most recently bound summary in mData, so a dialog opened by a click uses the data
     * currently shown in this recycled row.
     */
    class ViewHolderMoneyTotal extends RecyclerView.ViewHolder {
        private final ItemViewMoneyTotalBinding viewBinding;
        private ResponseMoneyIndexData mData;

        /**
         * Does nothing without a summary or refund data. A positive amount with no error gives an
         * explanatory message and a Yes button; otherwise the message is the server's error text
         * and only Close is offered. The dialog cannot be dismissed by tapping outside.
         */
        void tryGetRefund() {
            if (mData != null && mData.getRefundData() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Get refund");
                builder.setCancelable(false);
                String message = null;
                if (mData.getRefundData().getAmount() > 0 &&
                        mData.getRefundData().getError() == null) {
                    // Any type other than exactly "paypal", null included, is described as a
                    // credit card.
                    String refundMethod = (mData.getRefundData().getType() != null && mData.getRefundData().getType().equals("paypal")) ? "PayPal" : "Credit Card";
                    message = "We will refund your latest transaction of " + Utils.getMoneyStr(mData.getRefundData().getAmount()) + " back to your " + refundMethod + ". " +
                            "\n\nDepending on your bank, it will appear 7 - 14 days on your statements." +
                            "\n\nContinue?";

                    // onRefund runs before the request so the host can react first. The request is
                    // sent only when a listener exists, because its result can only be delivered
                    // through that listener.
                    builder.setPositiveButton("Yes", (dialog, which) -> {
                        if(moneyActionListener != null) {
                            moneyActionListener.onRefund();
                            getRefund(mData.getRefundData().getId());
                        }
                        dialog.dismiss();
                    });
                } else message = mData.getRefundData().getError();
                // In both dialog variants, Close also asks the host to refresh through onUpdate.
                builder.setNegativeButton("Close", (dialog, which) -> {
                    dialog.dismiss();
                    if (moneyActionListener != null) moneyActionListener.onUpdate();
                });

                builder.setMessage(message);
                builder.create().show();
            }
        }

        ViewHolderMoneyTotal(ItemViewMoneyTotalBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Null data hides the row instead of removing it, so positions stay stable. Click
         * listeners are set again on each bind so they act on this binding, and mData is updated
         * for the dialog.
         */
        void bind(ResponseMoneyIndexData data) {
            if (data != null) {
                mData = data;
                viewBinding.containerChargebacksValue.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, ActivityMoneyChargebacks.class));
                });

                viewBinding.buttonGetRefund.setOnClickListener(v -> tryGetRefund());

                // Visibility is restored because a recycled holder may have been hidden by an
                // earlier null bind.
                viewBinding.getRoot().setVisibility(View.VISIBLE);

                // Pending funds show as "+ amount" beside the earned value only when positive; the
                // same rule is repeated for the balance line below.
                if(data.getPending() > 0) {
                    viewBinding.textViewEarnedPendingValue.setVisibility(View.VISIBLE);
                    viewBinding.textViewEarnedPendingValue.setText("+ "+Utils.getMoneyStr(data.getPending()));
                } else {
                    viewBinding.textViewEarnedPendingValue.setVisibility(View.GONE);
                }

                String strEarned ="<font color=#000000>" + Utils.getMoneyStr(data.getEarn()) + "</font>";

                viewBinding.textViewEarnedValue.setText(Utils.fromHtml(strEarned));


                // The held-funds line follows the same frozen flag that adds the frozen row to the
                // list.
                if(mData.isFrozen()) {
                    viewBinding.containerHeld.setVisibility(View.VISIBLE);
                    viewBinding.textViewHeldValue.setText(
                            Utils.fromHtml("<font color=#cccccc>" +
                                    "$" + mData.getFrozen().getAmount() + "</font>"));
                } else {
                    viewBinding.containerHeld.setVisibility(View.GONE);
                }


                viewBinding.textViewReturnsValue.setText(Utils.getMoneyStr(mData.getTopup()));


                // The chargebacks block is hidden unless the amount is positive; its value
                // container opens the chargebacks screen.
                if(mData.getChargebacks() > 0) {
                    viewBinding.containerChargebacks.setVisibility(View.VISIBLE);
                    viewBinding.textViewChargebacksValue.setText(Utils.getMoneyStr(mData.getChargebacks()));
                } else {
                    viewBinding.containerChargebacks.setVisibility(View.GONE);
                }


                // The balance is earn plus topup; pending and chargebacks are not included.
                // Example: earn 120.5 and topup 30 give a balance of 150.5, with any pending
                // amount shown separately as "+ ...".
                double sum = data.getEarn() + data.getTopup();

                if(data.getPending() > 0) {
                    viewBinding.textViewSumPendingValue.setVisibility(View.VISIBLE);
                    viewBinding.textViewSumPendingValue.setText("+ "+Utils.getMoneyStr(data.getPending()));
                } else {
                    viewBinding.textViewSumPendingValue.setVisibility(View.GONE);
                }
                String strBalance ="<b><font color=#000000>" + Utils.getMoneyStr(sum) + "</font></b>";

                viewBinding.textViewSumValue.setText(Utils.fromHtml(strBalance));

                // Only the button's colour depends on a positive refund amount; the click listener
                // set above stays active either way, so a grey button still opens the dialog.
                if(mData.getRefundData() != null && mData.getRefundData().getAmount() > 0.0)
                    viewBinding.buttonGetRefund.setBackgroundResource(R.drawable.rounded_button);
                else
                    viewBinding.buttonGetRefund.setBackgroundResource(R.drawable.rounded_button_grey);
            } else {
                viewBinding.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Sends the refund id asynchronously with Retrofit's enqueue. An unsuccessful HTTP status,
         * an empty body and a network failure all report null to onRefundResult, so the host
         * handles a single failure case.
         */
        private void getRefund(String id) {
            apiInterfaceMoney.getRefund(new BodyWithId(id)).enqueue(new Callback<ResponseRefund>() {
                @Override
                public void onResponse(@NonNull Call<ResponseRefund> call, @NonNull Response<ResponseRefund> response) {
                    if (response.isSuccessful() && response.body() != null)
                        moneyActionListener.onRefundResult(response.body());
                    else
                        moneyActionListener.onRefundResult(null);
                }

                @Override
                public void onFailure(@NonNull Call<ResponseRefund> call, @NonNull Throwable t) {
                    moneyActionListener.onRefundResult(null);
                }
            });
        }
    }

    /**
     * Static because it uses no adapter state; onBindViewHolder passes it the frozen data.
     */
    static class ViewHolderMoneyFrozen extends RecyclerView.ViewHolder {
        private final ItemViewMoneyFrozenBinding viewBinding;

        ViewHolderMoneyFrozen(ItemViewMoneyFrozenBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Builds HTML text. When the rating count reaches the requirement and no days are left,
         * one completion message is shown; otherwise a numbered list is shown. Example: 3 needed,
         * 1 held and 5 days left shows "1 out of 3" in red and "5 days left" in red.
         */
        void bind(ResponseMoneyFrozenData data) {
            viewBinding.textViewNewbieSafeText.setText(Utils.fromHtml("<b>All earned funds will be stored in Newbie Safe until:</b>"));

            StringBuilder sb = new StringBuilder();
            if(data.getRatingNum() >= data.getNeedRating()
                    && data.getLeftDaysNum() <= 0) {
                sb.append("All requirements are <b>completed</b>. " +
                        "All earned funds will be <b>released in 24 hours</b>.");
            } else {
                sb.append("1. You got ").append(data.getNeedRating())
                        .append(" positive ratings. You have ");

                // The rating count is red while short of the requirement and green once it is
                // reached.
                if(data.getRatingNum() < data.getNeedRating())
                    sb.append("<font color=#c44512>");
                else sb.append("<font color=#0b8f14>");

                sb.append(data.getRatingNum()).append(" out of ")
                        .append(data.getNeedRating()).append("</font> ratings.");

                sb.append(
                        "\n\n2. One month passed after first successful rating on your profile. ");

                // No day count is shown once the days left are zero or negative, even when the
                // list is shown because ratings are still short.
                if(data.getLeftDaysNum() > 0) {
                    sb.append("<font color=#c44512>")
                            .append(data.getLeftDaysNum()).append(" days left</font>");
                }

                // The third condition is fixed text; nothing here checks it.
                sb.append(
                        "\n\n3. There is no problems with your traffic quality or customer service.");
            }
            viewBinding.textViewNewbieSafeRequirements.setText(Utils.fromHtml(sb.toString()));
        }
    }

    class ViewHolderMoneyTransaction extends RecyclerView.ViewHolder {
        private final ItemViewMoneyTransactionBinding viewBinding;

        /**
         * Resolved once per holder in the constructor, so bind can apply the theme's selectable
         * background without resolving it again.
         */
        private final TypedValue selectableBackgroundVal = new TypedValue();

        ViewHolderMoneyTransaction(ItemViewMoneyTransactionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            // Resolving references with true lets resourceId hold a drawable resource that
            // setBackgroundResource accepts.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, selectableBackgroundVal, true);
        }

        void bind(ResponseMoneyTransaction dataItem) {
            if (dataItem != null) {
                itemView.setVisibility(View.VISIBLE);

                // The date goes through TimeUtils' custom timezone, then is formatted as day,
                // short month name and four-digit year.
                viewBinding.textViewDate.setText(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(dataItem.getDate()), "d MMM yyyy"));

                // a missing icon type falls back to the default logo
                switch (dataItem.getIconType() != null ? dataItem.getIconType() : "") {
                    case "paypal":
                        viewBinding.imageViewIconRound.setVisibility(View.GONE);
                        viewBinding.imageViewIcon.setVisibility(View.VISIBLE);
                        viewBinding.imageViewIcon.setImageResource(R.drawable.ic_paypal);
                        break;
                    case "creditcard":
                        viewBinding.imageViewIconRound.setVisibility(View.GONE);
                        viewBinding.imageViewIcon.setVisibility(View.VISIBLE);
                        viewBinding.imageViewIcon.setImageResource(R.drawable.ic_credit_card);
                        break;
                    // Partner rows first show a text drawable built from the name. Any pending
                    // Glide request on this recycled view is cleared first, so a late image for an
                    // earlier row cannot replace it. The avatar then loads at 50dp, with the text
                    // drawable as its placeholder.
                    case "partner":
                        viewBinding.imageViewIcon.setVisibility(View.GONE);
                        viewBinding.imageViewIconRound.setVisibility(View.VISIBLE);
                        if(dataItem.getPartner() != null) {
                            TextDrawable textDrawable = Utils.getTextDrawable(dataItem.getPartner().getFullName(), 32, 16);
                            // Both Glide calls are guarded by Utils.isValidContextForGlide, so no
                            // Glide request is made when that check fails.
                            if (Utils.isValidContextForGlide(context)) {
                                Glide.with(context).clear(viewBinding.imageViewIconRound);
                            }
                            viewBinding.imageViewIconRound.setImageDrawable(textDrawable);

                            if (dataItem.getPartner().getAvatar() != null && Utils.isValidContextForGlide(context)) {
                                Glide.with(context)
                                        .load(dataItem.getPartner().getAvatar())
                                        .apply(new RequestOptions().override(Utils.dpToPx(50)))
                                        .placeholder(textDrawable)
                                        .into(viewBinding.imageViewIconRound);
                            }
                        }
                        break;
                    default:
                        viewBinding.imageViewIconRound.setVisibility(View.GONE);
                        viewBinding.imageViewIcon.setVisibility(View.VISIBLE);
                        viewBinding.imageViewIcon.setImageResource(R.drawable.ic_logo_accent);
                        break;
                }

                // Title and description are treated as HTML, so markup sent by the server is
                // rendered instead of shown as text.
                viewBinding.textViewTitle.setText(Utils.fromHtml(dataItem.getTitle()));
                viewBinding.textViewDescription.setText(Utils.fromHtml(dataItem.getDescription()));

                viewBinding.textViewAmount.setText(Utils.getMoneyStr(dataItem.getAmount()));
                viewBinding.textViewTotal.setText(Utils.getMoneyStr(dataItem.getTotal()));

                // Only partner rows with partner data get the ripple background and open the
                // partner's profile. Every other row resets both the background and the click
                // listener, because holders are reused across all row kinds.
                if (dataItem.getIconType() != null
                        && dataItem.getIconType().equals("partner")
                        && dataItem.getPartner() != null) {
                    viewBinding.containerTransactionData.setBackgroundResource(selectableBackgroundVal.resourceId);
                    viewBinding.containerTransactionData.setOnClickListener(v -> ProfileActivity.Companion.launchByUidProfile(context, dataItem.getPartner().getUidProfile()));
                } else {
                    viewBinding.containerTransactionData.setBackground(null);
                    viewBinding.containerTransactionData.setOnClickListener(null);
                }
            } else {
                // A null item, such as an out-of-range position from getItem, hides the row
                // instead of failing.
                itemView.setVisibility(View.GONE);
            }
        }

    }
}
