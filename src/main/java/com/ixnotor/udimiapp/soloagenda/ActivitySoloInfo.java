/*
 * Shows one solo order: its header, its progress details and its statistics, all loaded from the
 * network and laid out inside a MotionLayout that switches between a collapsed and an expanded
 * state. onCreate picks the order from the intent, either as a full item, a numeric ID or a track
 * UID, and requests its info. SoloInfoCallback stores the returned item in `order`, builds or
 * updates the info list, and then chains getSoloStats, which builds or updates the stats list. The
 * fields `order`, `soloDetailsAdapter`, `hasStats`, `isCanceled` and `fragmentUserMenu` are shared
 * by the back handling, the user menu toggle, the rate-app prompt and the rating video upload. The
 * video upload refreshes the stats by setting the adapter's update-rate flag before calling
 * getSoloStats again.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivitySoloInfoBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.body.RateUsBody;
import com.ixnotor.udimiapp.dashboard.network.response.RateUsPrompted;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseRateUs;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.soloagenda.list.AdapterSoloInfo;
import com.ixnotor.udimiapp.soloagenda.list.SoloDetailsAdapter;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyIdPage;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloStats;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloStatsData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloInfoData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.utility.FileUtil;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.SpeedyLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Passed as the RetrofitErrorHandler to the API client, so onRequestError receives the HTTP codes,
 * and acts as the menu's ProfileMenuActionListener so the menu can close itself through closeMenu.
 */
public class ActivitySoloInfo extends AuthorizedBaseActivity implements ProfileMenuActionListener, RetrofitErrorHandler {

    private ActivitySoloInfoBinding viewBinding;

    private ApiInterfaceSolos apiInterfaceSolos;
    private ApiInterfaceProfile apiInterfaceProfile;
    private ApiInterfaceMy apiInterfaceMy;

    private ProgressDialog progressDialog;

    /**
     * The order on screen; every successful info response replaces it, with the previous item type
     * and agenda box line copied onto the new item.
     */
    private SoloListItem order;

    private AdapterSoloInfo adapterSoloInfo;
    private SoloDetailsAdapter soloDetailsAdapter;

    private SpeedyLinearLayoutManager soloInfoLayoutManager;

    /**
     * Starts true and is recomputed only for canceled orders; when false, the layout is kept
     * expanded with its transition disabled, and back leaves the screen instead of collapsing.
     */
    private boolean hasStats = true;

    /**
     * Index from the info adapter of the step to scroll to; a negative value means there is none
     * and the list goes to the top.
     */
    private int activeProgressPosition;
    /**
     * Set from the intent; for a change request the first load shows no spinner and initAdapters
     * expands the layout instead of scrolling the list.
     */
    private boolean changeRequest = false;
    /**
     * Written from the stats common section only when that link is non-null, so a later refresh
     * with no link keeps the earlier value.
     */
    private String shareLink;

    /**
     * Non-null exactly while the user menu fragment is attached by toggleUserActions, so back
     * handling uses it as the "menu open" flag.
     */
    private FragmentUserMenu fragmentUserMenu;
    private BottomSheetDialog alertDialogOptions;
    private ReviewManager reviewManager;
    private boolean isCanceled;
    /**
     * Taken from the launching item and reapplied to each order the server returns; when the
     * screen is opened by ID or track UID it stays null.
     */
    private String itemType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single Retrofit client backs all three interfaces, and passing this activity as the
        // error handler routes HTTP errors to onRequestError.
        Retrofit client = ApiClient.getClient(this, this, null);
        apiInterfaceSolos = client.create(ApiInterfaceSolos.class);
        apiInterfaceMy = client.create(ApiInterfaceMy.class);
        apiInterfaceProfile = client.create(ApiInterfaceProfile.class);
        viewBinding = ActivitySoloInfoBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Listeners are attached before any data arrives; toggleUserActions checks that `order` is
        // non-null, so an early tap does nothing.
        initClickListeners();

