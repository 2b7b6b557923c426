/*
 * Retrofit endpoints for chat, all POST. They cover paged dialog and message lists, sending text
 * or a multipart attachment, and deleting one message or whole dialogs. They also mark messages
 * read and load and send a special offer. Six of the nine return only the shared error envelope.
 */
package com.ixnotor.udimiapp.chat.network.endpoint;

import com.ixnotor.udimiapp.chat.network.reqbody.BodyCreateMessage;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyGetMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyMarkMessageRead;
import com.ixnotor.udimiapp.chat.network.reqbody.DeleteMessagesBody;
import com.ixnotor.udimiapp.chat.network.reqbody.SpecOfferBody;
import com.ixnotor.udimiapp.chat.network.response.ResponseDialogs;
import com.ixnotor.udimiapp.chat.network.response.ResponseMessages;
import com.ixnotor.udimiapp.chat.network.response.ResponseOfferData;
import com.ixnotor.udimiapp.network.reqbody.BodyWithID;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPageAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceMessages {

    @POST("messages/dialogs")
    Call<ResponseDialogs> getDialogs(@Body BodyWithPageAndLimit body);

    @POST("messages/list")
    Call<ResponseMessages> getMessages(@Body BodyGetMessages body);

    @POST("messages/create")
    Call<ResponseWithError> createNewMessage(@Body BodyCreateMessage body);

    /**
     * A MultipartBody is already a request body, so Retrofit sends it as-is with the file and
     * fields together.
     */
    @POST("messages/createattachment")
    Call<ResponseWithError> createAttachmentMessage(@Body MultipartBody body);

    /**
     * Removes one message by id, while deletedialogs below removes whole conversations.
     */
    @POST("messages/delete")
    Call<ResponseWithError> deleteMessage(@Body BodyWithID body);

    @POST("messages/deletedialogs")
    Call<ResponseWithError> deleteMessages(@Body DeleteMessagesBody body);

    @POST("messages/markread")
    Call<ResponseWithError> markMessagesRead(@Body BodyMarkMessageRead body);

    /**
     * Sends no body.
     */
    @POST("messages/offerdata")
    Call<ResponseOfferData> getOfferData();

    @POST("messages/sendoffer")
    Call<ResponseWithError> sendOffer(@Body SpecOfferBody body);
}
