/*
 * Lists WTS newsletter items in the solo deal row layout, reusing ViewHolderSoloDeal to bind each
 * item together with the adapter's context.
 */
package com.ixnotor.udimiapp.newsletters.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemViewSoloDealBinding;
import com.ixnotor.udimiapp.newsletters.network.response.WtsNewsletterItem;
import com.ixnotor.udimiapp.solodeals.list.ViewHolderSoloDeal;

import java.util.ArrayList;

public class AdapterWts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<WtsNewsletterItem> wtsNewsletterItems;

    public AdapterWts(Context context, ArrayList<WtsNewsletterItem> wtsNewsletterItems) {
        this.context = context;
        this.wtsNewsletterItems = wtsNewsletterItems;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderSoloDeal(ItemViewSoloDealBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderSoloDeal) {
            ((ViewHolderSoloDeal) holder).bind(wtsNewsletterItems.get(position), context);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty. The list is held by reference, so outside changes
        // appear only after the caller notifies the adapter.
        return wtsNewsletterItems != null ? wtsNewsletterItems.size() : 0;
    }

}