        // There are three ways to open this screen: a full serialized item, an "OrderID" extra, or
        // a "trackUid" extra, tried in that order.
        order = (SoloListItem) getIntent().getSerializableExtra("Solo");
        isCanceled = getIntent().getBooleanExtra("Canceled", false);
        changeRequest = getIntent().getBooleanExtra("ChangeRequest", false);
        if (order != null) {
            itemType = order.getItemType();
            initView(order);
            // The header is filled right away from the passed item; the spinner is shown only when
            // the order is neither canceled nor a change request.
            getSoloInfo(!isCanceled && !changeRequest, false, order.getId());
            if (isCanceled) {
                // `&&` binds tighter than `||`, so stats exist when the show-stat flag is 1 or the
                // state is exactly "past"; for example, a flag of 0 with state "active" gives
                // false.
                hasStats = order.getIsShowStat() == 1 || order.getSoloState() != null && order.getSoloState().equals("past");
                if (!hasStats) {
                    expandAndBlockLayout();
                }
            }
        } else {
            // -1 is the sentinel for an absent "OrderID" extra.
            int orderId = getIntent().getIntExtra("OrderID", -1);
            getIntent().getStringExtra("UserID");
            if (orderId != -1) {
                getSoloInfo(!isCanceled && !changeRequest, false, orderId);
            } else {
                // With no item and no ID, the order is looked up by track UID; `order` is still
                // null here, so the callback builds the header from the response.
                String trackUid = getIntent().getStringExtra("trackUid");
                getSoloInfoByTrackUid(trackUid);
            }
        }

        // Used only around the rating video upload; it cannot be cancelled, so it stays up until
        // the upload callback or an error hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.processing));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Touches on the anchor view are reported to the listener below, which expands the layout
        // only when it is in the collapsed start state.
        viewBinding.containerData.setTouchableView(viewBinding.anchorExpandInfo);
        viewBinding.containerData.setTouchMotionEventListener(() -> {
            if (viewBinding.containerData.getCurrentState() == R.id.startTransitionSoloInfo) {
                viewBinding.containerData.transitionToEnd();
            }
        });

        // The review manager is created only when needRateApp() holds; if it is missing, rateApp
        // falls back to Utils.launchMarket.
        if (needRateApp()) {
            initReviewManager();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stats adapter exists only after the first stats response, hence the null check
        // before pausing its player.
        if (soloDetailsAdapter != null)
            soloDetailsAdapter.pausePlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the stats adapter's player before the activity is torn down.
        if (soloDetailsAdapter != null)
            soloDetailsAdapter.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open user menu takes priority: back only closes it.
        if (fragmentUserMenu != null) {
            closeMenu();
            return;
        }
        // When expanded, back collapses the layout, unless it is a canceled order without stats
        // whose layout is locked open; in that case, and in any other state, it does the default
        // back.
        if (viewBinding.containerData.getCurrentState() == R.id.endTransitionSoloInfo)
            if (isCanceled && !hasStats)
                super.onBackPressed();
            else
                collapseLayout();
        else
            super.onBackPressed();
    }

    /**
     * Called from onCreate only when needRateApp() is true, so reviewManager may stay null.
     */
    private void initReviewManager() {
        // initialize
        reviewManager = ReviewManagerFactory.create(this);
    }
    
    /**
     * Copies the picked content into a file, accepts only an extension exactly equal to "mp4", and
     * checks the size against "prefs_max_upload_file_size" (default 50,000,000). For example, a
     * 60,000,000-byte file with the default limit shows "Video file is too big" and is not
     * uploaded.
     */
    public void processVideoURI(Uri contentUri) {

        try {
            File originalFile = FileUtil.from(this, contentUri);
            if (originalFile != null) {

                String fileExtension = FileUtil.getExtensionStrFromPath(originalFile.getPath());
                if (fileExtension == null || !fileExtension.equals("mp4")) {
                    showToast("Only mp4 video file");
                    return;
                }

                long origFileSize = FileUtil.getFolderSize(originalFile);
                long maxFileSize = getPreferences().getLong("prefs_max_upload_file_size", 50_000_000);

                if (origFileSize > maxFileSize) {
                    showToast("Video file is too big");
                    return;
                }
                uploadVideoFileRate(originalFile);
            } else
                showToast("Error opening video file");
        } catch (IOException e) {
            // uploadVideoFileRate can throw after it has shown the dialog, so the dialog is hidden
            // here before the toast.
            showProgressDialog(false);
            showToast("Error opening video file");
            e.printStackTrace();
        }
    }

