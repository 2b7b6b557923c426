/*
 * Each method hands one PaymentsApi call to the inherited apiResult, which turns a Response
 * carrying ApiData<T> into Result<T>, so callers get success or failure as a value. Arguments pass
 * through unchanged, and only getPayment reshapes its payload.
 */
package com.ixnotor.data.payments.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.payments.data_source.model.CheckoutProviders
import com.ixnotor.data.payments.data_source.model.Payment
import com.ixnotor.data.payments.data_source.model.PaymentCheckout

/**
 * RemoteDataSource
 *
 * Прослойка между сетью (API) и данными в приложении.
 * Задача: выполнить сетевой запрос,
 * преобразовать его результат в Result<T> (успех/ошибка).
 */

class PaymentsRemoteDataSource(
  private val api: PaymentsApi
) : BaseRemoteDataSource() {

  suspend fun prepareStripeCheckout(hash: String): Result<PaymentCheckout> =
    apiResult {
      api.prepareStripeCheckout(hash)
    }

  suspend fun preparePaypalCheckout(hash: String): Result<PaymentCheckout> =
    apiResult {
      api.preparePaypalCheckout(hash)
    }

  suspend fun prepareBalanceCheckout(hash: String): Result<PaymentCheckout> =
    apiResult {
      api.prepareBalanceCheckout(hash)
    }

  /**
   * apiResult yields the PaymentApiModel wrapper, and map then lifts out its payment field only on
   * success, so a failed request keeps its original exception.
   */
  suspend fun getPayment(hash: String): Result<Payment> =
    apiResult {
      api.getPayment(hash)
    }.map { it.payment }

  suspend fun getActiveCheckoutProviders(product: String): Result<CheckoutProviders> =
    apiResult {
      api.getActiveCheckoutProviders(product)
    }
}
