/*
 * Lists forum threads by name on a picking screen. Tapping a row returns that row's index to the
 * caller as the "position" extra with RESULT_OK and finishes the hosting activity. The list passed
 * to the constructor is held as given and is read each time the adapter counts or binds rows.
 */
package com.ixnotor.udimiapp.forum.list;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ItemViewForumThreadBinding;
import com.ixnotor.udimiapp.forum.network.response.ForumThread;

import java.util.ArrayList;

public class AdapterPickThread extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's own list rather than a copy, so changes to it show up at the next count
     * or bind.
     */
    private final ArrayList<ForumThread> threads;

    public AdapterPickThread(Context context, ArrayList<ForumThread> threads) {
        this.context = context;
        this.threads = threads;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderThread(ItemViewForumThreadBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderThread)
            ((ViewHolderThread) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return threads.size();
    }

    class ViewHolderThread extends RecyclerView.ViewHolder {

        private final ItemViewForumThreadBinding viewBinding;

        ViewHolderThread(ItemViewForumThreadBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        void bind(int position) {

            viewBinding.textViewItemTitle.setText(threads.get(position).getName());

            viewBinding.getRoot().setOnClickListener(view -> {
                Intent intent = new Intent();
                // The index refers to the list this adapter was given; AdapterForumPosts hands it
                // to ActivityForum.onChangeThread, and a result of -1 is reserved to mean nothing
                // was picked.
                intent.putExtra("position", position);
                ((BaseActivity) context).setResult(RESULT_OK, intent);
                ((BaseActivity) context).finish();
            });
        }
    }
}