    private void initClickListeners() {
        // The back arrow works only from the expanded state: there it closes an open menu, then
        // either leaves (canceled without stats) or collapses; in any other state it goes back.
        viewBinding.imageViewBackArrow.setOnClickListener(v -> {
            if (viewBinding.containerData.getCurrentState() == R.id.endTransitionSoloInfo) {
                if (fragmentUserMenu != null) {
                    closeMenu();
                }
                if (isCanceled && !hasStats) {
                    super.onBackPressed();
                }
                else
                    collapseLayout();
            } else
                super.onBackPressed();
        });
        viewBinding.containerUserData.setOnClickListener(v -> toggleUserActions());
    }

    /**
     * Fills the header from an item and wires the refresh and transition listeners; it runs once,
     * either from onCreate or from the first info response.
     */
    private void initView(SoloListItem item) {
        // The refresh passes isNeedUpdate false, so the callback rebuilds the info adapter instead
        // of updating it, and uses the ID captured from this item.
        viewBinding.swipeRefresh.setOnRefreshListener(() -> getSoloInfo(false, false, item.getId()));

        viewBinding.containerData.addTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // After collapsing, the anchor is shown and the list scrolls to the active step,
                // or to the top, 200 ms later; this is skipped until initAdapters has created the
                // layout manager.
                if (currentId == R.id.startTransitionSoloInfo) {
                    if (soloInfoLayoutManager != null) {
                        viewBinding.anchorExpandInfo.setVisibility(View.VISIBLE);
                        if (activeProgressPosition >= 0)
                            new Handler(Looper.getMainLooper()).postDelayed(() -> viewBinding.listSoloInfo.smoothScrollToPosition(activeProgressPosition), 200);
                        else
                            new Handler(Looper.getMainLooper()).postDelayed(() -> viewBinding.listSoloInfo.smoothScrollToPosition(0), 200);
                    }
                } else if (currentId == R.id.endTransitionSoloInfo) {
                    // After expanding, the scene transition is disabled so a drag cannot collapse
                    // it; collapseLayout enables it again.
                    viewBinding.listSoloInfo.smoothScrollToPosition(0);
                    motionLayout.getTransition(R.id.soloInfoSceneTransition).setEnabled(false);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });

