/*
 * Renders a user's solo orders as one RecyclerView list, picking a row layout from each
 * SoloListItem's item type string and appending up to two trailing action rows, one that loads
 * more finished orders and one that opens the canceled orders screen. The host activity pushes
 * data through setOrders or addFinishedOrders together with the finished-count and hidden-solos
 * setters. getItemCount and getItemViewType derive the row layout from that shared state,
 * onCreateViewHolder inflates the matching view binding, and onBindViewHolder hands the position
 * to the holder's bind method. Each order holder reads its item from the shared orders list and
 * calls bindSectionHeader, which shows a section title only where the item type changes. Taps lead
 * to the order details screen, to the SoloHolderActionListener, or to methods on the hosting
 * activity, and proposal rows run an expiry countdown tied to their window attachment.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewNoOrdersBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderCanceledNotifBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderFinishedBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderFutureBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderHeaderBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderInProgressBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderMoreFinishedBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderNeedRatingBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderProposalBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderShowCanceledBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderSwipeRequestBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderWaitAcceptionBinding;
import com.ixnotor.udimiapp.soloagenda.ActivityCanceledOrders;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.soloagenda.ActivityOrdersByUser;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;
import com.ixnotor.udimiapp.soloagenda.list.util.SoloHolderActionListener;
import com.ixnotor.udimiapp.model.SoloFilter;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.model.SoloRating;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Uses the generic RecyclerView.ViewHolder as its holder type so that one onCreateViewHolder can
 * return every inner holder class; onBindViewHolder recovers the concrete class with instanceof
 * checks.
 */
