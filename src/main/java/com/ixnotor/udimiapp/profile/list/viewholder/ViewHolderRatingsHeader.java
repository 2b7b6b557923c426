package com.ixnotor.udimiapp.profile.list.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingsHeaderBinding;

/**
 * Header of the ratings list: a "buyer" mode lists what sellers said, any other what buyers said.
 */
public class ViewHolderRatingsHeader extends RecyclerView.ViewHolder {

    private final ItemViewProfileRatingsHeaderBinding viewBinding;

    public ViewHolderRatingsHeader(@NonNull ItemViewProfileRatingsHeaderBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public void bind(String ratingsMode) {
        viewBinding.textViewHeader.setText("buyer".equals(ratingsMode) ? R.string.ratings_from_sellers : R.string.ratings_from_buyers);
    }
}
