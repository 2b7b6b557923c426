/*
 * Binds each SupportPage's name into a row, and on a tap starts the article screen with the page's
 * URL and name as extras. It reuses SupportTutorialsAdapter's ViewHolder and row layout, so both
 * lists look alike, and a change to that holder affects both.
 */
package com.ixnotor.udimiapp.support.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemSupportTutorialBinding;
import com.ixnotor.udimiapp.support.ActivitySupportPage;
import com.ixnotor.udimiapp.support.network.response.SupportPage;

import java.util.ArrayList;

/**
 * The articles of one help category; a tap opens the article (ActivitySupportPage).
 */
public class SupportSubTutorialsAdapter extends RecyclerView.Adapter<SupportTutorialsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SupportPage> pages;

    public SupportSubTutorialsAdapter(Context context, ArrayList<SupportPage> pages) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.pages = pages != null ? pages : new ArrayList<>();
    }

    @NonNull
    @Override
    public SupportTutorialsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SupportTutorialsAdapter.ViewHolder(ItemSupportTutorialBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SupportTutorialsAdapter.ViewHolder holder, int position) {
        SupportPage page = pages.get(position);
        holder.viewBinding.tvTutorialCategory.setText(page.getName());
        // The listener captures this row's page, and rebinding a recycled holder replaces it. The
        // keys key_url and key_title must match the ones ActivitySupportPage reads.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActivitySupportPage.class)
                .putExtra("key_url", page.getUrl()).putExtra("key_title", page.getName())));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
