/*
 * Exposes the Prime operations to callers by forwarding each suspend call to PrimeRemoteDataSource
 * with its arguments unchanged and returning that source's Result as is. The repository keeps no
 * state of its own, so calls need no particular order.
 */
package com.ixnotor.data.prime

import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.promoted.CompletedPaymentApiModel
import java.math.BigDecimal

class PrimeRepository(private val source: PrimeRemoteDataSource) {

    suspend fun getPageData(): Result<PrimePageData> = source.getPageData()

    suspend fun getSecretPageData(): Result<PrimeSecretPageData> = source.getSecretPageData()

    suspend fun getProducts(secret: String?): Result<PrimeProducts> = source.getProducts(secret)

    /**
     * Nullable amounts, URLs and secret pass straight through, so any null handling rests with the
     * data source.
     */
    suspend fun requestPayment(
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        frequency: Int,
        repeatUrl: String?,
        completeUrl: String?,
        secret: String?
    ): Result<PaymentRequestResultApiModel> =
        source.requestPayment(amount, totalAmount, frequency, repeatUrl, completeUrl, secret)

    suspend fun completePayment(hash: String?): Result<CompletedPaymentApiModel> = source.completePayment(hash)

    suspend fun getThankYouPageData(): Result<PrimeThankYouPageData> = source.getThankYouPageData()

    suspend fun cancelPrime(): Result<Unit> = source.cancelPrime()
}
