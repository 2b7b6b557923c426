/*
 * Runs the seller search screen. It first shows the result cached in the local database, then asks
 * the search API for sellers page by page, sending either a keyword or the current filter
 * selections as the request's filter map. Every request goes through searchSellers. Its callback
 * refreshes searchOptions and the two counts, shows page 1 or appends later pages, and writes the
 * combined result back to the local table on a separate thread. The filter fragment and the
 * keyword dialog report user actions through the listener methods, which set page back to 1 and
 * rebuild the filter map before searching again. The shared page field both picks the page to send
 * and lets callbacks drop responses for a page that is no longer current.
 */
package com.ixnotor.udimiapp.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivitySearchBinding;
import com.ixnotor.udimiapp.databinding.ViewFiltersItemBinding;
import com.ixnotor.udimiapp.databinding.ViewFiltersLabelBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.search.filter.FragmentDialogKeyword;
import com.ixnotor.udimiapp.search.filter.FragmentFilter;
import com.ixnotor.udimiapp.search.filter.OnFilterActionsListener;
import com.ixnotor.udimiapp.search.list.AdapterSearchSellers;
import com.ixnotor.udimiapp.search.model.Filter;
import com.ixnotor.udimiapp.search.model.SearchDataModel;
import com.ixnotor.udimiapp.search.network.ApiInterfaceSearch;
import com.ixnotor.udimiapp.search.network.reqbody.SellersSearchBody;
import com.ixnotor.udimiapp.search.network.response.ResponseSearch;
import com.ixnotor.udimiapp.utility.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own fragment back stack so that drawer swiping can follow whether the filter
 * fragment is stacked.
 */
public class ActivitySearch extends ActivityDrawerNavigation implements OnFilterActionsListener, FragmentManager.OnBackStackChangedListener {

    private AdapterSearchSellers adapterSearchSellers;
    private ActivitySearchBinding viewBinding;
    private AppDatabase appDatabase;
    private FragmentFilter fragmentFilter;
    /**
     * One-based page of the result list. It is set back to 1 for every new search and raised only
     * by the adapter's load-more callback.
     */
    private int page = 1;
    /**
     * Taken from the latest cached or server result and passed into the filter fragment each time
     * it opens.
     */
    private int favoritesCount, recommendedCount;
    /**
     * A non-null keyword puts the screen in keyword mode, where requests carry the keyword plus
     * only the sort1 selection; null means filter mode.
     */
    private String keyword;
    /**
     * The list instance is never replaced. Its contents are swapped by the cache load and by
     * non-keyword responses, and applyFilter overwrites single entries in place.
     */
    private final ArrayList<Filter> searchOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.viewPagerNavigation,
                viewBinding.imageViewDrawer, viewBinding.drawerLayout, viewBinding.containerMain);

        appDatabase = AppDatabase.getAppDatabase(this);

        // Registered before any fragment is added, so onBackStackChanged also sees the first push
        // made by showFilter.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // initList must run before any search, because searchSellers, setDataToList and showError
        // all use adapterSearchSellers.
        initClickListeners();
        initList();

