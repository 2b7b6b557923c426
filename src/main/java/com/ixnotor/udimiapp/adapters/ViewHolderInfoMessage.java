/*
 * Holds an info message row built from its view binding. The constructor copies the swipe-related
 * views into public fields so other code can move and restyle them, and bind only sets the message
 * text.
 */
package com.ixnotor.udimiapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemViewInfoMessageBinding;

/** The info message row at the top of a list; SwipeToHideInfoMessageCallback swipes it away. */
public class ViewHolderInfoMessage extends RecyclerView.ViewHolder {
    public final View swipeAbleView;
    public final TextView textViewDismissRight;
    public final TextView textViewDismissLeft;
    public final AppCompatImageView imageViewHintRight;
    public final AppCompatImageView imageViewHintLeft;
    /**
     * Kept so bind can reach tvInfo, which has no public field.
     */
    private final ItemViewInfoMessageBinding viewBinding;

    public ViewHolderInfoMessage(ItemViewInfoMessageBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        swipeAbleView = viewBinding.clInfo;
        textViewDismissRight = viewBinding.tvDismissRight;
        textViewDismissLeft = viewBinding.tvDismissLeft;
        imageViewHintRight = viewBinding.ivHintRight;
        imageViewHintLeft = viewBinding.ivHintLeft;
    }

    /**
     * Only the message text changes; the dismiss texts and hint icons keep whatever state they
     * had.
     */
    public void bind(String message) {
        viewBinding.tvInfo.setText(message);
    }
}
