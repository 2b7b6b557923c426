/*
 * Shows one extras order and lets the user accept delivery, rate it, revoke it or open the
 * requirements screen. Loading is a chain of Retrofit calls: tryAgain starts getExtrasItem, whose
 * success starts getExtrasHistory. That call then either fetches static rating data first or goes
 * straight to initView, which fills every box from the shared fields item, historyItems and
 * extrasRateOptions. Each failure branch in that chain ends in showError, which hides the content.
 * Accept and rate rerun the whole chain on success so the screen reflects the new server state.
 */
package com.ixnotor.udimiapp.soloagenda.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentExtrasInfoBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceStaticData;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasHistoryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ExtrasHistoryItem;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseExtrasHistory;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.support.ActivitySupport;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Progress display and the requirements screen are reached by casting the host to
 * ActivityExtrasInfo, always after an instanceof check, so any other host simply skips those
 * steps.
 */
public class FragmentExtrasInfo extends Fragment {

    /**
     * Set from the fragment arguments in onCreate, defaulting to -1 when the "ExtrasID" key is
     * absent; tryAgain refuses to load with -1 and shows an error instead.
     */
    private int extrasID;
    /**
     * Assigned only by a successful getExtrasItem response and read by every init method and
     * action, so none of those may run before the load chain has set it.
     */
    private SoloListItem item;

    /**
     * Cleared and refilled on each successful history response, so a refresh replaces the list
     * instead of appending duplicates.
     */
    private ArrayList<ExtrasHistoryItem> historyItems = new ArrayList<>();
    /**
     * One radio per rating option, rebuilt by initRating; each radio's tag holds the option's
     * integer key, which submitRating reads back.
     */
    private ArrayList<RadioButton> rateButtons = new ArrayList<>();

    /**
     * Stays null until static data arrives with rate options, and while null the rating box stays
     * hidden even when the state allows rating; once set it is kept across reloads.
     */
    private Map<Integer, String> extrasRateOptions;

    private  FragmentExtrasInfoBinding viewBinding;

    public FragmentExtrasInfo() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param extrasID extra ID.
     * @return A new instance of fragment FragmentExtrasInfo.
     */
    static FragmentExtrasInfo newInstance(int extrasID) {
        FragmentExtrasInfo fragment = new FragmentExtrasInfo();
        // The ID travels in the arguments bundle under "ExtrasID", the same key onCreate reads, so
        // it is still available when the framework recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("ExtrasID", extrasID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extrasID = getArguments().getInt("ExtrasID", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding = FragmentExtrasInfoBinding.inflate(inflater, container, false);

        // Pull-to-refresh reruns the full load chain; every path of that chain stops the spinner
        // through initView or showError.
        viewBinding.swipeRefreshExtrasInfo.setOnRefreshListener(this::tryAgain);



        initClickListeners();

        // The load starts only after the binding is assigned, because tryAgain and every callback
        // write to viewBinding.
        tryAgain();

        return viewBinding.getRoot();
    }

    private void initClickListeners() {
        viewBinding.buttonHelp.setOnClickListener((v) -> openHelp());
        viewBinding.buttonRevoke.setOnClickListener((v) -> showRevokeDial());
        viewBinding.buttonSubmit.setOnClickListener((v) -> submitRating());
        viewBinding.buttonAccept.setOnClickListener((v) -> showAcceptExtrasDialog());
        viewBinding.buttonRequestModifications.setOnClickListener((v) -> requestModifications());
        // Both the request-modifications and submit-requirements buttons open the same
        // requirements screen on the host.
        viewBinding.buttonSubmitRequirements.setOnClickListener((v) -> requestModifications());
        viewBinding.buttonTryAgain.setOnClickListener((v) -> tryAgain());
    }


    /**
     * Last step of a successful load. It stops both progress indicators, hides the error box and
     * fills the title, history, revoke and accept boxes before revealing the content. It needs
     * item already set.
     */
    private void initView(@NonNull Context context) {

        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo){
            ((ActivityExtrasInfo)getActivity()).showProgress(false);
        }

        viewBinding.swipeRefreshExtrasInfo.setRefreshing(false);
        viewBinding.errorContainer.setVisibility(View.GONE);

