/*
 * Shows a paged list of friends whose status is "followed", using both the server and a local
 * database. On resume, an empty adapter is first filled from the database, and page 1 is always
 * requested from the server. The adapter's load-more callback requests further pages. Each
 * accepted server page replaces or extends the adapter, reports counts to the listener and is
 * written back to the database, where page 1 first clears the cached "followed" rows. The shared
 * page field links these steps, and row actions from the adapter call the server and then update
 * the row and the tab counts.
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
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.FragmentFollowingBinding;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's FriendActionsListener, so row buttons call the five action methods
 * below. All five share one pattern: show progress, send the user ID, update the row on success
 * and toast an error otherwise.
 */
public class FragmentFollowing extends Fragment implements FriendActionsListener {

    /**
     * Inflated in onCreateView and used by every callback to switch the progress bar, list, empty
     * text and error views.
     */
    private FragmentFollowingBinding viewBinding;
    private AdapterFriends adapterFollowing;
    /**
     * Page to request next, starting at 1. tryAgain and onResume reset it to 1, and the load-more
     * callback increments it before fetching.
     */
    private int page = 1;
    private ApiInterfaceFriends apiInterfaceFriends;
    private AppDatabase appDatabase;
    private UpdateFriendsDataListener updateFriendsDataListener;

    public FragmentFollowing() {
    }

    /**
     * The friend actions call this listener without a null check. A fragment built with the empty
     * constructor takes it from its activity in onAttach.
     */
    public FragmentFollowing(UpdateFriendsDataListener updateFriendsDataListener) {
        this.updateFriendsDataListener = updateFriendsDataListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rebuilt by the system with the empty constructor, the fragment takes its screen as the listener.
        if (context instanceof UpdateFriendsDataListener) updateFriendsDataListener = (UpdateFriendsDataListener) context;
    }

