/*
 * Declares the Retrofit endpoint that posts to profile/dashboard with no request body and yields a
 * ResponseDashboard.
 */
package com.ixnotor.udimiapp.dashboard.network;

import com.ixnotor.udimiapp.dashboard.network.response.ResponseDashboard;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterfaceDashboard {
    @POST("profile/dashboard")
    Call<ResponseDashboard> getDashboard();
}
