/*
 * Backs the user search results with a list the adapter owns. setUsers appends a page of matches,
 * clearUsers empties it, and each change refreshes the whole list. Each row shows the user's name
 * and avatar with a placeholder. A tap opens the chat through the same "PartnerID" extra the
 * conversations list uses.
 */
package com.ixnotor.udimiapp.chat.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.chat.network.response.IxnotorUserShort;
import com.ixnotor.udimiapp.databinding.ItemSearchUserBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Users found by the search; a tap opens the chat with the user.
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.UserViewHolder> {
    private final Context context;
    private final ArrayList<IxnotorUserShort> users = new ArrayList<>();

    public SearchUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending lets later pages extend the results; new results must be preceded by clearUsers or
     * old hits stay.
     */
    public void setUsers(List<IxnotorUserShort> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public void clearUsers() {
        users.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(ItemSearchUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        IxnotorUserShort user = users.get(position);
        holder.binding.tvSearchUserPartner.setText(user.getUserName());
        // Glide is bound to the given context, so loads follow that context's lifecycle.
        Glide.with(context).load(user.getAvatar()).placeholder(R.drawable.ud_avatar_placeholder).into(holder.binding.rivSearchUserAvatar);
        // The context must be an Activity, since starting an activity from another context without
        // a new-task flag fails.
        holder.binding.getRoot().setOnClickListener(v -> context.startActivity(new Intent(context, ActivityMessages.class).putExtra("PartnerID", user.getIdPartner())));
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final ItemSearchUserBinding binding;

        UserViewHolder(ItemSearchUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
