/*
 * Declares the suspend Retrofit endpoints of the member-area payment flow: the checkout providers
 * active for a product, checkout preparation by hash, and a payment lookup by hash. Each returns
 * the raw Response around ApiData, so HTTP error statuses arrive as values for the caller to
 * inspect.
 */
package com.ixnotor.data.payments.data_source

import com.ixnotor.data.base.ApiData
import com.ixnotor.data.payments.data_source.model.CheckoutProviders
import com.ixnotor.data.payments.data_source.model.PaymentApiModel
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentsApi {
  @GET("v1/memberarea/payments/checkout/providers/{product}")
  suspend fun getActiveCheckoutProviders(@Path(value = "product") product: String): Response<ApiData<CheckoutProviders>>

  /**
   * The three prepare routes are PUTs that differ only in path and share the PaymentCheckout
   * payload, so one result handler serves every provider.
   */
  @PUT("v1/memberarea/payments/checkout/stripe/plain/prepare/{hash}")
  suspend fun prepareStripeCheckout(@Path(value = "hash") hash: String): Response<ApiData<PaymentCheckout>>

  @PUT("v1/memberarea/payments/checkout/paypal/express/prepare/{hash}")
  suspend fun preparePaypalCheckout(@Path(value = "hash") hash: String): Response<ApiData<PaymentCheckout>>

  @PUT("v1/memberarea/payments/checkout/balance/prepare/{hash}")
  suspend fun prepareBalanceCheckout(@Path(value = "hash") hash: String): Response<ApiData<PaymentCheckout>>

  @GET("v1/memberarea/payments/get/{hash}")
  suspend fun getPayment(@Path(value = "hash") hash: String): Response<ApiData<PaymentApiModel>>
}
