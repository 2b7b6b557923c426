/*
 * Backs the conversations list with a list the adapter owns. setDialogs appends a page to it and
 * clearDialogs empties it, each followed by a full refresh. Binding fills partner, last message,
 * an outgoing marker, relative time, unread badge and avatar. Taps and long presses call back into
 * the hosting ActivityDialogs.
 */
package com.ixnotor.udimiapp.chat.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.chat.model.Dialog;
import com.ixnotor.udimiapp.databinding.ItemDialogBinding;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations: a tap opens the chat with the partner, a long press offers to delete it.
 */
public class DialogsAdapter extends RecyclerView.Adapter<DialogsAdapter.DialogViewHolder> {
    private final ActivityDialogs activity;
    private final ArrayList<Dialog> dialogs = new ArrayList<>();

    public DialogsAdapter(ActivityDialogs activity) {
        this.activity = activity;
    }

    /**
     * Returns the live backing list, not a copy; changes made through it skip the adapter's
     * notifications.
     */
    public List<Dialog> getDialogs() {
        return dialogs;
    }

    /**
     * Appends rather than replaces, so a reload must call clearDialogs first or rows repeat.
     */
    public void setDialogs(List<Dialog> dialogs) {
        this.dialogs.addAll(dialogs);
        notifyDataSetChanged();
    }

    public void clearDialogs() {
        dialogs.clear();
        notifyDataSetChanged();
    }

    /** The dialogs as they are stored in the cache: all read. */
    public List<Dialog> setZeroUnread() {
        // Zeroes each row's count in place without notifying, so shown badges keep old numbers
        // until the next bind.
        for (Dialog dialog : dialogs) dialog.setCountNew(0);
        return dialogs;
    }

    @Override
    public int getItemCount() {
        return dialogs.size();
    }

    @NonNull
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogViewHolder(ItemDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DialogViewHolder holder, int position) {
        Dialog dialog = dialogs.get(position);
        ItemDialogBinding b = holder.binding;
        b.tvDialogPartner.setText(dialog.getDialogPartner());
        b.tvDialogMessage.setText(dialog.getLastMessage());
        // Only the exact string "out" shows the marker; null or any other direction hides it.
        b.tvMessageDirection.setVisibility("out".equals(dialog.getLastDirection()) ? View.VISIBLE : View.GONE);
        // A null date blanks the time instead of reaching the formatter.
        b.tvDialogTime.setText(dialog.getLastMessageDate() == null ? "" : Utils.getRelTimeFromNow(dialog.getLastMessageDate()));
        b.tvDialogUnread.setText(String.valueOf(dialog.getCountNew()));
        // A count of zero or less hides the badge, though its text is still set.
        b.tvDialogUnread.setVisibility(dialog.getCountNew() > 0 ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(dialog.getDialogAvatar()).placeholder(R.drawable.ud_avatar_placeholder).into(b.rivDialogAvatar);
        // The partner id travels as the "PartnerID" extra.
        b.getRoot().setOnClickListener(v -> activity.startActivity(new Intent(activity, ActivityMessages.class).putExtra("PartnerID", dialog.getPartnerId())));
        // Returning true consumes the long press, so the tap listener does not fire as well.
        b.getRoot().setOnLongClickListener(v -> {
            activity.showDeleteHistoryDialog(dialog.getPartnerId());
            return true;
        });
    }

    static class DialogViewHolder extends RecyclerView.ViewHolder {
        final ItemDialogBinding binding;

        DialogViewHolder(ItemDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
