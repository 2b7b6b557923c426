/*
 * Retrofit calls behind the newsletter screens. Each one is a POST that returns an unstarted Call,
 * which the caller runs once by executing or enqueueing it. Calls that only confirm an action are
 * read as ResponseWithError, and the listing calls as their own response types.
 */
package com.ixnotor.udimiapp.newsletters.network;

import com.ixnotor.udimiapp.network.reqbody.BodyWithPage;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.newsletters.network.reqbody.ReadNewsletterBody;
import com.ixnotor.udimiapp.newsletters.network.reqbody.SingleNewsletterBody;
import com.ixnotor.udimiapp.newsletters.network.reqbody.UnsubscribeBody;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseListCategory;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseListNewsletters;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseSingleNewsletter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The newsletters sent to the user, their read state and the user's newsletter subscriptions.
 */
public interface ApiInterfaceNewsletters {

    /**
     * The page to fetch travels in BodyWithPage. Meta.getTotalCnt in the reply gives the overall
     * count, so a caller can tell when every page has been loaded.
     */
    @POST("newsletters/index")
    Call<ResponseListNewsletters> getNewsletters(@Body BodyWithPage body);

    @POST("newsletters/view")
    Call<ResponseSingleNewsletter> getSingleNewsletter(@Body SingleNewsletterBody body);

    @POST("newsletters/read")
    Call<ResponseWithError> markRead(@Body ReadNewsletterBody body);

    @POST("newsletters/readAll")
    Call<ResponseWithError> readAll();

    /**
     * Sends no body. The settings come back as NewsletterSetting entries in the data list of
     * ResponseListCategory.
     */
    @POST("newsletters/settings")
    Call<ResponseListCategory> getNewsletterSettings();

    @POST("newsletters/subscribe")
    Call<ResponseWithError> unsubscribe(@Body UnsubscribeBody body);
}
