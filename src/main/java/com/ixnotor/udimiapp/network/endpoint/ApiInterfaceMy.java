package com.ixnotor.udimiapp.network.endpoint;

import com.ixnotor.udimiapp.dashboard.data.remote.model.user.UserResponse;
import com.ixnotor.udimiapp.dashboard.network.response.MenuResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The "my" endpoints of the older API, with the two calls that the navigation screens add. */
public interface ApiInterfaceMy extends com.ixnotor.udimiapp.dashboard.network.ApiInterfaceMy {
    @POST("my/getcurrentusermodel")
    Call<UserResponse> getCurrentUserModel();

    @POST("my/appmenu")
    Call<MenuResponse> getMenuData(@Body Object body);
}
