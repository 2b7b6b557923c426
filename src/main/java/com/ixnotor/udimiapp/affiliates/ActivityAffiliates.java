/*
 * Shows an affiliate dashboard with the referral link, referral and Prime counts, total earnings,
 * one banner, and traffic and earning charts, first from the local database and then from the
 * network. onCreate starts a chain of four cached reads: affiliate data, then banners, then
 * traffic stats, then earning stats. Each step calls the next whether it succeeds or fails, and
 * the last one starts the same four-step chain against the API. Each accepted network result
 * redraws its views and replaces the cached rows on a background thread. Any step that draws
 * something sets hasDataToShow, which manageUIs reads to choose between the content view and the
 * error view.
 */
package com.ixnotor.udimiapp.affiliates;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateData;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsData;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseAffiliate;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseBanners;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseEarningStats;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseTrafficStats;
import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsData;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityAffiliatesBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.support.ActivitySupportPage;
import com.ixnotor.udimiapp.utility.MyDateTime;
import com.ixnotor.udimiapp.utility.MyLineChart;
import com.ixnotor.udimiapp.utility.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer-based screen; the navigation views are handed to the parent class in onCreate, and the
 * parent can ask for fresh data through updateData.
 */
public class ActivityAffiliates extends ActivityDrawerNavigation {

    /**
     * Generated view binding assigned in onCreate. Every view access in this class goes through
     * it, so no method here may run before onCreate has set it.
     */
    private ActivityAffiliatesBinding viewBinding;

    /**
     * indicates whether any data (local or remote) has been loaded to show
     */
    private boolean hasDataToShow;
    /**
     * Retrofit service used by the network chain; it is created in onCreate before the local chain
     * starts.
     */
    private ApiInterfaceAffiliates apiInterfaceAffiliates;
    /**
     * Room database used both by the cached-read chain and by the background writes that store
     * network results.
     */
    private AppDatabase appDatabase;
    /**
     * Last affiliate record drawn, whether from the cache or the network. It stays null until
     * setupAffiliateData runs, which is why share, copy and shareOneBanner check it and
     * moreBanners adds the link only when it is set.
     */
    private AffiliateData affiliateData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before listeners or the
        // parent's views are wired, since both read its fields.
        viewBinding = ActivityAffiliatesBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initClickListeners();

