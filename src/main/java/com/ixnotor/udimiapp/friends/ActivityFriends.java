/*
 * Shows the friends section as three pager pages, with a count badge on each tab. On creation it
 * reads cached counts from the local database. A cached row is shown at once and then refreshed
 * from the network. Without one, the network response also chooses the starting tab. Each
 * successful network response updates the badges and replaces the cached row. hasLocalData decides
 * whether a failed request hides the pages behind the error panel. The three fragments receive
 * this activity and, through UpdateFriendsDataListener, ask it to refresh everything, refresh only
 * counts, set one tab's badge, or mark items read.
 */
package com.ixnotor.udimiapp.friends;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityFriendsBinding;
import com.ixnotor.udimiapp.friends.fragments.FragmentFollow;
import com.ixnotor.udimiapp.friends.fragments.FragmentFollowing;
import com.ixnotor.udimiapp.friends.fragments.FragmentFriends;
import com.ixnotor.udimiapp.friends.fragments.FriendsPagerAdapter;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyFriendshipIDs;
import com.ixnotor.udimiapp.friends.network.response.FriendsCountData;
import com.ixnotor.udimiapp.friends.network.response.ResponseFriendsCountBySection;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFriends extends ActivityDrawerNavigation
        implements UpdateFriendsDataListener {

    private ActivityFriendsBinding viewBinding;

    /**
     * Becomes true once the cache returns a row and is never reset. After that, failed requests
     * leave the pages visible instead of showing the error panel.
     */
    private boolean hasLocalData;

    private AppDatabase appDatabase;

    /**
     * setupWithViewPager runs before initViewPager so that setting the adapter fills in the tabs
     * initViewPager then decorates. appDatabase must be assigned before getLocalFriendCount reads
     * from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityFriendsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.viewPagerNavigation,
                viewBinding.imageViewDrawer,
                viewBinding.drawerLayout,
                viewBinding.containerMain);
        appDatabase = AppDatabase.getAppDatabase(this);

        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPagerFriends);

        initViewPager();
        getLocalFriendCount();
    }

    /**
     * Hides the error panel and fetches again with tab selection on, so the server's reported
     * section becomes the current page.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        getFriendCount(true);
    }

    @Override
    public void updateData() {
        tryAgain();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only for request code 70 with RESULT_OK; other results just go to the
        // superclass.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            updateData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order in which fragments are added sets tab indices 0, 1 and 2. setCurrentTab and
     * updateFriendsCount rely on these indices, so all three must change together.
     */
    private void initViewPager() {
        FriendsPagerAdapter adapter = new FriendsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new FragmentFriends(this));
        adapter.addFragment(new FragmentFollow(this));
        adapter.addFragment(new FragmentFollowing(this));
        viewBinding.viewPagerFriends.setAdapter(adapter);

        for (int i = 0; i < viewBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(this).inflate(R.layout.custom_friends_tab_view, null);
                TextView tabTextView = customView.findViewById(R.id.textViewLabel);
                TextView tabCount = customView.findViewById(R.id.textViewCount);
                //tab title
                tabTextView.setText(adapter.getPageTitle(i));
                // Badges start blank until cached or network counts arrive.
                tabCount.setText("");
                tab.setCustomView(customView);
            }
        }
    }

    /**
     * Reads on an IO thread and delivers on the main thread. With a cached row, its tab and counts
     * are shown first, and the network refresh runs with false so the user's page does not jump.
     * With no row or an error, the network result picks the tab.
     */
    private void getLocalFriendCount() {
        appDatabase.friendsCountDataDao().getFriendsCountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<FriendsCountData>() {

                    @Override
                    public void onSuccess(FriendsCountData count) {
                        if (count != null) {
                            hasLocalData = true;
                            setCurrentTab(count);
                            updateFriendsCount(count);
                            getFriendCount(false);
                        } else {
                            getFriendCount(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getFriendCount(true);
                    }
                });
    }

    /**
     * The progress bar shown here is hidden in onResponse or by showError; onFailure relies on
     * showError alone.
     */
    private void getFriendCount(boolean isSetCurrentTab) {
        viewBinding.progressBarFriends.setVisibility(View.VISIBLE);
        ApiInterfaceFriends api = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        api.getFriendsCountBySection().enqueue(new Callback<ResponseFriendsCountBySection>() {
            @Override
            public void onResponse(Call<ResponseFriendsCountBySection> call, Response<ResponseFriendsCountBySection> response) {
                viewBinding.progressBarFriends.setVisibility(View.GONE);
                // Success needs an HTTP 2xx, a body with data, and an error object whose code is
                // 0; a missing error object counts as failure even when data is present.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                    && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    FriendsCountData count = response.body().getData();
                    if (isSetCurrentTab) {
                        setCurrentTab(count);
                    }
                    updateFriendsCount(count);
                    addFriendsCountDataToLocalDb(count);
                } else if (response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorMessage() != null) {
                    String error = response.body().getError().getErrorMessage();
                    showError(error);
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseFriendsCountBySection> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Shows the pager, hides the error panel, and maps the server's section to a page: "friend" to
     * 0, "follow" to 1, "followed" to 2, anything else to 0.
     */
    private void setCurrentTab(@NonNull FriendsCountData data) {
        viewBinding.viewPagerFriends.setVisibility(View.VISIBLE);
        viewBinding.errorContainer.setVisibility(View.GONE);

        switch (data.getActualDataType()) {
            case "friend":
                viewBinding.viewPagerFriends.setCurrentItem(0);
                break;
            case "follow":
                viewBinding.viewPagerFriends.setCurrentItem(1);
                break;
            case "followed":
                viewBinding.viewPagerFriends.setCurrentItem(2);
                break;
            default:
                viewBinding.viewPagerFriends.setCurrentItem(0);
                break;
        }
    }

    /**
     * Each tab gets its total and its changed count in the same index order the fragments were
     * added.
     */
    private void updateFriendsCount(@NonNull FriendsCountData data) {
        updateTabCount(0, data.getCnt().getFriend(), data.getCntChanged().getFriend());
        updateTabCount(1, data.getCnt().getFollow(), data.getCntChanged().getFollow());
        updateTabCount(2, data.getCnt().getFollowed(), data.getCntChanged().getFollowed());
    }

    /**
     * Runs on a new thread, so the database work stays off the main thread. Clearing before
     * inserting leaves one latest row for getLocalFriendCount to read next time. Any exception is
     * only printed.
     */
    private void addFriendsCountDataToLocalDb(@NonNull FriendsCountData count) {
        new Thread(() -> {
            try {
                appDatabase.friendsCountDataDao().clearFriendsCountDataTable();
                appDatabase.friendsCountDataDao().insertFriendsCountData(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * With cached data the pages stay visible and the message is cleared. Without it, the error
     * panel shows msg, or the fallback string when msg is null or empty.
     */
    private void showError(String msg) {
        viewBinding.progressBarFriends.setVisibility(View.GONE);
        if (hasLocalData) {
            viewBinding.viewPagerFriends.setVisibility(View.VISIBLE);
            viewBinding.errorContainer.setVisibility(View.GONE);
            viewBinding.textViewErrorMessage.setText("");
        } else {
            viewBinding.viewPagerFriends.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
            if (msg != null && !msg.isEmpty()) {
                viewBinding.textViewErrorMessage.setText(msg);
            } else {
                viewBinding.textViewErrorMessage.setText(R.string.volley_error);
            }
        }
    }


    @Override
    public void updateTabCounts() {
        // Passes false so the badges update while the current page stays where it is.
        getFriendCount(false); //should not change tab
    }

    @Override
    public void updateTabCount(int tabIndex, int totalCount, int changedCount) {
        TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textViewCount = customView.findViewById(R.id.textViewCount);
                if (textViewCount != null) {
                    if (changedCount > 0) {
                        //not seen
                        textViewCount.setTextColor(Color.parseColor("#c44512"));
                        textViewCount.setText(String.valueOf(changedCount));
                    } else if (totalCount > 0) {
                        //seen
                        textViewCount.setTextColor(Color.parseColor("#ffffff"));
                        textViewCount.setText(String.valueOf(totalCount));
                    } else {
                        textViewCount.setText("");
                    }
                }
            }
        }
    }


    @Override
    public void markRead(ArrayList<String> ids) {
        ApiInterfaceFriends api = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        api.markRead(new BodyFriendshipIDs(ids)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
            }
        });
    }
}
