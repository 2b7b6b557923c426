/*
 * Retrofit declaration of the single solo deals call, which posts a SoloDealsBody as JSON and
 * returns a ResponseSoloDeals.
 */
package com.ixnotor.udimiapp.solodeals.network.endpoint;

import com.ixnotor.udimiapp.solodeals.network.reqbody.SoloDealsBody;
import com.ixnotor.udimiapp.solodeals.network.response.ResponseSoloDeals;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceSoloDeals {

    @POST("solodeals/index")
    Call<ResponseSoloDeals> getSoloDeals(@Body SoloDealsBody body);
}
