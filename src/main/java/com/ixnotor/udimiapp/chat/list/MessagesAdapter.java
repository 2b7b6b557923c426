/*
 * Feeds a chat RecyclerView from an in-memory list of Message objects and picks one of four row
 * layouts for each item: special offer, audio, image or plain text. Callers change the list
 * through the add, replace, update, delete and mark-read methods, and most of them issue their own
 * notify call. The four inner view holders read the shared list, the selected message ID and the
 * one-shot replied message ID while binding. Long clicks and plain clicks go to a
 * ShowMessageOptionsListener, and while a message is selected most taps only ask that listener to
 * unselect. Scrolling to a replied message works only after onAttachedToRecyclerView has supplied
 * the RecyclerView to scroll.
 */
package com.ixnotor.udimiapp.chat.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.browsable.BrowsableUtil;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.chat.model.EditedMessageData;
import com.ixnotor.udimiapp.chat.model.Message;
import com.ixnotor.udimiapp.databinding.ItemMessageBinding;
import com.ixnotor.udimiapp.databinding.ItemViewMessageAudioBinding;
import com.ixnotor.udimiapp.databinding.ItemViewMessageImageBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSpecialOfferBinding;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenImage;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.utility.AudioPlayer;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and mapped back to holders in
     * onCreateViewHolder, where any value other than 0, 2 or 3 produces a special offer holder.
     */
    private static final int VIEW_TYPE_MESSAGE = 0;
    private static final int VIEW_TYPE_SPEC_OFFER = 1;
    private static final int VIEW_TYPE_MESSAGE_AUDIO = 2;
    private static final int VIEW_TYPE_IMAGE = 3;

    /**
     * Backing list in display order. setMessages prepends and addMessage appends, and
     * markMyMessagesRead treats the end as the newest side. Holders index into it by position,
     * including position - 1 for the date header and unread banner, so it must stay in step with
     * the notify calls.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    /**
     * Receives long-click selection and unselect requests from every holder. It may be null, and
     * then those gestures do nothing.
     */
    private ShowMessageOptionsListener messageOptionsListener;

    /**
     * Selection is stored by message ID rather than by position, so it follows the message when
     * rows are inserted or removed; getSelectedPos looks the position up again on each call.
     */
    private String selectedMessageID = null;
    /**
     * One-shot flag. It is set by scrollToRepliedMessage and cleared by the holder bound for that
     * message, which then blinks its replied overlay.
     */
    private String repliedMessageID = null;
    /**
     * Set only by onAttachedToRecyclerView; while it is null, scrollToRepliedMessage does nothing
     * at all.
     */
    private RecyclerView recyclerView;

    /**
     * Used for inflation, dp conversion, Glide loads and starting activities. The audio holder
     * also casts it to ActivityMessages, so the adapter must be created with that activity
     * wherever audio rows can appear.
     */
    private Context context;

    public MessagesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without a notify call, so the RecyclerView keeps its old rows until a later
     * notify from the caller or another mutator.
     */
    public void clearMessages() {
        messages.clear();
    }

    /**
     * Removes one row with an item-level remove notification. Positions outside the list, negative
     * ones included, are ignored.
     */
    public void deleteMessage(int position) {
        if (position >= 0 && position < messages.size()) {
            messages.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Applies an edit event to the message with the same ID. An isDeleted value of "0" rewrites
     * its text and update date in place, and any other value removes the row. Only the first match
     * is handled, and the break also keeps the loop from going on after a removal has shifted
     * later indices. An ID not in the list changes nothing.
     */
    public void updateMessage(EditedMessageData editMessage) {
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message.getMessageId().equals(editMessage.getId())) {
                if (editMessage.getIsDeleted().equals("0")) {
                    // A non-null update date makes the holders prefix the time with "edited " and
                    // makes getTextToFitDate add extra padding.
                    message.setUpdateDate(editMessage.getDate());
                    message.setMessageText(editMessage.getMessage());
                    notifyItemChanged(i);
                } else {
                    messages.remove(i);
                    notifyItemRemoved(i);
                }
                break;
            }
        }
    }

    /**
     * Appends on the newest side and refreshes every row rather than inserting one.
     */
    public void addMessage(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Puts a new Message at the same index, so the list size stays the same, and rebinds only that
     * row. Invalid positions are ignored.
     */
    public void replaceMessage(Message message, int position) {
        if (position >= 0 && position < messages.size()) {
            messages.remove(position);
            messages.add(position, message);
            notifyItemChanged(position);
        }
    }

    /**
     * Delete single message
     */
    public void removeMessage(int position) {
        // Unlike deleteMessage, this refreshes every row, so the neighbours' date headers and
        // unread banners, which depend on position - 1, are recomputed as well.
        if (messages != null && position < messages.size()) {
            messages.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts messages at the beginning of the list
     */
    public void setMessages(List<Message> messages) {
        // Prepending shifts every existing position by the size of the incoming list, and a full
        // refresh follows instead of an item-level notify. For example, adding 20 older messages
        // to a list of 5 moves the former first row to index 20.
        this.messages.addAll(0, messages);
        notifyDataSetChanged();
    }

    /**
     * Walks backwards from the newest message and sets incoming messages with isRead "0" to "1",
     * skipping outgoing ones. It stops at the first incoming message whose value is not "0" and
     * leaves everything before it untouched. Example: in/"1", in/"0", out, in/"0" ends with both
     * incoming "0" entries set to "1", and the loop stops at index 0. No notify is issued here,
     * and the return value is the adapter's own backing list.
     */
    public ArrayList<Message> markPartnerMessagesRead() {
        if (getItemCount() > 0) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).getDirection().equals("in")) {
                    if (!messages.get(i).getIsRead().equals("0")) { // if message not unread, exit cycle
                        break;
                    }
                    messages.get(i).setIsRead("1"); // mark unread messages read
                }
            }
        }
        return messages;
    }

    /**
     * Mark trailing sent messages as read and no longer editable
     */
    public void markMyMessagesRead() {
        // The emptiness check keeps messages.get(size - 1) from running on an empty list.
        if (getItemCount() > 0) {
            // Marks the trailing run of outgoing messages as read and not editable, and stops at
            // the first incoming message or at the start of the list. With three outgoing
            // messages, i takes 1, 2 and 3 for indices 2, 1 and 0, then becomes 4, and the size -
            // i < 0 check breaks before a negative index is read. If the newest message is
            // incoming, nothing changes, but the full refresh still runs.
            int i = 1;
            while (messages.get(messages.size() - i).getDirection().equals("out")) {
                messages.get(messages.size() - i).setIsRead("1");
                messages.get(messages.size() - i).setEditable(false);
                i++;
                if (messages.size() - i < 0)
                    break;
            }
            notifyDataSetChanged();
        }
    }

    public void setMessageOptionsListener(ShowMessageOptionsListener messageOptionsListener) {
        this.messageOptionsListener = messageOptionsListener;
    }

    /**
     * Returns -1 when nothing is selected or the selected message is no longer in the list.
     */
    public int getSelectedPos() {
        return getItemPositionByID(selectedMessageID);
    }

    /**
     * Linear search by ID that returns the first matching index or -1. A null id matches nothing,
     * because equals(null) returns false.
     */
    private int getItemPositionByID(String id) {
        if (messages != null)
            for (int i = 0; messages.size() > i; i++)  {
                Message message = messages.get(i);
                if (message.getMessageId().equals(id)) {
                    return i;
                }
            }
        return -1;
    }

    public void unselect() {
        if (selectedMessageID != null) {
            // The position has to be looked up before the ID is cleared, because the lookup goes
            // through selectedMessageID. The row is then rebound to hide its selection overlay.
            int pos = getSelectedPos();
            selectedMessageID = null;
            notifyItemChanged(pos);
        }
    }

    /**
     * Records the ID at this position and rebinds that row so it shows the overlay. A row selected
     * earlier is not rebound here, so it keeps its overlay until it is rebound for another reason
     * or unselect runs first.
     */
    public void select(int position) {
        setSelectedMessageID(position);
        notifyItemChanged(position);
    }

    public void setSelectedMessageID(int selectedPos) {
        // Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
        selectedMessageID = messages.get(selectedPos).getMessageId();
    }

    /**
     * Bounds-checked read that returns null instead of throwing.
     */
    public Message getMessageItem(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Scrolls list to replied message and sets blinking overlay for this message.
     * Blinking overlay animation is a short overlay fade in/out and should be handled in bind() method of message view holders.
     *
     * @param repliedMessageID - id of the message replied
     */
    public void scrollToRepliedMessage(String repliedMessageID) {
        if (recyclerView != null) {
            // The flag is set before the position lookup and cleared again when the ID is not in
            // the list, so a missing message never leaves a blink pending.
            this.repliedMessageID = repliedMessageID;
            int repliedPosition = getItemPositionByID(repliedMessageID);
            // When the message is found, the list scrolls now and the row at the position computed
            // here is rebound 300 ms later on the main thread. The payload object only marks this
            // as a partial change. onBindViewHolder with payloads is not overridden, so the normal
            // bind still runs and does the blink. Whichever bind of that message comes first
            // clears the flag, so the message blinks once.
            if (repliedPosition != -1) {
                recyclerView.scrollToPosition(repliedPosition); // list scrolls to replied message
                // after a short delay the item is rebound, which runs the blinking animation
                new Handler(Looper.getMainLooper()).postDelayed(() -> notifyItemChanged(repliedPosition, new Object()),
                        300);

            } else {
                this.repliedMessageID = null;
            }
        }
    }

    // need to keep reference of the recycler view containing this adapter
    // it's used for scrolling to replied messages
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        recyclerView = rv;
        super.onAttachedToRecyclerView(rv);
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks sets precedence. A message with a priced special offer becomes
        // an offer row even if it also carries a file, and audio wins over image. A special offer
        // without a price falls through to the file checks or to plain text.
        Message message = messages.get(position);
        if (message.getSpecOfferInfo() != null && message.getSpecOfferInfo().getPrice() != null) {
            return VIEW_TYPE_SPEC_OFFER;
        } else if (message.getFileInfo() != null && message.getFileInfo().isAudio()) {
            return VIEW_TYPE_MESSAGE_AUDIO;
        } else if (message.getFileInfo() != null && message.getFileInfo().isImage()) {
            return VIEW_TYPE_IMAGE;
        }
        return VIEW_TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToParent false, because RecyclerView attaches its
        // rows itself.
        if (viewType == VIEW_TYPE_MESSAGE) {
            return new ViewHolderMessage(ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_MESSAGE_AUDIO){
            return new ViewHolderAudioMessage(ItemViewMessageAudioBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_IMAGE){
            return new ViewHolderImageMessage(ItemViewMessageImageBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new ViewHolderSpecialOffer(ItemViewSpecialOfferBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class rather than view type. Each bind receives this position
        // and uses it to read the previous message for the date header and unread banner.
        Message currentMessage = messages.get(position);
        if (holder instanceof ViewHolderMessage) {
            ((ViewHolderMessage) holder).bind(currentMessage, position);
        } else if (holder instanceof ViewHolderSpecialOffer) {
            ((ViewHolderSpecialOffer) holder).bind(currentMessage, position);
        } else if (holder instanceof ViewHolderAudioMessage) {
            ((ViewHolderAudioMessage) holder).bind(currentMessage, position);
        } else if (holder instanceof ViewHolderImageMessage) {
            ((ViewHolderImageMessage) holder).bind(currentMessage, position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Sets the end compound drawable of the time text. Incoming messages get none. Outgoing ones
     * get a single tick when isRead is null or "0", a double tick for "1", and a clock for any
     * other value, such as the "2" that the audio and image holders treat as an upload in
     * progress.
     */
    private void addStatusDrawable(Message currentMessage, TextView textViewDate) {
        int drawable;
        if (currentMessage.getDirection().equals("in")) {
            drawable = 0;
        } else {
            if (currentMessage.getIsRead() == null || currentMessage.getIsRead().equals("0")) {
                drawable = R.drawable.ic_tick;
            } else if (currentMessage.getIsRead().equals("1")) {
                drawable = R.drawable.ic_double_tick;
            } else {
                drawable = R.drawable.ic_clock;
            }
        }
        // The relative variant places the icon on the end side, so it follows layout direction.
        textViewDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
    }

    /**
     * Holder for plain text rows. The bound message is kept in a field because clickOnReply runs
     * later and must see the message this recycled holder currently shows.
     */
    public class ViewHolderMessage extends RecyclerView.ViewHolder {

        private final ItemMessageBinding viewBinding;
        private Message message;
        private DateTime messageDate;
        public View swipeableView; // in this view subtree swipe interactions will be detected

        ViewHolderMessage(ItemMessageBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            swipeableView = viewBinding.llMessageContainer;
        }

        void bind(final Message currentMessage, int position) {
            message = currentMessage;

            // The date is shifted by TimeUtils.applyCustomTimezone before any comparison or
            // formatting. The previous message's date is shifted the same way below, so both sides
            // are compared in one zone.
            messageDate = TimeUtils.applyCustomTimezone(currentMessage.getDate());

            // Handle replied message block clicks
            viewBinding.containerMessageReply.setOnClickListener(v -> clickOnReply());

            // Message container
            LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) viewBinding.cardViewMessageContainer.getLayoutParams();
            // The gravity, both margins and the background are set in each branch because holders
            // are recycled between incoming and outgoing messages, and a value left unset would
            // keep the previous message's value. The 32 dp gap goes on the side away from the
            // sender.
            if (currentMessage.getDirection().equals("in")) {
                // in message
                viewBinding.llMessageContainer.setGravity(Gravity.START);
                cardViewParams.setMarginStart(0);
                cardViewParams.setMarginEnd(Utils.dpToPx(context, 32));
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // out message
                viewBinding.llMessageContainer.setGravity(Gravity.END);
                cardViewParams.setMarginStart(Utils.dpToPx(context, 32));
                cardViewParams.setMarginEnd(0);
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#EFFFDE"));
            }

            // The text is padded first, then passed through Utils.formatIxnotorLinks, and finally
            // rendered as HTML by Utils.setTextViewHTML.
            String messageText = Utils.formatIxnotorLinks(getTextToFitDate(currentMessage));

            // For plain messages (isHtml "0"), line breaks are turned into <br /> tags, because
            // HTML rendering would otherwise fold them into spaces. The alternation tries the
            // two-character pairs first, so "\r\n" becomes one tag, not two.
            if (currentMessage.getIsHtml().equals("0")) {
                messageText = messageText.replaceAll("(\r\n|\n\r|\r|\n)", "<br />");
            }

            Utils.setTextViewHTML(viewBinding.tvMessageText, messageText,
                    url -> {
                        // Link taps are ignored while any message is selected, so a tap in
                        // selection mode never navigates.
                        if (selectedMessageID == null) {
                            BrowsableUtil.processInternalUrl(url, context);
                        }
                    });

            // Date header
            if (!TimeUtils.isDateToday(messageDate)) {
                // Together with the checks that follow, this shows a header only on the first
                // message of each calendar day: the full date for past days and the today string
                // for today, hidden again when the previous message falls on the same day. For
                // example, messages at 09:00 and 17:00 on one day and 08:00 on the next get
                // headers on the first and third rows only.
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                // Position 0 has no predecessor, so it keeps its header.
                if (position != 0 && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(R.string.today);
                if (!(position == 0) && (position <= messages.size() - 1) && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (messages.size() == 1 && !TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
            }

            // Text color
            if (currentMessage.getDirection().equals("in")) {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#757575"));
            } else {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#65B05B"));
            }

            // Message date
            StringBuilder stringBuilder = new StringBuilder();
            // Edited messages get an "edited " prefix before the HH:mm time, giving for example
            // "edited 14:05".
            if (currentMessage.getUpdateDate() != null) {
                stringBuilder.append("edited ");
            }
            stringBuilder.append(TimeUtils.getStrTimeForPattern(messageDate, "HH:mm"));
            viewBinding.tvMessageDate.setText(stringBuilder.toString());

            // Message status
            addStatusDrawable(currentMessage, viewBinding.tvMessageDate);

            // Unread messages indicator
            if (position == 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0")) {
                // The unread banner marks where unread incoming messages begin. It appears on row
                // 0 if that row is incoming and unread, or on an unread incoming row whose
                // predecessor's isRead is not "0". For rows in/"1", out/"1", in/"0", in/"0", only
                // the third row shows it.
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else if (position != 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0") &&
                    !messages.get(position - 1).getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewUnreadMessages.setVisibility(View.GONE);
            }

            // Selected message overlay
            if (currentMessage.getMessageId().equals(selectedMessageID)) {
                // The overlay depends only on the ID match, so a recycled holder that showed a
                // selection loses it on its next bind.
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Message and replied message long click actions handlers
            View.OnLongClickListener messageLongClickListener = v -> {
                // getAdapterPosition is read at long-press time rather than the bind position, so
                // the listener receives the row's current index even after rows have been inserted
                // above it. Returning true consumes the long press, so no click follows it.
                if (messageOptionsListener != null){
                    messageOptionsListener.notifyMessageSelected(getAdapterPosition());
                }
                return true;
            };
            // The same listener also goes on the text view and the reply block, because those
            // views have their own click handlers and would otherwise take the long press before
            // the root sees it.
            viewBinding.getRoot().setOnLongClickListener(messageLongClickListener);
            viewBinding.tvMessageText.setOnLongClickListener(messageLongClickListener);
            viewBinding.containerMessageReply.setOnLongClickListener(messageLongClickListener);

            // Message click action handler
            viewBinding.getRoot().setOnClickListener(v -> {
                // A plain tap on the row, or on its text below, asks the listener to clear the
                // selection.
                if (messageOptionsListener != null){
                    messageOptionsListener.unselect();
                }
            });

            //Text of the message click action handler
            viewBinding.tvMessageText.setOnClickListener(v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.unselect();
                }
            });

            // Message replied
            if (currentMessage.getReplyInfo() != null && currentMessage.getReplyInfo().getAuthorName() != null) {
                // The reply block needs both reply info and an author name. Its thumbnail is
                // loaded through Glide as a 48 dp center-cropped bitmap only when an image URL is
                // present, and it is hidden otherwise, so recycled rows don't show an old
                // thumbnail.
                viewBinding.containerMessageReply.setVisibility(View.VISIBLE);
                viewBinding.textViewReplyAuthor.setText(currentMessage.getReplyInfo().getAuthorName());
                viewBinding.textViewReplyText.setText(currentMessage.getReplyInfo().getText());
                // Set the thumbnail, if present
                if (currentMessage.getReplyInfo().getImgUrl() != null) {
                    viewBinding.imageViewReplyThumb.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(currentMessage.getReplyInfo().getImgUrl())
                            .override(Utils.dpToPx(48))
                            .centerCrop()
                            .into(viewBinding.imageViewReplyThumb);
                } else {
                    viewBinding.imageViewReplyThumb.setVisibility(View.GONE);
                }
                // The reply accent colours depend on direction, like the bubble colours above.
                if (currentMessage.getDirection().equals("in")) {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#599FD8"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#3A8CCF"));
                } else {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#6EB969"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#55AB4F"));
                }
            } else {
                viewBinding.containerMessageReply.setVisibility(View.GONE);
            }

            // Replied message overlay
            viewBinding.repliedOverlay.setVisibility(View.GONE);
            // The overlay is hidden on every bind before this check, so a recycled holder never
            // carries a blink over. Only the holder whose message ID matches the pending replied
            // ID clears the flag and blinks, which makes the blink one-shot.
            if (currentMessage.getMessageId().equals(repliedMessageID)) {
                repliedMessageID = null;
                blinkOverlay(viewBinding.repliedOverlay);
            }
        }

        /**
         * Tapping the quoted block jumps to the original message when nothing is selected. During
         * selection it only unselects, and with no reply info and no selection it does nothing.
         */
        void clickOnReply() {
            if (selectedMessageID == null && message != null && message.getReplyInfo() != null) {
                scrollToRepliedMessage(message.getReplyInfo().getId());
            } else if (selectedMessageID != null && messageOptionsListener != null) {
                messageOptionsListener.unselect();
            }
        }
    }

    /**
     * Holder for audio rows. It binds the same bubble, date header, status, unread banner and
     * reply parts as the text holder, and adds playback, waveform and upload state.
     */
    public class ViewHolderAudioMessage extends RecyclerView.ViewHolder {

        private final ItemViewMessageAudioBinding viewBinding;
        private Message message;
        public View swipeableView;

        public ViewHolderAudioMessage(ItemViewMessageAudioBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            swipeableView = viewBinding.llMessageContainer;
        }

        void bind(final Message currentMessage, int position) {
            message = currentMessage;

            DateTime messageDate = TimeUtils.applyCustomTimezone(currentMessage.getDate());

            // Tapping the upload spinner cancels the upload through the host activity. The cast
            // fails with ClassCastException unless the adapter's context is an ActivityMessages.
            viewBinding.progressBarAudioLoading.setOnClickListener(v -> ((ActivityMessages) context).cancelUploadRequest());

            // Handle replied message block clicks
            viewBinding.containerMessageReply.setOnClickListener(v -> clickOnReply());

            // Audio play/pause button
            viewBinding.imageViewPlay.setOnClickListener(view -> playPauseAudio());

            // Message container
            LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) viewBinding.cardViewMessageContainer.getLayoutParams();
            if (currentMessage.getDirection().equals("in")) {
                // in message
                viewBinding.llMessageContainer.setGravity(Gravity.START);
                cardViewParams.setMarginStart(0);
                cardViewParams.setMarginEnd(Utils.dpToPx(context, 32));
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // out message
                viewBinding.llMessageContainer.setGravity(Gravity.END);
                cardViewParams.setMarginStart(Utils.dpToPx(context, 32));
                cardViewParams.setMarginEnd(0);
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#EFFFDE"));
            }

            // Date header
            if (!TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                if (position != 0 && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(R.string.today);
                if (!(position == 0) && (position <= messages.size() - 1) && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (messages.size() == 1 && !TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
            }

            // Message date
            StringBuilder stringBuilder = new StringBuilder();
            if (currentMessage.getUpdateDate() != null) {
                stringBuilder.append("edited ");
            }
            stringBuilder.append(TimeUtils.getStrTimeForPattern(messageDate, "HH:mm"));
            viewBinding.tvMessageDate.setText(stringBuilder.toString());

            // Message status
            addStatusDrawable(currentMessage, viewBinding.tvMessageDate);

            // Unread messages indicator
            if (position == 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else if (position != 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0") &&
                    !messages.get(position - 1).getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewUnreadMessages.setVisibility(View.GONE);
            }

            // Selected message overlay
            if (currentMessage.getMessageId().equals(selectedMessageID)) {
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Message long click actions handlers
            View.OnLongClickListener messageLongClickListener = v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.notifyMessageSelected(getAdapterPosition());
                }
                return true;
            };
            viewBinding.getRoot().setOnLongClickListener(messageLongClickListener);
            // The play button and waveform get the long-press listener too, because they handle
            // their own touches and would otherwise swallow it.
            viewBinding.imageViewPlay.setOnLongClickListener(messageLongClickListener);
            viewBinding.waveformSeekBar.setOnLongClickListener(messageLongClickListener);

            // Message click action handler
            viewBinding.getRoot().setOnClickListener(v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.unselect();
                }
            });

            // Text color
            if (currentMessage.getDirection().equals("in")) {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#757575"));
                viewBinding.textViewAudioTime.setTextColor(Color.parseColor("#757575"));
                viewBinding.imageViewPlay.setBackgroundResource(R.drawable.background_play_button_blue);
                viewBinding.waveformSeekBar.setWaveProgressColor(Color.parseColor("#72B5E8"));
                viewBinding.waveformSeekBar.setWaveBackgroundColor(Color.parseColor("#DEE5EB"));
            } else {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#65B05B"));
                viewBinding.textViewAudioTime.setTextColor(Color.parseColor("#65B05B"));
                viewBinding.imageViewPlay.setBackgroundResource(R.drawable.background_play_button_green);
                viewBinding.waveformSeekBar.setWaveProgressColor(Color.parseColor("#78C272"));
                viewBinding.waveformSeekBar.setWaveBackgroundColor(Color.parseColor("#BBE3AC"));
            }

            // Audio message duration
            String durationStr = Utils.getTimeMMSS(currentMessage.getFileInfo().getDuration());
            // getFileInfo is not null-checked for the duration because getItemViewType picks this
            // holder only when file info exists and reports audio. Utils.getTimeMMSS turns the
            // duration into the displayed text.
            viewBinding.textViewAudioTime.setText(durationStr);

            // Audio soundwave
            if (currentMessage.getFileInfo() != null && currentMessage.getFileInfo().getWaves() != null) {
                // The waveform is drawn only when wave data is present, after passing it through
                // Utils.recalculateWaves.
                viewBinding.waveformSeekBar.setSample(Utils.recalculateWaves(currentMessage.getFileInfo().getWaves().getData()));
            }

            // Restore the player views if this message is the one currently being played
            if (AudioPlayer.getFileUrl() != null && currentMessage.getFileInfo() != null && AudioPlayer.getFileUrl().equals(currentMessage.getFileInfo().getUrl())) {
                // AudioPlayer keeps the playing file's URL statically. When this row's URL matches
                // it, the play button, seek bar and time view are handed back to the player, so
                // after a rebind they show the live playback state instead of the values just
                // bound.
                AudioPlayer.restoreViewsAfterNotifyDataSetChanged(currentMessage, viewBinding.imageViewPlay, viewBinding.waveformSeekBar, viewBinding.textViewAudioTime);
            }

            // Upload progress
            if (currentMessage.getIsRead() != null && currentMessage.getIsRead().equals("2")) {
                // isRead "2" is the upload-in-progress state: the spinner takes the place of the
                // play button, and addStatusDrawable shows the clock for the same value.
                viewBinding.progressBarAudioLoading.setVisibility(View.VISIBLE);
                viewBinding.imageViewPlay.setVisibility(View.GONE);
            } else {
                viewBinding.progressBarAudioLoading.setVisibility(View.GONE);
                viewBinding.imageViewPlay.setVisibility(View.VISIBLE);
            }

            // Message replied
            if (currentMessage.getReplyInfo() != null && currentMessage.getReplyInfo().getAuthorName() != null) {
                viewBinding.containerMessageReply.setVisibility(View.VISIBLE);
                viewBinding.textViewReplyAuthor.setText(currentMessage.getReplyInfo().getAuthorName());
                viewBinding.textViewReplyText.setText(currentMessage.getReplyInfo().getText());
                // Set the thumbnail, if present
                if (currentMessage.getReplyInfo().getImgUrl() != null) {
                    viewBinding.imageViewReplyThumb.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(currentMessage.getReplyInfo().getImgUrl())
                            .override(Utils.dpToPx(48))
                            .centerCrop()
                            .into(viewBinding.imageViewReplyThumb);
                } else {
                    viewBinding.imageViewReplyThumb.setVisibility(View.GONE);
                }
                if (currentMessage.getDirection().equals("in")) {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#599FD8"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#3A8CCF"));
                } else {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#6EB969"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#55AB4F"));
                }
            } else {
                viewBinding.containerMessageReply.setVisibility(View.GONE);
            }

            // Replied message overlay
            viewBinding.repliedOverlay.setVisibility(View.GONE);
            // Same one-shot replied blink as in the text holder.
            if (currentMessage.getMessageId().equals(repliedMessageID)) {
                repliedMessageID = null;
                blinkOverlay(viewBinding.repliedOverlay);
            }
        }

        /**
         * A tap on play toggles playback through AudioPlayer with this row's views, and an
         * IOException from that call shows a short toast. While a message is selected, the tap
         * unselects instead.
         */
        void playPauseAudio() {
            if (selectedMessageID == null) {
                try {
                    AudioPlayer.playPauseAudioMessage(message, viewBinding.imageViewPlay, viewBinding.waveformSeekBar, viewBinding.textViewAudioTime);
                } catch (IOException e) {
                    Toast.makeText(context, "Error playing audio", Toast.LENGTH_SHORT).show();
                }
            } else if (messageOptionsListener != null) {
                messageOptionsListener.unselect();
            }
        }

        /**
         * Same reply-tap rule as the text holder: jump when nothing is selected, otherwise
         * unselect.
         */
        void clickOnReply() {
            if (selectedMessageID == null && message != null && message.getReplyInfo() != null) {
                scrollToRepliedMessage(message.getReplyInfo().getId());
            } else if (selectedMessageID != null && messageOptionsListener != null) {
                messageOptionsListener.unselect();
            }
        }
    }

    /**
     * Holder for image rows. It sizes the image view from the file's reported dimensions before
     * loading, so the row's size is set before the bitmap arrives.
     */
    public class ViewHolderImageMessage extends RecyclerView.ViewHolder {

        private final ItemViewMessageImageBinding viewBinding;
        private Message message;
        public View swipeableView;

        public ViewHolderImageMessage(ItemViewMessageImageBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            swipeableView = viewBinding.llMessageContainer;
        }

        @SuppressLint("SetTextI18n")
        void bind(final Message currentMessage, int position) {
            message = currentMessage;

            DateTime messageDate = TimeUtils.applyCustomTimezone(currentMessage.getDate());

            // Open image fullscreen
            viewBinding.imageViewImage.setOnClickListener(view -> openImageFullscreen());

            // Handle replied message block clicks
            viewBinding.containerMessageReply.setOnClickListener(v -> clickOnReply());

            // Message container
            LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) viewBinding.cardViewMessageContainer.getLayoutParams();
            if (currentMessage.getDirection().equals("in")) {
                // in message
                viewBinding.llMessageContainer.setGravity(Gravity.START);
                cardViewParams.setMarginStart(0);
                cardViewParams.setMarginEnd(Utils.dpToPx(context, 32));
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // out message
                viewBinding.llMessageContainer.setGravity(Gravity.END);
                cardViewParams.setMarginStart(Utils.dpToPx(context, 32));
                cardViewParams.setMarginEnd(0);
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.llMessageBox.setBackgroundColor(Color.parseColor("#EFFFDE"));
            }

            // Date header
            if (!TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                if (position != 0 && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(R.string.today);
                if (!(position == 0) && (position <= messages.size() - 1) && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.tvCommonDate.setVisibility(View.GONE);
            } else if (messages.size() == 1 && !TimeUtils.isDateToday(messageDate)) {
                viewBinding.tvCommonDate.setVisibility(View.VISIBLE);
                viewBinding.tvCommonDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
            }

            // Message date
            StringBuilder stringBuilder = new StringBuilder();
            if (currentMessage.getUpdateDate() != null) {
                stringBuilder.append("edited ");
            }
            stringBuilder.append(TimeUtils.getStrTimeForPattern(messageDate, "HH:mm"));
            viewBinding.tvMessageDate.setText(stringBuilder.toString());

            // Message status
            addStatusDrawable(currentMessage, viewBinding.tvMessageDate);

            // Unread messages indicator
            if (position == 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else if (position != 0 && currentMessage.getDirection().equals("in") && currentMessage.getIsRead().equals("0") &&
                    !messages.get(position - 1).getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewUnreadMessages.setVisibility(View.GONE);
            }

            // Selected message overlay
            if (currentMessage.getMessageId().equals(selectedMessageID)) {
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Message long click actions handlers
            View.OnLongClickListener messageLongClickListener = v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.notifyMessageSelected(getAdapterPosition());
                }
                return true;
            };
            viewBinding.getRoot().setOnLongClickListener(messageLongClickListener);
            // The image view gets the long-press listener as well, since its own click handler
            // opens the fullscreen viewer.
            viewBinding.imageViewImage.setOnLongClickListener(messageLongClickListener);

            // Message click action handler
            viewBinding.getRoot().setOnClickListener(v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.unselect();
                }
            });

            // Text color
            if (currentMessage.getDirection().equals("in")) {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewBinding.tvMessageDate.setTextColor(Color.parseColor("#65B05B"));
            }

            // Image size
            int imageWidth = currentMessage.getFileInfo().getWidth();
            int imageHeight = currentMessage.getFileInfo().getHeight();
            // The width is at most 240 dp converted to pixels and, when the source width is known,
            // at most four times that width. The height keeps the source aspect ratio, or is half
            // the width when either dimension is missing. For a 50 x 30 image with dpToPx(240)
            // returning 720, the width is min(200, 720) = 200 and the height 30 * 200 / 50 = 120,
            // using integer division.
            int maxWidthDp = Utils.dpToPx(240);
            if (imageWidth > 0){
                maxWidthDp = Math.min(imageWidth * 4, maxWidthDp);
            }
            int layoutImageWidth = maxWidthDp;
            int layoutImageHeight = layoutImageWidth / 2;
            if (imageWidth > 0 && imageHeight > 0) {
                layoutImageHeight = imageHeight * layoutImageWidth / imageWidth;
            }
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) viewBinding.imageViewImage.getLayoutParams();
            imageParams.width = layoutImageWidth;
            imageParams.height = layoutImageHeight;
            // The same width and height are then passed to Glide's override, so the bitmap is
            // decoded at the view's size, with a 30000 ms timeout and no transition animation.
            viewBinding.imageViewImage.setLayoutParams(imageParams);

            // Image load
            Glide.with(context)
                    .asBitmap()
                    .load(message.getFileInfo().getUrl())
                    .override(layoutImageWidth, layoutImageHeight)
                    .timeout(30000)
                    .dontAnimate()
                    .into(viewBinding.imageViewImage);

            // Upload progress
            if (currentMessage.getIsRead() != null && currentMessage.getIsRead().equals("2")) {
                // Same "2" upload state as the audio holder; here only the spinner is toggled and
                // the image stays visible.
                viewBinding.progressBarImageLoading.setVisibility(View.VISIBLE);
            } else {
                viewBinding.progressBarImageLoading.setVisibility(View.GONE);
            }

            // Message replied
            if (currentMessage.getReplyInfo() != null && currentMessage.getReplyInfo().getAuthorName() != null) {
                viewBinding.containerMessageReply.setVisibility(View.VISIBLE);
                viewBinding.textViewReplyAuthor.setText(currentMessage.getReplyInfo().getAuthorName());
                viewBinding.textViewReplyText.setText(currentMessage.getReplyInfo().getText());
                // Set the thumbnail, if present
                if (currentMessage.getReplyInfo().getImgUrl() != null) {
                    viewBinding.imageViewReplyThumb.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(currentMessage.getReplyInfo().getImgUrl())
                            .override(Utils.dpToPx(48))
                            .centerCrop()
                            .into(viewBinding.imageViewReplyThumb);
                } else {
                    viewBinding.imageViewReplyThumb.setVisibility(View.GONE);
                }
                if (currentMessage.getDirection().equals("in")) {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#599FD8"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#3A8CCF"));
                } else {
                    viewBinding.viewMessageReplyDivider.setBackgroundColor(Color.parseColor("#6EB969"));
                    viewBinding.textViewReplyAuthor.setTextColor(Color.parseColor("#55AB4F"));
                }
            } else {
                viewBinding.containerMessageReply.setVisibility(View.GONE);
            }

            // Replied message overlay
            viewBinding.repliedOverlay.setVisibility(View.GONE);
            // Same one-shot replied blink as the other holders.
            if (currentMessage.getMessageId().equals(repliedMessageID)) {
                repliedMessageID = null;
                blinkOverlay(viewBinding.repliedOverlay);
            }
        }

        /**
         * Opens the fullscreen viewer with the file URL in the "key_image_url" extra. During
         * selection the tap unselects instead.
         */
        void openImageFullscreen() {
            if (selectedMessageID == null) {
                if (message != null && message.getFileInfo() != null) {
                    Intent intent = new Intent(context, ActivityFullscreenImage.class);
                    intent.putExtra("key_image_url", message.getFileInfo().getUrl());
                    context.startActivity(intent);
                }
            } else if (messageOptionsListener != null) {
                messageOptionsListener.unselect();
            }
        }

        void clickOnReply() {
            if (selectedMessageID == null && message != null && message.getReplyInfo() != null) {
                scrollToRepliedMessage(message.getReplyInfo().getId());
            } else if (selectedMessageID != null && messageOptionsListener != null) {
                messageOptionsListener.unselect();
            }
        }
    }

    /**
     * Special offer view holder
     */
    public class ViewHolderSpecialOffer extends RecyclerView.ViewHolder {

        /**
         * Holder for special offer rows. Incoming offers show an order button and an expiry line,
         * and outgoing offers hide both.
         */
        private final ItemViewSpecialOfferBinding viewBinding;
        private Message message;
        public View swipeableView; // in this view subtree swipe interactions will be detected

        ViewHolderSpecialOffer(ItemViewSpecialOfferBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            swipeableView = viewBinding.containerOffer;
        }

        @SuppressLint("SetTextI18n")
        void bind(final Message currentMessage, int position) {
            viewBinding.buttonOrderNow.setOnClickListener(v -> orderSpecOffer());

            message = currentMessage;

            // The unread banner below uses getAdapterPosition(), while the date header uses the
            // position passed to bind.
            DateTime messageDate = TimeUtils.applyCustomTimezone(currentMessage.getDate());

            // Unread indicator
            if (getAdapterPosition() == 0 && currentMessage.getDirection().equals("in")
                    && currentMessage.getIsRead().equals("0") ) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else if (getAdapterPosition() != 0 && currentMessage.getDirection().equals("in")
                    && currentMessage.getIsRead().equals("0") &&
                    !messages.get(getAdapterPosition() - 1).getIsRead().equals("0")) {
                viewBinding.textViewUnreadMessages.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewUnreadMessages.setVisibility(View.GONE);
            }

            // Date header
            if (!TimeUtils.isDateToday(messageDate)) {
                viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                viewBinding.textViewGeneralDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                if (position != 0 && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.textViewGeneralDate.setVisibility(View.GONE);
            } else if (TimeUtils.isDateToday(messageDate)) {
                viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                viewBinding.textViewGeneralDate.setText(R.string.today);
                if (!(position == 0) && (position <= messages.size() - 1) && TimeUtils.isDatesEquals(messageDate, TimeUtils.applyCustomTimezone(messages.get(position - 1).getDate())))
                    viewBinding.textViewGeneralDate.setVisibility(View.GONE);
            } else if (messages.size() == 1 && !TimeUtils.isDateToday(messageDate)) {
                viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                viewBinding.textViewGeneralDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
            }


            // Message container
            LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) viewBinding.cardViewMessageContainer.getLayoutParams();
            // As in the other holders, every layout property is set in both branches so a recycled
            // holder takes nothing over from its previous message.
            if (currentMessage.getDirection().equals("in")) {
                // in message
                viewBinding.containerOffer.setGravity(Gravity.START);
                cardViewParams.setMarginStart(0);
                cardViewParams.setMarginEnd(Utils.dpToPx(context, 32));
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);
                viewBinding.containerOfferData.setBackgroundResource(R.drawable.background_offer_white);
                viewBinding.textViewMessageTime.setTextColor(Color.parseColor("#757575"));

                //order
                viewBinding.textViewOfferExpires.setVisibility(View.VISIBLE);
                viewBinding.buttonOrderNow.setVisibility(View.VISIBLE);

                // Expiry date
                if (message.getSpecOfferInfo().getExpiredDate() != null) {
                    // The Joda pattern quotes its literal words, so the text reads "Offer expires
                    // on" followed by day, short month and time. With no expiry date, the line
                    // made visible above is hidden again.
                    viewBinding.textViewOfferExpires.setVisibility(View.VISIBLE);
                    DateTime expiredDate = TimeUtils.applyCustomTimezone(message.getSpecOfferInfo().getExpiredDate());
                    viewBinding.textViewOfferExpires.setText(TimeUtils.getStrTimeForPattern(expiredDate, "'Offer expires on 'dd MMM 'at' HH:mm"));
                } else {
                    viewBinding.textViewOfferExpires.setVisibility(View.GONE);
                }
            } else {
                // out message
                viewBinding.containerOffer.setGravity(Gravity.END);
                cardViewParams.setMarginStart(Utils.dpToPx(context, 32));
                cardViewParams.setMarginEnd(0);
                viewBinding.cardViewMessageContainer.setLayoutParams(cardViewParams);

                viewBinding.containerOfferData.setBackgroundResource(R.drawable.background_offer_green);
                viewBinding.textViewMessageTime.setTextColor(Color.parseColor("#65B05B"));

                // Both views have to be hidden explicitly because a recycled holder may have shown
                // an incoming offer.
                viewBinding.textViewOfferExpires.setVisibility(View.GONE);
                //Order
                viewBinding.buttonOrderNow.setVisibility(View.GONE);
            }

            // Time
            DateTime date = TimeUtils.applyCustomTimezone(currentMessage.getDate());
            // Offer rows show only HH:mm, with no "edited " prefix and no status icon. Below,
            // custom offer text is used when it is non-empty; otherwise a sentence is built from
            // the minimum clicks and the price, so 500 and 0.45 give "500 clicks at only $0.45 per
            // click!".
            String time = TimeUtils.getStrTimeForPattern(date, "HH:mm");
            viewBinding.textViewMessageTime.setText(time);

            // Bid
            if (message.getSpecOfferInfo().getText() != null && ! message.getSpecOfferInfo().getText().isEmpty())
                viewBinding.textViewOfferValue.setText(message.getSpecOfferInfo().getText());
            else
                viewBinding.textViewOfferValue.setText(message.getSpecOfferInfo().getClicksMin() + " clicks at only $" +
                        message.getSpecOfferInfo().getPrice() + " per click!");

            // Selected message overlay
            if (currentMessage.getMessageId().equals(selectedMessageID)) {
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Message long click action handler
            View.OnLongClickListener messageLongClickListener = v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.notifyMessageSelected(getAdapterPosition());
                }
                return true;
            };
            // Only the root gets the long-press listener in this holder.
            viewBinding.getRoot().setOnLongClickListener(messageLongClickListener);

            // Message click action handler
            viewBinding.getRoot().setOnClickListener(v -> {
                if (messageOptionsListener != null){
                    messageOptionsListener.unselect();
                }
            });

            // Replied message overlay
            viewBinding.repliedOverlay.setVisibility(View.GONE);
            if (currentMessage.getMessageId().equals(repliedMessageID)) {
                // Same one-shot replied blink as the other holders.
                repliedMessageID = null;
                blinkOverlay(viewBinding.repliedOverlay);
            }
        }

        /**
         * Opens the profile screen with extras carrying the partner ID, the source "SpecialOffer"
         * and the offer UID.
         */
        void orderSpecOffer() {
            Intent specOfferIntent = new Intent(context, ActivityProfile.class);
            specOfferIntent.putExtra("UserID", message.getPartnerID());
            specOfferIntent.putExtra("Source", "SpecialOffer");
            specOfferIntent.putExtra("UidSO", message.getSpecOfferInfo().getUid());
            context.startActivity(specOfferIntent);
        }
    }

    /**
     * Shows the overlay and fades it from full to zero opacity over 1000 ms. The end listener sets
     * it to GONE because fillAfter is not set, so without that step the view would snap back to
     * full opacity when the animation ends.
     */
    private void blinkOverlay(View overlay) {
        overlay.setVisibility(View.VISIBLE);
        final AlphaAnimation fadeInOut = new AlphaAnimation(1, 0);
        fadeInOut.setDuration(1000);
        fadeInOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        overlay.startAnimation(fadeInOut);
    }

    // pads the text with non-breaking spaces to leave room for the time and status
    private String getTextToFitDate(Message currentMessage) {
        // Eight non-breaking spaces are added for every message, five more for outgoing messages,
        // which carry a status icon, and eight more for edited ones, whose time has the "edited "
        // prefix. An edited outgoing "Hi" becomes "Hi" followed by 21 of them. The spaces are
        // non-breaking because the HTML rendering would collapse ordinary trailing whitespace.
        StringBuilder tempString = new StringBuilder();
        tempString.append(currentMessage.getMessageText());
        tempString.append("\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0");
        if (currentMessage.getDirection().equals("out")) {
            tempString.append("\u00a0\u00a0\u00a0\u00a0\u00a0");
        }
        if (currentMessage.getUpdateDate() != null) {
            tempString.append("\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0");
        }
        return tempString.toString();
    }
}
