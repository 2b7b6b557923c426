/*
 * Builds the scrolling detail screen for one solo order as a RecyclerView list whose rows are
 * chosen from the order data. For an active order the list holds a vertical timeline of up to five
 * progress stages, an optional buy-more row and a final details card; for a canceled order it
 * holds a notice row, the optional buy-more row and the details card. The adapter keeps the
 * current SoloListItem and SoloInfoData, derives the stage count and the active stage from them in
 * the constructor and in updateSoloInfo, and every view holder reads that shared state when bound.
 * Progress rows add per-stage actions (revoke, cancel, rate, link and ad-text change requests)
 * that call the solo and profile APIs through Retrofit, toggle the host activity's progress dialog
 * and ask the activity to reload the order. The details card lets a seller change the bonus
 * visitor count and URL through the same API. The context is cast to ActivitySoloInfo and to
 * BaseActivity, so it must be an instance of both.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import static android.app.Activity.RESULT_OK;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewSoloInfoBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloInfoBuyMoreBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloInfoCanceledBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloInfoProgressBinding;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.new_api.help.HelpActivity;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileUrlBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseVerifyUrl;
import com.ixnotor.udimiapp.soloagenda.ActivityOrdersByUser;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.BodySellersOD;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyNewLink;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyReactLinkChange;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ProgressDataItem;
import com.ixnotor.udimiapp.model.SoloFilter;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloInfoData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.soloagenda.network.response.SwipeChangeRequest;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterSoloInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. VIEW_TYPE_HEADER is never returned by name, but
     * it equals 0, the value super.getItemViewType gives for unmatched positions, which
     * onCreateViewHolder turns into an empty row.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_BUY_MORE = 2;
    private static final int VIEW_TYPE_SOLO_INFO = 3;
    private static final int VIEW_TYPE_CANCELED_TEXT = 4;
    /**
     * Used as the inflater source and, for actions, cast to ActivitySoloInfo or BaseActivity, so
     * it has to be the hosting activity and not an application context.
     */
    private final Context context;
    /**
     * Current order. It is replaced by updateSoloInfo and read directly by every view holder, so
     * any bind after a refresh sees the new data.
     */
    private SoloListItem soloInfoItem;
    /**
     * Wrapper around the item that also carries the optional buy-more button and the swipe change
     * data that drive the change-request UI.
     */
    private SoloInfoData infoData;
    private final ApiInterfaceSolos apiInterfaceSolos;
    private final ApiInterfaceProfile apiInterfaceProfile;
    /**
     * Fixed for the adapter's lifetime. It selects the canceled layout in getItemViewType and
     * getItemCount and suppresses progress rows and action buttons.
     */
    private final boolean canceledOrder;
    /**
     * Number of progress rows, 0 to 5, equal to one more than the index of the furthest stage
     * present. Stages sit at positions 0 created, 1 accepted, 2 started, 3 delivered and 4 rated,
     * as mapped in getProgressItemByPosition.
     */
    private int progressItemCnt;
    /**
     * Cached result of getActiveProgressPositionInternal. It must be recomputed whenever
     * progressItemCnt changes, because bind uses it to pick the row that gets the status text and
     * the action buttons.
     */
    private int activeProgressPosition;

    /**
     * Requires a non-null soloInfo, since its item is read at once; the item itself may be null,
     * in which case no progress rows are counted.
     */
    public AdapterSoloInfo(Context context, SoloInfoData soloInfo, boolean canceledOrder,
                           ApiInterfaceSolos apiInterfaceSolos,
                           ApiInterfaceProfile apiInterfaceProfile) {
        this.context = context;
        this.soloInfoItem = soloInfo.getItem();
        this.infoData = soloInfo;
        this.canceledOrder = canceledOrder;
        this.apiInterfaceSolos = apiInterfaceSolos;
        this.apiInterfaceProfile = apiInterfaceProfile;
        this.progressItemCnt = 0;
        // Progress rows run up to the last stage the server sent, since rows are fixed stage
        // slots, and are never counted for canceled orders, which show no timeline. This count
        // decides how many rows getItemCount and getItemViewType reserve.
        if (this.soloInfoItem != null && !canceledOrder) {
            // Each later check overwrites the count, so a present later stage wins even when an
            // earlier one is missing. For example, accepted null but delivered present gives 4
            // rows, and row 1 then binds with a null item: it is drawn white, with no date.
            if (this.soloInfoItem.getCreate_dta() != null)
                progressItemCnt = 1;
            if (this.soloInfoItem.getProgressData() != null) {
                if (this.soloInfoItem.getProgressData().getAcceptedItem() != null) progressItemCnt = 2;
                if (this.soloInfoItem.getProgressData().getStartItem() != null) progressItemCnt = 3;
                if (this.soloInfoItem.getProgressData().getDeliveredItem() != null) progressItemCnt = 4;
                if (this.soloInfoItem.getProgressData().getRated() != null) progressItemCnt = 5;
            }
        }
        // Must run after progressItemCnt is final, because the search loop is bounded by it.
        this.activeProgressPosition = getActiveProgressPositionInternal();
    }

    /**
     * Replaces the shown order after a reload. It repeats the constructor's counting so that the
     * row count, the active stage and the row types all follow the new data. It then rebinds every
     * row with notifyDataSetChanged, since rows may be added or removed. The argument must be
     * non-null.
     */
    public void updateSoloInfo(SoloInfoData soloInfoData) {
        this.soloInfoItem = soloInfoData.getItem();
        this.infoData = soloInfoData;
        this.progressItemCnt = 0;
        if (this.soloInfoItem != null && !canceledOrder) {
            if (this.soloInfoItem.getCreate_dta() != null)
                progressItemCnt = 1;
            if (this.soloInfoItem.getProgressData() != null) {
                if (this.soloInfoItem.getProgressData().getAcceptedItem() != null) progressItemCnt = 2;
                if (this.soloInfoItem.getProgressData().getStartItem() != null) progressItemCnt = 3;
                if (this.soloInfoItem.getProgressData().getDeliveredItem() != null) progressItemCnt = 4;
                if (this.soloInfoItem.getProgressData().getRated() != null) progressItemCnt = 5;
            }
        }
        this.activeProgressPosition = getActiveProgressPositionInternal();
        this.notifyDataSetChanged();
    }

    /**
     * Finds the active stage: the first row that is done while the following row exists and is
     * still pending. Example with three rows where created and accepted are done and started is
     * pending: i=0 fails because accepted is done, and i=1 matches and returns 1. When no row
     * matches, for instance when every present stage is done, it falls back to the last row; with
     * zero rows it returns -1, which matches no position.
     */
    private int getActiveProgressPositionInternal() {
        for (int i = 0; progressItemCnt > i; i++) {
            ProgressDataItem currentItem = getProgressItemByPosition(i);
            // For the last counted row the next stage is always null, because the count stops at
            // the last present stage. That row can therefore become active only through the
            // fallback.
            ProgressDataItem nextItem = getProgressItemByPosition(i + 1);
            if (currentItem != null &&
                    currentItem.isDone() &&
                    nextItem != null &&
                    !nextItem.isDone())  {
                return i;
            }
        }
        return progressItemCnt - 1;
    }

    public int getActiveProgressPosition() {
        return activeProgressPosition;
    }

    /**
     * Maps adapter positions to row kinds. For a canceled order, 0 is the notice, then buy-more at
     * 1 if present, then the details card. For an active order with three stages and a buy-more
     * button, 0 to 2 are progress rows, 3 is buy-more and 4, the last position, is the details
     * card.
     */
    @Override
    public int getItemViewType(int position) {
        if (canceledOrder) {
            if (position == 0)
                return VIEW_TYPE_CANCELED_TEXT;
            // With a buy-more button the details card moves from position 1 to position 2.
            if (position == 1 && (this.infoData != null && this.infoData.getBuyMoreButton() != null))
                return VIEW_TYPE_BUY_MORE;
            if (position == 1 || position == 2)
                return VIEW_TYPE_SOLO_INFO;
        } else {
            if (position < progressItemCnt)
                return VIEW_TYPE_PROGRESS;
            // progressItemCnt is the first position after the timeline; the details card is
            // whichever position is last.
            if (position == progressItemCnt && (this.infoData != null && this.infoData.getBuyMoreButton() != null))
                return VIEW_TYPE_BUY_MORE;
            if (position == getItemCount() - 1)
                return VIEW_TYPE_SOLO_INFO;
        }

        // Any position not matched above gets the default 0, which onCreateViewHolder renders as
        // an empty row.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PROGRESS)
            return new ViewHolderSoloInfoProgress(ItemViewSoloInfoProgressBinding.inflate(LayoutInflater.from(context), parent, false));
        if (viewType == VIEW_TYPE_SOLO_INFO)
            return new ViewHolderSoloInfo(ItemViewSoloInfoBinding.inflate(LayoutInflater.from(context), parent, false));
        if (viewType == VIEW_TYPE_BUY_MORE)
            return new ViewHolderBuyMoreButton(ItemViewSoloInfoBuyMoreBinding.inflate(LayoutInflater.from(context), parent, false));
        if (viewType == VIEW_TYPE_CANCELED_TEXT)
            return new ViewHolderCanceledOrderText(ItemViewSoloInfoCanceledBinding.inflate(LayoutInflater.from(context), parent, false));

        View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderSoloInfoProgress)
            ((ViewHolderSoloInfoProgress) holder).bind(position);
        else if (holder instanceof ViewHolderSoloInfo)
            ((ViewHolderSoloInfo) holder).bind();
        else if (holder instanceof ViewHolderCanceledOrderText)
            ((ViewHolderCanceledOrderText) holder).bind();
    }

    @Override
    public int getItemCount() {
        int cnt = 1;

        if (this.soloInfoItem != null) {
            if (canceledOrder)
                cnt = 2;
            else
                cnt = 1 + this.progressItemCnt;
        }

        if (this.infoData != null && this.infoData.getBuyMoreButton() != null)
            cnt++;

        return cnt;
    }

    /**
     * Returns the stage data for a progress row. Row 0 has no server object, so each call builds
     * it as a done stage carrying the creation date. Rows 1 to 4 come from the progress data and
     * may be null, and any other index, including 5 when the row after the last one is asked for,
     * yields null. Requires soloInfoItem to be non-null.
     */
    private ProgressDataItem getProgressItemByPosition(int position) {
        if (position == 0)
            return new ProgressDataItem(true, this.soloInfoItem.getCreate_dta());
        if (this.soloInfoItem.getProgressData() == null)
            return null;
        if (position == 1)
            return this.soloInfoItem.getProgressData().getAcceptedItem();
        if (position == 2)
            return this.soloInfoItem.getProgressData().getStartItem();
        if (position == 3)
            return this.soloInfoItem.getProgressData().getDeliveredItem();
        if (position == 4)
            return this.soloInfoItem.getProgressData().getRated();
        return null;
    }

    /**
     * Shows the given message, or a generic retry message when it is null. When the context is
     * null, nothing is shown: the first branch is taken and its inner check skips the toast.
     */
    private void showErrorMessage(String message) {
        if (message != null || this.context == null) {
            if (this.context != null)
                Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds one timeline row: the stage label and date, the line segments and marker that link it
     * to its neighbours, and, on the active row only, the action buttons and swipe change UI. It
     * also owns the network flows those buttons start.
     */
    class ViewHolderSoloInfoProgress extends RecyclerView.ViewHolder {
        private final ItemViewSoloInfoProgressBinding viewBinding;
        /**
         * True while a link change is being verified, saved and sent. bindButtonChangeLink reads
         * it to show a spinner and disable the button, and every failure path clears it and
         * rebinds. It lives on this holder, not in the adapter.
         */
        private boolean changeLinkReqInProgress;
        /**
         * Adapter position from the last bind. The callbacks use it to rebind this row through
         * notifyItemChanged.
         */
        private int position;

        public ViewHolderSoloInfoProgress(ItemViewSoloInfoProgressBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Builds the label from the stage index. For example, row 3 done with a date becomes
         * "Delivered on" plus the formatted time, and a pending row with a deadline gets "(before"
         * plus the time. Row 4 names the other party: a seller sees "Rate buyer" or "Rated buyer",
         * and a buyer sees the seller form.
         */
        void bind(int position) {
            this.position = position;
            StringBuilder stringBuilder = new StringBuilder();
            ProgressDataItem progressDataItem = getProgressItemByPosition(position);

            if (position == 0)
                stringBuilder.append("Order sent");
            else if (position == 1)
                stringBuilder.append("Order accepted");
            else if (position == 2)
                stringBuilder.append("Delivery started");
            else if (position == 3)
                stringBuilder.append("Delivered");
            else if (position == 4) {
                if (progressDataItem != null && progressDataItem.isDone())
                    stringBuilder.append("Rated ");
                else
                    stringBuilder.append("Rate ");
                stringBuilder.append(soloInfoItem.getIsSeller() == 1? "buyer" : "seller");
            }

            // Done stages are drawn white and pending ones in a second color. A missing stage
            // object is drawn white and gets no date text.
            if (progressDataItem != null) {
                if (progressDataItem.isDone())
                    viewBinding.textViewProgressState.setTextColor(Color.parseColor("#FFFFFF"));
                else
                    viewBinding.textViewProgressState.setTextColor(Color.parseColor("#7395C7"));

                // Dates pass through TimeUtils.applyCustomTimezone before being formatted with the
                // pattern d MMM' at 'HH:mm; the quotes keep the word "at" literal.
                if (progressDataItem.isDone() && progressDataItem.getDoneDate() != null) {
                    stringBuilder.append(" on ")
                            .append(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(progressDataItem.getDoneDate()), "d MMM' at 'HH:mm"));
                } else if (!progressDataItem.isDone() && progressDataItem.getBeforeDate() != null) {
                    stringBuilder.append(" (before ")
                            .append(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(progressDataItem.getBeforeDate()), "d MMM' at 'HH:mm"))
                            .append(")");
                }
            } else {
                viewBinding.textViewProgressState.setTextColor(Color.parseColor("#FFFFFF"));
            }

            viewBinding.textViewProgressState.setText(stringBuilder.toString());

            // A row qualifies for actions only when it is done and the next stage exists and is
            // pending, the same test getActiveProgressPositionInternal uses. The position check
            // below then limits buttons to the first such row.
            boolean isActionButtonVisible = false;
            ProgressDataItem nextProgressDataItem;
            if (progressDataItem != null && progressDataItem.isDone() &&
                    (nextProgressDataItem = getProgressItemByPosition(position + 1)) != null &&
                    !nextProgressDataItem.isDone())
                isActionButtonVisible = true;

            // Both containers are cleared before views are added, because holders are recycled and
            // each bind would otherwise stack more buttons onto views left from an earlier bind.
            if (isActionButtonVisible && !canceledOrder && position == getActiveProgressPosition()) {
                viewBinding.containerActionButtons.setVisibility(View.VISIBLE);
                viewBinding.containerActionButtons.removeAllViews();
                viewBinding.containerSwipeChangeData.setVisibility(View.VISIBLE);
                viewBinding.containerSwipeChangeData.removeAllViews();
                // The buttons depend on the active stage. After creation, a buyer can revoke or
                // get help and a seller gets nothing. After acceptance, a cancel button appears.
                // During delivery, a seller's button row is hidden. After delivery, a rate button
                // scrolls the activity to its rating section.
                if (position == 0) {
                    if (soloInfoItem.getIsSeller() != 1) {
                        bindButtonRevoke();
                        bindButtonHelp();
                    }
                } else if (position == 1) {
                    bindButtonCancel();
                } else if (position == 2) {
                    if (soloInfoItem.getIsSeller() == 1)
                        viewBinding.containerActionButtons.setVisibility(View.GONE);
                } else if (position == 3) {
                    bindButtonRate();
                } else if (position == 4) {
                    bindButtonRate();
                }

                // The swipe change section is offered from acceptance onward. For a buyer, the
                // request state decides the view: draft shows a send button, sent shows the
                // waiting message, and otherwise the change-link button appears if the feature
                // flag is on. A seller sees the accept/reject panel only when the state equals
                // "sent" exactly, since that comparison is case-sensitive.
                if (position > 0) {
                    String state = null;
                    if (infoData != null && infoData.getSwipeChangeData() != null &&
                            infoData.getSwipeChangeData().getSwipeChangeRequest() != null)
                        state = infoData.getSwipeChangeData().getSwipeChangeRequest().getState();

                    if (soloInfoItem.getIsSeller() != 1) {
                        if (state != null && state.equalsIgnoreCase("draft")) {
                            bindButtonSendChangeRequest();
                        } else if (state != null && state.equalsIgnoreCase("sent")) {
                            bindSwipeChangeReqMessage();
                        } else if (infoData != null && infoData.getSwipeChangeData() != null &&
                                infoData.getSwipeChangeData().isSwipeChangeFeature()) {
                            bindButtonChangeLink();
                        }
                    } else {
                        if (state != null && state.equals("sent"))
                            bindSwipeChangeInfoSeller(infoData.getSwipeChangeData().getSwipeChangeRequest());
                    }
                }
            } else {
                viewBinding.containerActionButtons.setVisibility(View.GONE);
                viewBinding.containerSwipeChangeData.setVisibility(View.GONE);
            }

            // The status text follows the active row alone, whether or not buttons were shown.
            // When no row qualifies, it lands on the last row through the fallback.
            if (position == getActiveProgressPosition()) {
                viewBinding.textViewStatus.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewStatus.setVisibility(View.GONE);
            }

            this.bindProgressView(position);
        }

        /**
         * Styles the two halves of the vertical line and the marker; segment1 runs up to the
         * previous row and segment2 down to the next. A half is white when it leads into a done
         * stage, and a gradient where a done stage meets a pending one: the end gradient on the
         * pending row's upper half, the start gradient on the done row's lower half. Otherwise it
         * uses the transparent-white drawable. The first row has a blank upper half and the last a
         * blank lower half.
         */
        void bindProgressView(int position) {
            ProgressDataItem progressDataItem = getProgressItemByPosition(position);

            // On the last row a done stage gets a white upper half; otherwise the color depends on
            // whether the row above is done.
            if (position == progressItemCnt - 1) {
                viewBinding.progressLineSegment2.setBackgroundResource(R.drawable.progress_segment_transparent);
                if (progressDataItem != null && progressDataItem.isDone())
                    viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_white);
                else {
                    ProgressDataItem prevProgressDataItem = getProgressItemByPosition(position - 1);
                    if (prevProgressDataItem != null && progressDataItem != null) {
                        if (progressDataItem.isDone())
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_white);
                        else if (prevProgressDataItem.isDone())
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_gradient_end);
                        else
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_transparent_white);
                    }
                }
            } else {
                ProgressDataItem nextProgressDataItem = getProgressItemByPosition(position + 1);

                if (position == 0) {
                    viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_transparent);
                } else {
                    ProgressDataItem prevProgressDataItem = getProgressItemByPosition(position - 1);
                    if (prevProgressDataItem != null && progressDataItem != null) {
                        if (progressDataItem.isDone())
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_white);
                        else if (prevProgressDataItem.isDone())
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_gradient_end);
                        else
                            viewBinding.progressLineSegment1.setBackgroundResource(R.drawable.progress_segment_transparent_white);
                    }
                }

                if (nextProgressDataItem != null && progressDataItem != null) {
                    if (nextProgressDataItem.isDone())
                        viewBinding.progressLineSegment2.setBackgroundResource(R.drawable.progress_segment_white);
                    else if (progressDataItem.isDone())
                        viewBinding.progressLineSegment2.setBackgroundResource(R.drawable.progress_segment_gradient_start);
                    else
                        viewBinding.progressLineSegment2.setBackgroundResource(R.drawable.progress_segment_transparent_white);
                }
            }

            // Row 0 always gets the done marker, matching the done stage built for it.
            if (position == 0 || (progressDataItem != null && progressDataItem.isDone())) {
                viewBinding.progressMarker.setBackgroundResource(R.drawable.marker_solo_progress_done);
            } else {
                viewBinding.progressMarker.setBackgroundResource(R.drawable.marker_solo_progress_undone);
            }
        }

        /**
         * Adds a Revoke button. Confirming the dialog calls revokeOrder; dismissing it does
         * nothing.
         */
        void bindButtonRevoke() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.revoke);
            btn.setOnClickListener(v -> {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.alert_revoke_solo_title)
                        .setMessage(R.string.alert_revoke_solo_message)
                        .setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.yes, (dialog, which) -> this.revokeOrder())
                        .create()
                        .show();
            });
            viewBinding.containerActionButtons.addView(btn);
        }

        /**
         * Opens HelpActivity with no extras.
         */
        void bindButtonHelp() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.help);
            btn.setOnClickListener(v -> {
                Intent intent = new Intent(context, HelpActivity.class);
                context.startActivity(intent);
            });
            viewBinding.containerActionButtons.addView(btn);
        }

        /**
         * Uses the same confirm pattern as revoke but calls cancelOrder. Builder.show creates and
         * shows the dialog in one step.
         */
        void bindButtonCancel() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.cancel_order);
            btn.setOnClickListener(v -> {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.alert_cancel_solo_title)
                        .setMessage(R.string.alert_cancel_solo_message)
                        .setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.yes, (dialog, which) -> this.cancelOrder())
                        .show();
            });
            viewBinding.containerActionButtons.addView(btn);
        }

        /**
         * Builds the change-link button from a layout that holds a title and a spinner. While
         * changeLinkReqInProgress is set, it shows the spinner and disables the view. A tap opens
         * an edit dialog prefilled with a URL, with the cursor placed at the end.
         */
        void bindButtonChangeLink() {
            View view = LayoutInflater.from(context).inflate(R.layout.button_solo_action_progress,
                    viewBinding.containerActionButtons, false);
            TextView tvTitle = view.findViewById(R.id.textViewButtonTitle);
            tvTitle.setText(R.string.change_link);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);

            if (this.changeLinkReqInProgress) {
                progressBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            }

            view.setEnabled(!this.changeLinkReqInProgress);
            view.setOnClickListener(v -> {
                View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
                EditText editText = dialogLayout.findViewById(R.id.etDialog);
                editText.requestFocus();
                // Prefers the URL of a pending change request, so the buyer edits that one instead
                // of the original destination.
                String currUrl = soloInfoItem.getTrackDestUrl();
                if (infoData != null && infoData.getSwipeChangeData() != null &&
                        infoData.getSwipeChangeData().getSwipeChangeRequest() != null &&
                        infoData.getSwipeChangeData().getSwipeChangeRequest().getTrackDestUrl() != null) {
                    currUrl = infoData.getSwipeChangeData().getSwipeChangeRequest().getTrackDestUrl();
                }
                if (currUrl != null) {
                    editText.setText(currUrl);
                    editText.setSelection(currUrl.length());
                }

                new AlertDialog.Builder(context)
                        .setTitle(R.string.change_link)
                        .setView(dialogLayout)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            String newLink = editText.getText().toString().trim();
                            if (newLink.equals(soloInfoItem.getTrackDestUrl())) {
                                showErrorMessage("Entered link is equal to current link");
                            } else if (!Patterns.WEB_URL.matcher(newLink).matches()) {
                                showErrorMessage("Invalid link");
                            } else {
                                verifyLink(newLink);
                            }
                        })
                        .show();
            });
            viewBinding.containerActionButtons.addView(view);
        }

        /**
         * Sends an existing draft change request without asking for new input. It shows the
         * activity's progress dialog and calls sendNewLink with the order id. When the server
         * reports error code 0, it reloads the order and confirms. A non-zero code shows the
         * server's message or a generic one, and a missing body or error object also counts as
         * failure.
         */
        void bindButtonSendChangeRequest() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.send_change_request);
            viewBinding.containerActionButtons.addView(btn);

            btn.setOnClickListener(v -> {
                ((ActivitySoloInfo) context).showProgressDialog(true);
                apiInterfaceSolos.sendNewLink(new SoloBodyWithID(soloInfoItem.getId())).enqueue(new Callback<ResponseWithError>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseWithError> call,
                                           @NonNull Response<ResponseWithError> response) {
                        ((ActivitySoloInfo) context).showProgressDialog(false);
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() != null) {
                                if (response.body().getError().getErrorCode() == 0) {
                                    ((ActivitySoloInfo) context).getSoloInfo(false, true, soloInfoItem.getId());
                                    Toast.makeText(context, R.string.request_has_been_sent, Toast.LENGTH_SHORT).show();
                                } else if (response.body().getError().getErrorMessage() != null) {
                                    Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                        ((ActivitySoloInfo) context).showProgressDialog(false);
                        Toast.makeText(context, R.string.network_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }

        /**
         * The rate button only asks the activity to scroll to its rating section; the rating
         * itself happens there.
         */
        void bindButtonRate() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.rate);
            btn.setOnClickListener(v -> {
                ((ActivitySoloInfo) context).scrollToRate();
            });
            viewBinding.containerActionButtons.addView(btn);
        }

        void bindButtonRemoveRate() {
            Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.button_solo_action,
                    viewBinding.containerActionButtons, false);
            btn.setText(R.string.remove_rate);
            btn.setOnClickListener(v -> {
                ((ActivitySoloInfo) context).scrollToRate();
            });
            viewBinding.containerActionButtons.addView(btn);
        }

        /**
         * Tells the buyer that a sent request is waiting for the seller and adds the time left
         * before it expires, as hours:minutes. The try block turns any null in the swipe change
         * chain into a missing expiry line instead of a crash.
         */
        void bindSwipeChangeReqMessage() {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.text_swipe_change_message,
                    viewBinding.containerSwipeChangeData, false);

            Date currDate = new Date();
            StringBuilder textMessage = new StringBuilder("Swipe change request has been sent to the seller.\nSeller can accept or reject it.");
            Date expirationDate = null;
            try {
                expirationDate = infoData.getSwipeChangeData().getSwipeChangeRequest().getExpirationDate();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (expirationDate != null) {
                // Worked example: 2 h 5 min 30 s left is 7,530,000 ms, which is 7530 s and 125
                // min, so hours is 2 and minutes is 5, padded to 05, giving 2:05. Seconds are
                // dropped, and with under a minute left or after expiry the line is left out.
                long diffMillis = expirationDate.getTime() - currDate.getTime();
                if (diffMillis >= 60000) {
                    long secsDiff = diffMillis / 1000;
                    long minsTotal = secsDiff / 60;
                    String hours = String.valueOf((int)(minsTotal / 60));
                    String mins = String.valueOf((int)(minsTotal % 60));
                    if (hours.isEmpty()) hours = "0";
                    if (mins.isEmpty()) mins = "00";
                    else if (mins.length() == 1) mins = "0" + mins;
                    textMessage.append("\nRequest expires in ").append(hours).append(":").append(mins);
                }
            }

            tv.setText(textMessage.toString());
            viewBinding.containerSwipeChangeData.addView(tv);
        }

        /**
         * Seller-side panel for a sent request. It shows the old and new link, and for an ad-text
         * change also the new subject and HTML body. Accept and Reject both go to
         * reactSwipeChangeRequest.
         */
        void bindSwipeChangeInfoSeller(SwipeChangeRequest swipeChangeRequest) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_swipe_change_notice_seller,
                    viewBinding.containerSwipeChangeData, false);
            TextView textViewSellerTitle = view.findViewById(R.id.textViewChangeRequestTitle);
            LinearLayout containerLinks = view.findViewById(R.id.containerLinks);
            LinearLayout containerSwipeData = view.findViewById(R.id.containerSwipeData);
            LinearLayout containerAddChangedLink = view.findViewById(R.id.containerAddLinkChangedAlert);
            TextView textViewOldLink = view.findViewById(R.id.textViewOldLink);
            TextView textViewNewLink = view.findViewById(R.id.textViewNewLink);
            TextView textViewSwipeSubject = view.findViewById(R.id.textViewSwipeSubject);
            WebView webViewSwipeContent = view.findViewById(R.id.webViewSwipeContent);
            Button btnReject = view.findViewById(R.id.buttonSwipeChangeReject);
            Button btnAccept = view.findViewById(R.id.buttonSwipeChangeAccept);

            btnReject.setOnClickListener(v -> {
                this.reactSwipeChangeRequest("reject");
            });
            btnAccept.setOnClickListener(v -> {
                this.reactSwipeChangeRequest("accept");
            });

            String oldLink = swipeChangeRequest.getTrackDestUrlOld();
            String newLink = swipeChangeRequest.getTrackDestUrl();
            textViewOldLink.setText(oldLink);
            textViewNewLink.setText(newLink);

            // Type link shows only the link pair. Type swipe shows the ad text, and adds the link
            // pair plus its changed-link notice only when the link differs too. Any other type
            // leaves the layout's default visibility and title. getType, and for swipe the old
            // link, are dereferenced here, so they must be non-null.
            if (swipeChangeRequest.getType().equals("link")) {
                textViewSellerTitle.setText(context.getString(R.string.swipe_change_request_notice_seller_formatted, "link."));
                containerAddChangedLink.setVisibility(View.GONE);
                containerLinks.setVisibility(View.VISIBLE);
                containerSwipeData.setVisibility(View.GONE);
            } else if (swipeChangeRequest.getType().equals("swipe")) {
                textViewSellerTitle.setText(context.getString(R.string.swipe_change_request_notice_seller_formatted, "ad text."));
                if (!oldLink.equals(newLink)) {
                    containerLinks.setVisibility(View.VISIBLE);
                    containerAddChangedLink.setVisibility(View.VISIBLE);
                } else {
                    containerLinks.setVisibility(View.GONE);
                    containerAddChangedLink.setVisibility(View.GONE);
                }
                containerSwipeData.setVisibility(View.VISIBLE);
                textViewSwipeSubject.setText(swipeChangeRequest.getSwipeSubject());
                initSwipeContent(swipeChangeRequest.getSwipeText(), webViewSwipeContent);
            }

            viewBinding.containerSwipeChangeData.addView(view);
        }

        /**
         * The swipe text is rendered as HTML through loadDataWithBaseURL, with a default font size of 13.
         */
        private void initSwipeContent(String content, WebView webViewSwipeContent) {
            WebSettings webSettings = webViewSwipeContent.getSettings();
            webSettings.setDefaultFontSize(13);
            webViewSwipeContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

        /**
         * Deletes an order that has not yet been accepted. On error code 0 it sets RESULT_OK with
         * the order id under DeletedSoloId and finishes the activity, handing the id back to the
         * launching screen. Any other outcome shows a retry toast and stays on the screen.
         */
        private void revokeOrder() {
            ((ActivitySoloInfo) context).showProgressDialog(true);
            apiInterfaceSolos.removeSolo(new SoloBodyWithID(soloInfoItem.getId())).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    if (response.isSuccessful() && response.body() != null) {
                        // A missing error object is treated as failure, the same as a non-zero
                        // code.
                        if (response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("DeletedSoloId", soloInfoItem.getId());
                            ((BaseActivity) context).setResult(RESULT_OK, intent);
                            ((BaseActivity) context).finish();
                        } else {
                            Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Same result contract as revokeOrder, but using cancelSolo; the id goes back under the
         * same DeletedSoloId key.
         */
        private void cancelOrder() {
            ((ActivitySoloInfo) context).showProgressDialog(true);
            apiInterfaceSolos.cancelSolo(new SoloBodyWithID(soloInfoItem.getId())).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("DeletedSoloId", soloInfoItem.getId());
                            ((BaseActivity) context).setResult(RESULT_OK, intent);
                            ((BaseActivity) context).finish();
                        } else {
                            Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * First step of the change-link flow. It sets the in-progress flag and rebinds so the
         * button shows its spinner, then asks the profile API whether the URL is acceptable,
         * sending the stored id preference and the link. On success the calls run in the order
         * verifyLink, then saveNewLink, then sendChangeRequest.
         */
        private void verifyLink(String linkToVerify) {
            this.changeLinkReqInProgress = true;
            notifyItemChanged(position);
            apiInterfaceProfile.verifyUrl(new ProfileUrlBody(MyPrefs.getString("id", ""), linkToVerify)).enqueue(new Callback<ResponseVerifyUrl>() {
                @Override
                public void onResponse(@NonNull Call<ResponseVerifyUrl> call, @NonNull Response<ResponseVerifyUrl> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            // A good result asks for confirmation, showing the current and the new
                            // link. Send continues to saveNewLink with the flag still set, while
                            // Cancel clears it. The dialog is not cancelable, so one of its
                            // buttons has to be pressed, and a back press cannot leave the flag
                            // set.
                            if (response.body().getData().getResult()) {
                                String message = "<b>Current link:</b><br>" + soloInfoItem.getTrackDestUrl() +
                                        "<br><br><b>New link:</b><br>" + linkToVerify + "<br><br>Are you sure to send changes to the seller?";
                                new AlertDialog.Builder(context)
                                        .setTitle(R.string.change_link)
                                        .setCancelable(false)
                                        .setMessage(Utils.fromHtml(message))
                                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                            changeLinkReqInProgress = false;
                                            notifyItemChanged(position);
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton(R.string.send, (dialog, which) -> {
                                            dialog.dismiss();
                                            saveNewLink(linkToVerify);
                                        })
                                        .show();
                            } else {
                                // A bad result shows a warning but still allows sending through
                                // the positive button. Edit clears the flag and reopens the input
                                // dialog for another try.
                                String message = "<b>" + linkToVerify + "</b>" + context.getString(R.string.bad_link_message);
                                new AlertDialog.Builder(context)
                                        .setTitle(R.string.warning)
                                        .setCancelable(false)
                                        .setMessage(Utils.fromHtml(message))
                                        .setNeutralButton(R.string.cancel, (dialog, which) -> {
                                            changeLinkReqInProgress = false;
                                            notifyItemChanged(position);
                                            dialog.dismiss();
                                        })
                                        .setNegativeButton(R.string.edit, (dialog, which) -> {
                                            changeLinkReqInProgress = false;
                                            notifyItemChanged(position);
                                            dialog.dismiss();
                                            showDialogToChangeLink();
                                        })
                                        .setPositiveButton(R.string.bad_link_ok, (dialog, which) -> {
                                            dialog.dismiss();
                                            saveNewLink(linkToVerify);
                                        }).show();
                            }
                        } else {
                            if (response.body().getError().getErrorMessage() != null) {
                                changeLinkReqInProgress = false;
                                notifyItemChanged(position);
                                Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                changeLinkReqInProgress = false;
                                notifyItemChanged(position);
                                Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        changeLinkReqInProgress = false;
                        notifyItemChanged(position);
                        Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseVerifyUrl> call, @NonNull Throwable t) {
                    changeLinkReqInProgress = false;
                    notifyItemChanged(position);
                    Toast.makeText(context, R.string.network_error_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Same input dialog and checks as bindButtonChangeLink, reached through Edit on the
         * bad-link warning. It dismisses the dialog first, then validates and re-enters
         * verifyLink.
         */
        private void showDialogToChangeLink() {
            View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
            EditText editText = dialogLayout.findViewById(R.id.etDialog);
            editText.requestFocus();
            String currUrl = soloInfoItem.getTrackDestUrl();
            if (infoData != null && infoData.getSwipeChangeData() != null &&
                    infoData.getSwipeChangeData().getSwipeChangeRequest() != null &&
                    infoData.getSwipeChangeData().getSwipeChangeRequest().getTrackDestUrl() != null) {
                currUrl = infoData.getSwipeChangeData().getSwipeChangeRequest().getTrackDestUrl();
            }
            if (currUrl != null) {
                editText.setText(currUrl);
                editText.setSelection(currUrl.length());
            }

            new AlertDialog.Builder(context)
                    .setTitle(R.string.change_link)
                    .setView(dialogLayout)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        String newLink = editText.getText().toString().trim();
                        if (newLink.equals(soloInfoItem.getTrackDestUrl())) {
                            showErrorMessage("Entered link is equal to current link");
                        } else if (!Patterns.WEB_URL.matcher(newLink).matches()) {
                            showErrorMessage("Invalid link");
                        } else {
                            verifyLink(newLink);
                        }
                    })
                    .show();
        }

        /**
         * Stores the new destination URL for the order. Only on error code 0 does it go on to
         * sendChangeRequest, keeping the spinner up; every other outcome clears the flag and
         * rebinds.
         */
        private void saveNewLink(String linkToVerify) {
            apiInterfaceSolos.saveNewLink(new SoloBodyNewLink(soloInfoItem.getId(), linkToVerify)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            sendChangeRequest();
                        } else {
                            if (response.body().getError().getErrorMessage() != null) {
                                changeLinkReqInProgress = false;
                                notifyItemChanged(position);
                                Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                changeLinkReqInProgress = false;
                                notifyItemChanged(position);
                                Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        changeLinkReqInProgress = false;
                        notifyItemChanged(position);
                        Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    changeLinkReqInProgress = false;
                    notifyItemChanged(position);
                    Toast.makeText(context, R.string.network_error_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Last step: submits the saved change to the seller. The flag is cleared on any response.
         * On success the activity reloads the order and this row is not rebound here, while errors
         * rebind at once so the spinner disappears.
         */
        private void sendChangeRequest() {
            apiInterfaceSolos.sendNewLink(new SoloBodyWithID(soloInfoItem.getId())).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    changeLinkReqInProgress = false;
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getError() != null) {
                            if (response.body().getError().getErrorCode() == 0) {
                                ((ActivitySoloInfo) context).getSoloInfo(false, true, soloInfoItem.getId());
                                Toast.makeText(context, R.string.request_has_been_sent, Toast.LENGTH_SHORT).show();
                            } else if (response.body().getError().getErrorMessage() != null) {
                                notifyItemChanged(position);
                                Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                notifyItemChanged(position);
                                Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            notifyItemChanged(position);
                            Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        notifyItemChanged(position);
                        Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    changeLinkReqInProgress = false;
                    notifyItemChanged(position);
                    Toast.makeText(context, R.string.network_error_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * The seller's answer to a change request, where reactType is accept or reject. On success
         * it reloads the order, shows the matching toast and sets RESULT_OK with an empty intent
         * without finishing, so that result reaches the launching screen when this activity later
         * finishes.
         */
        private void reactSwipeChangeRequest(String reactType) {
            ((ActivitySoloInfo) context).showProgressDialog(true);
            apiInterfaceSolos.reactSwipeChangeRequest(new SoloBodyReactLinkChange(soloInfoItem.getId(), reactType)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            ((ActivitySoloInfo) context).getSoloInfo(false, true, soloInfoItem.getId());
                            switch (reactType) {
                                case "accept":
                                    Toast.makeText(context, R.string.request_has_been_accepted, Toast.LENGTH_SHORT).show();
                                    break;
                                case "reject":
                                    Toast.makeText(context, R.string.request_has_been_rejected, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            Intent intent = new Intent();
                            ((BaseActivity) context).setResult(RESULT_OK, intent);
                        } else if (response.body().getError().getErrorMessage() != null) {
                            showErrorMessage(response.body().getError().getErrorMessage());
                        } else {
                            showErrorMessage(null);
                        }
                    } else {
                        showErrorMessage(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    ((ActivitySoloInfo) context).showProgressDialog(false);
                    showErrorMessage(null);
                }
            });
        }
    }

    /**
     * Binds the details card below the timeline: schedule date, early start, partner hint,
     * visitors and cost per click, filters, links, and the seller-only affiliate and bonus visitor
     * settings.
     */
    class ViewHolderSoloInfo extends RecyclerView.ViewHolder {
        private final ItemViewSoloInfoBinding viewBinding;
        /**
         * Index into getOverdeliveryClicksMaxOptions that is preselected in the bonus dialog. It
         * is set from the current maximum on bind and from the user's pick.
         */
        private int selectedOverdeliveryOption = 0;

        public ViewHolderSoloInfo(ItemViewSoloInfoBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Sends the field's current text, as typed, as the new bonus URL and leaves the click
         * count unchanged.
         */
        void setupOverdeliveryUrl() {
            saveOverdelivery(null, viewBinding.editTextODFLink.getText().toString());
        }

        /**
         * Every section reads the shared soloInfoItem, so a rebind after updateSoloInfo shows
         * fresh values. Sections that can be hidden set their visibility in both branches, which
         * undoes a recycled view's earlier state.
         */
        void bind() {
            // The schedule time is shifted by TimeUtils.applyCustomTimezone and printed with the
            // year.
            viewBinding.textViewDateValue.setText(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(soloInfoItem.getSoloDtaTime()), "d MMM yyyy' at 'HH:mm"));

            this.bindEarlyStart();
            this.bindHint();
            this.bindVisitors();
            this.bindFilters();
            this.bindTrackingLink();
            this.bindOriginalLink();
            this.bindAffiliates();
            this.bindOverdelivered();
        }

        /**
         * The title is HTML with font colors, rendered through Utils.fromHtml, and the value
         * sentence differs for seller and buyer. Only the value 1 counts as allowed.
         */
        void bindEarlyStart() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<font color=#A2DDFF>Early Start: </font>");
            if (soloInfoItem.getIsEarlyStart() == 1)
                stringBuilder.append("<font color=#9FFF8A>Allowed</font>");
            else
                stringBuilder.append("<font color=#F36060>Not allowed</font>");
            viewBinding.textViewEarlyStartTitle.setText(Utils.fromHtml(stringBuilder.toString()));
            stringBuilder.setLength(0);

            if (soloInfoItem.getIsEarlyStart() == 1) {
                if (soloInfoItem.getIsSeller() == 1)
                    stringBuilder.append("You can start delivery right now.");
                else
                    stringBuilder.append("Seller can start anytime, even immediately.");
            } else {
                if (soloInfoItem.getIsSeller() == 1)
                    stringBuilder.append("You can't start delivery early as planned.");
                else
                    stringBuilder.append("Seller can't start delivery early.");
            }
            viewBinding.textViewEarlyStartValue.setText(stringBuilder.toString());
            stringBuilder.setLength(0);
        }

        /**
         * Shown only to a seller who has past orders with this buyer. The count uses the
         * orders_count plural resource, and the embedded link with href "orders" opens
         * ActivityOrdersByUser for the partner, passing the UID and Username extras.
         */
        void bindHint() {
            int ordersCount = soloInfoItem.getBuyerBoughtFromSellerInt();

            if (soloInfoItem.getIsSeller() == 1 && ordersCount > 0) {
                viewBinding.containerHint.setVisibility(View.VISIBLE);
                StringBuilder orderLabel = new StringBuilder();
                orderLabel.append(context.getResources().getQuantityString(R.plurals.orders_count, ordersCount, ordersCount));
                Utils.setTextViewHTML(viewBinding.textViewHintValue, "<font color=#ffffff>You have <a href=orders>" + orderLabel + "</a> with this person</font>", href -> {
                    if (href != null && href.equals("orders")) {
                        Intent intent = new Intent(context, ActivityOrdersByUser.class);
                        intent.putExtra("UID", soloInfoItem.getPartnerUid());
                        intent.putExtra("Username", soloInfoItem.getName());
                        context.startActivity(intent);
                    }
                });
            } else {
                viewBinding.containerHint.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the clicks, the total for this side (the seller or buyer amount) and the cost per
         * click, computed as that total divided by the click count. The result is formatted to two
         * decimals with Locale.ENGLISH, so the separator is a dot on every device.
         */
        void bindVisitors() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(soloInfoItem.getOrderClicks()).append(" visitors for ");

            double cpcVal;
            if (soloInfoItem.getIsSeller() == 1) {
                stringBuilder.append(Utils.getRelativePriceString(soloInfoItem.getTotalAmountSeller()));
                cpcVal = soloInfoItem.getTotalAmountSeller() / soloInfoItem.getOrderClicks();
            } else {
                stringBuilder.append(Utils.getRelativePriceString(soloInfoItem.getTotalAmountBuyer()));
                cpcVal = soloInfoItem.getTotalAmountBuyer() / soloInfoItem.getOrderClicks();
            }

            stringBuilder.append(". CPC: $").append(String.format(Locale.ENGLISH, "%.2f", cpcVal));
            viewBinding.textViewVisitorsValue.setText(stringBuilder.toString());
        }

        /**
         * Lists filter labels joined by commas, skipping entries whose class is prime-filter. The
         * section is visible whenever the list is non-empty, so a list that holds only prime
         * filters shows it with empty text.
         */
        void bindFilters() {
            ArrayList<SoloFilter> filters = soloInfoItem.getSoloFilters();
            StringBuilder stringBuilder = new StringBuilder();

            if (filters != null && filters.size() > 0) {
                for (int i = 0; filters.size() > i; i++) {
                    if (filters.get(i).getFilterClass() == null || !filters.get(i).getFilterClass().equals("prime-filter")) {
                        if (stringBuilder.length() > 0)
                            stringBuilder.append(", ");
                        stringBuilder.append(filters.get(i).getFilterLabel());
                    }
                }
                viewBinding.containerFilters.setVisibility(View.VISIBLE);
                viewBinding.textViewFiltersValue.setText(stringBuilder.toString());
            } else {
                viewBinding.containerFilters.setVisibility(View.GONE);
            }
        }

        /**
         * A tap opens the tracking link through the activity's browser helper. A long press copies
         * it to the clipboard and returns true, so the press is consumed and no tap fires.
         */
        void bindTrackingLink() {
            viewBinding.textViewTrackingLinkValue.setOnClickListener(v -> {
                ((BaseActivity) context).openUrlBrowser(soloInfoItem.getTrackLink());
            });
            viewBinding.textViewTrackingLinkValue.setOnLongClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", soloInfoItem.getTrackLink());
                if (clipboard != null)
                    clipboard.setPrimaryClip(clip);
                Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                return true;
            });
            viewBinding.textViewTrackingLinkValue.setText(soloInfoItem.getTrackLink());
        }

        /**
         * The destination URL is shown only when getIsSeller is 0, with the same tap-to-open and
         * long-press-to-copy handling; any other value hides it.
         */
        void bindOriginalLink() {
            if (soloInfoItem.getIsSeller() == 0) {
                viewBinding.containerOriginalLink.setVisibility(View.VISIBLE);
                viewBinding.textViewOriginalLinkValue.setOnClickListener(v -> {
                    ((BaseActivity) context).openUrlBrowser(soloInfoItem.getTrackDestUrl());
                });
                viewBinding.textViewOriginalLinkValue.setOnLongClickListener(v -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", soloInfoItem.getTrackDestUrl());
                    if (clipboard != null)
                        clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                    return true;
                });
                viewBinding.textViewOriginalLinkValue.setText(soloInfoItem.getTrackDestUrl());
            } else {
                viewBinding.containerOriginalLink.setVisibility(View.GONE);
            }
        }

        /**
         * Seller-only line built from getKentName, with the payment_label text and the formatted
         * getKentAmount appended when that amount is non-zero. A null name hides the section.
         */
        void bindAffiliates() {
            if (soloInfoItem.getKentName() != null && soloInfoItem.getIsSeller() == 1) {
                viewBinding.containerAffiliate.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(soloInfoItem.getKentName());
                if (soloInfoItem.getKentAmount() != 0) {
                    stringBuilder.append(context.getString(R.string.payment_label));
                    stringBuilder.append(Utils.getRelativePriceString(soloInfoItem.getKentAmount()));
                }
                viewBinding.textViewAffiliateValue.setText(stringBuilder.toString());
            } else {
                viewBinding.containerAffiliate.setVisibility(View.GONE);
            }
        }

        /**
         * Seller-only bonus section for non-canceled orders. It shows the current bonus count,
         * preselects the matching option and, unless the order type is need_rating or finished,
         * lets the seller pick a new count from a single-choice dialog. The URL field is saved
         * through the setup container.
         */
        void bindOverdelivered() {
            if (soloInfoItem.getIsSeller() == 1 && !canceledOrder) {
                viewBinding.containerOverdelivery.setVisibility(View.VISIBLE);
                this.setOverdeliveryCnt(soloInfoItem.getOverdeliveryClicksMax());

                // Finds the option equal to the current maximum. If none matches, the index keeps
                // its previous value, which is 0 on the first bind.
                for (int i = 0; soloInfoItem.getOverdeliveryClicksMaxOptions().size() > i; i++) {
                    if (soloInfoItem.getOverdeliveryClicksMaxOptions().get(i) == soloInfoItem.getOverdeliveryClicksMax()) {
                        selectedOverdeliveryOption = i;
                        break;
                    }
                }

                if (soloInfoItem.getItemType() != null &&
                        (soloInfoItem.getItemType().equals("need_rating") ||
                        soloInfoItem.getItemType().equals("finished"))) {
                    viewBinding.textViewBonusValue.setClickable(false);
                } else {
                    viewBinding.textViewBonusValue.setClickable(true);
                    viewBinding.textViewBonusValue.setOnClickListener(v -> {
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.add_free_visitors_bonus_ttl)
                                .setSingleChoiceItems(Utils.toStringArray(soloInfoItem.getOverdeliveryClicksMaxOptions()), selectedOverdeliveryOption, (dialog, which) -> {
                                    selectedOverdeliveryOption = which;
                                    int odClicks = soloInfoItem.getOverdeliveryClicksMaxOptions().get(selectedOverdeliveryOption);
                                    saveOverdelivery(String.valueOf(odClicks), null);
                                    dialog.dismiss();
                                })
                                .setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    });
                }

                viewBinding.editTextODFLink.setText(soloInfoItem.getOdfUrl());
                viewBinding.containerSetupUrl.setOnClickListener(v -> {
                    setupOverdeliveryUrl();
                });

            } else {
                viewBinding.containerOverdelivery.setVisibility(View.GONE);
            }
        }

        /**
         * Renders the count through the d_free_visitors format string, underlined via HTML.
         */
        private void setOverdeliveryCnt(int cnt) {
            String odCntStr = context.getString(R.string.d_free_visitors, cnt);
            viewBinding.textViewBonusValue.setText(Utils.fromHtml("<u>" + odCntStr + "</u>"));
        }

        /**
         * Saves either the bonus click count or the bonus URL, whichever is non-null, together
         * with the order id. While the request runs, it dims and disables the control being saved;
         * both the response and the failure path restore it. On error code 0 it updates the label
         * and soloInfoItem, so later binds keep the new value, and shows a toast; otherwise it
         * shows the server message, or the generic one when that is null.
         */
        private void saveOverdelivery(String clicksValueToSave, String urlValueToSave) {
            if (urlValueToSave != null) {
                viewBinding.disabledOverlay.setVisibility(View.VISIBLE);
                viewBinding.containerSetupUrl.setClickable(false);
            }
            if (clicksValueToSave != null) {
                viewBinding.textViewBonusValue.setEnabled(false);
                viewBinding.textViewBonusValue.setTextColor(Color.parseColor("#80FFFFFF"));
            }

            // The body always carries the id; only the field being saved is set on it.
            BodySellersOD bodyObj = new BodySellersOD(soloInfoItem.getId());
            if (clicksValueToSave != null)
                bodyObj.setOverdeliveryClicksMax(clicksValueToSave);
            if (urlValueToSave != null)
                bodyObj.setOdfUrl(urlValueToSave);

            apiInterfaceSolos.saveSellerOD(bodyObj).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    if (urlValueToSave != null) {
                        viewBinding.disabledOverlay.setVisibility(View.GONE);
                        viewBinding.containerSetupUrl.setClickable(true);
                    }
                    if (clicksValueToSave != null) {
                        viewBinding.textViewBonusValue.setEnabled(true);
                        viewBinding.textViewBonusValue.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            if (clicksValueToSave != null) {
                                // parseInt succeeds here because the only caller that passes a
                                // count builds it with String.valueOf of an option value.
                                setOverdeliveryCnt(Integer.parseInt(clicksValueToSave));
                                soloInfoItem.setOverdeliveryClicksMax(Integer.parseInt(clicksValueToSave));
                            }
                            if (urlValueToSave != null)
                                soloInfoItem.setOdfUrl(urlValueToSave);
                            Toast.makeText(context, "Delivery options updated", Toast.LENGTH_SHORT).show();
                        } else {
                            showErrorMessage(response.body().getError().getErrorMessage());
                        }
                    } else {
                        showErrorMessage(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    if (urlValueToSave != null) {
                        viewBinding.disabledOverlay.setVisibility(View.GONE);
                        viewBinding.containerSetupUrl.setClickable(true);
                    }
                    if (clicksValueToSave != null) {
                        viewBinding.textViewBonusValue.setEnabled(true);
                        viewBinding.textViewBonusValue.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    showErrorMessage(null);
                }
            });
        }
    }

    /**
     * Shows the order's agenda box line as the canceled notice and hides the text when it is null
     * or empty. It binds nothing when no order is loaded.
     */
    class ViewHolderCanceledOrderText extends RecyclerView.ViewHolder {
        private final ItemViewSoloInfoCanceledBinding viewBinding;

        public ViewHolderCanceledOrderText(ItemViewSoloInfoCanceledBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            if (soloInfoItem == null) return;

            if (soloInfoItem.getAgendaBoxLine() != null && !TextUtils.isEmpty(soloInfoItem.getAgendaBoxLine())) {
                viewBinding.textViewCanceledText.setVisibility(View.VISIBLE);
                viewBinding.textViewCanceledText.setText(soloInfoItem.getAgendaBoxLine());
            } else {
                viewBinding.textViewCanceledText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the buy-more row as inflated; onBindViewHolder has no case for it, so nothing is set
     * on it after inflation.
     */
    class ViewHolderBuyMoreButton extends RecyclerView.ViewHolder {
        public ViewHolderBuyMoreButton(ItemViewSoloInfoBuyMoreBinding viewBinding) {
            super(viewBinding.getRoot());
        }
    }
}