        // Change animations are turned off so that rows updated in place by updateSoloInfo do not
        // cross-fade.
        if (viewBinding.listSoloInfo.getItemAnimator() != null) {
            ((SimpleItemAnimator) viewBinding.listSoloInfo.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        viewBinding.textViewUsername.setText(item.getName());

        // A verified value of 1 shows the badge; any other value hides it.
        if (item.getPartner().isVerified() == 1) {
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageViewVerified.setVisibility(View.GONE);
        }

        // Glide loads the avatar only when the activity is still valid for it, with a text
        // drawable built from the name as the placeholder.
        if (Utils.isValidContextForGlide(this))
            Glide.with(this).load(item.getAvatar()).placeholder(Utils.getTextDrawable(item.getName(), 34, 14)).into(viewBinding.imageViewAvatar);

        // An online value of 1 shows the "online now" string; otherwise the partner's last-seen
        // text is shown.
        if (item.getPartner().getIs_online() == 1) {
            viewBinding.textViewOnlineStatus.setText(R.string.online_now);
        } else {
            viewBinding.textViewOnlineStatus.setText(item.getPartner().getLastSeenText());
        }
    }

    /**
     * Sends the UID as the "id" property of a JSON body; the callback always rebuilds the adapters
     * because updateInfo is false.
     */
    private void getSoloInfoByTrackUid(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("id", uid);
        apiInterfaceSolos.getSoloInfoByTrackUid(body).enqueue(new SoloInfoCallback(false));
    }

    /**
     * showLoading controls only the spinner; isNeedUpdate decides whether the callback updates the
     * existing info adapter or rebuilds it.
     */
    public void getSoloInfo(boolean showLoading, boolean isNeedUpdate, int id) {
        if (showLoading)
            viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceSolos.getSoloInfo(new SoloBodyWithID(id)).enqueue(new SoloInfoCallback(isNeedUpdate));
    }

    /**
     * Handles info responses for both lookup paths; on success it hands off to getSoloStats, which
     * hides the spinner and stops the refresh indicator.
     */
    private class SoloInfoCallback implements Callback<ResponseSoloInfo> {
        private final boolean updateInfo;

        public SoloInfoCallback(boolean updateInfo) {
            this.updateInfo = updateInfo;
        }

        @Override
        public void onResponse(Call<ResponseSoloInfo> call, Response<ResponseSoloInfo> response) {
            // The response must carry an error object, and error code 0 means success; a missing
            // body or missing error object falls to the generic toast.
            if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                if (response.body().getError().getErrorCode() == 0) {
                    // Keeps the agenda box line from the current order so it survives replacing
                    // `order` with the server item.
                    String agendaBoxLine = null;
                    if (ActivitySoloInfo.this.order != null) {
                        agendaBoxLine = ActivitySoloInfo.this.order.getAgendaBoxLine();
                    }
                    // The header is built here only when no item came with the intent.
                    if (ActivitySoloInfo.this.order == null) {
                        initView(response.body().getSoloInfoData().getItem());
                    }
                    ActivitySoloInfo.this.order = response.body().getSoloInfoData().getItem();
                    ActivitySoloInfo.this.order.setItemType(itemType);
                    if (agendaBoxLine != null) {
                        ActivitySoloInfo.this.order.setAgendaBoxLine(agendaBoxLine);
                    }
                    // The info adapter is updated in place only when asked and when it already
                    // exists; otherwise the lists are rebuilt and the scroll or expand logic in
                    // initAdapters runs again.
                    if (updateInfo && adapterSoloInfo != null)
                        adapterSoloInfo.updateSoloInfo(response.body().getSoloInfoData());
                    else
                        initAdapters(response.body().getSoloInfoData());
                    // Chained after `order` is set, because getSoloStats reads order.getId().
                    getSoloStats();
                } else if (response.body().getError().getErrorMessage() != null) {
                    viewBinding.progressBar.setVisibility(View.GONE);
                    viewBinding.swipeRefresh.setRefreshing(false);
                    Toast.makeText(ActivitySoloInfo.this, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    viewBinding.progressBar.setVisibility(View.GONE);
                    viewBinding.swipeRefresh.setRefreshing(false);
                    Toast.makeText(ActivitySoloInfo.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                }
            } else {
                // The spinner and refresh indicator are cleared on every failure path, since
                // getSoloStats will not run to clear them.
                viewBinding.swipeRefresh.setRefreshing(false);
                viewBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivitySoloInfo.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseSoloInfo> call, Throwable t) {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.swipeRefresh.setRefreshing(false);
            Toast.makeText(ActivitySoloInfo.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the first page of stats with filtered "0", points "10" and applytimezone "1", all
     * sent as strings.
     */
    private void getSoloStats() {
        SoloBodyIdPage body = new SoloBodyIdPage(order.getId(), 1);
        body.setFiltered("0");
        body.setPoints("10");
        body.setApplytimezone("1");
        apiInterfaceSolos.getSoloStats(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The indicators are cleared first, so they stop whatever the outcome.
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // The Gson instance uses the UTC date adapter for Date fields of the stats
                    // model.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                            .create();

                    ResponseSoloStats data = null;
                    JSONObject groups = null;
                    try {
                        // The body is read once, then parsed twice: Gson builds the typed model,
                        // and org.json pulls "data.groups" as a raw JSONObject. If "data" or
                        // "groups" is missing, `data` is already set and groups stays null.
                        JSONObject rootJson = new JSONObject(response.body().string());
                        data = gson.fromJson(rootJson.toString(), ResponseSoloStats.class);
                        JSONObject jsonData = rootJson.getJSONObject("data");
                        groups = jsonData.getJSONObject("groups");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                    if (data != null && data.getError() != null && data.getError().getErrorCode() == 0) {
                        ResponseSoloStatsData statsData = data.getData();
                        // The raw groups object is attached to the typed data because it is not
                        // produced by the Gson mapping above.
                        statsData.setGroups(groups);
                        if (statsData.getSoloStatCommon().getShareLink() != null)
                            shareLink = statsData.getSoloStatCommon().getShareLink();
                        // After a successful video upload the adapter's update-rate flag is set,
                        // so the stats are merged into the existing adapter; otherwise the stats
                        // list is rebuilt.
                        if (soloDetailsAdapter != null && soloDetailsAdapter.isUpdateRate()) {
                            soloDetailsAdapter.updateRate(statsData);
                        } else {
                            initStatsView(statsData);
                        }
                    }
                    else
                        Toast.makeText(ActivitySoloInfo.this, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ActivitySoloInfo.this, R.string.error_while_processing_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                Toast.makeText(ActivitySoloInfo.this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the info list and positions it: it scrolls to the active step, or to the top if there
     * is none, and for change requests it expands the layout after 300 ms instead.
     */
    private void initAdapters(SoloInfoData soloInfoData) {
        adapterSoloInfo = new AdapterSoloInfo(this, soloInfoData, isCanceled, apiInterfaceSolos, apiInterfaceProfile);

        soloInfoLayoutManager = new SpeedyLinearLayoutManager(this);
        viewBinding.listSoloInfo.setLayoutManager(soloInfoLayoutManager);
        viewBinding.listSoloInfo.setAdapter(adapterSoloInfo);
        // Stored so that the collapse-completed listener can scroll back to the same step later.
        activeProgressPosition = adapterSoloInfo.getActiveProgressPosition();
        if (activeProgressPosition >= 0 && !changeRequest) {
            viewBinding.listSoloInfo.scrollToPosition(activeProgressPosition);
        } else if (activeProgressPosition < 0 && !changeRequest) {
            viewBinding.listSoloInfo.scrollToPosition(0);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::expandLayout, 300);
        }
    }

    /**
     * Builds the stats list; the adapter's update listener reloads the info with the spinner,
     * which rebuilds the info list and chains a new stats request.
     */
    private void initStatsView(ResponseSoloStatsData statsData) {
        soloDetailsAdapter = new SoloDetailsAdapter(this, statsData, order, apiInterfaceSolos);
        soloDetailsAdapter.setCanceledOrder(isCanceled);
        soloDetailsAdapter.setUpdateDataListener(() -> getSoloInfo(true, false, order.getId()));

        viewBinding.listSoloStats.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listSoloStats.setAdapter(soloDetailsAdapter);
        viewBinding.listSoloStats.setHasFixedSize(true);
    }

    /**
     * The dialog cannot be dismissed without a choice; each button reports "rate", "later" or
     * "never" to the server.
     */
    public void showRateAppDialog() {
        if (needRateApp()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_app_title)
                    .setMessage(R.string.rate_app_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> rateApp())
                    .setNegativeButton(R.string.rate_btn_later, (dialog, which) -> rateUsPrompted("later"))
                    .setNeutralButton(R.string.rate_btn_nut, (dialog, which) -> rateUsPrompted("never"))
                    .show();
        }
    }

    /**
     * Reports "rate" first, then tries the in-app review flow; if there is no review manager or
     * the review request fails, it opens the store listing through Utils.launchMarket.
     */
    public void rateApp() {
        rateUsPrompted("rate");
        if (reviewManager != null) {
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    });
                } else {
                    // There was some problem, continue regardless of the result.
                    Utils.launchMarket(this);
                }
            });
        } else {
            // There was some problem, continue regardless of the result.
            Utils.launchMarket(this);
        }

    }

    /**
     * On success it saves the server's prompt date and selection into MyPrefs; failures are
     * ignored, so nothing is saved locally.
     */
    public void rateUsPrompted(String selection) {
        apiInterfaceMy.rateUsPrompted(new RateUsBody(selection)).enqueue(new Callback<ResponseRateUs>() {
            @Override
            public void onResponse(Call<ResponseRateUs> call, retrofit2.Response<ResponseRateUs> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0
                        && response.body().getData() != null) {
                    RateUsPrompted rateData = response.body().getData().getRateUsPrompted();
                    if (rateData != null) {
                        MyPrefs.putString("prefs_rate_us_prompt_date", rateData.getDate());
                        MyPrefs.putString("prefs_rate_us_prompt_option", rateData.getSelection());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseRateUs> call, Throwable t) {

            }
        });
    }

    /**
     * The transition has to be enabled again before transitionToStart, because reaching the end
     * state disabled it.
     */
    public void collapseLayout() {
        viewBinding.containerData.getTransition(R.id.soloInfoSceneTransition).setEnabled(true);
        viewBinding.containerData.transitionToStart();
    }

    /**
     * Expands, then disables the transition so the user cannot collapse it; used when a canceled
     * order has no stats.
     */
    public void expandAndBlockLayout() {
        expandLayout();
        viewBinding.containerData.getTransition(R.id.soloInfoSceneTransition).setEnabled(false);
    }

    public void expandLayout() {
        viewBinding.containerData.transitionToEnd();
    }

    /**
     * Collapses first, then after 400 ms puts the rating row at the top of the stats list and
     * after 500 ms makes it blink; -1 means the adapter has no rating row.
     */
    public void scrollToRate() {
        collapseLayout();
        if (soloDetailsAdapter != null) {
            int ratingPosition = soloDetailsAdapter.getRatingHolderPosition();
            if (ratingPosition != -1) {
                viewBinding.listSoloStats.postDelayed(() -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.listSoloStats.getLayoutManager();
                    if (layoutManager != null)
                        layoutManager.scrollToPositionWithOffset(ratingPosition, 0);
                }, 400);
                viewBinding.listSoloStats.postDelayed(() -> soloDetailsAdapter.blinkRating(ratingPosition), 500);
            }
        }
    }

    /**
     * Builds a multipart form with the order "id", the video as "file" and a generated thumbnail
     * as "file_thumb".
     */
    private void uploadVideoFileRate(File originalFile) throws IOException {
        showProgressDialog(true);
        String photoPath = originalFile.getPath();
        // Strips only the last extension, so "clip.v2.mp4" becomes "clip.v2" and the thumbnail is
        // named "clip.v2_thumbnail.jpg".
        String originalName = originalFile.getName().replaceFirst("[.][^.]+$", "");


        // A null thumbnail means the video could not be decoded, so the upload is stopped and the
        // dialog hidden.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(photoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (thumbnail == null) {
            showProgressDialog(false);
            showToast("Error opening video file");
            return;
        }

        File thumbFile = FileUtil.imageFileFromBitmap(this, thumbnail, originalName + "_thumbnail.jpg");

        // The bitmap is recycled once it has been written to the thumbnail file, since only the
        // file is uploaded.
        if (!thumbnail.isRecycled()) {
            thumbnail.recycle();
        }

        String origMime = FileUtil.getMimeTypeFromFilePath(originalFile.getPath());
        String thumbMime = FileUtil.getMimeTypeFromFilePath(thumbFile.getPath());

        RequestBody videoFile = RequestBody.Companion.create(originalFile, MediaType.parse(origMime));
        RequestBody thumbnailFile = RequestBody.Companion.create(thumbFile, MediaType.parse(thumbMime));

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", String.valueOf(order.getId()))
                .addFormDataPart("file", originalFile.getName(), videoFile)
                .addFormDataPart("file_thumb", thumbFile.getName(), thumbnailFile);

        apiInterfaceSolos.addVideoFileRate(multipartBodyBuilder.build()).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                showProgressDialog(false);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    // A successful upload triggers a stats refresh only when the stats adapter
                    // exists; the flag makes getSoloStats merge the rating instead of rebuilding.
                    if (soloDetailsAdapter != null) {
                        soloDetailsAdapter.setUpdateRate(true);
                        getSoloStats();
                    }
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                showToast(getString(R.string.volley_error));
                showProgressDialog(false);
            }
        });
    }

