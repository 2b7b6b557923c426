/*
 * Binds each SupportCategory's name into a row, and on a tap starts ActivitySupportSubTutorials
 * with the whole category as the key_support_tutorial extra. Its ViewHolder, which wraps the row
 * binding, is also used by SupportSubTutorialsAdapter.
 */
package com.ixnotor.udimiapp.support.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemSupportTutorialBinding;
import com.ixnotor.udimiapp.support.ActivitySupportSubTutorials;
import com.ixnotor.udimiapp.support.network.response.SupportCategory;

import java.util.ArrayList;

/**
 * The help categories; a tap opens the category's articles. Shows the caller's list itself, so
 * the caller refills it and notifies.
 */
public class SupportTutorialsAdapter extends RecyclerView.Adapter<SupportTutorialsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SupportCategory> categories;

    public SupportTutorialsAdapter(Context context, ArrayList<SupportCategory> categories) {
        this.context = context;
        // The list is kept by reference, so the caller's changes appear after it notifies. It must
        // not be null, since getItemCount reads its size.
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSupportTutorialBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupportCategory category = categories.get(position);
        holder.viewBinding.tvTutorialCategory.setText(category.getName());
        // putExtra with an object means SupportCategory is Serializable or Parcelable, and the
        // next screen receives a copy rather than this instance.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, ActivitySupportSubTutorials.class).putExtra("key_support_tutorial", category)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible, so the sub-tutorial adapter in this package can set the row text.
         */
        final ItemSupportTutorialBinding viewBinding;

        public ViewHolder(ItemSupportTutorialBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
