/*
 * Renders a solo order's progress as a vertical list of up to five steps (sent, accepted, started,
 * delivered, rated), or as a single canceled row when the canceled flag is set. getItemCount
 * decides how many rows exist from which steps are present, and getProgressItemByPosition maps
 * each row index to its step. Each progress row's bind sets the label, colour and date text, then
 * bindProgressView draws the connector and marker from the states of this row and the next one.
 * getActivePosition lets a caller find the row where completed steps end.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewCanceledProgressBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloInfoProgressExtendedBinding;
import com.ixnotor.udimiapp.soloagenda.network.response.ProgressDataItem;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloInfoProgressData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.ViewUtils;

import java.util.Date;

public class SoloProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row in one adapter gets the same type, chosen only by the canceled flag.
     */
    private static final int VIEW_TYPE_PROGRESS = 0;
    private static final int VIEW_TYPE_CANCELED = 1;


    private final Context context;
    private final SoloListItem soloListItem;
    private final boolean canceled;
    private final Date createDta;
    private final SoloInfoProgressData progressData;


    public SoloProgressAdapter(Context context, SoloListItem soloListItem, boolean canceled) {
        this.context = context;
        this.soloListItem = soloListItem;
        // These snapshots, taken once here, drive getItemCount, while row lookups read
        // soloListItem again each time.
        this.createDta = soloListItem.getCreate_dta();
        this.progressData = soloListItem.getProgressData();
        this.canceled = canceled;
    }


    /**
     * Row 0 is always built as a done step carrying the create date, even when that date is null.
     * Later rows come from the progress data, and any index past 4, or any row when progress data
     * is missing, yields null.
     */
    private ProgressDataItem getProgressItemByPosition(int position) {
        if (position == 0)
            return new ProgressDataItem(true, soloListItem.getCreate_dta());
        else if (soloListItem.getProgressData() == null)
            return null;
        else if (position == 1)
            return soloListItem.getProgressData().getAcceptedItem();
        else if (position == 2)
            return soloListItem.getProgressData().getStartItem();
        else if (position == 3)
            return soloListItem.getProgressData().getDeliveredItem();
        else if (position == 4)
            return soloListItem.getProgressData().getRated();

        return null;
    }

    /**
     * Returns the first index whose step is done while the next one is not. For example, with sent
     * and accepted done and started pending, it returns 1. Lookups past the last step return null,
     * so those pairs never match.
     */
    public int getActivePosition() {
        for (int i = 0, n = getItemCount(); n > i; i++) {
            ProgressDataItem current = getProgressItemByPosition(i);
            ProgressDataItem next = getProgressItemByPosition(i + 1);

            if (current != null && current.isDone() && next != null && !next.isDone()) {
                return i;
            }
        }

        // With no such pair, for example when all five steps are done, it falls back to the count
        // minus two, which is 3 for five rows.
        return getItemCount() - 2;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PROGRESS) {
            return new ViewHolderProgressItem(ItemViewSoloInfoProgressExtendedBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false));
        } else {
            return new ViewHolderCanceled(ItemViewCanceledProgressBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind runs, so it must agree with the type
        // onCreateViewHolder chose.
        if (holder instanceof ViewHolderProgressItem)
            ((ViewHolderProgressItem) holder).bind(position);
        else if (holder instanceof  ViewHolderCanceled)
            ((ViewHolderCanceled) holder).bind();
    }

    @Override
    public int getItemViewType(int position) {
        return !canceled ? VIEW_TYPE_PROGRESS : VIEW_TYPE_CANCELED;
    }

    /**
     * A canceled solo always shows exactly one canceled row. Otherwise rows run up to the last
     * step that is present, up to five.
     */
    @Override
    public int getItemCount() {
        // Each later step that is present overwrites the count, so gaps do not shorten the list.
        // For example, a missing accepted item with a present start item still gives 3 rows, and
        // row 1 then binds a null item.
        if (!canceled) {
            int count = 0;

            if (createDta != null)
                count = 1;

            if (progressData != null) {
                if (progressData.getAcceptedItem() != null)
                    count = 2;

                if (progressData.getStartItem() != null)
                    count = 3;

                if (progressData.getDeliveredItem() != null)
                    count = 4;

                if (progressData.getRated() != null)
                    count = 5;
            }

            return count;
        }
        else {
            // A canceled solo always shows exactly one row, whatever its progress data.
            return 1;
        }
    }


    class ViewHolderProgressItem extends RecyclerView.ViewHolder {

        private final ItemViewSoloInfoProgressExtendedBinding viewBinding;


        public ViewHolderProgressItem(@NonNull ItemViewSoloInfoProgressExtendedBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Builds the label from the fixed step name, then appends a completion or deadline time
         * that depends on the item's state.
         */
        void bind(int position) {
            final StringBuilder progressStateText = new StringBuilder();
            final ProgressDataItem item = getProgressItemByPosition(position);

            if (position == 0)
                progressStateText.append("Order sent");
            else if (position == 1)
                progressStateText.append("Order accepted");
            else if (position == 2)
                progressStateText.append("Delivery started");
            else if (position == 3)
                progressStateText.append("Delivered");
            else if (position == 4)
                progressStateText.append("Rate ").append(soloListItem.getIsSeller() == 1 ? "buyer" : "seller");


            // Done steps are shown in white and pending steps in blue. A missing step also gets
            // white text with a bare label.
            if (item != null) {
                if (item.isDone()) {
                    viewBinding.textViewProgressState.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else {
                    viewBinding.textViewProgressState.setTextColor(Color.parseColor("#7395C7"));
                }


                // Completed steps show their done date after the custom timezone shift, formatted
                // as day, short month and 24-hour time.
                if (item.isDone() && item.getDoneDate() != null) {
                    progressStateText.append(" on ").append(
                            TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(item.getDoneDate()), "d MMM' at 'HH:mm"));
                }
                else if (!item.isDone() && item.getBeforeDate() != null) {
                    // Pending steps show their deadline in parentheses in the same format.
                    progressStateText.append(" (before ").append(
                            TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(item.getBeforeDate()), "d MMM' at 'HH:mm"))
                            .append(")");
                }
            }
            else {
                viewBinding.textViewProgressState.setTextColor(Color.parseColor("#FFFFFF"));
            }

            viewBinding.textViewProgressState.setText(progressStateText.toString());

            bindProgressView(position);
        }

        void bindProgressView(int position) {
            final ProgressDataItem item = getProgressItemByPosition(position);

            // The last row has no connector below it. Its text is pulled up by a negative top
            // margin of 6 with font padding switched off.
            if (position == getItemCount() - 1) {
                viewBinding.progressLine.setVisibility(GONE);


                ViewUtils.setMargins(viewBinding.textViewProgressState, 0, -6, 0, 0);
                viewBinding.textViewProgressState.setIncludeFontPadding(false);
            }
            else {
                viewBinding.progressLine.setVisibility(VISIBLE);

                // The connector reflects the move to the next step. It is solid when the next step
                // is done, in-progress when this step is done and the next is pending, and undone
                // otherwise, including when the next item is missing.
                final ProgressDataItem nextItem = getProgressItemByPosition(position + 1);
                if (nextItem != null && nextItem.isDone()) {
                    viewBinding.progressLine.setBackgroundResource(R.drawable.progress_line_done);
                }
                else if (item != null && item.isDone() && nextItem != null && !nextItem.isDone()) {
                    viewBinding.progressLine.setBackgroundResource(R.drawable.progress_line_in_progress);
                }
                else {
                    viewBinding.progressLine.setBackgroundResource(R.drawable.progress_line_undone);
                }
            }


            // Row 0 always gets the done marker. Other rows get it only when their item exists and
            // is done.
            if (position == 0 || (item != null && item.isDone())) {
                viewBinding.progressMarker.setBackgroundResource(R.drawable.marker_solo_progress_done);
            }
            else {
                viewBinding.progressMarker.setBackgroundResource(R.drawable.marker_solo_progress_undone);
            }
        }
    }


    /**
     * Shows the solo's agenda box line as the canceled message, or hides the text view when there
     * is none.
     */
    class ViewHolderCanceled extends RecyclerView.ViewHolder {

        private final ItemViewCanceledProgressBinding viewBinding;


        public ViewHolderCanceled(@NonNull ItemViewCanceledProgressBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }


        void bind() {
            if (soloListItem != null) {
                // A null or empty line both hide the view, so an old message from a recycled row
                // never stays visible.
                if (soloListItem.getAgendaBoxLine() != null && !TextUtils.isEmpty(soloListItem.getAgendaBoxLine())) {
                    viewBinding.textViewCanceledText.setVisibility(VISIBLE);
                    viewBinding.textViewCanceledText.setText(soloListItem.getAgendaBoxLine());
                }
                else {
                    viewBinding.textViewCanceledText.setVisibility(GONE);
                }
            }
        }

    }

}
