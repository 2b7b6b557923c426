/*
 * Retrofit endpoint that asks for the outcome of a payment, sending a BodyHash body.
 */
package com.ixnotor.udimiapp.cart.network.endpoint;

import com.ixnotor.udimiapp.cart.network.reqbody.BodyHash;
import com.ixnotor.udimiapp.cart.network.response.ResponsePaymentResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceCart {

    @POST("cart/payment-result")
    Call<ResponsePaymentResult> getPaymentResult(@Body BodyHash body);
}
