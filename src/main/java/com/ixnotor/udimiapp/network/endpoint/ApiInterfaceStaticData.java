package com.ixnotor.udimiapp.network.endpoint;

import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;

import retrofit2.Call;
import retrofit2.http.POST;

/** The server's limits and option lists, which the screens keep in the preferences. */
public interface ApiInterfaceStaticData {
    @POST("staticdata/index")
    Call<ResponseStaticData> getStaticData();
}