        // Passes the cart, badge, order text, pager, drawer button, drawer layout and main
        // container to the navigation parent.
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder,
                viewBinding.viewPagerNavigation, viewBinding.imageViewDrawer, viewBinding.drawerLayout, viewBinding.containerMain);

        // The database and API client must exist before getLocalAffiliateData, because that chain
        // ends by calling the API.
        appDatabase = AppDatabase.getAppDatabase(this);
        apiInterfaceAffiliates = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);
        getLocalAffiliateData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request code 70 with RESULT_OK, the error view is hidden and the whole flow reruns
        // from the local cache. Any other result only goes to the parent.
        if (requestCode == 70) {
            if (resultCode == RESULT_OK) {
                viewBinding.errorContainer.setVisibility(View.GONE);
                getLocalAffiliateData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by the parent when it wants fresh data; it runs only the network chain and skips the
     * cached reads.
     */
    @Override
    public void updateData() {
        getAffiliateStats();
    }

    /**
     * Each button only forwards to a method below. The retry button restarts the network chain,
     * not the local one.
     */
    private void initClickListeners() {
        viewBinding.buttonShare.setOnClickListener(v -> share());
        viewBinding.buttonCopy.setOnClickListener(v -> copy());
        viewBinding.btnShareOneBanner.setOnClickListener(v -> shareOneBanner());
        viewBinding.tvMoreBanners.setOnClickListener(v -> moreBanners());
        viewBinding.tvTrafficStatsMoreDetails.setOnClickListener(v -> trafficMoreDetails());
        viewBinding.tvEarningStatsMoreDetails.setOnClickListener(v -> earningMoreDetails());
        viewBinding.buttonTry.setOnClickListener(v -> getAffiliateStats());
        viewBinding.tvAffiliateLink.setOnClickListener(v -> openAffiliateUrl());
    }

    /**
     * First link of the cached chain: the query runs on an IO thread and its result is delivered
     * on the main thread so views can be touched. A query error is only logged and the chain still
     * moves on to banners, so one missing table never stops the later sections.
     */
    private void getLocalAffiliateData() {
        appDatabase.affiliateDataDao().getAffiliateData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<AffiliateData>() {
                    @Override
                    public void onSuccess(AffiliateData affData) {
                        setupAffiliateData(affData);
                        hasDataToShow = true;
                        getLocalAffiliateBanners();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getLocalAffiliateBanners();
                    }
                });
    }

    /**
     * Only the first stored banner is drawn. An empty list draws nothing and leaves hasDataToShow
     * unchanged, but the chain still continues to traffic stats.
     */
    private void getLocalAffiliateBanners() {
        appDatabase.affiliateBannerDao().getAffiliateBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<AffiliateBanner>>() {
                    @Override
                    public void onSuccess(List<AffiliateBanner> affBannersList) {
                        if (affBannersList.size() > 0) {
                            setupBanners(affBannersList.get(0));
                            hasDataToShow = true;
                        }
                        getLocalTrafficStatsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getLocalTrafficStatsData();
                    }
                });
    }

    /**
     * Third cached step; success or failure both lead on to the earning stats read.
     */
    private void getLocalTrafficStatsData() {
        appDatabase.trafficStatsDataDao().getTrafficStatsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<TrafficStatsData>() {
                    @Override
                    public void onSuccess(TrafficStatsData trafficStatsData) {
                        setupTrafficStats(trafficStatsData);
                        hasDataToShow = true;
                        getLocalEarningStatsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getLocalEarningStatsData();
                    }
                });
    }

    /**
     * Last cached step; both outcomes start the network chain, so the remote refresh always
     * happens once per local load.
     */
    private void getLocalEarningStatsData() {
        appDatabase.earningStatsDataDao().getEarningStatsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<EarningStatsData>() {
                    @Override
                    public void onSuccess(EarningStatsData earningStatsData) {
                        setupEarningStatsData(earningStatsData);
                        hasDataToShow = true;
                        // Shows the cached content right away and hides the progress bar;
                        // getAffiliateStats then shows the bar again for the refresh.
                        manageUIs();
                        getAffiliateStats();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen state is not decided here; manageUIs runs only when
                        // the network chain finishes.
                        e.printStackTrace();
                        getAffiliateStats();
                    }
                });
    }

    /**
     * Start of the network chain: affiliate info, then banners, then traffic stats, then earning
     * stats, then manageUIs. Every step moves on after an HTTP failure or a rejected body, so
     * manageUIs runs once at the end of each chain and hides the progress bar shown here.
     */
    private void getAffiliateStats() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        apiInterfaceAffiliates.getAffiliateInfo().enqueue(new Callback<ResponseAffiliate>() {
            @Override
            public void onResponse(Call<ResponseAffiliate> call, Response<ResponseAffiliate> response) {
                // A response counts only when the HTTP status succeeded, the body, data and error
                // object are all present, and the error code is 0. A body without an error object
                // is treated like a failure, and the cached view stays as it was.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getData() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    setupAffiliateData(response.body().getData());
                    hasDataToShow = true;
                    // The cache is written after the views are updated, so a failed write does not
                    // affect what is shown.
                    addAffiliateDataToLocalDb(response.body().getData());
                }
                getBanners();
            }

            @Override
            public void onFailure(Call<ResponseAffiliate> call, Throwable t) {
                getBanners();
            }
        });
    }

    private void getBanners() {
        apiInterfaceAffiliates.getAffiliateBanners().enqueue(new Callback<ResponseBanners>() {
            @Override
            public void onResponse(Call<ResponseBanners> call, Response<ResponseBanners> response) {
                // Same acceptance rule as the affiliate call, plus a non-empty banner list,
                // because only element 0 is drawn.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getBanners() != null && response.body().getData().getBanners().size() > 0 &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    setupBanners(response.body().getData().getBanners().get(0));
                    hasDataToShow = true;
                    // The whole list is cached even though one banner is shown, so the cached read
                    // can pick element 0 later.
                    addAffiliateBannersToLocalDb(response.body().getData().getBanners());
                }
                getTrafficStats();
            }

            @Override
            public void onFailure(Call<ResponseBanners> call, Throwable t) {
                getTrafficStats();
            }
        });
    }

    private void getTrafficStats() {
        // The request body is {"urls": true}; setupTrafficStats shows the more-details link only
        // when the returned URL list is non-empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("urls", true);

        apiInterfaceAffiliates.getTrafficStats(jsonObject).enqueue(new Callback<ResponseTrafficStats>() {
            @Override
            public void onResponse(Call<ResponseTrafficStats> call, Response<ResponseTrafficStats> response) {
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getData() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    setupTrafficStats(response.body().getData());
                    hasDataToShow = true;
                    addTrafficStatsDataToLocalDb(response.body().getData());
                }
                getEarningStats();
            }

            @Override
            public void onFailure(Call<ResponseTrafficStats> call, Throwable t) {
                getEarningStats();
            }
        });
    }

    private void getEarningStats() {
        // The request body is {"months": true}; setupEarningStatsData shows the more-details link
        // only when the returned months list is non-empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("months", true);

        apiInterfaceAffiliates.getEarningStats(jsonObject).enqueue(new Callback<ResponseEarningStats>() {
            @Override
            public void onResponse(Call<ResponseEarningStats> call, Response<ResponseEarningStats> response) {
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getData() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    setupEarningStatsData(response.body().getData());
                    hasDataToShow = true;
                    addEarningStatsDataToLocalDb(response.body().getData());
                }
                // End of the network chain on success or rejection; manageUIs picks content or
                // error from whatever any step managed to draw.
                manageUIs();
            }

            @Override
            public void onFailure(Call<ResponseEarningStats> call, Throwable t) {
                manageUIs();
            }
        });
    }

    /**
     * The record is stored in the field first because the four helpers called below read the
     * field, not the parameter.
     */
    private void setupAffiliateData(AffiliateData affiliateData) {
        this.affiliateData = affiliateData;
        viewBinding.tvAffiliateLink.setText(affiliateData.getAffLink());

        setupMyAffiliateInfo();
        setupMyReferrals();
        setupPrimes();
        setupTotalEarned();
    }

    private void setupMyAffiliateInfo() {
        // The HTML text turns fractional rates into whole percentages, for example an affiliate
        // percent of 0.3 gives round(30.0) = 30 and prints "30%". The same discount value is
        // inserted twice, once for registration and once for the coupon.
        String myAffInfoText = "<font color=#c44512>Lifetime:</font> You’ll earn <font color=#c44512>" +
                Math.round(affiliateData.getAffPercent() * 100.0) + "%</font> on all orders from your referrals.<br><br>" +
                "<font color=#c44512>Lifetime:</font> You’ll receive up to <font color=#c44512>" + Math.round(affiliateData.getAffPrimePercentUser() * 100.0) +
                "% from all Prime</font> subscriptions.<br><br>All your referrals will <font color=#c44512>get $" +
                affiliateData.getDiscount() + " discount</font>  from Soloplace after registration and <font color=#c44512>another $" +
                affiliateData.getDiscount() + " coupon</font> after the first purchase. You don’t lose money on discounts.<br><br>" +
                "You can <a href=https://www.shop.example/affiliates/certificate/index>Buy Gift Certificate</a> with your affilate link hardcoded inside" +
                "<br><br><a href=all_benefits>Read all benefits of Soloplace affilate program >></a>";
        // The callback receives each tapped href. The "all_benefits" marker opens the in-app
        // support page, and any other href opens in the browser.
        Utils.setTextViewHTML(viewBinding.tvMyAffiliateInfo, myAffInfoText, link -> {
            if (link.equals("all_benefits")) {
                Intent intent = new Intent(ActivityAffiliates.this, ActivitySupportPage.class);
                intent.putExtra("key_title", "How Much We Pay");
                intent.putExtra("key_url", "/help/affiliate/how-much-ixnotor-pays");
                startActivity(intent);
            } else {
                openUrlDirectlyInBrowser(link);
            }
        });
    }

    private void setupMyReferrals() {
        // With no counters the method returns before touching the view, so the referral text keeps
        // whatever was drawn before.
        if (affiliateData.getCounters() == null) {
            return;
        }
        // Builds "H hardcoded, C cookied, G gone", where only the words are clickable. Each span
        // starts at the builder length minus the word length, taken right after the word is
        // appended. For example, "3 " plus "hardcoded" gives length 11, so the span covers
        // characters 2 to 11.
        String prefix = affiliateData.getCounters().getCountHardcoded() + " ";
        String hardcoded = getString(R.string.hardcoded).toLowerCase();
        String prefix1 = ", " + affiliateData.getCounters().getCountCookied() + " ";
        String cookied = getString(R.string.cookied).toLowerCase();
        String prefix2 = ", " + affiliateData.getCounters().getCountGone() + " ";
        String gone = getString(R.string.gone).toLowerCase();

        SpannableStringBuilder ssbMyReferrals = new SpannableStringBuilder();
        ssbMyReferrals.append(prefix).append(hardcoded);
        ssbMyReferrals.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAffiliates.this, ActivityReferrals.class);
                // ActivityReferrals is opened with the status string matching the tapped word:
                // hardcoded here, cookied and gone below.
                intent.putExtra("key_referral_status", "hardcoded");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link colour but removes the underline the default ClickableSpan would
                // draw.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, ssbMyReferrals.length() - hardcoded.length(), ssbMyReferrals.length(), 0);

        ssbMyReferrals.append(prefix1).append(cookied);
        ssbMyReferrals.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAffiliates.this, ActivityReferrals.class);
                intent.putExtra("key_referral_status", "cookied");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, ssbMyReferrals.length() - cookied.length(), ssbMyReferrals.length(), 0);

        ssbMyReferrals.append(prefix2).append(gone);
        ssbMyReferrals.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAffiliates.this, ActivityReferrals.class);
                intent.putExtra("key_referral_status", "gone");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, ssbMyReferrals.length() - gone.length(), ssbMyReferrals.length(), 0);

        // A LinkMovementMethod is required for the ClickableSpans to receive taps; without it the
        // words render but do nothing.
        viewBinding.tvMyReferrals.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvMyReferrals.setText(ssbMyReferrals, TextView.BufferType.SPANNABLE);
    }

    private void setupPrimes() {
        // Missing counters are treated as zero active Prime referrals, which still draws "0
        // active".
        int activePrime = 0;
        if (affiliateData.getCounters() != null) {
            activePrime = affiliateData.getCounters().getCountPrime();
        }

        // Monthly estimate rounded up to whole dollars: 4 active × 0.2 share × 9.95 base price =
        // 7.96, ceil gives 8, printed as "8.00". Because of the ceil, the two decimals are always
        // ".00".
        double expectedProfit = Math.ceil(activePrime * affiliateData.getAffPrimePercentUser() * affiliateData.getPrimeBasePrice());

        String prefix = activePrime + " ";
        String active = getString(R.string.active);
        SpannableStringBuilder ssbPrime = new SpannableStringBuilder();
        ssbPrime.append(prefix).append(active);
        ssbPrime.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ActivityAffiliates.this, ActivityReferrals.class);
                intent.putExtra("key_referral_status", "prime");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, ssbPrime.length() - active.length(), ssbPrime.length(), 0);
        // The profit sentence is appended after the span is set, so it is not clickable, and it is
        // left out when the estimate is 0.
        if (expectedProfit > 0) {
            ssbPrime.append(". Expected profit: $").append(String.format(Locale.ENGLISH, "%.2f",expectedProfit)).append(" / month");
        }
        viewBinding.tvActivePrimes.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvActivePrimes.setText(ssbPrime, TextView.BufferType.SPANNABLE);
    }

    private void setupTotalEarned() {
        // Earning and pending arrive as strings and are parsed with parseDouble; a null string
        // leaves the value at 0.
        double earning = 0d, pending = 0d;
        if (affiliateData.getCounters() != null && affiliateData.getCounters().getEarning() != null) {
            earning = Double.parseDouble(affiliateData.getCounters().getEarning());
        }
        if (affiliateData.getCounters() != null && affiliateData.getCounters().getPending() != null) {
            pending = Double.parseDouble(affiliateData.getCounters().getPending());
        }

        // With pending 0 the text is just the earned amount, for example "$12.50". Otherwise
        // earning "12.5" and pending "3" give "$12.50 + $3.00 (clearance) = $15.50".
        // Locale.ENGLISH keeps the dot as the decimal separator.
        CharSequence totalEarned = pending == 0 ?
                "$" + String.format(Locale.ENGLISH, "%.2f",earning) :
                Utils.fromHtml("$" + String.format(Locale.ENGLISH, "%.2f",earning) + " + $" +
                        String.format(Locale.ENGLISH, "%.2f",pending) + " (clearance) = $" +
                        String.format(Locale.ENGLISH, "%.2f",(earning + pending)));

        viewBinding.tvTotalEarned.setText(totalEarned);
    }

    private void setupBanners(AffiliateBanner banner) {
        // Glide is skipped once the activity is destroyed, since a callback from the cached or
        // network chain can arrive after that.
        if (!isDestroyed()) {
            // The banner card is shown only after the image loads and is hidden if it fails.
            // Returning false in both callbacks lets Glide still set the image or the error on the
            // view.
            Glide.with(getApplicationContext())
                    .load(banner.getUrl())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewBinding.cardViewOneBanner.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewBinding.cardViewOneBanner.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(viewBinding.ivOneBanner);
        }
    }

    private void setupTrafficStats(TrafficStatsData trafficStatsData) {
        // The more-details link depends on the URL list requested with "urls": true; an empty or
        // null list hides it.
        if (trafficStatsData.getTrafficStatsUrls() != null && trafficStatsData.getTrafficStatsUrls().size() > 0) {
            viewBinding.tvTrafficStatsMoreDetails.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvTrafficStatsMoreDetails.setVisibility(View.GONE);
        }

        // Both dates are reformatted by MyDateTime and joined as "from - to".
        String trafficStatsDatesText = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(trafficStatsData.getFromDate()) + " - " +
                MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(trafficStatsData.getToDate());
        viewBinding.tvTrafficStatsDates.setText(trafficStatsDatesText);

        // The traffic chart gets the shared x values, the y series and the registrations series,
        // with the flag set to true; the earning chart passes false.
        new MyLineChart(this, viewBinding.tvTrafficStatsOneData, viewBinding.lineChartTrafficStats, true,
                trafficStatsData.getTrafficStatsGraph().get_xData(), trafficStatsData.getTrafficStatsGraph().get_yData(),
                trafficStatsData.getTrafficStatsGraph().getRegsData()).drawChart();
    }

    private void setupEarningStatsData(EarningStatsData earningStatsData) {
        // The earnings card is made visible as soon as any earned value is above 0. This method
        // never hides it, so once shown it stays visible for the life of the screen.
        if (earningStatsData.getEarningStatsGraph() != null && earningStatsData.getEarningStatsGraph().getEarnedData() != null) {
            ArrayList<Float> earnedData = earningStatsData.getEarningStatsGraph().getEarnedData();
            for (int i = 0; i < earnedData.size(); i++) {
                if (earnedData.get(i) > 0) {
                    viewBinding.cardViewEarnings.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The more-details link depends on the months list requested with "months": true.
        if (earningStatsData.getMonths() != null && earningStatsData.getMonths().size() > 0) {
            viewBinding.tvEarningStatsMoreDetails.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvEarningStatsMoreDetails.setVisibility(View.GONE);
        }

        String earningStatsDatesText = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(earningStatsData.getFromDate()) + " - " +
                MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(earningStatsData.getToDate());
        viewBinding.tvEarningStatsDates.setText(earningStatsDatesText);

        // The chart is drawn only when graph data exists; the dates above are still set without
        // it.
        if (earningStatsData.getEarningStatsGraph() != null) {
            new MyLineChart(this, viewBinding.tvEarningStatsOneData, viewBinding.lineChartEarningStats, false,
                    earningStatsData.getEarningStatsGraph().get_xData(),
                    earningStatsData.getEarningStatsGraph().getEarnedData(),
                    earningStatsData.getEarningStatsGraph().getPaymentsData()).drawChart();
        }
    }

    /**
     * Decides the final screen state from hasDataToShow. Because the flag is never reset to false,
     * content that has been drawn stays visible even if a later refresh fails entirely.
     */
    private void manageUIs() {
        viewBinding.progressBar.setVisibility(View.GONE);

        if (hasDataToShow) {
            viewBinding.svAffiliatesContainer.setVisibility(View.VISIBLE);
            viewBinding.errorContainer.setVisibility(View.GONE);
        } else {
            viewBinding.svAffiliatesContainer.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the table, then inserts, so the cache holds only the newest record. This runs on a
     * new thread because Room does not allow these calls on the main thread.
     */
    private void addAffiliateDataToLocalDb(AffiliateData affiliateData) {
        new Thread(() -> {
            appDatabase.affiliateDataDao().clearAffiliateDataTable();
            appDatabase.affiliateDataDao().insertAffiliateData(affiliateData);
        }).start();
    }

    /**
     * Replaces all cached banners with the latest list in the same clear-then-insert way.
     */
    private void addAffiliateBannersToLocalDb(ArrayList<AffiliateBanner> affiliateBanners) {
        new Thread(() -> {
            appDatabase.affiliateBannerDao().clearAffiliateBannersTable();
            appDatabase.affiliateBannerDao().insertAffiliateBanners(affiliateBanners);
        }).start();
    }

    /**
     * Replaces the cached traffic stats with the latest response.
     */
    private void addTrafficStatsDataToLocalDb(TrafficStatsData trafficStatsData) {
        new Thread(() -> {
            appDatabase.trafficStatsDataDao().clearTrafficStatsDataTable();
            appDatabase.trafficStatsDataDao().insertTrafficStatsData(trafficStatsData);
        }).start();
    }

    /**
     * Replaces the cached earning stats with the latest response.
     */
    private void addEarningStatsDataToLocalDb(EarningStatsData earningStatsData) {
        new Thread(() -> {
            appDatabase.earningStatsDataDao().clearEarningStatsDataTable();
            appDatabase.earningStatsDataDao().insertEarningStatsData(earningStatsData);
        }).start();
    }

    /**
     * Opens the system share chooser with the link as plain text. Nothing happens until affiliate
     * data has been loaded.
     */
    void share() {
        if (affiliateData != null && affiliateData.getAffLink() != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, affiliateData.getAffLink());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_affiliate_title)));
        }
    }

    /**
     * Copies the link to the clipboard and confirms with a toast. If the clipboard service is
     * unavailable, nothing is copied and no toast is shown.
     */
    void copy() {
        if (affiliateData != null && affiliateData.getAffLink() != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.share_affiliate_title), affiliateData.getAffLink());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, R.string.copy_link_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shares the banner currently shown in the ImageView, not a fresh download. The drawable is
     * cast to BitmapDrawable, and any exception from that cast, from the file write or from the
     * URI lookup is only logged.
     */
    void shareOneBanner() {
        try {
            if (affiliateData != null && affiliateData.getAffLink() != null) {
                Bitmap image = ((BitmapDrawable) viewBinding.ivOneBanner.getDrawable()).getBitmap();

                // The bitmap is written to cache/images/image.png, overwriting the previous share.
                // PNG ignores the quality value of 100.
                File imagePath = new File(getCacheDir(), "images");
                Utils.checkMakeDir(imagePath);
                FileOutputStream fos = new FileOutputStream(imagePath + "/image.png");
                image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

                File newFile = new File(getCacheDir(), "images");
                // The authority must match a FileProvider declared in the manifest, and the images
                // folder must be among its shared paths, or getUriForFile throws and the share is
                // abandoned.
                Uri contentUri = FileProvider.getUriForFile(this, "com.ixnotor.udimiapp.fileprovider", new File(newFile, "image.png"));
                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI, and the MIME
                    // type is taken from the provider.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType(getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Buy quality solo ads. Get clicks, optins and even sales today!\n" + affiliateData.getAffLink());
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the banner list and passes the affiliate link only when affiliate data is present.
     */
    void moreBanners() {
        Intent intent = new Intent(ActivityAffiliates.this, ActivityBanners.class);
        if (affiliateData != null) {
            intent.putExtra("key_affiliate_link", affiliateData.getAffLink());
        }
        startActivity(intent);
    }

    /**
     * Opens the full traffic statistics screen.
     */
    void trafficMoreDetails() {
        startActivity(new Intent(ActivityAffiliates.this, ActivityTrafficStats.class));
    }

    /**
     * Opens the full earning statistics screen.
     */
    void earningMoreDetails() {
        startActivity(new Intent(ActivityAffiliates.this, ActivityEarningStats.class));
    }

    /**
     * The URL comes from the TextView text that setupAffiliateData filled, not from the
     * affiliateData field.
     */
    void openAffiliateUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(viewBinding.tvAffiliateLink.getText().toString()));
        startActivity(intent);
    }

}