    /**
     * Opens the user menu only when the order and partner are known and the partner ID differs
     * from the stored "id"; if the menu is already open, it closes it. For the user's own order
     * nothing happens.
     */
    public void toggleUserActions() {
        String userId = getPreferences().getString("id", "");
        if (fragmentUserMenu == null && order != null && order.getPartner() != null && !order.getPartner().getId().equals(userId)) {
            // The partner's menu goes into R.id.containerFragment, and the options icon is swapped
            // for the close icon.
            fragmentUserMenu = FragmentUserMenu.newInstance(order.getPartner(), null, false);
            fragmentUserMenu.setProfileMenuActionListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFragment, fragmentUserMenu).commit();
            viewBinding.imageViewUserOptions.setVisibility(View.GONE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
        }
        else if (fragmentUserMenu != null) {
            getSupportFragmentManager().beginTransaction().remove(fragmentUserMenu).commit();
            fragmentUserMenu = null;
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
            viewBinding.imageViewUserOptions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeMenu() {
        toggleUserActions();
    }

    public void showToast(String toastMsg) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls are idempotent: the dialog is shown only if hidden and dismissed only if showing.
     */
    public void showProgressDialog(boolean showProgress) {
        if (showProgress) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestError(int errorCode) {
        switch (errorCode) {
            case 401:
                cleanAndLogout(this);
                return;
            case 503:
                goToMaintenance();
        }
    }
}
