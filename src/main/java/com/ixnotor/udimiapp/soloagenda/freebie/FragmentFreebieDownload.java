/*
 * Shows a freebie's details, fetched by ID from the solos API, and lets the user download its
 * file, submit a rating or view an existing rating. onCreateView calls tryAgain, which runs
 * getFreebieItem; when the item can be rated, getRateOptions loads the rating labels next, and
 * either path ends in initView, while any failure ends in showError. The fields item,
 * extrasRateOptions and rateButtons are filled by these network callbacks and then read by the
 * click handlers. The download and rating handlers are only attached inside initView, after item
 * has been loaded. Progress is shown on the host only when it is an ActivityFreebieInfo.
 */
package com.ixnotor.udimiapp.soloagenda.freebie;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentFreebieDownloadBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceStaticData;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.FreebieRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.utility.DownloadUtil;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFreebieDownload extends Fragment {

    /**
     * Set in onCreateView and read by every UI method, including the network callbacks.
     */
    private FragmentFreebieDownloadBinding viewBinding;

    /**
     * Maps a rating value to its label. The key is used both as the submitted rating and as the
     * star count. It stays null until getRateOptions returns options, and while it is null
     * initView hides the rating form.
     */
    private Map<Integer, String> extrasRateOptions;
    /**
     * Radio buttons from the rating rows built by initSetupRating. Each button sits in its own
     * inflated row, so this list is what row clicks and submitRating use to treat them as one
     * group.
     */
    private ArrayList<RadioButton> rateButtons = new ArrayList<>();

    /**
     * Null until getSoloInfo succeeds, and replaced on every reload.
     */
    private SoloListItem item;
    /**
     * Set from the arguments. It is -1 when the arguments lack the key, and it keeps the int
     * default 0 when there are no arguments at all.
     */
    private int freebieID;

    /**
     * The "freebieID" key must match the one read in onCreate.
     */
    static FragmentFreebieDownload newInstance(int freebieID) {
        FragmentFreebieDownload fragment = new FragmentFreebieDownload();
        Bundle arguments = new Bundle();
        arguments.putInt("freebieID", freebieID);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            freebieID = getArguments().getInt("freebieID", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        viewBinding = FragmentFreebieDownloadBinding.inflate(inflater, container, false);

        // Pulling to refresh and the error button both restart the whole load chain from the first
        // request.
        viewBinding.swipeRefreshFreebieDownload.setOnRefreshListener(this::tryAgain);
        viewBinding.buttonTryAgain.setOnClickListener(v -> tryAgain());

        // Loads each time a view is created, so a view recreated from the back stack fetches
        // again.
        tryAgain();

        return viewBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 1001 is the request code that downloadFreebie passes to requestPermissions.
            case 1001:
                if (getActivity() == null) return;

                // On grant, the download URL is rebuilt from item, which is loaded because the
                // download label only gets a listener in initView.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String freebieUrl = "https://solo-service.example/api/solos/downloadFreebie?id=" + item.getId() + "&use_raw_post=1";
                    DownloadUtil util = new DownloadUtil();
                    util.download(freebieUrl, item.getExtras().getFreebieFilename());
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.unable_to_download_without_permission)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                } else {
                    // Otherwise the system will not ask again, so the dialog offers to open this
                    // app's settings page where the permission can be granted by hand.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error)
                            .setMessage(R.string.unable_to_download_without_permission)
                            .setNegativeButton(R.string.close, null)
                            .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" URI points the app details screen at this app.
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .show();
                }
        }
    }

    /**
     * Hides any previous error and restarts loading. An ID of -1 gives a local error without any
     * network call.
     */
    private void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        if (freebieID != -1 && getActivity() != null) {
            getFreebieItem(getActivity());
        } else {
            if (getActivity() != null) {
                showError("Data processing fault");
            }
        }
    }

    /**
     * Runs after loading succeeds. It stops the refresh spinner and the host's progress, then
     * shows the content and sets each section's visibility from item's extras. If item or its
     * extras are missing, the content container is shown but no section is updated.
     */
    private void initView() {

        viewBinding.swipeRefreshFreebieDownload.setRefreshing(false);

        if (getActivity() != null && getActivity() instanceof ActivityFreebieInfo) {
            ((ActivityFreebieInfo) getActivity()).showProgress(false);
        }

        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.containerContent.setVisibility(View.VISIBLE);

        if (item == null || item.getExtras() == null || getActivity() == null) return;

        // With an empty snippet the title keeps whatever text the layout already has.
        if (item.getExtras().getSnippet() != null && !TextUtils.isEmpty(item.getExtras().getSnippet())) {
            viewBinding.textViewFreebieTitle.setText(item.getExtras().getSnippet());
        }

        // Only positive averages are shown. For example, a value of 4.5 with a count of 12 fills
        // 4.5 stars and formats 12 into the count label.
        if (item.getExtras().getProductRating() != null && item.getExtras().getProductRating().getValue() > 0) {
            viewBinding.containerProductRating.setVisibility(View.VISIBLE);
            viewBinding.ratingBarFreebie.setRating(item.getExtras().getProductRating().getValue());
            viewBinding.textViewRatingsCount.setText(getString(R.string.freebie_rating_cnt, item.getExtras().getProductRating().getCount()));
        } else {
            viewBinding.containerProductRating.setVisibility(View.GONE);
        }

        if (item.getExtras().getImage() != null) {
            viewBinding.imageViewFreebieImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(item.getExtras().getImage().getUrl()).into(viewBinding.imageViewFreebieImage);
        } else {
            viewBinding.imageViewFreebieImage.setVisibility(View.GONE);
        }

        if (item.getExtras().getDescription() != null && !TextUtils.isEmpty(item.getExtras().getDescription())) {
            viewBinding.textViewFreebieDescription.setVisibility(View.VISIBLE);
            viewBinding.textViewFreebieDescription.setText(Utils.fromHtml(item.getExtras().getDescription()));
        } else {
            viewBinding.textViewFreebieDescription.setVisibility(View.GONE);
        }

        // The download label appears only when there is a file name, and that name becomes the
        // saved file's name.
        if (item.getExtras().getFreebieFilename() != null && !TextUtils.isEmpty(item.getExtras().getFreebieFilename())) {
            viewBinding.textViewDownloadLabel.setVisibility(View.VISIBLE);

            viewBinding.textViewDownloadLabel.setOnClickListener(view -> {
                if (getActivity() != null) {
                    downloadFreebie("https://solo-service.example/api/solos/downloadFreebie?id=" + item.getId() + "&use_raw_post=1", item.getExtras().getFreebieFilename(), getActivity());
                }
            });
        } else {
            viewBinding.textViewDownloadLabel.setVisibility(View.GONE);
        }

        // The rating form needs both the canRate flag and loaded options. An item that can be
        // rated but got no options from the static data shows no form.
        if (item.getExtras().getState() != null && item.getExtras().getState().isCanRate() && extrasRateOptions != null && getActivity() != null) {
            viewBinding.containerSetupRating.setVisibility(View.VISIBLE);
            initSetupRating(getActivity());

            viewBinding.textViewSubmit.setOnClickListener(view -> submitRating());
        } else {
            viewBinding.containerSetupRating.setVisibility(View.GONE);
        }

        // An existing rating is shown whenever a rating string is present, independently of the
        // rating form.
        if (item.getExtras().getStrRating() != null && getActivity() != null) {
            viewBinding.containerRating.setVisibility(View.VISIBLE);
            initRating(getActivity());
        } else {
            viewBinding.containerRating.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the download at once when no runtime request is needed or the permission is already
     * held. Otherwise it shows its own rationale dialog first: Deny just closes it, and Allow asks
     * the system.
     */
    private void downloadFreebie(String url, String filename, Context context) {
        // The storage permission only has to be requested at runtime from Android 6 up to Android 9
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DownloadUtil util = new DownloadUtil();
            util.download(url, filename);
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.attention)
                        .setMessage(R.string.write_storage_permission_rationale)
                        .setNegativeButton(R.string.deny, null)
                        .setPositiveButton(R.string.allow, (dialog, which) -> {
                            dialog.dismiss();
                            // Requesting through the fragment rather than the activity sends the
                            // result to this fragment's onRequestPermissionsResult with code 1001.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        })
                        .show();
            } else {
                DownloadUtil util = new DownloadUtil();
                util.download(url, filename);
            }
        }
    }

    /**
     * Takes the value of the first checked button, with -1 meaning none is checked, and sends it
     * together with the optional comment.
     */
    private void submitRating() {
        if (getActivity() == null) return;

        int checkedID = -1;

        for (RadioButton button : rateButtons) {
            if (button.isChecked()) {
                // The tag is the Integer options key set in initSetupRating, and the cast unboxes
                // it.
                checkedID = (int) button.getTag();
                break;
            }
        }

        String comment = viewBinding.editTextRatingComment.getText().toString();

        if (checkedID == -1) {
            Toast.makeText(getActivity(), "Please select an option", Toast.LENGTH_SHORT).show();
            return;
        }

        rateFreebie(getActivity(), checkedID, comment);
    }

    /**
     * Posts the rating with the host's progress shown. On success it marks the host's result as
     * RESULT_OK and reloads, so the screen shows what the server now holds.
     */
    private void rateFreebie(Context context, int rating, String comment) {
        if (getActivity() != null && getActivity() instanceof ActivityFreebieInfo) {
            ((ActivityFreebieInfo) getActivity()).showProgress(true);
        }

        FreebieRateBody rateBody = new FreebieRateBody(item.getId(), rating);

        // An empty comment is left off the request body.
        if (!comment.isEmpty()) {
            rateBody.setRatingComment(comment);
        }

        // The quantity listener is an empty lambda, so whatever it reports is ignored.
        ApiInterfaceSolos api = ApiClient.getClient(context, qty -> {
        }).create(ApiInterfaceSolos.class);

        api.postFreebieRating(rateBody).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                // Success needs an error object with code 0. A body without an error object counts
                // as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        tryAgain();
                    }
                } else {
                    // The server's message is shown when there is one. Otherwise the error
                    // container is shown without any text.
                    if (response.body() != null && response.body().getError() != null
                            && response.body().getError().getErrorMessage() != null) {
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
     * Removes the old rows and buttons first so a reload does not duplicate them. It then builds
     * one row per options entry, in the map's iteration order. For example, an entry of 3 mapped
     * to "Good" shows three stars labelled Good and submits 3.
     */
    private void initSetupRating(Context context) {
        viewBinding.containerRatingButtons.removeAllViews();
        rateButtons.clear();

        for (Map.Entry<Integer, String> curEntry : extrasRateOptions.entrySet()) {
            View rateButtonView = LayoutInflater.from(context).inflate(R.layout.item_view_rating, viewBinding.containerRatingButtons, false);

            TextView textViewRateVal = rateButtonView.findViewById(R.id.textViewRatingValue);
            AppCompatRatingBar ratingBar = rateButtonView.findViewById(R.id.ratingBar);
            RadioButton radioButton = rateButtonView.findViewById(R.id.radioButton);

            radioButton.setTag(curEntry.getKey());

            // Tapping a row unchecks every button and then checks this one, so only one stays
            // selected across the separate rows.
            rateButtonView.setOnClickListener(v -> {
                for (RadioButton button : rateButtons) {
                    button.setChecked(false);
                }

                radioButton.setChecked(true);
            });

            ratingBar.setTag(curEntry.getKey());
            // The Integer key is unboxed to an int and widened to the float that setRating takes.
            ratingBar.setRating((int) curEntry.getKey());

            textViewRateVal.setText(curEntry.getValue());

            rateButtons.add(radioButton);
            viewBinding.containerRatingButtons.addView(rateButtonView);
        }
    }

    /**
     * When isSeller is 0 the row shows the user's own name and avatar and cannot be clicked.
     * Otherwise it shows the partner and opens the partner's profile when tapped.
     */
    private void initRating(Context context) {
        String userName;
        String avatar;

        if (item.getIsSeller() == 0) {
            userName = item.getMyName();
            avatar = item.getMyAvatar();

            viewBinding.containerRating.setClickable(false);
            viewBinding.containerRating.setFocusable(false);
        } else {
            userName = item.getPartner().getFullName();
            avatar = item.getPartner().getAvatar();

            viewBinding.containerRating.setClickable(true);
            viewBinding.containerRating.setFocusable(true);
            viewBinding.containerRating.setOnClickListener(view -> {
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("UserID", item.getPartner().getId());
                intent.putExtra("Source", "FreebieRating");
                context.startActivity(intent);
            });
        }

        // The letter drawable is shown straight away. It remains in place when there is no avatar
        // URL, and it is the placeholder while the avatar loads.
        TextDrawable imageDrawable = Utils.getTextDrawable(userName, 50, 18);

        viewBinding.imageViewAvatar.setImageDrawable(imageDrawable);

        if (avatar != null) {
            Glide.with(context)
                    .load(avatar)
                    .apply(new RequestOptions().override(Utils.dpToPx(50)))
                    .placeholder(imageDrawable)
                    .into(viewBinding.imageViewAvatar);
        }

        viewBinding.textViewUserName.setText(userName);

        // The rating time is converted to the app's custom timezone, then formatted as day, full
        // month name and four-digit year.
        viewBinding.textViewDate.setText(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(item.getExtras().getDtaRating()), "d MMMM yyyy"));
        viewBinding.ratingBarVal.setRating((float) item.getExtras().getRating());

        if (item.getExtras().getRatingComment() != null && !TextUtils.isEmpty(item.getExtras().getRatingComment())) {
            viewBinding.textViewRateMessage.setText(item.getExtras().getRatingComment());
        } else {
            viewBinding.textViewRateMessage.setText(R.string.no_text_rating_given);
        }
    }

    /**
     * Shows the host's progress and requests the item. On success it stores the item and goes on
     * to getRateOptions when the item can be rated, since the form needs labels; otherwise it goes
     * straight to initView.
     */
    private void getFreebieItem(Context context) {
        if (getActivity() != null && getActivity() instanceof ActivityFreebieInfo) {
            ((ActivityFreebieInfo) getActivity()).showProgress(true);
        }

        ApiInterfaceSolos api = ApiClient.getClient(context, qty -> {
        }).create(ApiInterfaceSolos.class);

        api.getSoloInfo(new SoloBodyWithID(freebieID)).enqueue(new Callback<ResponseSoloInfo>() {
            @Override
            public void onResponse(Call<ResponseSoloInfo> call, Response<ResponseSoloInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {

                    item = response.body().getSoloInfoData().getItem();

                    if (item != null && item.getExtras() != null && item.getExtras().getState() != null && item.getExtras().getState().isCanRate()) {
                        getRateOptions(context);
                    } else {
                        initView();
                    }
                } else {
                    // Unlike rateFreebie, this branch shows the server message only for a
                    // successful HTTP response.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                            && response.body().getError().getErrorMessage() != null) {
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
     * Fetches the static data only for its rate options. Any failure here shows the screen error
     * even though item has already loaded.
     */
    private void getRateOptions(Context context) {
        ApiInterfaceStaticData api = ApiClient.getClient(context, qty -> {
        }).create(ApiInterfaceStaticData.class);

        api.getStaticData().enqueue(new Callback<ResponseStaticData>() {
            @Override
            public void onResponse(Call<ResponseStaticData> call, Response<ResponseStaticData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {

                    // When the response has no options, any map from an earlier load is kept.
                    if (response.body().getData() != null && response.body().getData().getExtrasRateOptions() != null) {
                        extrasRateOptions = response.body().getData().getExtrasRateOptions();
                    }

                    initView();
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
     * Swaps the content for the error container and stops both progress indicators. A null message
     * hides the text view, leaving the container and its retry button.
     */
    private void showError(String message) {
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);

        if (getActivity() != null && getActivity() instanceof ActivityFreebieInfo) {
            ((ActivityFreebieInfo) getActivity()).showProgress(false);
        }

        viewBinding.swipeRefreshFreebieDownload.setRefreshing(false);

        if (message == null) {
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
        } else {
            viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setText(message);
        }
    }
}
