/*
 * A single Retrofit POST, without a body, that fetches the Prime plans.
 */
package com.ixnotor.udimiapp.prime.network;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterfaceSubscription {

    @POST("money/subscriptions")
    Call<ResponsePrimeSubscriptions> getPrimeSubscriptions();
}
