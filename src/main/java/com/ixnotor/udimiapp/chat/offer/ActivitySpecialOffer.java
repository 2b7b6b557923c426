/*
 * Lets the user build and send a special offer to a chat partner whose name and ID arrive as
 * intent extras. On start it fetches the allowed option lists from the server and fills three
 * spinners (minimum order, price, expiry) from them. The screen switches between a content
 * container and an error container that has a retry button. Sending reads the current selection of
 * all three spinners and posts it with the partner ID; on a zero error code it returns RESULT_OK
 * to the caller and closes. The progress bar is shown at the start of each request and hidden by
 * every outcome path.
 */
package com.ixnotor.udimiapp.chat.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.SpecOfferBody;
import com.ixnotor.udimiapp.chat.network.response.OfferData;
import com.ixnotor.udimiapp.chat.network.response.ResponseOfferData;
import com.ixnotor.udimiapp.databinding.ActivitySpecialOfferBinding;
import com.ixnotor.udimiapp.model.MapSerializable;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySpecialOffer extends NavigationBaseActivity implements RetrofitErrorHandler {


    /**
     * Partner display name from the "PartnerName" extra; its only use is the title built by
     * initView.
     */
    private String userName;
    /**
     * Partner ID from the "UserID" extra, sent as the offer recipient in sendOffer.
     */
    private String userID;
    private ActivitySpecialOfferBinding viewBinding;

    @Override
    public void onRequestError(int error) {

    }

    /**
     * Hides the error panel and repeats the option request; the content stays hidden until a
     * successful load reaches initView.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        getOfferOptions();
    }

    void sendOffer() {
        viewBinding.progressBarSpecialOffer.setVisibility(View.VISIBLE);

        // getSelectedItem yields null when a spinner has no adapter or no items, which happens
        // when initView received a null list for that spinner.
        MapSerializable minSelected = (MapSerializable) viewBinding.dropdownMinOrder.getSelectedItem();
        MapSerializable expireSelected = (MapSerializable) viewBinding.dropdownExpiredDate.getSelectedItem();
        MapSerializable priceSelected = (MapSerializable) viewBinding.dropdownPrice.getSelectedItem();
        // Any missing selection aborts before a request is built, undoing the progress bar and
        // showing the generic error toast.
        if (minSelected == null || expireSelected == null || priceSelected == null) {
            viewBinding.progressBarSpecialOffer.setVisibility(View.GONE);
            Toast.makeText(this, R.string.volley_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the value of each selected entry is sent, not its display name; the arguments go in
        // the order recipient, minimum order, price, expiry.
        SpecOfferBody specOfferBody = new SpecOfferBody(userID, minSelected.getValue(), priceSelected.getValue(), expireSelected.getValue());
        Call<ResponseWithError> call = ApiClient.getClient(this, this).create(ApiInterfaceMessages.class).sendOffer(specOfferBody);
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarSpecialOffer.setVisibility(View.GONE);
                // Success needs an error object whose code is 0, so a 2xx reply without an error
                // object falls through to the generic toast.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    Intent intent = new Intent();
                    // The empty intent carries no data; RESULT_OK alone tells the opening screen
                    // that the offer went through, and the screen stays open on any other outcome.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    Toast.makeText(ActivitySpecialOffer.this, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivitySpecialOffer.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarSpecialOffer.setVisibility(View.GONE);
                Toast.makeText(ActivitySpecialOffer.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivitySpecialOfferBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        initClickListeners();

        // Both extras may be absent; a missing name shows the error panel with "Unknown user", but
        // the options are still requested below.
        userName = getIntent().getStringExtra("PartnerName");
        userID = getIntent().getStringExtra("UserID");
        if (userName == null){
            showError("Unknown user");
        }

        getOfferOptions();
    }


    private void initClickListeners() {
        viewBinding.buttonTryAgain.setOnClickListener(v -> tryAgain());
        viewBinding.buttonSendOffer.setOnClickListener(v -> sendOffer());
    }


    private void getOfferOptions() {
        viewBinding.progressBarSpecialOffer.setVisibility(View.VISIBLE);

        Call<ResponseOfferData> call = ApiClient
                .getClient(this, this)
                .create(ApiInterfaceMessages.class)
                .getOfferData();
        call.enqueue(new Callback<ResponseOfferData>() {
            @Override
            public void onResponse(Call<ResponseOfferData> call, Response<ResponseOfferData> response) {
                // Loading succeeds only with a body, data and an error object whose code is 0;
                // every other reply lands in showError, carrying the server text when present.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                    initView(response.body().getData());
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseOfferData> call, Throwable t) {
                // A network failure shows the error panel without any message text, leaving only
                // the retry button.
                showError(null);
            }
        });
    }

    /**
     * Switches the screen to its error state: progress and content hidden, error panel shown. A
     * null message hides the text view, so only the panel and retry button remain.
     */
    private void showError(String message) {
        viewBinding.progressBarSpecialOffer.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);
        if (message == null) {
            viewBinding.textViewErrorMessage.setVisibility(View.GONE);
        } else {
            viewBinding.textViewErrorMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewErrorMessage.setText(message);
        }
    }

    /**
     * Shows the content state and fills each spinner from its own list. A null list leaves that
     * spinner's current adapter untouched, which on first load means no adapter and therefore a
     * null selection in sendOffer.
     */
    private void initView(OfferData data) {
        viewBinding.progressBarSpecialOffer.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.containerContent.setVisibility(View.VISIBLE);
        viewBinding.textViewOfferTitle.setText("Send Special Offer to " + userName);
        if (data != null) {
            if (data.getClicksMin() != null) {
                // Resource 0 is never inflated, because the adapter builds its own rows.
                OfferSpinnersAdapter adapter = new OfferSpinnersAdapter(ActivitySpecialOffer.this, 0, data.getClicksMin());
                viewBinding.dropdownMinOrder.setAdapter(adapter);
            }
            if (data.getPrice() != null) {
                OfferSpinnersAdapter adapter = new OfferSpinnersAdapter(ActivitySpecialOffer.this, 0, data.getPrice());
                viewBinding.dropdownPrice.setAdapter(adapter);
            }
            if (data.getExpiredDate() != null) {
                OfferSpinnersAdapter adapter = new OfferSpinnersAdapter(ActivitySpecialOffer.this, 0, data.getExpiredDate());
                viewBinding.dropdownExpiredDate.setAdapter(adapter);
            }

        }


    }
}
