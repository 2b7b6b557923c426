/*
 * Retrofit declarations, all POST, for the help centre and the support ticket; each returns a Call
 * for the caller to enqueue. Most calls take a JSON body or none, the article call passes its key
 * as a url query parameter, and the upload sends one multipart part.
 */
package com.ixnotor.udimiapp.support.network.endpoint;

import com.ixnotor.udimiapp.network.reqbody.BodyWithPageAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.support.network.reqbody.MessageBody;
import com.ixnotor.udimiapp.support.network.reqbody.MessageIdBody;
import com.ixnotor.udimiapp.support.network.reqbody.RatingBody;
import com.ixnotor.udimiapp.support.network.reqbody.TicketStatusBody;
import com.ixnotor.udimiapp.support.network.response.ResponseNewMessage;
import com.ixnotor.udimiapp.support.network.response.ResponseOneMessage;
import com.ixnotor.udimiapp.support.network.response.ResponseSendRating;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportArticle;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportMessages;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportProfile;
import com.ixnotor.udimiapp.support.network.response.ResponseTicketStatus;
import com.ixnotor.udimiapp.support.network.response.ResponseUploadedFile;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Help articles by category, and the user's support ticket: its messages, files, status and rating.
 * getSupportCats is read raw: its data is an object keyed by category.
 */
public interface ApiInterfaceSupport {

    /**
     * ResponseBody hands over the raw reply, which the caller must read or close and then parse
     * itself.
     */
    @POST("support/categories")
    Call<ResponseBody> getSupportCats();

    /**
     * urlName goes into the query string as url=..., URL-encoded by Retrofit, while the POST body
     * stays empty.
     */
    @POST("support/article")
    Call<ResponseSupportArticle> getSupportArticle(@Query("url") String urlName);

    @POST("support/profile")
    Call<ResponseSupportProfile> getSupportProfile();

    @POST("support/messages")
    Call<ResponseSupportMessages> getSupportMessages(@Body BodyWithPageAndLimit body);

    @POST("support/message")
    Call<ResponseOneMessage> getOneMessage(@Body MessageIdBody body);

    @POST("support/send")
    Call<ResponseNewMessage> sendMessage(@Body MessageBody body);

    @Multipart
    @POST("support/upload")
    Call<ResponseUploadedFile> uploadSupportFile(@Part MultipartBody.Part file);

    @POST("support/status")
    Call<ResponseTicketStatus> changeTicketStatus(@Body TicketStatusBody body);

    @POST("support/rate")
    Call<ResponseSendRating> sendRating(@Body RatingBody body);

    /**
     * This call has no parameters, so the request names no message.
     */
    @POST("support/markRead")
    Call<ResponseWithError> markSupportMessagesRead();
}
