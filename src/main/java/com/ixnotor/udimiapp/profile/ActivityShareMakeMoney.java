/*
 * Shows another user's name with the affiliate terms fetched from the server, and lets the viewer
 * open or share a referral. onCreate reads the intent extras, wires the clicks and starts the
 * request. A successful response fills the text views through setupAffiliateData and then caches
 * the data on a worker thread. Any other outcome shows an error container whose retry button
 * repeats the same request. The link opened on tap is held in affiliateLink, which stays empty
 * until a response supplies one.
 */
package com.ixnotor.udimiapp.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateData;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseAffiliate;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityShareMakeMoneyBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityShareMakeMoney extends AuthorizedBaseActivity implements RetrofitErrorHandler {
    private ActivityShareMakeMoneyBinding viewBinding;
    private String userName;
    private String userUid;
    /**
     * Starts empty so a tap before any response arrives still has a string to parse; it is later
     * replaced by whatever the server returns, which may be null.
     */
    private String affiliateLink = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityShareMakeMoneyBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initClickListeners();

        // Either extra may be absent, giving null; the name is shown as is, and both values are
        // passed into the share message.
        userName = getIntent().getStringExtra("user_name");
        userUid = getIntent().getStringExtra("UserID");
        viewBinding.textViewOtherUserName.setText(userName);

        // Loading starts at once; the retry button calls this same method again.
        getAffiliateStats();
    }

    private void initClickListeners() {
        viewBinding.btnShareMakeMoneyTryAgain.setOnClickListener(v -> getAffiliateStats());

        viewBinding.textViewMoreWays.setOnClickListener(
                v -> startActivity(new Intent(ActivityShareMakeMoney.this, ActivityAffiliates.class)));

        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());

        viewBinding.textViewShareAffiliateLink.setOnClickListener(v -> shareAffiliateLink());

        viewBinding.textViewAffiliateLink.setOnClickListener(v -> openAffiliateUrl());
    }

    void openAffiliateUrl() {
        // Anything startActivity throws, such as no app handling the URI, is caught and logged
        // instead of crashing the screen.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateLink));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void shareAffiliateLink() {
        Intent intent = new Intent();
        // The viewer's own id comes from preferences with an empty default and is the third format
        // argument, after the other user's name and id; the affiliate link field is not part of
        // this message.
        String uid = MyPrefs.getString(Constants.PREFS_UID, "");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_profile_message, userName, userUid, uid));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_affiliate_title)));
    }

    private void getAffiliateStats() {
        viewBinding.progressBarShareMakeMoney.setVisibility(View.VISIBLE);
        ApiInterfaceAffiliates affiliateApi = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);
        affiliateApi.getAffiliateInfo().enqueue(new Callback<ResponseAffiliate>() {
            @Override
            public void onResponse(Call<ResponseAffiliate> call, Response<ResponseAffiliate> response) {
                // Success needs an HTTP 2xx, a body with data and an error object whose code is 0;
                // a missing error object counts as failure even when data is present.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null
                        && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    setupAffiliateData(response.body().getData());
                    // Caching happens only on this branch, after the views are filled.
                    addAffiliateDataToLocalDb(response.body().getData());
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.GONE);
                } else {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }
                // Hidden on both branches so the spinner never outlives a reply.
                viewBinding.progressBarShareMakeMoney.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseAffiliate> call, Throwable t) {
                viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                viewBinding.progressBarShareMakeMoney.setVisibility(View.GONE);
            }
        });
    }

    private void setupAffiliateData(AffiliateData data) {
        // Each block below shows its text only for a positive value and otherwise clears and hides
        // the view, so a retry never leaves text from an earlier response.
        if (data.getAffPercent() > 0) {
            String sellerText = "Share this seller\u2019s profile link to your friends or subscribers and <font color=#c44512>make "
                    + Math.round(data.getAffPercent() * 100.0) + "% on every single order they do.</font>";
            viewBinding.textViewEverySingleOrder.setText(
                    HtmlCompat.fromHtml(sellerText, 0));
            viewBinding.textViewEverySingleOrder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewEverySingleOrder.setText("");
            viewBinding.textViewEverySingleOrder.setVisibility(View.GONE);
        }

        // A null or empty link hides both the link and its title; the field keeps the raw value,
        // null included, for openAffiliateUrl.
        affiliateLink = data.getAffLink();
        if (affiliateLink != null && !affiliateLink.isEmpty()) {
            viewBinding.textViewAffiliateLink.setText(affiliateLink);
            viewBinding.textViewAffiliateLink.setVisibility(View.VISIBLE);
            viewBinding.textViewAffiliateLinkTitle.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewAffiliateLink.setText("");
            viewBinding.textViewAffiliateLink.setVisibility(View.GONE);
            viewBinding.textViewAffiliateLinkTitle.setVisibility(View.GONE);
        }

        if (data.getDiscount() > 0) {
            // The discount is appended without formatting, so it appears exactly as its string
            // form after the dollar sign.
            String discountText = "They\u2019ll also get <font color=#c44512>$" + data.getDiscount()
                    + " discount</font> for their first purchase.";
            viewBinding.textViewDiscount.setText(
                    HtmlCompat.fromHtml(discountText, 0));
            viewBinding.textViewDiscount.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewDiscount.setText("");
            viewBinding.textViewDiscount.setVisibility(View.GONE);
        }

        // Visibility is decided by getAffPrimePercent, while the figure shown is
        // getAffPrimePercentUser, scaled and rounded like the seller rate.
        if (data.getAffPrimePercent() > 0) {
            String primeText = "You\u2019ll also <font color=#c44512>receive up to "
                    + Math.round(data.getAffPrimePercentUser() * 100.0) + "%</font> if your friends decide to buy Prime";

            viewBinding.textViewReceiveOnPrime.setText(
                    HtmlCompat.fromHtml(primeText, 0));
            viewBinding.textViewReceiveOnPrime.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewReceiveOnPrime.setText("");
            viewBinding.textViewReceiveOnPrime.setVisibility(View.GONE);
        }
    }

    private void addAffiliateDataToLocalDb(AffiliateData affiliateData) {
        // Runs on a new plain thread so database work stays off the main thread; the clear call
        // precedes the insert, and any failure is only logged.
        new Thread(() -> {
            try {
                AppDatabase db = AppDatabase.getAppDatabase(this);
                db.affiliateDataDao().clearAffiliateDataTable();
                db.affiliateDataDao().insertAffiliateData(affiliateData);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }).start();
    }

    /**
     * The screen's error container is driven by the callback in getAffiliateStats, so this
     * handler, passed to ApiClient there, does nothing.
     */
    @Override
    public void onRequestError(int errorCode) {

    }
}
