/*
 * Retrofit service for account endpoints under my/: loading the user model and app menu, deleting
 * a link, and reporting a rate-us prompt choice.
 */
package com.ixnotor.udimiapp.dashboard.network;

import com.ixnotor.udimiapp.dashboard.network.body.RateUsBody;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseMyLinks;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseRateUs;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseUserModel;
import com.ixnotor.udimiapp.network.reqbody.BodyWithID;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceMy {
    @POST("my/getusermodel")
    Call<ResponseUserModel> getUserModel();

    @POST("my/appmenu")
    Call<MenuResponse> getMenuData();

    /**
     * Hits the same my/appmenu endpoint as getMenuData, but returns an RxJava Observable for use
     * in reactive chains instead of a Call.
     */
    @POST("my/appmenu")
    Observable<MenuResponse> getMenuDataObservable();

    @POST("my/deletelink")
    Call<ResponseMyLinks> deleteMyLink(@Body BodyWithID body);

    @POST("my/rateusprompted")
    Call<ResponseRateUs> rateUsPrompted(@Body RateUsBody rateUsSended);
}
