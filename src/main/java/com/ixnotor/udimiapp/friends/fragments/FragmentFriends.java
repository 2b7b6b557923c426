package com.ixnotor.udimiapp.friends.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.FragmentFriendsBinding;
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

public class FragmentFriends extends Fragment implements FriendActionsListener {

    private FragmentFriendsBinding viewBinding;
    private AppDatabase appDatabase;
    private ApiInterfaceFriends apiInterfaceFriends;
    private AdapterFriends adapterFriends;
    private UpdateFriendsDataListener updateFriendsDataListener;

    private int page = 1;

    public FragmentFriends() {
    }

    public FragmentFriends(UpdateFriendsDataListener updateFriendsDataListener) {
        this.updateFriendsDataListener = updateFriendsDataListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rebuilt by the system with the empty constructor, the fragment takes its screen as the listener.
        if (context instanceof UpdateFriendsDataListener) updateFriendsDataListener = (UpdateFriendsDataListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFriendsBinding.inflate(inflater, container, false);

        viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());

        if (getActivity() != null) {
            appDatabase = AppDatabase.getAppDatabase(getActivity());
            apiInterfaceFriends = ApiClient.getClient(getActivity(), error -> {}).create(ApiInterfaceFriends.class);

            initList();
        }

        viewBinding.swipeRefresh.setOnRefreshListener(this::tryAgain);

        return viewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() != null) {
            page = 1;

            if (adapterFriends.getItemCount() == 0) getLocalFriends();
            else getFriendsList();
        }
    }

    private void initList() {
        if(getActivity() != null) {
            adapterFriends = new AdapterFriends(getActivity());

            adapterFriends.setOnLoadMoreListener(() -> {
                page++;
                getFriendsList();
            });

            adapterFriends.setFriendActionsListener(this);

            viewBinding.listFriends.setAdapter(adapterFriends);
        }
    }

    private void getLocalFriends() {
        appDatabase.friendsDao().getLocalFriends("friend")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<FriendsListItem>>() {
                    @Override
                    public void onSuccess(List<FriendsListItem> list) {
                        if (list.size() > 0) {
                            adapterFriends.setData(list);

                            updateTab(list.size(), list);
                        }

                        getFriendsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getFriendsList();
                    }
                });
    }

    private void getFriendsList() {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        BodyFriendStatus bodyFriendStatus = new BodyFriendStatus("friend");
        bodyFriendStatus.setPage(page);
        final int requestPage = page;

        Call<ResponseFriendsList> call = apiInterfaceFriends.getFriendsList(bodyFriendStatus);
        call.enqueue(new Callback<ResponseFriendsList>() {
            @Override
            public void onResponse(Call<ResponseFriendsList> call, Response<ResponseFriendsList> response) {
                // A load-more response that arrives after the page was reset to 1 is dropped.
                if (requestPage > page) return;

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    viewBinding.progressBarFriends.setVisibility(View.GONE);
                    viewBinding.swipeRefresh.setRefreshing(false);

                    int totalCnt = 0;

                    if (response.body().getMeta() != null) {
                        totalCnt = response.body().getMeta().getTotalCnt();
                        adapterFriends.setTotalCnt(totalCnt);
                    }

                    ArrayList<FriendsListItem> itemArrayList = response.body().getData();

                    if (requestPage == 1) {
                        adapterFriends.setData(itemArrayList);

                        manageUIs();

                        updateTab(totalCnt, itemArrayList);

                        if(adapterFriends.getUnreadIDS().size() > 0 && updateFriendsDataListener != null) updateFriendsDataListener.markRead(adapterFriends.getUnreadIDS());

                        addFriendsToLocalDb(itemArrayList, true);
                    } else if (requestPage > 1) {
                        adapterFriends.addData(itemArrayList);

                        addFriendsToLocalDb(itemArrayList, false);
                    }
                } else if(response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseFriendsList> call, Throwable t) {
                showError(null);
            }
        });
    }

    private void manageUIs() {
        viewBinding.errorContainer.setVisibility(View.GONE);

        if (adapterFriends.getItemCount() > 0) {
            viewBinding.textViewEmpty.setVisibility(View.GONE);
            viewBinding.listFriends.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewEmpty.setVisibility(View.VISIBLE);
            viewBinding.listFriends.setVisibility(View.GONE);
        }
    }

    private void updateTab(int totalCount, List<FriendsListItem> friendsListItemModels) {
        int unreadCount = 0;
        for (FriendsListItem friendsListItemModel : friendsListItemModels) {
            if (!friendsListItemModel.isRead()) unreadCount++;
        }

        if (updateFriendsDataListener != null) updateFriendsDataListener.updateTabCount(0, totalCount, unreadCount);
    }

    private void addFriendsToLocalDb(ArrayList<FriendsListItem> itemArrayList, boolean clearTable) {
        new Thread(() -> {
            try {
                for (FriendsListItem item : itemArrayList) item.setStatus("friend");
                if (clearTable) appDatabase.friendsDao().clearFriendsTable("friend");
                appDatabase.friendsDao().insertFriends(itemArrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void addFriend(String userID) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        Call<ResponseWithError> call = apiInterfaceFriends.addFriend(new BodyUserID(userID));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    showToast("Friend added.");

                    updateFriendsDataListener.updateTabCounts();
                } else if(response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(R.string.volley_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void cancelFriendReq(String userID) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        Call<ResponseWithError> call = apiInterfaceFriends.cancelFriendRequest(new BodyUserID(userID));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    int listSize = adapterFriends.removeFriendFromList(userID);

                    if (listSize == 0) viewBinding.textViewEmpty.setVisibility(View.VISIBLE);

                    updateFriendsDataListener.updateTabCounts();
                } else if(response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(R.string.volley_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void acceptFriendship(String userID) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        Call<ResponseWithError> call = apiInterfaceFriends.acceptFriendship(new BodyUserID(userID));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    showToast("Friend request accepted");

                    updateFriendsDataListener.updateTabCounts();
                } else if(response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(R.string.volley_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void declineFriendship(String userID) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        Call<ResponseWithError> call = apiInterfaceFriends.declineFriendship(new BodyUserID(userID));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    int listSize = adapterFriends.removeFriendFromList(userID);

                    if (listSize == 0) viewBinding.textViewEmpty.setVisibility(View.VISIBLE);

                    updateFriendsDataListener.updateTabCounts();
                } else if(response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(R.string.volley_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                showToast(R.string.volley_error);
            }
        });
    }

    @Override
    public void unfriend(String userID) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);

        Call<ResponseWithError> call = apiInterfaceFriends.unfriend(new BodyUserID(userID));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    int listSize = adapterFriends.removeFriendFromList(userID);

                    if (listSize == 0) viewBinding.textViewEmpty.setVisibility(View.VISIBLE);

                    updateFriendsDataListener.updateTabCounts();
                } else if(response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(R.string.volley_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);

                showToast(R.string.volley_error);
            }
        });
    }

    void tryAgain() {
        page = 1;

        viewBinding.errorContainer.setVisibility(View.GONE);

        getFriendsList();
    }

    private void showError(String errorMessage) {
        viewBinding.progressBarFriends.setVisibility(View.GONE);
        viewBinding.swipeRefresh.setRefreshing(false);

        if (adapterFriends.getItemCount() == 0) {
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
            viewBinding.listFriends.setVisibility(View.GONE);

            if (errorMessage == null) {
                viewBinding.textViewErrorMessage.setVisibility(View.GONE);
                viewBinding.textViewErrorMessage.setText("");
            }
            else {
                viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
                viewBinding.textViewErrorMessage.setText(errorMessage);
            }
        } else {
            viewBinding.errorContainer.setVisibility(View.GONE);
            viewBinding.listFriends.setVisibility(View.VISIBLE);

            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
            viewBinding.textViewErrorMessage.setText("");
        }
    }

    private void showToast(int messageRes) {
        if(getActivity() != null) showToast(getString(messageRes));
    }

    private void showToast(String message) {
        if(getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