//        A keyword may be passed in through the intent.
        keyword = getIntent().getStringExtra("Keyword");
        // Without a keyword, cached results are shown first and a fresh search follows. With one,
        // the cache is skipped and getKeywordObj runs while searchOptions is still empty, so the
        // first request carries only the keyword.
        if (keyword == null){
            getLocalUsersAndFilters();
        } else {
             searchSellers(getKeywordObj(keyword));
        }
    }

    private void initClickListeners() {
        viewBinding.buttonTry.setOnClickListener(v -> tryAgain());
        viewBinding.imageViewShowFilter.setOnClickListener(v -> showFilter());
    }

    private void showFilter() {
        // A new fragment is built on each open from the current options and counts. It replaces
        // the drawerLayout content and goes on the back stack, so Back removes it.
        fragmentFilter = FragmentFilter.newInstance(searchOptions, favoritesCount, recommendedCount);
        fragmentFilter.setOnFilterActionsListener(ActivitySearch.this);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(R.id.drawerLayout, fragmentFilter)
                .addToBackStack(null)
                .commit();
    }

    private void openKeywordDialog() {
        // The dialog is seeded with the current keyword and reports its result back through
        // setKeyword.
        FragmentDialogKeyword fragmentDialogKeyword = FragmentDialogKeyword.getInstance(keyword);
        fragmentDialogKeyword.setOnFilterActionsListener(this);
        fragmentDialogKeyword.show(getSupportFragmentManager(), "KEYWORD");
    }

    private void initList() {
        adapterSearchSellers = new AdapterSearchSellers(this);
        adapterSearchSellers.setOnLoadMoreListener(() -> {
            // Page is raised before the request is built, so the callback's captured requestPage
            // matches it. The request then repeats the current mode with its full map.
            page++;
            if (keyword != null){
                searchSellers(getKeywordObj(keyword));
            } else {
                searchSellers(getFiltersObj(null));
            }
        });
        viewBinding.listSearchSellers.setLayoutManager(new LinearLayoutManager(ActivitySearch.this));
        viewBinding.listSearchSellers.setAdapter(adapterSearchSellers);
    }

    private void setDataToList(List<Person> users) {
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.listSearchSellers.setVisibility(View.VISIBLE);
        adapterSearchSellers.setKeyword(keyword);
        adapterSearchSellers.setUsers(users);
    }

    /**
     * Rebuilds the chip row from scratch. Keyword mode shows a label and a single chip that
     * reopens the keyword dialog. Filter mode shows a chip for each filter whose selection differs
     * from its default (ignoring case), and for price_to in every case.
     */
    private void renderTagsView() {
        viewBinding.containerSelectedFilters.removeAllViews();
        if (keyword != null && keyword.length() > 0){
            ViewFiltersLabelBinding viewFiltersLabelBinding = ViewFiltersLabelBinding.inflate(getLayoutInflater());
            viewFiltersLabelBinding.textViewLabel.setText(R.string.keyword_label);
            viewBinding.containerSelectedFilters.addView(viewFiltersLabelBinding.getRoot());

            ViewFiltersItemBinding viewFiltersItemBinding = ViewFiltersItemBinding.inflate(getLayoutInflater());
            viewFiltersItemBinding.imageViewFilterIcon.setVisibility(View.GONE);
            viewFiltersItemBinding.textViewFilterValue.setText(keyword);
            viewFiltersItemBinding.getRoot().setOnClickListener(v -> openKeywordDialog());
            viewBinding.containerSelectedFilters.addView(viewFiltersItemBinding.getRoot());
        } else {
            for (Filter filter : searchOptions) {
                if (!filter.getSelected().equalsIgnoreCase(filter.getDefaultValue()) || filter.getId().equals("price_to")) {
                    // The child count is zero only before the first chip, so the label is added
                    // once and stays in front.
                    if (viewBinding.containerSelectedFilters.getChildCount() == 0){
                        ViewFiltersLabelBinding viewFiltersLabelBinding = ViewFiltersLabelBinding.inflate(getLayoutInflater());
                        viewFiltersLabelBinding.textViewLabel.setText(R.string.filters_label);
                        viewBinding.containerSelectedFilters.addView(viewFiltersLabelBinding.getRoot());
                    }

                    ViewFiltersItemBinding viewFiltersItemBinding = ViewFiltersItemBinding.inflate(getLayoutInflater());
                    viewFiltersItemBinding.imageViewFilterIcon.setVisibility(View.VISIBLE);
                    // Icon strings longer than one character are loaded through Glide. Null or
                    // shorter values fall back to the funnel drawable.
                    if (filter.getIcon() != null && filter.getIcon().length() > 1) {
                        Glide.with(getApplicationContext()).load(filter.getIcon()).into(viewFiltersItemBinding.imageViewFilterIcon);
                    } else {
                        viewFiltersItemBinding.imageViewFilterIcon.setImageResource(R.drawable.ic_funnel);
                    }
                    viewFiltersItemBinding.textViewFilterValue.setText(filter.getValueFilterResults());
                    // Tapping a chip searches again from page 1 without that filter, because
                    // getFiltersObj leaves out its id. searchOptions itself changes only when the
                    // response replaces it.
                    viewFiltersItemBinding.getRoot().setOnClickListener(v -> {
                        if (Utils.isNetworkAvailable()){
                            page = 1;
                            searchSellers(getFiltersObj(filter.getId()));
                        } else {
                            hideKeyboardShowSnackBar();
                        }
                    });
                    viewBinding.containerSelectedFilters.addView(viewFiltersItemBinding.getRoot());
                }
            }
        }
    }

    public String getKeyword() {
        return keyword;
    }

    private void hideKeyboardShowSnackBar() {
        Utils.hideKeyboard(ActivitySearch.this);
        Snackbar.make(viewBinding.containerData, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Repeats the current mode from page 1 after hiding the error screen. updateData also lands
     * here.
     */
    private void tryAgain(){
        viewBinding.errorContainer.setVisibility(View.GONE);
        page = 1;
        if (keyword != null){
            searchSellers(getKeywordObj(keyword));
        } else {
            searchSellers(getFiltersObj(null));
        }
    }

    /**
     * Builds an id-to-selection map in searchOptions order, leaving out the entry whose id matches
     * filterId (ignoring case). A null filterId keeps every entry, since equalsIgnoreCase(null) is
     * false. Example: options sort1 and price_to with filterId "price_to" give {sort1=<selected>}.
     * The price_to default is remembered along the way.
     */
    private Map<String, String> getFiltersObj(String filterId) {
        Map<String, String> objForFilter = new LinkedHashMap<>();
        String priceTo = null;
        for (int i = 0; i < searchOptions.size(); i++) {
            if (!searchOptions.get(i).getId().equalsIgnoreCase(filterId)){
                objForFilter.put(searchOptions.get(i).getId(), searchOptions.get(i).getSelected());
            }
            if (searchOptions.get(i).getId().equalsIgnoreCase("price_to")){
                priceTo = searchOptions.get(i).getDefaultValue();
            }
        }

        // The map is empty only when searchOptions is empty or its one entry was left out.
        // Example: options [price_to] with filterId "price_to" yields {sort1=sales desc,
        // price_to=<its default>}.
        if (objForFilter.size() == 0){
            objForFilter.put("sort1", "sales desc");
            if (priceTo != null){
                objForFilter.put("price_to", priceTo);
            }
        }

        return objForFilter;
    }

    /**
     * Copies only the first sort1 selection and then adds the keyword. As a side effect it redraws
     * the chips, so the keyword chip appears before the request is sent.
     */
    private Map<String, String> getKeywordObj(String keyword) {
        Map<String, String> keywordFilter = new LinkedHashMap<>();
        for (int i = 0; i < searchOptions.size(); i++){
            if (searchOptions.get(i).getId().equalsIgnoreCase("sort1")){
                keywordFilter.put(searchOptions.get(i).getId(), searchOptions.get(i).getSelected());
                break;
            }
        }
        keywordFilter.put("keyword", keyword);
        renderTagsView();
        return keywordFilter;
    }

    private void getLocalUsersAndFilters(){
        // Reads the cached model on the io scheduler and delivers it on the main thread, so the
        // view updates below run on the UI thread.
        appDatabase.usersAndFiltersTable()
                .getLocalUsersAndFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<SearchDataModel>() {
                               @Override
                               public void onSuccess(SearchDataModel searchDataModel) {
                                   recommendedCount = searchDataModel.getRecommendedCount();
                                   favoritesCount = searchDataModel.getFavoritesCount();

                                   if (searchDataModel.getSearchOptions() != null) {
                                       searchOptions.clear();
                                       searchOptions.addAll(searchDataModel.getSearchOptions());
                                       renderTagsView();
                                   }
                                   // When there are no cached users, the placeholder stays visible
                                   // until a server result or an error replaces it.
                                   if (searchDataModel.getUsers() != null && searchDataModel.getUsers().size() > 0){
                                       setDataToList(searchDataModel.getUsers());
                                   } else {
                                       viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                                   }
                                   // The refresh is sent with an empty filter map rather than
                                   // getFiltersObj, even when cached options were just restored.
                                   // The error path does the same.
                                   searchSellers(new LinkedHashMap<>());
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                                   searchSellers(new LinkedHashMap<>());
                               }
                           }
                );
    }

    /**
     * Shows progress, then sends the current page and the given map. A null map leaves the body's
     * filter unset.
     */
    private void searchSellers(Map<String, String> objForRequest) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        SellersSearchBody sellersSearchBody = new SellersSearchBody();
        sellersSearchBody.setPage(page);
        if (objForRequest != null){
            sellersSearchBody.setFilterObj(objForRequest);
        }

        ApiInterfaceSearch apiInterface = ApiClient.getClient(ActivitySearch.this, ActivitySearch.this).create(ApiInterfaceSearch.class);

        Call<ResponseSearch> call = apiInterface.searchSellers(sellersSearchBody);
        // Captures page at send time. A later search or load-more changes page, so a stale
        // callback returns early.
        final int requestPage = page;

        call.enqueue(new Callback<ResponseSearch>() {
            @Override
            public void onResponse(Call<ResponseSearch> call, Response<ResponseSearch> response) {
                // A response for a page other than the current one belongs to an earlier search.
                if (requestPage != page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null){
                    viewBinding.appBarFilter.setVisibility(View.VISIBLE);
                    com.ixnotor.udimiapp.model.Error error = response.body().getError();
                    // Success requires an error object whose code is 0. Otherwise a non-empty
                    // server message is shown if there is one, else the generic error.
                    if (error != null && error.getErrorCode() == 0) {
                        SearchDataModel search = response.body().getData();
                        if (search != null) {
                            recommendedCount = search.getRecommendedCount();
                            favoritesCount = search.getFavoritesCount();
                            if (search.getUsers() != null) {
                                ArrayList<Person> users = new ArrayList<>(search.getUsers());
                                // Keyword responses leave searchOptions unchanged, so the filter
                                // selections survive a keyword search and return when the keyword
                                // is cleared.
                                if (objForRequest == null || !objForRequest.containsKey("keyword")) {
                                    searchOptions.clear();
                                    searchOptions.addAll(search.getSearchOptions());
                                }
                                // Page 1 sets the total, scrolls to the top, expands the app bar,
                                // redraws the chips and shows the users after a 200 ms delay.
                                // Later pages only append.
                                if (page == 1) {
                                    adapterSearchSellers.setTotal(search.getFound());
                                    viewBinding.listSearchSellers.scrollToPosition(0);
                                    viewBinding.appBarFilter.setExpanded(true, false);
                                    renderTagsView();
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> setDataToList(users), 200);
                                } else {
                                    viewBinding.progressBar.setVisibility(View.GONE);
                                    adapterSearchSellers.addUsers(users);
                                    // The model is given every user held by the adapter, so the
                                    // cached copy covers all loaded pages and not just the last
                                    // one.
                                    search.setUsers(adapterSearchSellers.getUsers());
                                }

                                // The cache is overwritten after every successful page, in keyword
                                // mode too.
                                addUsersAndFiltersToLocalDb(search);

                                // While the filter fragment is on screen, each result is confirmed
                                // with a toast whose found count uses the plural resource.
                                if (fragmentFilter != null && fragmentFilter.isVisible()) {
                                    String quantityString = getResources().getQuantityString(
                                            R.plurals.sellers_cnt,
                                            search.getFound(),
                                            search.getFound()
                                    );
                                    Toast.makeText(ActivitySearch.this, getString(R.string.sellers_found, quantityString), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                showError(null);
                            }
                        } else {
                            showError(null);
                        }
                    } else if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()){
                        showError(error.getErrorMessage());
                    } else {
                        showError(null);
                    }
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseSearch> call, Throwable t) {
                if (requestPage != page) {
                    return;
                }
                showError(null);
            }
        });
    }

    private void addUsersAndFiltersToLocalDb(SearchDataModel search) {
        // Clears and then inserts on a plain thread so database work stays off the main thread.
        // Failures are only printed.
        new Thread(() -> {
            try {
                appDatabase.usersAndFiltersTable().clearUsersAndFiltersTable();
                appDatabase.usersAndFiltersTable().insertUsersAndFilters(search);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * With an empty adapter, a full-screen error replaces the app bar and list. Otherwise the list
     * stays and a Snackbar shows the message. Both paths fall back to the volley_error string when
     * the message is null or empty.
     */
    private void showError(String errorMessage) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        if (adapterSearchSellers.getItemCount() == 0) {
            viewBinding.appBarFilter.setVisibility(View.GONE);
            viewBinding.listSearchSellers.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
            if (errorMessage != null && !errorMessage.isEmpty()) {
                viewBinding.textViewErrorMessage.setText(errorMessage);
            } else {
                viewBinding.textViewErrorMessage.setText(R.string.volley_error);
            }
        } else {
            if (errorMessage != null && !errorMessage.isEmpty()){
                Snackbar.make(viewBinding.containerData, errorMessage, Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(viewBinding.containerData, R.string.volley_error, Snackbar.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void updateData() {
        tryAgain();
    }

    @Override
    public void resetAllFilters() {
        page = 1;
        if (keyword == null) {
            Map<String, String> objForRequest = new LinkedHashMap<>();
            objForRequest.put("sort1", "sales desc");
            searchSellers(objForRequest);
        } else {
            keyword = null;
            searchSellers(getFiltersObj(null));
        }
    }

    @Override
    public void resetFilter(String filterName) {
        keyword = null;
        page = 1;
        searchSellers(getFiltersObj(filterName));
    }

    @Override
    public void applyFilter(Filter filter) {
        keyword = null;
        page = 1;
        for (int i = 0; searchOptions.size() > i; i++) {
            if (searchOptions.get(i).getId().equals(filter.getId())) {
                searchOptions.set(i, filter);
                break;
            }
        }
        searchSellers(getFiltersObj(null));
    }

    @Override
    public void setKeyword(String keyword) {
        page = 1;
        if (keyword != null && keyword.length() > 0) {
            this.keyword = keyword;
            searchSellers(getKeywordObj(keyword));
        } else {
            this.keyword = null;
            searchSellers(getFiltersObj(null));
        }
    }

    @Override
    public void onBackStackChanged() {
        viewBinding.drawerLayout.setAllowOpenDrawerBySwipe(getSupportFragmentManager().getBackStackEntryCount() <= 0);
    }

}
