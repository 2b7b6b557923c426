/*
 * Retrofit endpoint that searches chat users with a page and q body and returns one page of
 * matches.
 */
package com.ixnotor.udimiapp.chat.network.endpoint;

import com.ixnotor.udimiapp.chat.network.reqbody.BodyWithPageAndQ;
import com.ixnotor.udimiapp.chat.network.response.ResponseSearchUsers;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceSearch {

    @POST("messages/searchusers")
    Call<ResponseSearchUsers> getUsers(@Body BodyWithPageAndQ body);
}