    /**
     * Restarts from page 1 and hides the error panel before the request. The Try again button and
     * pull-to-refresh both call this method.
     */
    void tryAgain() {
        page = 1;
        viewBinding.errorContainer.setVisibility(View.GONE);
        getFriendsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFollowingBinding.inflate(inflater, container, false);
        viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());
        // The database, API client and adapter all take the activity as context, so they are only
        // built while one is attached.
        if (getActivity() != null) {
            appDatabase = AppDatabase.getAppDatabase(getActivity());
            apiInterfaceFriends = ApiClient.getClient(getActivity(), i -> {}).create(ApiInterfaceFriends.class);
            initList();
        }
        // The refresh spinner is stopped either by a successful response or by showError.
        viewBinding.swipeRefresh.setOnRefreshListener(this::tryAgain);
        return viewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            page = 1;
            // With an empty adapter, cached rows are shown first and getLocalFriends then chains
            // to the server call. A filled adapter skips the cache and refreshes page 1 directly.
            if (adapterFollowing.getItemCount() == 0) {
                getLocalFriends();
            } else {
                getFriendsList();
            }
        }
    }

    private void initList() {
        if (getActivity() != null) {
            adapterFollowing = new AdapterFriends(getActivity());
            // Example: after page 1 is shown, scrolling to the end sets page to 2 and requests it.
            // The response is appended, because requestPage is greater than 1.
            adapterFollowing.setOnLoadMoreListener(() -> {
                page = page + 1;
                getFriendsList();
            });
            adapterFollowing.setFriendActionsListener(this);
            viewBinding.listFollowing.setAdapter(adapterFollowing);
        }
    }

    private void getLocalFriends() {
        appDatabase.friendsDao().getLocalFriends("followed")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<FriendsListItem>>() {
                    @Override
                    public void onSuccess(@NonNull List<FriendsListItem> friendsListItems) {
                        // An empty cache result leaves the adapter untouched, so the empty text is
                        // not shown until the server's page 1 arrives.
                        if (friendsListItems.size() > 0) {
                            adapterFollowing.setData(friendsListItems);
                            updateTab(friendsListItems.size(), friendsListItems);
                        }
                        getFriendsList();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed cache read is only logged, and the server request still runs,
                        // as it does on success.
                        e.printStackTrace();
                        getFriendsList();
                    }
                });
    }

    private void getFriendsList() {
        // The progress bar is hidden on an accepted response, or through showError on any rejected
        // or failed call.
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyFriendStatus bodyFriendStatus = new BodyFriendStatus("followed");
        bodyFriendStatus.setPage(page);
        // The page number is captured when the request is sent, because page may change before the
        // reply. Example: page 3 is in flight, then a refresh resets page to 1, so 3 > 1 and the
        // reply is dropped. A page 1 reply that arrives after page has moved on to 2 is still
        // applied.
        final int requestPage = page;
        apiInterfaceFriends.getFriendsList(bodyFriendStatus).enqueue(new Callback<ResponseFriendsList>() {
            @Override
            public void onResponse(@NonNull Call<ResponseFriendsList> call, @NonNull Response<ResponseFriendsList> response) {
                // A load-more response that arrives after the page was reset to 1 is dropped.
                if (requestPage > page) {
                    return;
                }
                // A response is accepted only if the HTTP call succeeded and the body has data,
                // has an error object, and that object's code is 0. Anything else goes to
                // showError.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    viewBinding.progressBarFollowing.setVisibility(View.GONE);
                    viewBinding.swipeRefresh.setRefreshing(false);
                    // If the meta block is missing, the total stays 0 and the adapter's total is
                    // not updated.
                    int totalCnt = 0;
                    if (response.body().getMeta() != null) {
                        totalCnt = response.body().getMeta().getTotalCnt();
                        adapterFollowing.setTotalCnt(totalCnt);
                    }
                    ArrayList<FriendsListItem> friendsListItems = response.body().getData();
                    int totalCount = totalCnt;
                    // Page 1 replaces the adapter contents and runs the one-time steps: empty/list
                    // visibility, tab counts, read marking and a cache rewrite. Later pages are
                    // only appended and added to the cache.
                    if (requestPage == 1) {
                        adapterFollowing.setData(friendsListItems);
                        manageUIs();
                        updateTab(totalCount, friendsListItems);
                        // Unread IDs are taken from the adapter after setData and passed to the
                        // listener. They are skipped when there are none or no listener is set.
                        if (adapterFollowing.getUnreadIDS().size() > 0 && updateFriendsDataListener != null) {
                            updateFriendsDataListener.markRead(adapterFollowing.getUnreadIDS());
                        }
                        addFriendsToLocalDb(friendsListItems, true);
                    } else if (requestPage > 1) {
                        adapterFollowing.addData(friendsListItems);
                        addFriendsToLocalDb(friendsListItems, false);
                    }
                } else {
                    // The server's own error message is shown when present. Otherwise showError
                    // gets null, which hides the message text.
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseFriendsList> call, @NonNull Throwable t) {
                // Network failures use the same path as rejected responses, so the list is kept if
                // it already has rows.
                showError(null);
            }
        });
    }

    private void manageUIs() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        // Only page 1 results call this method, so appended pages never change the empty/list
        // visibility.
        if (adapterFollowing.getItemCount() > 0) {
            viewBinding.listFollowing.setVisibility(View.VISIBLE);
            viewBinding.textViewEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
            viewBinding.listFollowing.setVisibility(View.GONE);
        }
    }

    /**
     * Counts unread rows in the given list and sends that count with the total and the fixed first
     * argument 2. Example: 3 items, 1 of them read, give unreadCnt 2. The cache path passes the
     * list size as the total, while the server path passes the meta total.
     */
    private void updateTab(int totalCount, List<FriendsListItem> friendsListItems) {
        int unreadCnt = 0;
        for (FriendsListItem listItem : friendsListItems) {
            if (!listItem.isRead()) {
                unreadCnt = unreadCnt + 1;
            }
        }
        if (updateFriendsDataListener != null) {
            updateFriendsDataListener.updateTabCount(2, totalCount, unreadCnt);
        }
    }

    /**
     * Writes on a new plain thread, so the network callback is not blocked. Any exception is
     * printed and the cache keeps whatever was written before it.
     */
    private void addFriendsToLocalDb(ArrayList<FriendsListItem> dataItems, boolean firstPage) {
        new Thread(() -> {
            try {
                // Each item's status is set to "followed" so that getLocalFriends("followed")
                // finds it later.
                for (FriendsListItem friendsListItem : dataItems) {
                    friendsListItem.setStatus("followed");
                }
                // Only page 1 clears the "followed" rows, so after pages 1 and 2 the cache holds
                // both pages instead of only the last one.
                if (firstPage) {
                    appDatabase.friendsDao().clearFriendsTable("followed");
                }
                appDatabase.friendsDao().insertFriends(dataItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void addFriend(String userID) {
        // The progress bar covers the whole list while the request runs, and it is hidden in both
        // callbacks.
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyUserID bodyUserID = new BodyUserID(userID);
        apiInterfaceFriends.addFriend(bodyUserID).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // The row is removed only after the server confirms. When the adapter's result
                    // is 0, the empty text is shown, but the list view is not hidden.
                    if (adapterFollowing.removeFriendFromList(userID) == 0) {
                        viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
                    }
                    updateFriendsDataListener.updateTabCounts();
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        // When no server message is given, the generic network error string is
                        // toasted.
                        showToast(R.string.volley_error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                // On failure the list is left unchanged, and only the progress bar and a toast
                // respond.
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void cancelFriendReq(String userID) {
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyUserID bodyUserID = new BodyUserID(userID);
        apiInterfaceFriends.cancelFriendRequest(bodyUserID).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (adapterFollowing.removeFriendFromList(userID) == 0) {
                        viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
                    }
                    updateFriendsDataListener.updateTabCounts();
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        showToast(R.string.volley_error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void acceptFriendship(String userID) {
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyUserID bodyUserID = new BodyUserID(userID);
        apiInterfaceFriends.acceptFriendship(bodyUserID).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                // Accepting also removes the row, the same as adding, cancelling and unfriending.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (adapterFollowing.removeFriendFromList(userID) == 0) {
                        viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
                    }
                    updateFriendsDataListener.updateTabCounts();
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        showToast(R.string.volley_error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void declineFriendship(String userID) {
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyUserID bodyUserID = new BodyUserID(userID);
        apiInterfaceFriends.declineFriendship(bodyUserID).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // Unlike the other actions, declining keeps the row and asks the adapter to
                    // change that user's buttons.
                    adapterFollowing.changeFriendButtons(userID);
                    updateFriendsDataListener.updateTabCounts();
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        showToast(R.string.volley_error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void unfriend(String userID) {
        viewBinding.progressBarFollowing.setVisibility(View.VISIBLE);
        BodyUserID bodyUserID = new BodyUserID(userID);
        apiInterfaceFriends.unfriend(bodyUserID).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (adapterFollowing.removeFriendFromList(userID) == 0) {
                        viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
                    }
                    // Tab counts are refreshed through the listener after every successful action.
                    updateFriendsDataListener.updateTabCounts();
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        showToast(R.string.volley_error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                viewBinding.progressBarFollowing.setVisibility(View.GONE);
                showToast(R.string.volley_error);
            }
        });
    }

    /**
     * Used for both page and refresh errors. It always stops the progress bar and the refresh
     * spinner.
     */
    private void showError(String errorMessage) {
        viewBinding.progressBarFollowing.setVisibility(View.GONE);
        viewBinding.swipeRefresh.setRefreshing(false);
        // The error panel replaces the list only when the adapter is empty. With rows present, the
        // list stays visible and any old message text is cleared.
        if (adapterFollowing.getItemCount() == 0) {
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
            viewBinding.listFollowing.setVisibility(View.GONE);
            if (errorMessage == null) {
                viewBinding.textViewErrorMessage.setVisibility(View.GONE);
                viewBinding.textViewErrorMessage.setText("");
            } else {
                viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
                viewBinding.textViewErrorMessage.setText(errorMessage);
            }
        } else {
            viewBinding.errorContainer.setVisibility(View.GONE);
            viewBinding.listFollowing.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
            viewBinding.textViewErrorMessage.setText("");
        }
    }

    /**
     * getString needs an attached fragment, so the resource is only resolved while an activity is
     * present.
     */
    private void showToast(int messageRes) {
        if (getActivity() != null) {
            showToast(getString(messageRes));
        }
    }

    /**
     * Any toast arriving after the fragment has detached is silently skipped.
     */
    private void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

}
