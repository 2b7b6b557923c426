/*
 * Retrofit declarations of the four money endpoints, all sent as POST, each returning a Call whose
 * reply body is decoded into the matching response class. Only the transactions call takes a page
 * number and only the refund call takes an id, and both send that value as the request body.
 */
package com.ixnotor.udimiapp.money.network;

import com.ixnotor.udimiapp.money.network.response.ResponseMoneyChargeback;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndex;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransactions;
import com.ixnotor.udimiapp.money.network.response.ResponseRefund;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPage;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceMoney {

    /**
     * Takes no argument, so the POST goes out without a body object.
     */
    @POST("money/index")
    Call<ResponseMoneyIndex> getMoneyIndex();

    @POST("money/transactions")
    Call<ResponseMoneyTransactions> getMoneyTransactions(@Body BodyWithPage body);

    /**
     * The id inside BodyWithId names the item to refund, and the reply carries only an error
     * object.
     */
    @POST("money/refund")
    Call<ResponseRefund> getRefund(@Body BodyWithId body);

    @POST("money/chargeback")
    Call<ResponseMoneyChargeback> getMoneyChargeback();
}
