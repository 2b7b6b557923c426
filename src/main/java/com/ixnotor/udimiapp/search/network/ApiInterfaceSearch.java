/*
 * Retrofit declarations of three search calls, each posting its body as JSON. Sellers take a typed
 * body holding the page and filter map, while favorites and recommends take a free-form
 * JsonObject.
 */
package com.ixnotor.udimiapp.search.network;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.favorites.response.ResponseFavorites;
import com.ixnotor.udimiapp.recommended.network.response.ResponseRecommended;
import com.ixnotor.udimiapp.search.network.reqbody.SellersSearchBody;
import com.ixnotor.udimiapp.search.network.response.ResponseSearch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceSearch {

    @POST("search/sellers")
    Call<ResponseSearch> searchSellers(@Body SellersSearchBody body);

    @POST("search/favorites")
    Call<ResponseFavorites> searchFavorites(@Body JsonObject body);

    @POST("search/recommends")
    Call<ResponseRecommended> searchRecommends(@Body JsonObject body);
}
