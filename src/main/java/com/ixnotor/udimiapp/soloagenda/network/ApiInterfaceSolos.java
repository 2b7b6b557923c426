/*
 * Declares the POST endpoints for solos: listing, accepting, rejecting, removing and cancelling
 * them, link change requests, info lookups, ratings (including video and freebie ratings), the
 * batch agenda, stats, and extras with their requirement uploads. Each method returns an
 * unexecuted Retrofit Call that the caller runs once, either synchronously or by enqueueing it.
 * Paths are resolved against the Retrofit instance's base URL. Two methods share solos/info: one
 * sends a typed id body, and the other sends a free-form JsonElement so the caller can supply a
 * track_uid instead. addVideoFileRate posts a prebuilt RequestBody with use_raw_post=1, and
 * getSoloStats returns the raw ResponseBody for the caller to parse.
 */
package com.ixnotor.udimiapp.soloagenda.network;

import com.google.gson.JsonElement;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasDeliveryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasHistoryBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.ExtrasRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.FreebieRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.UploadRequirementBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.BodySellersOD;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.BodyYoutubeVideoRate;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyIdPage;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyNewLink;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyReactLinkChange;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyReject;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloRateRemove;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SolosIndexBody;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseAgenda;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseExtrasHistory;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSolos;
import com.ixnotor.udimiapp.soloagenda.network.response.UploadRequirementFileResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation from these annotations through Retrofit.create. Every call,
 * even a read such as the index or info, is a POST with its parameters in the request body. Each
 * request body is converted by the converter registered on that Retrofit instance.
 */
public interface ApiInterfaceSolos {

    /*
    1) Solo index
     */
    @POST("solos/index")
    Call<ResponseSolos> getSolos(@Body SoloBody newBody);

    /*
    2) Accept solo
     */
    @POST("solos/accept")
    Call<ResponseWithError> acceptSolo(@Body SoloBodyWithID bodyWithID);

    /*
    3) Reject solo
     */
    @POST("solos/reject")
    Call<ResponseWithError> rejectSolo(@Body SoloBodyReject bodyReject);

    /*
    4) Remove solo
     */
    @POST("solos/remove")
    Call<ResponseWithError> removeSolo(@Body SoloBodyWithID bodyWithID);

    /*
    5) Cancel solo
     */
    @POST("solos/cancel")
    Call<ResponseWithError> cancelSolo(@Body SoloBodyWithID bodyWithID);


    /*
    6) Send new solos link change request
     */
    @POST("solos/sendSwipeChangeRequest")
    Call<ResponseWithError> sendNewLink(@Body SoloBodyWithID bodyWithID);

    /*
    7) Save new solos link endpoint, save solos new link change request
     */
    @POST("solos/saveSwipeChangeRequest")
    Call<ResponseWithError> saveNewLink(@Body SoloBodyNewLink bodyNewLink);

    /*
    8) This route is for solos new link change status, accept or reject
     */
    @POST("solos/reactSwipeChangeRequest")
    Call<ResponseWithError> reactSwipeChangeRequest(@Body SoloBodyReactLinkChange body);


    /*
    9) Save seller OD
     */
    @POST("solos/savesellerod")
    Call<ResponseWithError> saveSellerOD(@Body BodySellersOD body);

    /*
    10) Solos info
     */
    @POST("solos/info")
    Call<ResponseSoloInfo> getSoloInfo(@Body SoloBodyWithID body);

    /*
    10) Solos info by track_uid
     */
    @POST("solos/info")
    Call<ResponseSoloInfo> getSoloInfoByTrackUid(@Body JsonElement json);

    /*
    11) Solos rate
     */
    @POST("solos/rate")
    Call<ResponseWithError> rateSolo(@Body SoloRateBody body);

    /*
    12) Solos remove rate
     */
    @POST("solos/removeRate")
    Call<ResponseWithError> deleteRating(@Body SoloRateRemove body);

    /*
    13) Solos restore rate
     */
    @POST("solos/restoreRate")
    Call<ResponseWithError> restoreRate(@Body SoloRateRemove body);

    /*
    14) Remove Video Rating
     */
    @POST("solos/removeVideoRate")
    Call<ResponseWithError> removeVideoRating(@Body SoloBodyWithID body);

    /*
    15) add video file
     */
    @POST("solos/addVideoFileRate?use_raw_post=1")
    Call<ResponseWithError> addVideoFileRate(@Body RequestBody body);

    /*
    15) Add YouTube Video
     */
    @POST("solos/addVideoYoutubeRate")
    Call<ResponseWithError> addYouTubeRate(@Body BodyYoutubeVideoRate body);

    /*
    15) get batch agenda only
     */
    @POST("solos/batch")
    Call<ResponseAgenda> getAgenda(@Body SolosIndexBody body);


    /*
    16) Solo stats, returned as a raw response body
     */
    @POST("solos/stats")
    Call<ResponseBody> getSoloStats(@Body SoloBodyIdPage body);

    /*
    17) Extras: accept, rate, history, delivery and requirements
     */
    @POST("solos/acceptExtras")
    Call<ResponseWithError> acceptExtras(@Body BodyWithId body);

    /**
     * Sends the ratings for a solo's extras and returns only the common success-or-error envelope.
     */
    @POST("solos/rateExtras")
    Call<ResponseWithError> rateExtras(@Body ExtrasRateBody body);

    /**
     * Unlike most endpoints here, this one returns a typed history model instead of the bare
     * ResponseWithError envelope.
     */
    @POST("solos/extrasHistory")
    Call<ResponseExtrasHistory> getExtrasHistory(@Body ExtrasHistoryBody body);

    /**
     * Submits delivery information for extras described by ExtrasDeliveryBody.
     */
    @POST("solos/sendDelivery")
    Call<ResponseWithError> sendDelivery(@Body ExtrasDeliveryBody body);

    /**
     * Sends requirement data as a JSON body; file uploads go through uploadRequirementsFile below.
     */
    @POST("solos/uploadRequirement")
    Call<ResponseWithError> uploadRequirement(@Body UploadRequirementBody body);

    @Multipart
    @POST("solos/uploadRequirementsFile")
    Call<UploadRequirementFileResponse> uploadRequirementsFile(@Part MultipartBody.Part file, @Part List<MultipartBody.Part> files);

    /*
    18) Freebie rate
     */
    @POST("solos/rateFreebie")
    Call<ResponseWithError> postFreebieRating(@Body FreebieRateBody body);
}
