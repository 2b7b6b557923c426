/*
 * Shows a paged list of click records for one solo, narrowed by the "Type" intent extra to
 * quality, filtered or useless visitors. onCreate reads the extras, sets up the list and loads
 * page 1. Pull-to-refresh resets page to 1, and the adapter's load-more callback advances it
 * before fetching again. Each response is parsed both into ResponseSoloStats and as raw JSON; on
 * page 1 the raw "groups" object goes to the adapter, items are replaced, and a swipe hint may
 * play. onRequestError logs out on code 401 and opens maintenance on 503.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityClickLogBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.soloagenda.list.ClickLogAdapter;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyIdPage;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloStats;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;
import com.ixnotor.udimiapp.utility.PreferencesUtil;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.list.SwipeToHideInfoMessageCallback;
import com.ixnotor.udimiapp.utility.list.SwipeUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityClickLog extends AuthorizedBaseActivity implements RetrofitErrorHandler {
    private ApiInterfaceSolos apiInterfaceSolos;
    private ActivityClickLogBinding viewBinding;
    private String type;
    /**
     * One-based page number shared by refresh, load-more and the response handler, which reads it
     * when the response arrives to choose between replacing and appending items.
     */
    private int page = 1;
    private ClickLogAdapter adapter;
    private int soloID;
    /**
     * Set by animateInfoMessage from type; it stays null if type matches none of the three cases.
     */
    private String animationTimesPrefName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiInterfaceSolos = ApiClient.getClient(this, this, null).create(ApiInterfaceSolos.class);

        viewBinding = ActivityClickLogBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());

        type = getIntent().getStringExtra("Type");
        soloID = getIntent().getIntExtra("ID", 0);

        // Without a type extra no list is built and nothing is fetched, so adapter stays null; the
        // response handler checks for that.
        if (type != null) {
            initView();
            getClicksData();
        }

        viewBinding.swipeRefresh.setOnRefreshListener(() -> {
            // Going back to page 1 makes the response replace the adapter's items instead of
            // appending to them.
            page = 1;
            getClicksData();
        });
    }

    private void initView() {
        switch (type) {
            case "Quality":
                viewBinding.textViewTitle.setText("Quality Visitors");
                break;
            case "Filtered":
                viewBinding.textViewTitle.setText("Filtered Clicks");
                break;
            case "Useless":
                viewBinding.textViewTitle.setText("Useless Visitors");
                break;
        }

        viewBinding.listClicks.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClickLogAdapter(this, type);
        viewBinding.listClicks.setAdapter(adapter);

        // Swiping the info message row removes it; the canHide flag passed to the callback is not
        // used.
        new ItemTouchHelper(new SwipeToHideInfoMessageCallback(canHide -> adapter.removeInfoMessage())).attachToRecyclerView(viewBinding.listClicks);

        adapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so page always names the page being
            // requested.
            page += 1;
            getClicksData();
        });
    }

    private void animateInfoMessage() {
        switch (type) {
            case "Quality":
                animationTimesPrefName = Constants.PREFS_QUALITY_VISITORS_INFO_MESSAGE_ANIMATION_TIMES;
                break;
            case "Filtered":
                animationTimesPrefName = Constants.PREFS_FILTERED_VISITORS_INFO_MESSAGE_ANIMATION_TIMES;
                break;
            case "Useless":
                animationTimesPrefName = Constants.PREFS_USELESS_VISITORS_INFO_MESSAGE_ANIMATION_TIMES;
                break;
        }

        // Show the swipe hint animation only the first few times
        int animationTimesPrefValue = getPreferences().getInt(animationTimesPrefName, 0);
        // The counter is per type: values 0, 1 and 2 play the hint and each play adds one, so
        // after the third play the value is 3 and the hint stops.
        if (animationTimesPrefValue < 3) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // After a 300 ms delay, item 0 is swiped 60 dp toward END over 300 ms as a hint;
                // the counter is incremented only once the hint has run.
                SwipeUtil.swipeRecyclerViewItem(
                        viewBinding.listClicks,
                        0,
                        Utils.dpToPx(60),
                        ItemTouchHelper.END,
                        300L
                );
                PreferencesUtil.incrementIntPreference(this, animationTimesPrefName, 1);
            }, 300L);
        }
    }

    private void getClicksData() {
        // During pull-to-refresh the swipe indicator already shows progress, so the progress bar
        // is shown only for first loads and load-more.
        if (!viewBinding.swipeRefresh.isRefreshing()) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
        }

        SoloBodyIdPage bodyIdPage = new SoloBodyIdPage(soloID, this.page);
        // Quality sends "0" for duplicates, useless and filtered; Filtered and Useless set only
        // their own flag to "1" and leave the others as the body's defaults.
        switch (type) {
            case "Quality":
                bodyIdPage.setDuplicates("0");
                bodyIdPage.setUseless("0");
                bodyIdPage.setFiltered("0");
                break;
            case "Filtered":
                bodyIdPage.setFiltered("1");
                break;
            case "Useless":
                bodyIdPage.setUseless("1");
                break;
        }
        // Points and timezone flags are the same for every type.
        bodyIdPage.setPoints("10");
        bodyIdPage.setApplytimezone("1");

        apiInterfaceSolos.getSoloStats(bodyIdPage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hides whichever indicator getClicksData showed for this request.
                if (!viewBinding.swipeRefresh.isRefreshing()) {
                    viewBinding.progressBar.setVisibility(View.GONE);
                } else {
                    viewBinding.swipeRefresh.setRefreshing(false);
                }

                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                            .create();
                    try {
                        // string() consumes the response body, so it is read once into a
                        // JSONObject that serves both the Gson parse and the raw groups lookup.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        ResponseSoloStats statsResponse = gson.fromJson(jsonObject.toString(), ResponseSoloStats.class);
                        // A missing or non-zero error code ends handling silently, with no toast,
                        // as does an adapter that was never created.
                        if (statsResponse == null || statsResponse.getError() == null
                                || statsResponse.getError().getErrorCode() != 0
                                || adapter == null) {
                            return;
                        }

                        if (page == 1) {
                            JSONObject clickGroupsRaw = null;
                            try {
                                // If data or groups is absent, the exception is logged and null is
                                // passed to the adapter while the items are still shown.
                                clickGroupsRaw = jsonObject.getJSONObject("data").getJSONObject("groups");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            adapter.setTotalCnt(statsResponse.getMeta().getTotalCnt());
                            adapter.setClickGroupsRaw(clickGroupsRaw);
                            adapter.setItems(statsResponse.getData().getSoloStatItems());
                            // The hint runs only after the first page is bound, so item 0 exists
                            // for SwipeUtil to move.
                            if (adapter.isShouldShowInfoMessage()) {
                                animateInfoMessage();
                            }
                        } else {
                            adapter.addItems(statsResponse.getData().getSoloStatItems());
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityClickLog.this, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityClickLog.this, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure clears the loading indicator the same way as a response and
                // leaves page unchanged.
                if (!viewBinding.swipeRefresh.isRefreshing()) {
                    viewBinding.progressBar.setVisibility(View.GONE);
                } else {
                    viewBinding.swipeRefresh.setRefreshing(false);
                }

                Toast.makeText(ActivityClickLog.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestError(int code) {
        // Codes other than 401 and 503 are ignored here.
        if (code == 401) {
            cleanAndLogout(this);
        } else if (code == 503) {
            goToMaintenance();
        }
    }
}
