/*
 * Shows friend entries in a RecyclerView as cards with an avatar, name, friend count, optional
 * note and action buttons picked from each item's button strings. The adapter keeps the loaded
 * list and a total count, and a scroll listener asks the OnLoadMoreListener for the next page once
 * the list end is visible and fewer items are loaded than the total. isLoading blocks repeat
 * requests until addData appends a page. Button taps pass the entry's user ID to
 * FriendActionsListener, and tapping the card content opens the profile screen.
 */
package com.ixnotor.udimiapp.friends.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewFriendBinding;
import com.ixnotor.udimiapp.friends.network.response.FriendsListItem;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterFriends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once at construction and only cleared or appended afterwards, so it is never reassigned
     * to null.
     */
    private ArrayList<FriendsListItem> friends = new ArrayList<>();
    private Context context;

    /**
     * Set when a load-more request fires and cleared only by addData, so no further request fires
     * until a page is appended.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Compared with friends.size() to decide whether more pages remain; while it stays 0,
     * load-more never fires.
     */
    private int totalCnt;

    private FriendActionsListener friendActionsListener;

    public AdapterFriends(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list but leaves isLoading and totalCnt unchanged, so callers set the
     * total separately.
     */
    public void setData(List<FriendsListItem> friendsList) {
        friends.clear();
        friends.addAll(friendsList);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page and clears isLoading so scrolling can request the page after it.
     */
    public void addData(ArrayList<FriendsListItem> friendsList) {
        friends.addAll(friendsList);
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Gathers the IDs of entries whose isRead is false, in list order; returns an empty list when
     * every entry is read.
     */
    public ArrayList<String> getUnreadIDS() {
        ArrayList<String> ids = new ArrayList<>();
        if (friends != null) {
            for (FriendsListItem item : friends) {
                if (!item.isRead()) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Removes only the first entry whose user ID matches and lowers totalCnt with it, so the
     * loaded-versus-total check stays aligned. It returns the remaining size: with 3 entries and a
     * match, it returns 2; without a match, nothing changes and it returns 3.
     */
    public int removeFriendFromList(String userID) {
        for (int i = 0; friends.size() > i; i++) {
            if (friends.get(i).getUser().getUserID().equals(userID)) {
                friends.remove(i);
                totalCnt--;
                notifyDataSetChanged();
                break;
            }
        }
        return getItemCount();
    }

    /**
     * Gives the first matching entry a single "add" button, and notifyItemChanged rebinds just
     * that row so only the add button shows.
     */
    public void changeFriendButtons(String userID) {
        for (int i = 0; friends.size() > i; i++) {
            if (friends.get(i).getUser().getUserID().equals(userID)) {
                ArrayList<String> buttons = new ArrayList<>();
                buttons.add("add");
                friends.get(i).setButtons(buttons);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setFriendActionsListener(FriendActionsListener friendActionsListener) {
        this.friendActionsListener = friendActionsListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException when the adapter is attached.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null && friends != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Example: 5 visible children, first visible at 15 and 20 laid-out items gives
                    // 20 >= 20, which fires if, say, 20 loaded < 45 total. The
                    // firstVisibleItemPosition >= 0 check skips the -1 returned when nothing is
                    // laid out.
                    if (!isLoading && friends.size() < totalCnt && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                        // Set after the call so later scroll events don't send the same request
                        // again.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return new ViewHolderFriend(ItemViewFriendBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is a ViewHolderFriend.
        if (holder instanceof ViewHolderFriend) {
            ((ViewHolderFriend) holder).bind(friends.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    class ViewHolderFriend extends RecyclerView.ViewHolder {
        private final ItemViewFriendBinding viewBinding;
        /**
         * Keeps the entry bound most recently so openProfile uses the current row after the holder
         * is recycled.
         */
        private FriendsListItem friendsListItem;

        ViewHolderFriend(ItemViewFriendBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(FriendsListItem friendsListItem) {
            viewBinding.containerContent.setOnClickListener(v -> openProfile());
            this.friendsListItem = friendsListItem;
            if (friendsListItem.isRead() || friendsListItem.isFade())
                ((MaterialCardView) itemView).setStrokeColor(Color.parseColor("#80777777"));
            else
                ((MaterialCardView) itemView).setStrokeColor(Color.parseColor("#c44512"));
            TextDrawable drawable = Utils.getTextDrawable(friendsListItem.getUser().getPersonFullname(), 50, 18);
            // Cancels any Glide load still pending from this holder's previous row, then shows the
            // letter drawable, which also serves as the placeholder.
            Glide.with(context).clear(viewBinding.imageViewAvatar);
            viewBinding.imageViewAvatar.setImageDrawable(drawable);
            // With no avatar only the letter drawable shows; otherwise the image is loaded at 50dp
            // converted to pixels.
            if (friendsListItem.getUser().getPersonAvatar() != null) {
                int size = Utils.dpToPx(50);
                Glide.with(context)
                        .load(friendsListItem.getUser().getPersonAvatar())
                        .apply(new RequestOptions().override(size))
                        .placeholder(drawable)
                        .into(viewBinding.imageViewAvatar);
            }
            // The online indicator shows only when the value is exactly 1.
            if (friendsListItem.getUser().getPersonIsOnline() == 1) {
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.onlineView.setVisibility(View.GONE);
            }
            if (friendsListItem.getUser().getPersonIsOnline() == 1) {
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.onlineView.setVisibility(View.GONE);
            }
            viewBinding.textViewUserName.setText(friendsListItem.getUser().getPersonFullname());
            // The friend count picks the plural form and also fills the format argument.
            String frCnt = context.getResources().getQuantityString(R.plurals.friends_count, friendsListItem.getUser().getCntFriends(), friendsListItem.getUser().getCntFriends());
            viewBinding.textViewFriendCount.setText(frCnt);
            // The note is hidden when it is null or empty.
            if (friendsListItem.getNote() != null && !friendsListItem.getNote().isEmpty()) {
                viewBinding.textViewNote.setVisibility(View.VISIBLE);
                viewBinding.textViewNote.setText(friendsListItem.getNote());
            } else {
                viewBinding.textViewNote.setVisibility(View.GONE);
            }
            // All buttons are hidden first because the holder is reused; the loop below shows only
            // the ones this entry lists.
            viewBinding.buttonAdd.setVisibility(View.GONE);
            viewBinding.buttonCancel.setVisibility(View.GONE);
            viewBinding.buttonAccept.setVisibility(View.GONE);
            viewBinding.buttonDecline.setVisibility(View.GONE);
            viewBinding.buttonUnfriend.setVisibility(View.GONE);
            // Each listener reads the user ID from the entry passed to this bind, not from a later
            // one.
            viewBinding.buttonAdd.setOnClickListener(v -> {
                if (friendActionsListener != null)
                    friendActionsListener.addFriend(friendsListItem.getUser().getUserID());
            });
            viewBinding.buttonCancel.setOnClickListener(v -> {
                if (friendActionsListener != null)
                    friendActionsListener.cancelFriendReq(friendsListItem.getUser().getUserID());
            });
            viewBinding.buttonAccept.setOnClickListener(v -> {
                if (friendActionsListener != null)
                    friendActionsListener.acceptFriendship(friendsListItem.getUser().getUserID());
            });
            viewBinding.buttonDecline.setOnClickListener(v -> {
                if (friendActionsListener != null)
                    friendActionsListener.declineFriendship(friendsListItem.getUser().getUserID());
            });
            viewBinding.buttonUnfriend.setOnClickListener(v -> {
                if (friendActionsListener != null)
                    friendActionsListener.unfriend(friendsListItem.getUser().getUserID());
            });
            // getButtons must not be null. Unknown strings show nothing and duplicates do no harm.
            for (String button : friendsListItem.getButtons()) {
                bindButtonToView(button);
            }

            // Faded entries draw at 70% opacity, and others are reset to full opacity since the
            // view is reused.
            if (friendsListItem.isFade())
                itemView.setAlpha(0.7f);
            else
                itemView.setAlpha(1f);
        }

        void bindButtonToView(String button) {
            // The switch has no default branch, so button names it does not match leave every
            // button hidden.
            switch (button) {
                case "add":
                    viewBinding.buttonAdd.setVisibility(View.VISIBLE);
                    break;
                case "cancel":
                    viewBinding.buttonCancel.setVisibility(View.VISIBLE);
                    break;
                case "accept":
                    viewBinding.buttonAccept.setVisibility(View.VISIBLE);
                    break;
                case "decline":
                    viewBinding.buttonDecline.setVisibility(View.VISIBLE);
                    break;
                case "unfriend":
                    viewBinding.buttonUnfriend.setVisibility(View.VISIBLE);
                    break;
            }
        }

        void openProfile() {
            // Does nothing if the holder was never bound.
            if (friendsListItem != null) {
                Intent intent = new Intent(context, ActivityProfile.class);
                // The profile screen receives the user ID and a source marker of "Friends".
                intent.putExtra("UserID", friendsListItem.getUser().getUserID());
                intent.putExtra("Source", "Friends");
                context.startActivity(intent);
            }
        }
    }
}
