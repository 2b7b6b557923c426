/*
 * Lists the users of the follow status page by page and runs friendship actions on their rows.
 * tryAgain resets page to 1 and reloads; it runs on each resume, on swipe refresh and from the Try
 * again button, while load-more advances page first. Page 1 replaces the adapter's data, updates
 * the empty view and reports this tab's counter and unseen ids to the listener; later pages are
 * only appended. Row buttons reach act, which sends one request, then removes the row or changes
 * its buttons and asks the listener to refresh every tab counter.
 */
package com.ixnotor.udimiapp.friends.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentFollowBinding;
import com.ixnotor.udimiapp.friends.UpdateFriendsDataListener;
import com.ixnotor.udimiapp.friends.list.AdapterFriends;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyFriendStatus;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.friends.network.response.FriendsListItem;
import com.ixnotor.udimiapp.friends.network.response.ResponseFriendsList;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "I follow" tab: the users the user sent a friend request to (status "follow"), a page at a
 * time, with the row actions of AdapterFriends. Tab index 1 of ActivityFriends.
 */
public class FragmentFollow extends Fragment implements FriendActionsListener {

    private FragmentFollowBinding viewBinding;
    private AdapterFriends adapterFollow;
    /**
     * The page last asked for; network callbacks compare against it to drop stale load-more
     * replies.
     */
    private int page = 1;
    private ApiInterfaceFriends apiInterfaceFriends;
    private UpdateFriendsDataListener updateFriendsDataListener;

    /**
     * Leaves the listener null; onAttach then supplies it from the host when the host implements
     * the interface.
     */
    public FragmentFollow() {
    }

    public FragmentFollow(UpdateFriendsDataListener updateFriendsDataListener) {
        this.updateFriendsDataListener = updateFriendsDataListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rebuilt by the system with the empty constructor, the fragment takes its screen as the listener.
        if (context instanceof UpdateFriendsDataListener) updateFriendsDataListener = (UpdateFriendsDataListener) context;
    }

