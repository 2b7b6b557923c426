/*
 * Exposes the remote calls for the prime pages and payments, each as a suspend function that wraps
 * one PrimeApi call in a Result through apiResult or action from BaseRemoteDataSource. Most calls
 * pass their arguments straight through; requestPayment first builds a JSON body. The class keeps
 * no state of its own besides the api.
 */
package com.ixnotor.data.prime

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.json
import com.ixnotor.data.promoted.CompletedPaymentApiModel
import java.math.BigDecimal

class PrimeRemoteDataSource(
    private val api: PrimeApi
) : BaseRemoteDataSource() {

    suspend fun getPageData(): Result<PrimePageData> = apiResult {
        api.getPageData()
    }

    suspend fun getSecretPageData(): Result<PrimeSecretPageData> = apiResult {
        api.getSecretPageData()
    }

    /**
     * The nullable secret is handed to the api unchanged, null included.
     */
    suspend fun getProducts(secret: String?): Result<PrimeProducts> = apiResult {
        api.getProducts(secret)
    }

    suspend fun requestPayment(
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        frequency: Int,
        repeatUrl: String?,
        completeUrl: String?,
        secret: String?
    ): Result<PaymentRequestResultApiModel> = apiResult {
        // Optional fields are only sent when they have a value
        val body = json {
            // These three properties are added whatever their value, unlike the three strings
            // below.
            addProperty("amount", amount)
            addProperty("total_amount", totalAmount)
            addProperty("frequency", frequency)
            // isNullOrEmpty means an empty string is treated like null, so a repeatUrl of ""
            // leaves repeat_url out of the body.
            if (!repeatUrl.isNullOrEmpty()) addProperty("repeat_url", repeatUrl)
            if (!completeUrl.isNullOrEmpty()) addProperty("complete_url", completeUrl)
            if (!secret.isNullOrEmpty()) addProperty("secret", secret)
        }
        api.requestPayment(body)
    }

    suspend fun completePayment(hash: String?): Result<CompletedPaymentApiModel> = apiResult {
        api.completePayment(hash)
    }

    suspend fun getThankYouPageData(): Result<PrimeThankYouPageData> = apiResult {
        api.getThankYouPageData()
    }

    /**
     * Uses action instead of apiResult, giving a Result<Unit>.
     */
    suspend fun cancelPrime(): Result<Unit> = action {
        api.cancelPrime()
    }
}
