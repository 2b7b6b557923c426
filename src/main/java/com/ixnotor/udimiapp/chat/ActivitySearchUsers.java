/*
 * Lets the user search for other users by a submitted text query and shows the results in a paged
 * list. Submitting a query resets paging to page 1 and calls searchUsers, and scrolling near the
 * end of the results requests the next page with the same query. pageUsers, totalCntUsers,
 * isLoading and queryTxt are shared by the scroll listener, the search view listener and the
 * network callbacks. Responses for any query other than the latest submitted one are ignored.
 * After each handled response, showHideUis switches between the result list and the error message.
 */
package com.ixnotor.udimiapp.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.list.SearchUserAdapter;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceSearch;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyWithPageAndQ;
import com.ixnotor.udimiapp.chat.network.response.ResponseSearchUsers;
import com.ixnotor.udimiapp.databinding.ActivitySearchUsersBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySearchUsers extends AuthorizedBaseActivity implements RetrofitErrorHandler {

    private ActivitySearchUsersBinding viewBinding;
    private SearchUserAdapter searchUserAdapter;
    /**
     * pageUsers is 0 until the first submit. totalCntUsers starts at Integer.MAX_VALUE so paging
     * is allowed until a response reports the real total.
     */
    private int pageUsers, totalCntUsers = Integer.MAX_VALUE;
    private boolean isLoading = false;
    /**
     * Latest submitted query; the callbacks compare against it to drop answers for earlier
     * searches.
     */
    private String queryTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivitySearchUsersBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());

        searchUserAdapter = new SearchUserAdapter(this);
        viewBinding.rvSearchUsers.setAdapter(searchUserAdapter);
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.rvSearchUsers.getLayoutManager();
        viewBinding.rvSearchUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int lastVisibleItemsPos = layoutManager.findLastVisibleItemPosition();
                    // Same threshold as the dialogs list: the last visible row must be fourth from
                    // the end or later. Before any submission the list is empty and cannot scroll,
                    // so this never fires with a null query.
                    if (!isLoading && searchUserAdapter.getItemCount() < totalCntUsers && (lastVisibleItemsPos >= (searchUserAdapter.getItemCount() - 4))) {
                        // The page is advanced before the call so a failure can roll it back. The
                        // isLoading flag set in searchUsers blocks further triggers until the
                        // response arrives.
                        pageUsers = pageUsers + 1;
                        searchUsers(queryTxt, pageUsers);
                    }
                }
            }
        });

        setupSearchView();
    }

    private void setupSearchView() {

        // Opens the search field expanded instead of as an icon.
        viewBinding.searchViewChatUsers.setIconified(false);

        // Removes the end margin of the search frame. Each lookup of a view inside the SearchView
        // is null-checked before use.
        LinearLayout searchWrapper = viewBinding.searchViewChatUsers.findViewById(androidx.appcompat.R.id.search_edit_frame);
        if (searchWrapper != null) {
            LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) searchWrapper.getLayoutParams();
            margins.setMarginEnd(0);
            searchWrapper.setLayoutParams(margins);
        }

        EditText editText = viewBinding.searchViewChatUsers.findViewById(R.id.search_src_text);
        if (editText != null) {
            editText.setTextColor(Color.WHITE);
            editText.setHintTextColor(Color.parseColor("#88FFFFFF"));

            // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
            // cursor.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(R.drawable.thick_white_cursor);
            }
        }

        ImageView closeButton = viewBinding.searchViewChatUsers.findViewById(R.id.search_close_btn);
        if (closeButton != null) {
            // The close button is forced visible and closes the whole screen rather than clearing
            // the query.
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setPadding(Utils.dpToPx(11),0, Utils.dpToPx(11),0);
            closeButton.setOnClickListener(view -> finish());
        }


        viewBinding.searchViewChatUsers.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new submission restarts from page 1 and becomes the current query, so
                // responses for the previous query are discarded when they arrive.
                pageUsers = 1;
                queryTxt = s;

                Utils.hideKeyboard(ActivitySearchUsers.this);
                viewBinding.searchViewChatUsers.clearFocus();
                searchUsers(queryTxt, pageUsers);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the default behaviour; searches run only on
                // submit.
                return false;
            }
        });
    }

    private void searchUsers(String query, int page) {
        isLoading = true;

        viewBinding.progressBarSearchUsers.setVisibility(View.VISIBLE);

        ApiInterfaceSearch apiInterfaceSearch = ApiClient.getClient(this, this).create(ApiInterfaceSearch.class);
        Call<ResponseSearchUsers> call = apiInterfaceSearch.getUsers(new BodyWithPageAndQ(page, query));
        call.enqueue(new Callback<ResponseSearchUsers>() {
            @Override
            public void onResponse(Call<ResponseSearchUsers> call, Response<ResponseSearchUsers> response) {
                // Stale answer for an older query: nothing on screen changes, and isLoading is
                // left for the newer request's callback to clear.
                if (!query.equals(queryTxt))
                    return;
                viewBinding.progressBarSearchUsers.setVisibility(View.GONE);
                // Same validity test as the dialogs list: a successful HTTP call, error code 0 and
                // a non-null user list.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getSearchedUsers() != null) {

                    if (response.body().getMeta() != null )
                        totalCntUsers = response.body().getMeta().getTotalCount();

                    // Page 1 replaces the previous query's results; later pages append.
                    if (page == 1)
                        searchUserAdapter.clearUsers();
                    searchUserAdapter.setUsers(response.body().getSearchedUsers());
                    if (searchUserAdapter.getItemCount() == 0)
                        viewBinding.tvDialogsErrorMessage.setText(getString(R.string.no_results_users));

                } else {
                    viewBinding.tvDialogsErrorMessage.setText(getString(R.string.cant_reach_ixnotor_servers));
                    // Rolls back only if no later page has been requested since. For example, a
                    // failed page 3 with pageUsers at 3 leaves it at 2, so the next scroll asks
                    // for page 3 again. A failed first page leaves it at 0.
                    if (page == pageUsers)
                        pageUsers = page - 1;
                }

                showHideUis();
                isLoading = false;
            }

            @Override
            public void onFailure(Call<ResponseSearchUsers> call, Throwable t) {
                t.printStackTrace();
                if (!query.equals(queryTxt))
                    return;
                // Same rollback as in onResponse, so a network failure on the latest page lets the
                // next scroll retry that page.
                if (page == pageUsers)
                    pageUsers = page - 1;
                viewBinding.progressBarSearchUsers.setVisibility(View.GONE);
                viewBinding.tvDialogsErrorMessage.setText(getString(R.string.cant_reach_ixnotor_servers));

                showHideUis();
                isLoading = false;
            }
        });
    }

    /**
     * Shows the error container only when there are no results; its text was set by the callback
     * that just ran.
     */
    private void showHideUis() {
        if (searchUserAdapter.getItemCount() == 0) {
            viewBinding.llDialogsErrorContainer.setVisibility(View.VISIBLE);
            viewBinding.rvSearchUsers.setVisibility(View.GONE);
        } else {
            viewBinding.llDialogsErrorContainer.setVisibility(View.GONE);
            viewBinding.rvSearchUsers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestError(int isNeedUpdate) {

    }
}
