package com.ixnotor.udimiapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The loading row at the end of a list while the next page loads (item_view_load). */
public class ViewHolderLoad extends RecyclerView.ViewHolder {
    public ViewHolderLoad(View itemView) {
        super(itemView);
    }
}
