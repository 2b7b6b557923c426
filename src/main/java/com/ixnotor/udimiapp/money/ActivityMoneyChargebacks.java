/*
 * Screen that explains a chargeback. It requests the chargeback from the server on create and
 * again on each retry. It then shows fixed explanatory text, the amount and, when a buyer is
 * present, the buyer's name and avatar as a tappable row that opens their profile. A failed
 * request, or a non-zero error code, replaces the content with an error panel that shows the
 * server message or a generic one.
 */
package com.ixnotor.udimiapp.money;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityMoneyChargebacksBinding;
import com.ixnotor.udimiapp.money.network.ApiInterfaceMoney;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyChagrebackData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyChargeback;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoneyChargebacks extends NavigationBaseActivity {
    /**
     * Set only from a response that contains a buyer. While it is null, tapping the user row does
     * nothing.
     */
    private String uidProfile;
    private ApiInterfaceMoney apiInterfaceMoney;
    private ActivityMoneyChargebacksBinding viewBinding;

    /**
     * Hides the error panel and repeats the request. getChargebacksData shows the progress bar
     * again.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        getChargebacksData();
    }

    /**
     * Opens the buyer's profile by uid through ProfileActivity's companion launcher.
     */
    void openUserPage() {
        if (uidProfile != null) {
            ProfileActivity.Companion.launchByUidProfile(this, uidProfile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiInterfaceMoney = ApiClient.getClient(this, this, null).create(ApiInterfaceMoney.class);
        viewBinding = ActivityMoneyChargebacksBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder,
                viewBinding.imageViewBackArrow);

        // Listeners are set before the request, so retry and the row tap work as soon as the views
        // appear.
        initClickListeners();
        getChargebacksData();
    }

    private void initClickListeners() {
        viewBinding.containerUser.setOnClickListener(view -> openUserPage());

        viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());
    }

    /**
     * Switches from the error state to the content and fills the views. The two explanatory texts
     * are fixed and do not depend on the data.
     */
    private void initChargebackView(ResponseMoneyChagrebackData data) {
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.containerContent.setVisibility(View.VISIBLE);

        viewBinding.textViewChargebackTop.setText("Your buyer filed a chargeback against you and, as a result, against Mailbridge:");

        viewBinding.textViewChargebackBottom.setText("We always dispute all chargebacks and PayPal disputes on your behalf, but unfortunately, this time buyer’s bank did not accept delivery proof and debited our account for total amount, plus $25 chargeback fee.\n\n" +
                "We have banned the user already. This person will never be able to buy anything on Mailbridge and partner sites.\n\n" +
                "This amount has been debited from your account. To keep your balance positive, the System will take the money only after you earn anything on Mailbridge. You can see chargeback amount in the Money section.\n\n" +
                "We understand your frustration, but to comply with regulations and to continue working, we are required to return all the money to the customer.");

        if (data != null) {
            viewBinding.containerUser.setVisibility(View.VISIBLE);
            // A response without a buyer hides the avatar and name and clears the row background,
            // which removes the ripple.
            if (data.getBuyer() != null) {
                uidProfile = data.getBuyer().getUidProfile();
                // Ripple feedback only when there is a profile to open
                TypedValue outValue = new TypedValue();
                getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                viewBinding.containerUser.setBackgroundResource(outValue.resourceId);
                viewBinding.textViewUserName.setVisibility(View.VISIBLE);
                viewBinding.textViewUserName.setText(data.getBuyer().getFullName());

                viewBinding.imageViewAvatar.setVisibility(View.VISIBLE);

                // A letter avatar made from the full name is shown at once. It also serves as
                // Glide's placeholder while the remote avatar loads, and it stays in place when
                // there is no avatar URL.
                TextDrawable drawable = Utils.getTextDrawable(data.getBuyer().getFullName(), 50, 20);
                viewBinding.imageViewAvatar.setImageDrawable(drawable);
                if (data.getBuyer().getAvatar() != null) {
                    // Uses the application context and resizes the request to 50 dp converted to
                    // pixels.
                    Glide.with(getApplicationContext())
                            .load(data.getBuyer().getAvatar())
                            .apply(new RequestOptions().override(Utils.dpToPx(50)))
                            .placeholder(drawable)
                            .into(viewBinding.imageViewAvatar);
                }
            } else {
                viewBinding.imageViewAvatar.setVisibility(View.GONE);
                viewBinding.textViewUserName.setVisibility(View.GONE);
                viewBinding.containerUser.setBackground(null);
            }

            // Formats the amount with Utils.getMoneyStr and prefixes it with a label.
            viewBinding.textViewAmount.setText("Amount: " + Utils.getMoneyStr(data.getAmount()));

        } else {
            viewBinding.containerUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success needs an HTTP success, a non-null body and data, and an error object whose code is
     * 0. Otherwise, the server message is shown when present, and the generic error when it is
     * not. Every response hides the progress bar, and network failures hide it inside showError.
     */
    private void getChargebacksData() {
        viewBinding.progressBarMoneyChargebacks.setVisibility(View.VISIBLE);
        apiInterfaceMoney.getMoneyChargeback().enqueue(new Callback<ResponseMoneyChargeback>() {
            @Override
            public void onResponse(@NonNull Call<ResponseMoneyChargeback> call, @NonNull Response<ResponseMoneyChargeback> response) {
                viewBinding.progressBarMoneyChargebacks.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    initChargebackView(response.body().getData());
                } else if (response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseMoneyChargeback> call, @NonNull Throwable t) {
                showError(null);
            }
        });

    }

    /**
     * Shows the error panel in place of the content. A null or empty message falls back to the
     * volley_error string.
     */
    private void showError(String errorMessage) {
        viewBinding.progressBarMoneyChargebacks.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerContent.setVisibility(View.GONE);

        if (errorMessage != null && !errorMessage.isEmpty()) {
            viewBinding.textViewErrorMessage.setText(errorMessage);
        } else {
            viewBinding.textViewErrorMessage.setText(R.string.volley_error);
        }
    }
}