    void tryAgain() {
        page = 1;
        viewBinding.errorContainer.setVisibility(View.GONE);
        getFriendsList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFollowBinding.inflate(inflater, container, false);
        viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());
        apiInterfaceFriends = ApiClient.getClient(requireContext(), i -> {}).create(ApiInterfaceFriends.class);
        adapterFollow = new AdapterFriends(requireContext());
        // The page is advanced before the request, so each reply is appended as page 2, 3 and so
        // on.
        adapterFollow.setOnLoadMoreListener(() -> {
            page++;
            getFriendsList();
        });
        adapterFollow.setFriendActionsListener(this);
        viewBinding.listFollow.setAdapter(adapterFollow);
        viewBinding.swipeRefresh.setOnRefreshListener(this::tryAgain);
        return viewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, not only the first time the tab is shown, so the
        // list and the tab counter are refreshed.
        tryAgain();
    }

    private void getFriendsList() {
        viewBinding.progressBarFollow.setVisibility(View.VISIBLE);
        // The status string selects which list the server returns; this tab always asks for
        // follow.
        BodyFriendStatus body = new BodyFriendStatus("follow");
        body.setPage(page);
        // Captured so the callback knows which page it answers. For example, load-more sends page
        // 3 and a refresh then sets page to 1; the page 3 reply has requestPage 3 > page 1 and is
        // ignored.
        final int requestPage = page;
        apiInterfaceFriends.getFriendsList(body).enqueue(new Callback<ResponseFriendsList>() {
            @Override
            public void onResponse(@NonNull Call<ResponseFriendsList> call, @NonNull Response<ResponseFriendsList> response) {
                // A load-more response that arrives after the page was reset to 1 is dropped.
                if (requestPage > page) return;
                viewBinding.progressBarFollow.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                ResponseFriendsList res = response.body();
                // A reply counts as success only with a body, a data list and an error object
                // whose code is 0; a body without the error object is still treated as a failure.
                if (res == null || res.getData() == null || res.getError() == null || res.getError().getErrorCode() != 0) {
                    showError(res != null && res.getError() != null ? res.getError().getErrorMessage() : null);
                    return;
                }
                int total = res.getMeta() != null ? res.getMeta().getTotalCnt() : 0;
                adapterFollow.setTotalCnt(total);
                // Later pages are appended and skip the empty view and counter updates, which only
                // page 1 drives.
                if (requestPage > 1) {
                    adapterFollow.addData(res.getData());
                    return;
                }
                adapterFollow.setData(res.getData());
                boolean empty = adapterFollow.getItemCount() == 0;
                viewBinding.textViewEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                viewBinding.listFollow.setVisibility(empty ? View.GONE : View.VISIBLE);
                int unread = 0;
                // Only page 1's items are counted: if 3 of its 20 rows are unseen, the tab gets
                // changedCount 3 whatever the later pages hold.
                for (FriendsListItem item : res.getData()) if (!item.isRead()) unread++;
                if (updateFriendsDataListener != null) {
                    updateFriendsDataListener.updateTabCount(1, total, unread);
                    ArrayList<String> ids = adapterFollow.getUnreadIDS();
                    // markRead is called only when there is at least one id, so the host never
                    // gets an empty list.
                    if (ids.size() > 0) updateFriendsDataListener.markRead(ids);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseFriendsList> call, @NonNull Throwable t) {
                // Network failures carry no server message, so the error panel shows without text.
                showError(null);
            }
        });
    }

    /** Runs one friendship action; on success the row goes (or, for decline, only its buttons change). */
    private void act(Call<ResponseWithError> call, String userID, boolean removeRow) {
        viewBinding.progressBarFollow.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollow.setVisibility(View.GONE);
                ResponseWithError res = response.body();
                if (res != null && res.getError() != null && res.getError().getErrorCode() == 0) {
                    if (!removeRow) adapterFollow.changeFriendButtons(userID);
                    else if (adapterFollow.removeFriendFromList(userID) == 0) viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
                    // All tab counters are refreshed after every successful action, not only this
                    // tab's.
                    if (updateFriendsDataListener != null) updateFriendsDataListener.updateTabCounts();
                } else if (getContext() != null) {
                    // Uses the server's message when there is one and falls back to the generic
                    // network error string.
                    showToast(res != null && res.getError() != null && res.getError().getErrorMessage() != null ? res.getError().getErrorMessage() : getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                viewBinding.progressBarFollow.setVisibility(View.GONE);
                if (getContext() != null) showToast(getString(R.string.volley_error));
            }
        });
    }

    @Override
    public void addFriend(String userID) {
        act(apiInterfaceFriends.addFriend(new BodyUserID(userID)), userID, true);
    }

    @Override
    public void cancelFriendReq(String userID) {
        act(apiInterfaceFriends.cancelFriendRequest(new BodyUserID(userID)), userID, true);
    }

    @Override
    public void acceptFriendship(String userID) {
        act(apiInterfaceFriends.acceptFriendship(new BodyUserID(userID)), userID, true);
    }

    @Override
    public void declineFriendship(String userID) {
        // Decline is the one action that keeps the row; the adapter only swaps its buttons.
        act(apiInterfaceFriends.declineFriendship(new BodyUserID(userID)), userID, false);
    }

    @Override
    public void unfriend(String userID) {
        act(apiInterfaceFriends.unfriend(new BodyUserID(userID)), userID, true);
    }

    private void showError(String errorMessage) {
        viewBinding.progressBarFollow.setVisibility(View.GONE);
        viewBinding.swipeRefresh.setRefreshing(false);
        // The error panel appears only over an empty list; when a load-more fails with rows
        // already shown, the spinners stop and the rows stay.
        boolean none = adapterFollow.getItemCount() == 0;
        viewBinding.errorContainer.setVisibility(none ? View.VISIBLE : View.GONE);
        viewBinding.listFollow.setVisibility(none ? View.GONE : View.VISIBLE);
        // The message line shows only when the panel does and a message exists; when there is no
        // message its text is cleared.
        viewBinding.textViewErrorMessage.setVisibility(none && errorMessage != null ? View.VISIBLE : View.GONE);
        viewBinding.textViewErrorMessage.setText(errorMessage != null ? errorMessage : "");
    }

    private void showToast(String message) {
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
