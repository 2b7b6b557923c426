/*
 * Binds the shared ratings header layout to a fixed video ratings title; bind takes no mode, so
 * unlike the plain ratings header the text never varies.
 */
package com.ixnotor.udimiapp.profile.list.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingsHeaderBinding;

public class ViewHolderVideoRatingsHeader extends RecyclerView.ViewHolder {

    private final ItemViewProfileRatingsHeaderBinding viewBinding;

    public ViewHolderVideoRatingsHeader(@NonNull ItemViewProfileRatingsHeaderBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public void bind() {
        viewBinding.textViewHeader.setText(R.string.video_ratings);
    }
}