public class AdapterOrders extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and matched one by one in onCreateViewHolder, so each
     * value must stay distinct. The value 0 also equals what the base RecyclerView.Adapter returns
     * by default, which getItemViewType falls back to for unmatched positions.
     */
    private final int VIEW_TYPE_NO_ORDERS = 0;
    private final int VIEW_TYPE_PROPOSAL = 1;
    private final int VIEW_TYPE_WAIT_ACCEPTION = 2;
    private final int VIEW_TYPE_SWIPE_REQUEST = 3;
    private final int VIEW_TYPE_FUTURE = 4;
    private final int VIEW_TYPE_CANCELED = 5;
    private final int VIEW_TYPE_IN_PROGRESS = 6;
    private final int VIEW_TYPE_NEED_RATING = 7;
    private final int VIEW_TYPE_FINISHED = 8;
    private final int VIEW_TYPE_MORE_FINISHED = 9;
    private final int VIEW_TYPE_SHOW_CANCELED = 10;

    /**
     * Used for inflation, string resources, Glide and starting activities; several click handlers
     * cast it to BaseActivity, and some behavior depends on whether it is ActivityMyOrders or
     * ActivityOrdersByUser.
     */
    private final Context context;
    /**
     * When true, a show-canceled row is appended after the orders, and an empty list no longer
     * gets the no-orders placeholder at position 0.
     */
    private boolean isHiddenSolos;
    /**
     * Number of finished orders loaded so far; addFinishedOrders increases it by each page size
     * and compares it with finishedTotal.
     */
    private int finishedCurrent;
    /**
     * Total finished orders available; while finishedCurrent is below it, a load-more row sits
     * directly after the last order.
     */
    private int finishedTotal;
    /**
     * Null until setOrders is called; a null list makes getItemCount return 0, so nothing is
     * drawn.
     */
    private ArrayList<SoloListItem> orders;

    /**
     * Passed as the UID extra to the canceled orders screen, but only when the host is
     * ActivityOrdersByUser and the value is non-null.
     */
    private String uid;

    /**
     * Receives reject, accept and agenda-reload requests from proposal rows; it must be set before
     * a proposal row is tapped or its countdown finishes, since those paths call it without a null
     * check.
     */
    private SoloHolderActionListener soloActionListener;

    /**
     * Holds only the context; orders, counters and the listener are supplied later through the
     * setters.
     */
    public AdapterOrders(Context context) {
        this.context = context;
    }


    /**
     * Copies the given items into the adapter's own list, reusing that list when it exists, so
     * later changes to the caller's list do not change the rows. Passing null sets the list to
     * null, which makes the item count 0. In both cases the whole list is redrawn.
     */
    public void setOrders(ArrayList<SoloListItem> ordersData) {
        if (ordersData != null) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orders.clear();
            orders.addAll(ordersData);
        }else {
            orders = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one page of finished orders and notifies only the inserted range, starting at the
     * old size. Example: with 10 orders and a page of 5, the list grows to 15 and
     * notifyItemRangeInserted(10, 5) is sent. The page must be non-null because its size is read
     * first.
     */
    public void addFinishedOrders(ArrayList<SoloListItem> ordersData) {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        finishedCurrent+=ordersData.size();
        orders.addAll(ordersData);
        notifyItemRangeInserted((orders.size()-ordersData.size()), ordersData.size());
        // Once every finished order is loaded, getItemCount stops counting the load-more row,
        // which sat at index orders.size(); notifyItemRemoved tells the RecyclerView it is gone.
        // Example: current 25 of total 25 after the page above removes row 15.
        if (finishedCurrent >= finishedTotal) {
            notifyItemRemoved(orders.size());
        }
    }

    public void setSoloActionListener(SoloHolderActionListener soloActionListener) {
        this.soloActionListener = soloActionListener;
    }

    /**
     * Does not notify; the new total only affects rows at the next notify, so it should be set
     * before setOrders or addFinishedOrders.
     */
    public void setFinishedTotal(int finishedTotal) {
        this.finishedTotal = finishedTotal;
    }

    /**
     * Also does not notify; setting it before the first setOrders lets the initial count decide
     * whether the load-more row appears.
     */
    public void setFinishedCurrent(int finishedCurrent) {
        this.finishedCurrent = finishedCurrent;
    }

    /**
     * Does not notify; the show-canceled row and the empty-list behavior follow the new value only
     * after the next refresh.
     */
    public void setHiddenSolos(boolean hiddenSolos) {
        this.isHiddenSolos = hiddenSolos;
    }

    /**
     * Read only when the show-canceled row is tapped, so it can be set at any time before that.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The position is an index into orders; trailing action rows always come after the orders, so
     * adapter positions of order rows equal list indices.
     */
    public void removeOrder(int position) {
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Scans from the start and removes the first item with a non-null item type whose id matches,
     * then redraws everything; items with a null type are skipped, and with no match nothing
     * changes.
     */
    public void removeOrderByID(int soloId) {
        for (int i = 0; i<orders.size(); i++) {
            if (orders.get(i).getItemType()!= null) {
                if (orders.get(i).getId() == soloId) {
                    orders.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Valid only for order rows, that is positions below orders.size(); the trailing action rows
     * have no backing item.
     */
    public int getOrderIDByPosition(int position) {
        return orders.get(position).getId();
    }

    /**
     * Maps a position to a row kind. Example: 3 orders, finishedCurrent 10 of 25 and hidden solos
     * on give a count of 5; positions 0 to 2 take their type from the items, 3 becomes load-more
     * and 4 becomes show-canceled.
     */
    @Override
    public int getItemViewType(int position) {
        // An empty list shows the placeholder only when hidden solos is off; with it on, position
        // 0 falls through to the trailing-row checks below.
        if (position == 0 && orders.size() == 0 && !isHiddenSolos){
            return VIEW_TYPE_NO_ORDERS;
        }
        else if (position < orders.size()) {
            // The switch compares exact, case-sensitive strings; an item type that matches none of
            // the cases drops to the default at the end of the method.
            switch (orders.get(position).getItemType()) {
                case "WaitAcception":
                    return VIEW_TYPE_WAIT_ACCEPTION;

                case "Proposal":
                    return VIEW_TYPE_PROPOSAL;

                case "Finished":
                    return VIEW_TYPE_FINISHED;

                case "Canceled":
                    return VIEW_TYPE_CANCELED;

                case "NeedRating":
                    return VIEW_TYPE_NEED_RATING;

                case "InProgress":
                    return VIEW_TYPE_IN_PROGRESS;

                case "SwipeRequest":
                    return VIEW_TYPE_SWIPE_REQUEST;

                case "Future":
                    return VIEW_TYPE_FUTURE;
            }
        } else if (position >= orders.size()) {
            // The load-more row is only ever at index orders.size(); any other trailing position,
            // or that same index once all finished orders are loaded, becomes show-canceled when
            // hidden solos is on.
            if (finishedCurrent<finishedTotal && position == orders.size()) {
                return VIEW_TYPE_MORE_FINISHED;
            } else if (isHiddenSolos) {
                return VIEW_TYPE_SHOW_CANCELED;
            }
        }
        // The base implementation returns 0, the same value as VIEW_TYPE_NO_ORDERS, so unmatched
        // positions are inflated with the no-orders layout.
        return super.getItemViewType(position);
    }

    /**
     * Counts the orders plus one row for each trailing button that applies. Example: 12 orders, 12
     * of 30 finished loaded and hidden solos on give 14 rows.
     */
    @Override
    public int getItemCount() {
        int result = 0;

        // An empty list yields exactly one row whatever the counters and the hidden flag say;
        // getItemViewType decides whether it is the placeholder or a trailing button.
        if (orders != null && orders.size() == 0) {
            return 1;
        }

        if (orders != null) {
            result = orders.size();
            //add more finished button
            if (finishedCurrent < finishedTotal) {
                result++;
            }

            //add show canceled button
            if (isHiddenSolos) {
                result++;
            }
        }
        return result;
    }

    /**
     * Inflates the view binding that matches the row kind; attachToParent is false because the
     * RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_NO_ORDERS) {
            return new ViewHolderNoOrders(
                    ItemViewNoOrdersBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_PROPOSAL) {
            return new ViewHolderProposal(
                    ItemViewOrderProposalBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_WAIT_ACCEPTION) {
            return new ViewHolderWaitAcception(
                    ItemViewOrderWaitAcceptionBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_SWIPE_REQUEST) {
            return new ViewHolderSwipeRequest(
                    ItemViewOrderSwipeRequestBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_FUTURE) {
            return new ViewHolderFuture(
                    ItemViewOrderFutureBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_CANCELED) {
            return new ViewHolderCanceled(
                    ItemViewOrderCanceledNotifBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_IN_PROGRESS) {
            return new ViewHolderInProgress(
                    ItemViewOrderInProgressBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_NEED_RATING) {
            return new ViewHolderNeedRating(
                    ItemViewOrderNeedRatingBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_FINISHED) {
            return new ViewHolderFinished(
                    ItemViewOrderFinishedBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_MORE_FINISHED) {
            return new ViewHolderMoreFinished(
                    ItemViewOrderMoreFinishedBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_SHOW_CANCELED) {
            return new ViewHolderShowCanceled(
                    ItemViewOrderShowCanceledBinding.inflate(inflater, parent, false));
        } else {
            // Builds an anonymous holder around an empty layout, since RecyclerView.ViewHolder is
            // abstract.
            View v = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
            return new RecyclerView.ViewHolder(v) {};
        }
    }

    /**
     * Dispatches to the concrete holder's bind method. The holder classes are unrelated, so the
     * order of the checks does not matter. The load-more and show-canceled holders receive the
     * context instead of a position because they show no item, and the no-orders and empty holders
     * need no binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderFuture) {
            ((ViewHolderFuture) holder).bind(position);
        } else if (holder instanceof ViewHolderWaitAcception) {
            ((ViewHolderWaitAcception) holder).bind(position);
        } else if (holder instanceof ViewHolderCanceled) {
            ((ViewHolderCanceled) holder).bind(position);
        } else if (holder instanceof ViewHolderInProgress) {
            ((ViewHolderInProgress) holder).bind(position);
        } else if (holder instanceof ViewHolderNeedRating) {
            ((ViewHolderNeedRating) holder).bind(position);
        } else if (holder instanceof ViewHolderFinished) {
            ((ViewHolderFinished) holder).bind(position);
        } else if (holder instanceof ViewHolderProposal) {
            ((ViewHolderProposal) holder).bind(position);
        } else if (holder instanceof ViewHolderSwipeRequest) {
            ((ViewHolderSwipeRequest) holder).bind(position);
        } else if (holder instanceof ViewHolderMoreFinished) {
            ((ViewHolderMoreFinished) holder).bind(context);
        }else if (holder instanceof ViewHolderShowCanceled) {
            ((ViewHolderShowCanceled) holder).bind(context);
        }
    }

    /**
     * Each row layout carries its own header view, and it is shown only at position 0 or where the
     * item type differs from the previous row, so items of one type must be next to each other to
     * get one header per section. Example: types Proposal, Proposal, Future show headers at rows 0
     * and 2 only.
     */
    private void bindSectionHeader(int pos,
                                   ItemViewOrderHeaderBinding headerViewBinding,
                                   String headerLabel) {

        if (pos == 0) {
            headerViewBinding.getRoot().setVisibility(View.VISIBLE);
            headerViewBinding.textViewHeader.setText(headerLabel);
        } else {
            // The previous row must be an order for the comparison; otherwise the header is
            // hidden. Setting GONE explicitly matters because a recycled row may still show a
            // header from an earlier bind.
            if ((pos - 1) >= 0 && (pos - 1) < orders.size()) {
                if (!orders.get(pos).getItemType().equals(orders.get(pos - 1).getItemType())) {
                    headerViewBinding.getRoot().setVisibility(View.VISIBLE);
                    headerViewBinding.textViewHeader.setText(headerLabel);
                } else {
                    headerViewBinding.getRoot().setVisibility(View.GONE);
                }
            } else {
                headerViewBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a new order the user can accept or reject; it keeps the expiry timer, the
     * reject-mode flag and the attachment state, all of which belong to the holder and therefore
     * survive rebinding to another item.
     */
    private class ViewHolderProposal extends RecyclerView.ViewHolder {
        private final ItemViewOrderProposalBinding viewBinding;
        private SoloListItem item;
        /**
         * Countdown to the bound item's expiry; replaced on each start and cancelled on detach.
         */
        private CountDownTimer timer;
        /**
         * True while the reject-reason field is expanded; the first reject tap sets it and the
         * second one submits.
         */
        private boolean rejectMode = false;
        /**
         * Tracks window attachment so bind can tell whether it may start the timer itself.
         */
        private boolean attached = false;

        public ViewHolderProposal(ItemViewOrderProposalBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            // The countdown runs only while the row is attached to a window.
            viewBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    attached = true;
                    // Before the first bind there is no item to count down from, so the attach
                    // only records the state; bind starts the timer later.
                    if (item != null) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancelling on detach stops ticks from updating a row that is off screen or
                    // being recycled.
                    attached = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });
        }

        /**
         * Fills every part of the proposal card from the item at this position, restores the
         * reject or normal button state, and wires the accept and reject taps.
         */
        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.new_orders));

            // The motion layout is put back into the state matching rejectMode so a rebind shows
            // the same expanded or collapsed buttons.
            if (rejectMode) {
                viewBinding.containerMotionActionButtons.transitionToEnd();
            } else {
                viewBinding.containerMotionActionButtons.transitionToStart();
            }
            // A new timer is built on each bind from the time left on the bound item, and it is
            // started here only when the row is already attached.
            if (attached) {
                startTimer();
            }
            // Combines the ordered clicks with the seller amount formatted by
            // Utils.getRelativePriceString.
            viewBinding.textViewOrderPrice.setText(
                    context.getString(R.string.order_price_formatted,
                            item.getOrderClicks(),
                            Utils.getRelativePriceString(
                                    item.getTotalAmountSeller()) )
            );

            // The avatar is reset in three steps: any pending Glide load on the view is cleared so
            // a recycled row cannot receive the previous user's image, a letter drawable from the
            // name is shown, and then the real avatar loads over it at 32 dp, using that drawable
            // as placeholder. The Glide calls run only when Utils.isValidContextForGlide accepts
            // the context.
            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 32, 12);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar() != null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(32)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            // The affiliate box shows the kent name, followed by the payment label and amount only
            // when getKentAmount is not 0.
            if (item.getKentName() != null) {
                viewBinding.containerAffiliate.setVisibility(View.VISIBLE);
                StringBuilder text = new StringBuilder();
                text.append(item.getKentName());
                //if payment is set
                if (item.getKentAmount() != 0) {
                    text.append(context.getString(R.string.payment_label));
                    text.append(Utils.getRelativePriceString(item.getKentAmount()));
                }
                viewBinding.textViewAffiliateValue.setText(text.toString());
            } else {
                viewBinding.containerAffiliate.setVisibility(View.GONE);
            }

            // The note box appears only for non-empty note text.
            if (item.getPartnerNoteText() != null &&
                    item.getPartnerNoteText().length() > 0) {
                viewBinding.containerNote.setVisibility(View.VISIBLE);
                StringBuilder text = new StringBuilder();

                // When a verdict string is present it is parsed as an integer: 1 adds a colored
                // Good label, -1 adds a colored Bad label, and any other number adds nothing. A
                // non-numeric value logs the stack trace and the note still shows. The note text
                // itself is then read as HTML along with the label.
                if (item.getPartnerNoteIsGood() != null) {
                    int isGood = 0;
                    try {
                        isGood = Integer.parseInt(item.getPartnerNoteIsGood());

                        if (isGood == 1) {
                            text.append("<font color='#196d1f'>")
                                    .append("Good. ")
                                    .append("</font>");
                        } else if (isGood == -1) {
                            text.append("<font color='#c44512'>")
                                    .append("Bad. ")
                                    .append("</font>");
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    text.append(item.getPartnerNoteText());
                    // API 24 and above use the flagged Html.fromHtml overload; older versions only
                    // have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        viewBinding.textViewNoteValue.setText(
                                Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY),
                                TextView.BufferType.SPANNABLE);
                    } else {
                        viewBinding.textViewNoteValue.setText(
                                Html.fromHtml(text.toString()),
                                TextView.BufferType.SPANNABLE);
                    }
                } else {
                    // Without a verdict the note is set as plain text, so no HTML in it is
                    // interpreted.
                    viewBinding.textViewNoteValue.setText(item.getPartnerNoteText());
                }
            } else {
                viewBinding.containerNote.setVisibility(View.GONE);
            }

            // Fills the order detail rows (start date, early start, visitors, filters and link)
            // for the current item.
            bindOrder();

            // The plural string is picked by the purchase count. Example: a count of 3 uses the
            // plural quantity for 3 and puts 3 into the link text.
            if (item.getBuyerBoughtFromSellerInt() > 0) {
                viewBinding.containerHint.setVisibility(View.VISIBLE);
                String linkLabel = context.getResources().getQuantityString(
                        R.plurals.times_bought,
                        item.getBuyerBoughtFromSellerInt(),
                        item.getBuyerBoughtFromSellerInt());

                String hint = "<font color=#0b8f14>" + "Buyer ordered " + "</font>" +
                        "<a href=orders>" + linkLabel + "</a>" +
                        "<font color=#0b8f14>" + " from you before" + "</font>";

                // The hint link's href is the word orders, and the callback opens the
                // orders-by-user screen only for that exact href, passing the partner uid and
                // name.
                Utils.setTextViewHTML(viewBinding.textViewHintValue, hint, strURL -> {
                    if (strURL != null && strURL.equals("orders")) {
                        //previous orders link clicked
                        Intent intent = new Intent(context,
                                ActivityOrdersByUser.class);
                        intent.putExtra("UID", item.getPartnerUid());
                        intent.putExtra("Username", item.getName());
                        context.startActivity(intent);
                    }
                });
            } else {
                viewBinding.containerHint.setVisibility(View.GONE);
            }

            // The reject button works in three steps. The first tap expands the reason field and
            // requests focus and the keyboard 600 ms later through postDelayed. A tap with an
            // empty reason only shows a toast. A tap with a reason hides the keyboard, sends the
            // id, the position captured at bind time and the reason to the listener, then
            // collapses the field and clears it.
            viewBinding.containerReject.setOnClickListener(v -> {
                if (!rejectMode) {
                    rejectMode = true;
                    viewBinding.containerMotionActionButtons.transitionToEnd();
                    viewBinding.editTextRejectReason.postDelayed(() -> {
                        viewBinding.editTextRejectReason.requestFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(viewBinding.editTextRejectReason, 0);
                        }
                    }, 600);
                } else if (viewBinding.editTextRejectReason.getText().length()==0) {
                    Toast.makeText(context, R.string.reject_reason, Toast.LENGTH_SHORT).show();
                } else {
                    Utils.hideKeyboard(((BaseActivity) context));
                    soloActionListener.rejectSolo(item.getId(),
                            position,
                            viewBinding.editTextRejectReason.getText().toString());
                    viewBinding.containerMotionActionButtons.transitionToStart();
                    rejectMode = false;
                    viewBinding.editTextRejectReason.setText("");
                }
            });

            // Accepting also leaves reject mode and clears any typed reason so a later rebind of
            // this holder starts collapsed; only the id goes to the listener.
            viewBinding.containerAccept.setOnClickListener(v -> {
                rejectMode = false;
                viewBinding.editTextRejectReason.setText("");
                Utils.hideKeyboard(((BaseActivity) context));
                soloActionListener.acceptSolo(item.getId());
            });
        }

        /**
         * Cancels any earlier timer first, so at most one runs per holder. The duration is the
         * expiry time minus now in milliseconds, with a tick every second. Example: an expiry 90
         * seconds away gives ticks with about 90000, 89000 and so on, then onFinish asks the
         * listener to reload the agenda with null.
         */
        private void startTimer() {
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(item.getExpiredDta().getTime()-new Date().getTime(), 1000)
            {
                public void onTick(long millisUntilFinished) {
                    viewBinding.textViewOrderExpires.setText(context.getString(R.string.expires,
                            Utils.getExpiredDta(millisUntilFinished)));
                }
                public void onFinish() {
                    soloActionListener.updateAgenda(null);
                }
            };
            // A duration of zero or less makes start() call onFinish at once, which asks the
            // listener to reload the agenda.
            timer.start();
        }

        /**
         * Joins the solo date and time with one space, parses the result, shifts it with
         * TimeUtils.applyCustomTimezone and formats it as day, short month, year, the quoted
         * literal at, and 24-hour time; Joda-Time copies text inside single quotes as is.
         */
        private void bindOrder() {

            StringBuilder txtDta = new StringBuilder();
            txtDta.append(item.getSoloDta());
            txtDta.append(" ");
            txtDta.append(item.getSoloTime());

            viewBinding.textViewDateLabel.setText(R.string.start_date);

            viewBinding.textViewDateValue.setText(TimeUtils.getStrTimeForPattern(
                    TimeUtils.applyCustomTimezone(Utils.parseDate(txtDta.toString())),
                    "d MMM yyyy' at 'HH:mm")
            );

            //early start
            viewBinding.containerEarlyStart.setVisibility(View.VISIBLE);
            // Only the value 1 counts as allowed; every other value shows the not-allowed text in
            // the other color.
            if (item.getIsEarlyStart() == 1) {
                viewBinding.textViewEarlyStartValue.setTextColor(Color.parseColor("#0b8f14"));
                viewBinding.textViewEarlyStartValue.setText(R.string.start_allowed_value);
            } else {
                viewBinding.textViewEarlyStartValue.setTextColor(Color.parseColor("#D91414"));
                viewBinding.textViewEarlyStartValue.setText(R.string.start_not_allowed_value);
            }

            //get visitors for solo
            viewBinding.containerVisitors.setVisibility(View.VISIBLE);
            viewBinding.textViewVisitorsValue.setText(String.valueOf(item.getOrderClicks()));


            //solo filters
            viewBinding.containerFilters.setVisibility(View.VISIBLE);
            //prepare solo filters
            ArrayList<SoloFilter> soloFilters = new ArrayList<>();
            // Filters whose class is exactly prime-filter are left out and the rest are joined
            // with a comma and space. Example: labels A, a prime filter and B give A, B; no
            // filters give an empty string. getSoloFilters must not be null, since the for-each
            // loop iterates it directly.
            for (SoloFilter filter: item.getSoloFilters()) {
                if (filter.getFilterClass()!= null && filter.getFilterClass().equals("prime-filter")) {
                    continue;
                }
                soloFilters.add(filter);
            }

            StringBuilder filterString = new StringBuilder();
            for (int i = 0; soloFilters.size() > i; i++) {
                if (i > 0) filterString.append(", ");
                filterString.append(soloFilters.get(i).getFilterLabel());
            }

            viewBinding.textViewFiltersValue.setText(filterString.toString());


            //solo link
            viewBinding.containerLink.setVisibility(View.VISIBLE);
            // The tracking link is shown as an anchor whose text is the link itself.
            viewBinding.textViewLinkValue.setText(
                    Utils.fromHtml("<a href="+item.getTrackLink()+">"+item.getTrackLink()+"</a>")
            );
            // Inside a BaseActivity the link goes through openUrlDirectlyInBrowser; any other
            // context gets a plain ACTION_VIEW intent.
            viewBinding.textViewLinkValue.setOnClickListener(v -> {
                if (context instanceof BaseActivity) {
                    ((BaseActivity)context).openUrlDirectlyInBrowser(item.getTrackLink());
                } else {
                    Intent openSiteIntent = new Intent(Intent.ACTION_VIEW);
                    openSiteIntent.setData(Uri.parse(item.getTrackLink()));
                    context.startActivity(openSiteIntent);
                }
            });
            // A long press copies the link when the clipboard service is available and shows the
            // copied toast either way; returning true marks the long press as handled, so the
            // click listener does not also run.
            viewBinding.textViewLinkValue.setOnLongClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Ixnotor solo track url", item.getTrackLink());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                return true;
            });
        }
    }

    /**
     * Placeholder row whose layout needs no data, so the holder keeps no binding.
     */
    private static class ViewHolderNoOrders extends RecyclerView.ViewHolder {
        public ViewHolderNoOrders(ItemViewNoOrdersBinding viewBinding) {
            super(viewBinding.getRoot());
        }
    }

    /**
     * Row for an order with a change request; tapping it opens the details screen, which
     * openOrderDetails flags as a change request for this item type.
     */
    private class ViewHolderSwipeRequest extends RecyclerView.ViewHolder {
        private final ItemViewOrderSwipeRequestBinding viewBinding;
        private SoloListItem item;

        ViewHolderSwipeRequest(ItemViewOrderSwipeRequestBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.change_requests));

            // Parses the same date and time join used by bindOrder, but formats it without the
            // year.
            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));
            viewBinding.textViewClickCnt.setText(String.valueOf(item.getOrderClicks()));

            // Same avatar reset as the proposal row, with 52 dp used for both the letter drawable
            // and the Glide size.
            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 52, 16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUsername.setText(item.getName());

            if (item.getAgendaBoxLine()!= null && !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setText(R.string.buyer_request_changes);
            }

            if (item.getAgendaBoxLine2() != null &&
                    !item.getAgendaBoxLine2().isEmpty()) {

                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }

    /**
     * Row for an order waiting for the seller to accept; it follows the same layout steps as the
     * change-request row with its own header and fallback text.
     */
    private class ViewHolderWaitAcception extends RecyclerView.ViewHolder {
        private final ItemViewOrderWaitAcceptionBinding viewBinding;
        private SoloListItem item;

        ViewHolderWaitAcception(ItemViewOrderWaitAcceptionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.waiting_for_acceptance));

            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));
            viewBinding.textViewClickCnt.setText(String.valueOf(item.getOrderClicks()));

            viewBinding.textViewUsername.setText(item.getName());

            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 52, 16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            if (item.getAgendaBoxLine()!= null && !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setText(R.string.waiting_for_seller_to_accept);
            }

            if (item.getAgendaBoxLine2() != null &&
                    !item.getAgendaBoxLine2().isEmpty()) {

                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }

    /**
     * Row for a canceled order; the class is public and exposes swipeAbleView so code that holds
     * the holder can reach the swipeable part of the row.
     */
    public class ViewHolderCanceled extends RecyclerView.ViewHolder {
        private final ItemViewOrderCanceledNotifBinding viewBinding;
        private SoloListItem item;
        public View swipeAbleView;

        public ViewHolderCanceled(ItemViewOrderCanceledNotifBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);
            // Reassigned on every bind because the holder may have been recycled from another row.
            swipeAbleView = viewBinding.containerOrder;

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.canceled_orders));

            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));
            viewBinding.textViewClickCnt.setText(String.valueOf(item.getOrderClicks()));

            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 52, 16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            if (item.getAgendaBoxLine()!= null && !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setVisibility(View.VISIBLE);
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setVisibility(View.GONE);
            }

            if (item.getAgendaBoxLine2() != null && !item.getAgendaBoxLine2().isEmpty()) {
                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }

    /**
     * Row for an order being delivered, showing delivered over ordered clicks and a progress bar.
     */
    private class ViewHolderInProgress extends RecyclerView.ViewHolder {
        private final ItemViewOrderInProgressBinding viewBinding;
        private SoloListItem item;

        ViewHolderInProgress(ItemViewOrderInProgressBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.delivering_now));

            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));

            viewBinding.textViewClickCnt.setVisibility(View.VISIBLE);
            // The delivered count and the ordered count get separate colors, read through
            // Utils.fromHtml.
            String textClicks = "<font color=#36921E>"+item.getDeliveryClicks()+"</font>" +
                    "<font color=#5E5E5E> / "+item.getOrderClicks();
            viewBinding.textViewClickCnt.setText(Utils.fromHtml(textClicks));

            viewBinding.progressBarDelivering.setVisibility(View.VISIBLE);

            // Percent delivered is computed in float and rounded for the bar. Example: 45
            // delivered of 60 ordered gives 75.0, so progress 75.
            float deliveredPercent =
                    (((float)item.getDeliveryClicks()/(float)item.getOrderClicks())*100);

            viewBinding.progressBarDelivering.setProgress(Math.round(deliveredPercent));

            TextDrawable drawable = Utils.getTextDrawable(item.getName(),52,16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            if (item.getAgendaBoxLine() != null &&
                    !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setText(R.string.delivering);
            }


            if (item.getAgendaBoxLine2() != null &&
                    !item.getAgendaBoxLine2().isEmpty()) {

                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }


    private class ViewHolderFuture extends RecyclerView.ViewHolder {
        private final ItemViewOrderFutureBinding viewBinding;
        private SoloListItem item;

        ViewHolderFuture(ItemViewOrderFutureBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.future_orders));

            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));

            viewBinding.textViewClickCnt.setText(String.valueOf(item.getOrderClicks()));

            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 52, 16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            if (item.getAgendaBoxLine()!= null && !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setVisibility(View.VISIBLE);
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setVisibility(View.GONE);
            }

            if (item.getAgendaBoxLine2() != null &&
                    !item.getAgendaBoxLine2().isEmpty()) {
                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }

    private class ViewHolderNeedRating extends RecyclerView.ViewHolder {
        private final ItemViewOrderNeedRatingBinding viewBinding;
        private SoloListItem item;

        ViewHolderNeedRating(ItemViewOrderNeedRatingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.delivered_please_rate));


            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));

            StringBuilder textClicks = new StringBuilder();
            // Reaching the ordered count, including going over it, uses one color; falling short
            // uses the other. Example: 48 of 50 takes the short color, 50 or 55 of 50 the other
            // one.
            if (item.getDeliveryClicks() >= item.getOrderClicks()) {
                textClicks.append("<font color=#2D7CF2>");
                textClicks.append(item.getDeliveryClicks());
                textClicks.append("</font>");
            } else {
                textClicks.append("<font color=#C44512>");
                textClicks.append(item.getDeliveryClicks());
                textClicks.append("</font>");
            }

            textClicks.append("<font color=#5E5E5E> / ");
            textClicks.append(item.getOrderClicks());
            textClicks.append("</font>");


            viewBinding.textViewClickCnt.setText(Utils.fromHtml(textClicks.toString()));

            // Can exceed 100 when extra clicks were delivered, for instance 55 of 50 gives 110;
            // ProgressBar clamps values above its maximum.
            float deliveredPercent =
                    (((float)item.getDeliveryClicks()/(float)item.getOrderClicks())*100);

            viewBinding.progressBarDelivering.setProgress(Math.round(deliveredPercent));

            // The extra-clicks box appears only when delivered is strictly above ordered, so
            // exactly 50 of 50 hides it.
            if (item.getDeliveryClicks() > item.getOrderClicks()) {
                viewBinding.containerExtraClicks.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerExtraClicks.setVisibility(View.GONE);
            }

            TextDrawable drawable = Utils.getTextDrawable(item.getName(), 52, 16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            if (item.getDeliveryClicks() >= item.getOrderClicks()) {
                viewBinding.textViewAgendaLine1.setTextColor(Color.parseColor("#36921E"));
            } else {
                viewBinding.textViewAgendaLine1.setTextColor(Color.parseColor("#C44512"));
            }

            if (item.getAgendaBoxLine2() != null &&
                    !item.getAgendaBoxLine2().isEmpty() ) {

                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }



    /**
     * Row for a delivered and rated order, showing the clicks, the progress bar and the rating
     * left by the other side.
     */
    private class ViewHolderFinished extends RecyclerView.ViewHolder {
        private final ItemViewOrderFinishedBinding viewBinding;
        private SoloListItem item;

        ViewHolderFinished(ItemViewOrderFinishedBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }



        void bind(int position) {
            item = orders.get(position);

            bindSectionHeader(position, viewBinding.header, context.getString(R.string.delivered_and_rated));

            DateTime dt = TimeUtils.applyCustomTimezone(Utils.parseDate(item.getSoloDta() + " " +item.getSoloTime()));
            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(dt,"d MMM, HH:mm"));

            // Same percentage as the other delivery rows. Example: 30 of 40 gives 75.
            float deliveredPercent =
                    (((float)item.getDeliveryClicks()/(float)item.getOrderClicks())*100);

            viewBinding.progressBarDelivering.setProgress(Math.round(deliveredPercent));

            if (item.getDeliveryClicks() > item.getOrderClicks()) {
                viewBinding.containerExtraClicks.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerExtraClicks.setVisibility(View.GONE);
            }

            StringBuilder textClicks = new StringBuilder();
            if (item.getDeliveryClicks() >= item.getOrderClicks()) {
                textClicks.append("<font color=#2D7CF2>");
                textClicks.append(item.getDeliveryClicks());
                textClicks.append("</font>");
            } else {
                textClicks.append("<font color=#C44512>");
                textClicks.append(item.getDeliveryClicks());
                textClicks.append("</font>");
            }

            textClicks.append("<font color=#5E5E5E> / ");
            textClicks.append(item.getOrderClicks());
            textClicks.append("</font>");


            viewBinding.textViewClickCnt.setText(Utils.fromHtml(textClicks.toString()));

            SoloRating rating;
            // A getIsSeller value of 1 shows the buyer's rating; any other value shows the
            // seller's rating.
            if (item.getIsSeller() == 1) {
                rating = item.getBuyerRating();
            } else {
                rating = item.getSellerRating();
            }

            if (rating != null) {
                // The comment line appears with a bold Rating label only when the comment is
                // non-empty; otherwise it is hidden.
                if (rating.getComment() != null && !TextUtils.isEmpty(rating.getComment())) {
                    viewBinding.textViewRating.setVisibility(View.VISIBLE);
                    String rate = "<b>Rating: </b>"+rating.getComment();
                    viewBinding.textViewRating.setText(Utils.fromHtml(rate));
                } else {
                    viewBinding.textViewRating.setVisibility(View.GONE);
                }
                // The star bar is hidden when there is no rate or it is expired. A star count
                // above 1 is used directly; otherwise success maps to 5 stars and fail to 1.
                // Example: stars 4 show 4, while stars 0 with success show 5.
                if (rating.getRate() != null && !rating.getRate().equals("expired")) {
                    viewBinding.ratingBarOrder.setVisibility(View.VISIBLE);
                    if (rating.getRatingStars() > 1) {
                        viewBinding.ratingBarOrder.setRating(rating.getRatingStars());
                    } else {
                        if (rating.getRate().equals("success")) {
                            viewBinding.ratingBarOrder.setRating(5);
                        } else if (rating.getRate().equals("fail")) {
                            viewBinding.ratingBarOrder.setRating(1);
                        }
                    }
                } else {
                    viewBinding.ratingBarOrder.setVisibility(View.GONE);
                }
            } else {
                viewBinding.textViewRating.setVisibility(View.GONE);
                viewBinding.ratingBarOrder.setVisibility(View.GONE);
            }

            TextDrawable drawable = Utils.getTextDrawable(item.getName(),52,16);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if (item.getAvatar()!= null && Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUsername.setText(item.getName());

            viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());

            if (item.getDeliveryClicks() >= item.getOrderClicks()) {
                viewBinding.textViewAgendaLine1.setTextColor(Color.parseColor("#36921E"));
            } else {
                viewBinding.textViewAgendaLine1.setTextColor(Color.parseColor("#C44512"));
            }

            if (item.getAgendaBoxLine2() != null &&
                    !TextUtils.isEmpty(item.getAgendaBoxLine2())) {

                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);

                viewBinding.textViewAgendaLine2.setText(
                        Utils.fromHtml(modifyBox2Line(item.getAgendaBoxLine2())));

            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v-> {
                openOrderDetails(item);
            });
        }
    }


    /**
     * Static, so it cannot read adapter fields and gets the context passed in; the tap calls
     * getMoreOrders on whichever of the two known host activities the context is, and any other
     * host gets no click listener.
     */
    private static class ViewHolderMoreFinished extends RecyclerView.ViewHolder {
        private final ItemViewOrderMoreFinishedBinding viewBinding;

        public ViewHolderMoreFinished(ItemViewOrderMoreFinishedBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Context context) {
            if (context instanceof ActivityMyOrders) {
                // The listener is set again on every bind, replacing the one from a previous bind
                // of this holder.
                viewBinding.containerMain.setOnClickListener(v-> {
                    ((ActivityMyOrders)context).getMoreOrders();
                });
            } else if (context instanceof ActivityOrdersByUser) {
                viewBinding.containerMain.setOnClickListener(v-> {
                    ((ActivityOrdersByUser)context).getMoreOrders();
                });
            }
        }
    }

    /**
     * The tap opens the canceled orders screen; ActivityMyOrders passes its orders type,
     * ActivityOrdersByUser passes the uid when set, and other hosts start the screen with no
     * extra.
     */
    private class ViewHolderShowCanceled extends RecyclerView.ViewHolder {
        private final ItemViewOrderShowCanceledBinding viewBinding;

        public ViewHolderShowCanceled(ItemViewOrderShowCanceledBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Context context) {
            viewBinding.containerMain.setOnClickListener(v-> {
                Intent intent = new Intent(context, ActivityCanceledOrders.class);
                if (context instanceof ActivityMyOrders) {
                    intent.putExtra("OrdersType", ((ActivityMyOrders)context).getOrdersType());
                } else if (context instanceof ActivityOrdersByUser) {
                    if (uid != null) {
                        intent.putExtra("UID", uid);
                    }
                }
                context.startActivity(intent);
            });
        }
    }

    /**
     * Sends the item as the Solo extra, so SoloListItem has to be Parcelable or Serializable for
     * putExtra. Canceled and SwipeRequest items add a boolean flag for the details screen. The
     * launch goes through the host's activityLauncher, which requires the context to be a
     * BaseActivity.
     */
    private void openOrderDetails(SoloListItem item) {
        Intent seeInfoIntent = new Intent(context, ActivitySoloInfo.class);
        seeInfoIntent.putExtra("Solo", item);
        if (item.getItemType()!=null && item.getItemType().equals("Canceled")) {
            seeInfoIntent.putExtra("Canceled", true);
        }
        if (item.getItemType()!=null && item.getItemType().equals("SwipeRequest")) {
            seeInfoIntent.putExtra("ChangeRequest", true);
        }


        ((BaseActivity) context).activityLauncher.launch(seeInfoIntent, result -> {
            // Only an OK result that carries data, returned to an ActivityMyOrders host, updates
            // the list; other results are dropped.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null && context instanceof ActivityMyOrders) {
                    ((ActivityMyOrders)context).updateOrders(result.getData());
                }
            }
        });
    }

    private String modifyBox2Line(String line) {
        if (line.startsWith("Rating:")) {
            return "<b>Rating:</b>"+line.substring(7);
        } else  if (line.startsWith("Reason:")) {
            return "<b>Reason:</b>"+line.substring(7);
        } else  if (line.startsWith("Note:")) {
            return "<b>Note:</b>"+line.substring(5);
        } else {
            return line;
        }
    }

}
