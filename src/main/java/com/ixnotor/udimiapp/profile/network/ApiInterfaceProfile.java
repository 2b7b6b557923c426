/*
 * Declares the Retrofit calls of the profile screens. Each call POSTs one request body to a path
 * relative to the client's base URL. The calls read a profile and its sections, place or price a
 * solo order, or change the caller's relation to a user. Each method only builds a Call: nothing
 * is sent until the caller runs execute or enqueue. A Call runs once, so a retry needs clone.
 */
package com.ixnotor.udimiapp.profile.network;

import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.reqbody.BodyWithIdAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyExtrasRatings;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyProfileCards;
import com.ixnotor.udimiapp.profile.network.reqbody.BodySpamReport;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.profile.network.reqbody.BuyBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileRatingsBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileUrlBody;
import com.ixnotor.udimiapp.profile.network.reqbody.UserActionBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseBuySolo;
import com.ixnotor.udimiapp.profile.network.response.ResponseCards;
import com.ixnotor.udimiapp.profile.network.response.ResponseExtrasRatings;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfileBuyOptions;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfileRatings;
import com.ixnotor.udimiapp.profile.network.response.ResponseVerifyUrl;
import com.ixnotor.udimiapp.profile.network.response.ResponseVideoRatings;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The old profile API. getTelemetryData returns the raw body, which the caller parses.
 */
public interface ApiInterfaceProfile {
    /**
     * getProfileData and getBuyOptions take the same ProfileBody, so one filled body can name the
     * user for both calls.
     */
    @POST("profile/index")
    Call<ResponseProfile> getProfileData(@Body ProfileBody body);

    @POST("profile/buyoptions")
    Call<ResponseProfileBuyOptions> getBuyOptions(@Body ProfileBody body);

    @POST("profile/buy")
    Call<ResponseBuySolo> buySolo(@Body BuyBody body);

    @POST("profile/verifyurl")
    Call<ResponseVerifyUrl> verifyUrl(@Body ProfileUrlBody body);

    @POST("profile/cards")
    Call<ResponseCards> getCards(@Body BodyProfileCards body);

    @POST("profile/extrasratings")
    Call<ResponseExtrasRatings> getExtrasRatings(@Body BodyExtrasRatings body);

    @POST("profile/friendshipbuttons")
    Call<ResponseFriendshipButton> getFriendshipButtons(@Body BodyUserID body);

    @POST("profile/ratings")
    Call<ResponseProfileRatings> getProfileRatings(@Body ProfileRatingsBody body);

    /**
     * An OkHttp ResponseBody holds its connection until it is closed or fully read.
     */
    @POST("profile/telemetry")
    Call<ResponseBody> getTelemetryData(@Body BodyWithId body);

    @POST("profile/videoratings")
    Call<ResponseVideoRatings> getVideoRatings(@Body BodyWithIdAndLimit body);

    /**
     * hideUser, setUserBlock and setUserFavorite all take UserActionBody, so each call adds or
     * removes one state according to its action value.
     */
    @POST("profile/hide")
    Call<ResponseWithError> hideUser(@Body UserActionBody body);

    @POST("profile/block")
    Call<ResponseWithError> setUserBlock(@Body UserActionBody body);

    @POST("profile/favorite")
    Call<ResponseWithError> setUserFavorite(@Body UserActionBody body);

    @POST("profile/spam")
    Call<ResponseWithError> sendSpamReport(@Body BodySpamReport body);
}