        initTitleBox(context);

        initHistoryBox(context);

        initRevokeBox();

        initAcceptBox();

        viewBinding.containerContent.setVisibility(View.VISIBLE);
    }

    /**
     * When the state title is null or empty the whole title container is hidden, so the state
     * texts, the submit-requirements button and the rating box appear only together with a title.
     */
    private void initTitleBox(@NonNull Context context){


        if (item.getExtras().getState().getTitle()!=null && !item.getExtras().getState().getTitle().isEmpty()){

            viewBinding.containerExtrasTitle.setVisibility(View.VISIBLE);

            viewBinding.textViewExtrasStateTitle.setText(item.getExtras().getState().getTitle());

            if (item.getExtras().getState().getTexts()!=null){
                // Old text views are removed first so a reload does not stack a second copy of the
                // texts.
                viewBinding.containerTitleContent.removeAllViews();

                for (int i = 0; item.getExtras().getState().getTexts().size() > i; i++) {
                    TextView extrasTitleText = new TextView(context);
                    extrasTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    extrasTitleText.setTextColor(Color.parseColor("#000000"));
                    extrasTitleText.setLineSpacing(1, 1.2f);
                    LinearLayout.LayoutParams textViewData = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first text gets a 16dp top margin to separate it from the title and
                    // later ones get 8dp; three texts get 16, 8 and 8.
                    if (i == 0) {
                        textViewData.setMargins(0, Utils.dpToPx(context,16), 0, 0);
                    } else {
                        textViewData.setMargins(0, Utils.dpToPx(context,8), 0, 0);
                    }
                    extrasTitleText.setLayoutParams(textViewData);
                    extrasTitleText.setText(item.getExtras().getState().getTexts().get(i));
                    viewBinding.containerTitleContent.addView(extrasTitleText);
                }
            }


            // The submit-requirements button is shown only when the requirement count is zero and
            // the state allows submitting.
            if (item.getExtras().getCntRequirements() == 0 && item.getExtras().getState().isCanSubmit()) {
                viewBinding.buttonSubmitRequirements.setVisibility(View.VISIBLE);
            } else {
                viewBinding.buttonSubmitRequirements.setVisibility(View.GONE);
            }

            // Rating needs both the state flag and loaded options; getExtrasHistory fetches the
            // options only when the flag is set.
            if (item.getExtras().getState().isCanRate() && extrasRateOptions != null) {
                viewBinding.containerRating.setVisibility(View.VISIBLE);
                initRating(context);
            } else {
                viewBinding.containerRating.setVisibility(View.GONE);
            }

        } else {
            viewBinding.containerExtrasTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one row per option in the map's iteration order. Each row is a separately inflated
     * layout rather than part of one RadioGroup. The row's click handler unchecks every radio in
     * rateButtons and then checks its own, which makes them act as a single choice. The option key
     * doubles as radio tag and star count: an entry (3, "Good") shows three stars with the label
     * "Good", and submitRating sends 3.
     */
    private void initRating(@NonNull Context context){

        // Clearing both the container and the list keeps rateButtons in step with the rows on
        // screen after a reload.
        viewBinding.containerRatingButtons.removeAllViews();
        rateButtons.clear();

        for (Map.Entry<Integer, String> item : extrasRateOptions.entrySet()) {
            View ratingView = LayoutInflater.from(context).inflate(R.layout.item_view_rating, viewBinding.containerRatingButtons, false);

            TextView textViewRatingValue = ratingView.findViewById(R.id.textViewRatingValue);
            AppCompatRatingBar ratingBar = ratingView.findViewById(R.id.ratingBar);
            RadioButton radioButton = ratingView.findViewById(R.id.radioButton);
            // The key is stored boxed as an Integer; submitRating casts it back to int.
            radioButton.setTag(item.getKey());

            ratingView.setOnClickListener(v -> {
                for (RadioButton rb : rateButtons) {
                    rb.setChecked(false);
                }
                radioButton.setChecked(true);
            });

            ratingBar.setTag(item.getKey());
            ratingBar.setRating(item.getKey());

            textViewRatingValue.setText(item.getValue());

            rateButtons.add(radioButton);

            viewBinding.containerRatingButtons.addView(ratingView);
        }
    }

    /**
     * The history box is hidden when there are no items; otherwise its rows are rebuilt from
     * scratch in the order the server returned.
     */
    private void initHistoryBox(@NonNull Context context){

        if (historyItems!=null && historyItems.size()>0) {
            viewBinding.containerExtrasHistory.setVisibility(View.VISIBLE);

            viewBinding.containerExtrasHistoryItems.removeAllViews();

            for (ExtrasHistoryItem item : historyItems) {
                View historyItemView = LayoutInflater.from(context).inflate(R.layout.item_view_extras_history, viewBinding.containerExtrasHistoryItems, false);
                AppCompatImageView itemIcon = historyItemView.findViewById(R.id.imageViewItemIcon);

                // Maps the server's icon class string to a local drawable; a string with no
                // matching case leaves the image the row layout already defines.
                switch (item.getIcon()) {
                    case "ud ud-dollar":
                        itemIcon.setImageResource(R.drawable.ic_dollar);
                        break;
                    case "ud ud-handshake":
                        itemIcon.setImageResource(R.drawable.ic_handshake);
                        break;
                    case "fa fa-check-circle":
                        itemIcon.setImageResource(R.drawable.ic_check_circle);
                        break;
                    case "fa fa-minus-circle":
                        itemIcon.setImageResource(R.drawable.ic_minus_circle);
                        break;
                    case "fa fa-envelope":
                        itemIcon.setImageResource(R.drawable.ic_envelope);
                        break;
                    case "fa fa-clock-o":
                        itemIcon.setImageResource(R.drawable.ic_clock);
                        break;
                    case "ud ud-refund":
                        itemIcon.setImageResource(R.drawable.ic_refund);
                        break;
                    case "fa fa-star":
                        itemIcon.setImageResource(R.drawable.ic_star);
                        break;
                    case "fa fa-list-ol":
                        itemIcon.setImageResource(R.drawable.ic_list_ol);
                        break;
                }

                TextView itemDate = historyItemView.findViewById(R.id.textViewItemDate);
                // The raw date is formatted by the shared utility, and the text below is rendered
                // as HTML, so markup from the server shows as styling.
                itemDate.setText(Utils.getStringDatedMMM(item.getDate()));

                TextView itemText = historyItemView.findViewById(R.id.textViewText);
                itemText.setText(Utils.fromHtml(item.getText()));
                TextView amount = historyItemView.findViewById(R.id.textViewAmount);

                // The amount line is shown only for a non-empty amount string; the numeric value
                // comes from getDoubleAmount and is formatted as a relative price.
                if (item.getAmount() != null && !item.getAmount().isEmpty()) {
                    amount.setVisibility(View.VISIBLE);
                    amount.setText(Utils.getExtrasRelativePriceString(item.getDoubleAmount()));
                } else {
                    amount.setVisibility(View.GONE);
                }

                viewBinding.containerExtrasHistoryItems.addView(historyItemView);
            }
        } else {
            viewBinding.containerExtrasHistory.setVisibility(View.GONE);
        }

    }

    private void initRevokeBox(){

        // Revoking is governed by a flag on the item itself, while accepting is governed by a flag
        // on the extras state.
        if (item.isCanRevoke()){
            viewBinding.containerRevoke.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerRevoke.setVisibility(View.GONE);
        }

    }

    private void initAcceptBox(){

        // A null state hides the accept box instead of failing.
        if (item.getExtras().getState()!=null && item.getExtras().getState().isCanAccept()){
            viewBinding.containerAccept.setVisibility(View.VISIBLE);
        } else {
            viewBinding.containerAccept.setVisibility(View.GONE);
        }

    }

    void openHelp(){
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ActivitySupport.class);
            startActivity(intent);
        }
    }

    /**
     * Revoking needs confirmation; the negative button only closes the dialog.
     */
    void showRevokeDial() {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.please_confirm)
                    .setMessage(R.string.alert_revoke_solo_message)
                    .setNegativeButton(R.string.dismiss, (d, w) -> {
                        d.dismiss();
                    })
                    .setPositiveButton(R.string.yes, (d, w) -> {
                        revokeOrder();
                    })
                    .show();
        }
    }

    /**
     * Unlike accept and rate, this keeps the content visible and reports failures only with a
     * toast. On success the host returns RESULT_OK with the removed ID as "DeletedSoloId" and
     * finishes, so the caller can drop the order from its list.
     */
    private void revokeOrder() {
        if (getActivity() != null) {

            if (getActivity() instanceof ActivityExtrasInfo){
                ((ActivityExtrasInfo) getActivity()).showProgress(true);
            }

            ApiClient.getClient(getActivity(), error -> {
            }).create(ApiInterfaceSolos.class).removeSolo(new SoloBodyWithID(item.getId())).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        // A body without an error object counts as failure; success requires error
                        // code 0.
                        if (response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                            Intent responseIntent = new Intent();

                            // The fragment may be detached by the time the response arrives, so
                            // the host is checked again before finishing it.
                            if (getActivity() != null) {
                                responseIntent.putExtra("DeletedSoloId", item.getId());
                                getActivity().setResult(Activity.RESULT_OK, responseIntent);
                                getActivity().finish();
                            }
                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).showProgress(false);
                    }
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Takes the key of the first checked radio; ratingValue stays -1 when none is checked, and
     * then a toast asks for a choice instead of sending a request.
     */
    void submitRating(){
        if (getActivity()!=null){
            int ratingValue = -1;
            for (RadioButton rb : rateButtons) {
                if (rb.isChecked()) {
                    ratingValue = (int) rb.getTag();
                    break;
                }
            }
            // The comment is read even when empty; rateExtras leaves it out of the body in that
            // case.
            String ratingComment = viewBinding.editTextRatingComment.getText().toString();

            if (ratingValue == -1) {
                Toast.makeText(getActivity(), "Please select an option", Toast.LENGTH_SHORT).show();
            } else {
                rateExtras(getActivity(), ratingValue, ratingComment);
            }
        }
    }

    void showAcceptExtrasDialog(){
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.please_confirm);
            builder.setMessage(getString(R.string.accept_delivery_extras));
            // getActivity() is evaluated when the positive button is clicked, not when the dialog
            // is built.
            builder.setPositiveButton(R.string.yes, (dialog, which) -> acceptExtras(getActivity()));
            builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }

    /**
     * Delegates to the host, which owns the requirements screen; with any other host the click
     * does nothing.
     */
    void requestModifications(){
        if (getActivity()!=null && getActivity() instanceof ActivityExtrasInfo){
            ((ActivityExtrasInfo)getActivity()).openRequirements();
        }
    }

    /**
     * Entry point for the first load, pull-to-refresh, the retry button and the reload after a
     * successful accept or rate. The error box is hidden before a new attempt.
     */
    void tryAgain(){
        viewBinding.errorContainer.setVisibility(View.GONE);

        if (extrasID != -1 && getActivity() != null) {
            getExtrasItem(getActivity());
        } else {
            if (getActivity() != null) {
                showError("Data processing fault");
            }
        }
    }

    /**
     * Hides the content while the request runs. Success reloads everything through tryAgain so the
     * accept box and other state-dependent boxes update; failure shows the server's message when
     * one is present, otherwise a bare error box.
     */
    private void acceptExtras(Context context) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }

        viewBinding.containerContent.setVisibility(View.GONE);

        ApiClient.getClient(context, error -> {
            showError(null);
        }).create(ApiInterfaceSolos.class).acceptExtras(new BodyWithId(String.valueOf(item.getId()))).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (getActivity() != null) {
                        tryAgain();
                    }
                } else {

                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * like is the key of the chosen rating option; the content stays hidden until the reload or
     * showError finishes.
     */
    private void rateExtras(Context context, int like, String ratingComment) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }

        viewBinding.containerContent.setVisibility(View.GONE);

        ExtrasRateBody body = new ExtrasRateBody(item.getId(), like);

        // Only a non-empty comment is added, so a blank field sends the rating alone.
        if (!ratingComment.isEmpty()) {
            body.setRatingComment(ratingComment);
        }

        ApiClient.getClient(context, error -> {
        }).create(ApiInterfaceSolos.class).rateExtras(body).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (getActivity() != null) {
                        tryAgain();
                    }
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                showError(null);
            }
        });
    }



    /**
     * First step of the load chain. It asks for the order by extrasID and stores the returned
     * item. A null item ends in a bare error; otherwise it starts the history request and passes
     * the item to the host.
     */
    private void getExtrasItem(@NonNull Context context) {
        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
            ((ActivityExtrasInfo) getActivity()).showProgress(true);
        }

        ApiClient.getClient(context, error -> {
        }).create(ApiInterfaceSolos.class).getSoloInfo(new SoloBodyWithID(extrasID)).enqueue(new Callback<ResponseSoloInfo>() {
            @Override
            public void onResponse(Call<ResponseSoloInfo> call, Response<ResponseSoloInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    item = response.body().getSoloInfoData().getItem();
                    if (item == null) {
                        showError(null);
                        return;
                    }
                    // The history request uses the item just stored, so this must follow the
                    // assignment and null check above.
                    getExtrasHistory(context);

                    if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo) {
                        ((ActivityExtrasInfo) getActivity()).setItem(item);
                    }
                } else {
                    // The server's message is shown only for an HTTP success carrying an error
                    // message; any other failure gets the bare error box.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseSoloInfo> call, Throwable t) {
                showError(null);
            }
        });
    }


    /**
     * Requests the order's history sorted "desc". On success it picks the next step: when rating
     * is allowed, rate options must be loaded before rendering, so static data is fetched first.
     */
    private void getExtrasHistory(@NonNull Context context) {

        ExtrasHistoryBody body = new ExtrasHistoryBody(item.getId());
        body.setOrder("desc");

        ApiClient.getClient(context, error -> {
            showError(null);
        }).create(ApiInterfaceSolos.class).getExtrasHistory(body).enqueue(new Callback<ResponseExtrasHistory>() {
            @Override
            public void onResponse(Call<ResponseExtrasHistory> call, Response<ResponseExtrasHistory> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError()!=null && response.body().getError().getErrorCode() == 0) {

                    // Items are replaced only after a successful response, so a failed refresh
                    // leaves the previous list for the next render.
                    historyItems.clear();
                    historyItems.addAll(response.body().getData().getItems());

                    if (item.getExtras().getState().isCanRate()){
                        getStaticData(context);
                    } else {
                        initView(context);
                    }

                } else {
                    if (response.isSuccessful() && response.body() != null && response.body().getError()!=null && response.body().getError().getErrorMessage()!=null){
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseExtrasHistory> call, Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Final network step when rating is allowed. Rate options are stored only if present, so a
     * response without them leaves extrasRateOptions unchanged and the rating box hidden. The view
     * renders on any success.
     */
    private void getStaticData(@NonNull Context context) {

        ApiClient.getClient(context, error -> {
        })
                .create(ApiInterfaceStaticData.class)
                .getStaticData()
                .enqueue(new Callback<ResponseStaticData>() {
                    @Override
                    public void onResponse(Call<ResponseStaticData> call, Response<ResponseStaticData> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                            if (response.body().getData() != null && response.body().getData().getExtrasRateOptions() != null) {
                                extrasRateOptions = response.body().getData().getExtrasRateOptions();
                            }
                            if (response.body().getData() != null && response.body().getData().getExtrasLimitsData() != null) {
                                // The maximum file count goes into default shared preferences
                                // under PREFS_EXTRAS_FILES_CNT for code that reads that key; apply
                                // writes it in the background.
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                prefs.edit().putInt(Constants.PREFS_EXTRAS_FILES_CNT, response.body().getData().getExtrasLimitsData().getMaxFilesCount()).apply();
                            }

                            initView(context);
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseStaticData> call, Throwable t) {
                        showError(null);
                    }
                });
    }

    /**
     * Shared failure handler for the load chain and actions. It shows the error box with its retry
     * button, hides the content and stops both progress indicators. A null message hides the
     * message text so only the generic error remains.
     */
    private void showError(String errorMessage){
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);

        if (getActivity() != null && getActivity() instanceof ActivityExtrasInfo){
            ((ActivityExtrasInfo)getActivity()).showProgress(false);
        }

        viewBinding.swipeRefreshExtrasInfo.setRefreshing(false);

        if (errorMessage==null){
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
        } else {
            viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setText(errorMessage);
        }
    }


}
