/*
 * Retrofit endpoints for the affiliate section, each a POST whose reply pairs a data payload with
 * an error. Info and banners send no body. The two stats calls take a free-form JSON object whose
 * flags widen the graph. Referrals take a paged, filtered and sorted request body.
 */
package com.ixnotor.udimiapp.affiliates.network;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.affiliates.network.reqbody.ReferralsReqBody;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseAffiliate;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseBanners;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseEarningStats;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseReferrals;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseTrafficStats;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceAffiliates {

    @POST("affiliates/info")
    Call<ResponseAffiliate> getAffiliateInfo();

    @POST("affiliates/banners")
    Call<ResponseBanners> getAffiliateBanners();

    /**
     * "urls": true adds the top referrer urls to the graph.
     */
    @POST("affiliates/traffic-stats")
    Call<ResponseTrafficStats> getTrafficStats(@Body JsonObject body);

    /**
     * "months": true adds the monthly rows to the graph.
     */
    @POST("affiliates/earning-stats")
    Call<ResponseEarningStats> getEarningStats(@Body JsonObject body);

    /**
     * The reply holds this page's rows plus a ResponseMetaTotalCount meta field.
     */
    @POST("affiliates/referrals")
    Call<ResponseReferrals> getReferrals(@Body ReferralsReqBody body);
}
