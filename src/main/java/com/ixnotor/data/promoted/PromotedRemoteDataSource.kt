/*
 * Builds the JSON body for a payment request and sends it through PromotedApi, alongside the
 * init-data and complete-payment calls. Each call runs inside apiResult from BaseRemoteDataSource,
 * so callers get a Kotlin Result.
 */
package com.ixnotor.data.promoted

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json
import com.ixnotor.data.base.PaymentRequestResultApiModel
import java.math.BigDecimal

class PromotedRemoteDataSource(
    private val api: PromotedApi
) : BaseRemoteDataSource() {

    suspend fun getInitData(): Result<PromotedInitData> = apiResult { api.getInitData() }

    suspend fun requestPayment(
        amount: BigDecimal,
        totalAmount: BigDecimal,
        weeks: Int,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<PaymentRequestResultApiModel> = apiResult {
        val json = json {
            addProperty("amount", amount)
            addProperty("total_amount", totalAmount)
            addProperty("weeks", weeks)
            // Null and empty URLs alike are left out of the body rather than sent as blank values,
            // while amount, total_amount and weeks are always present.
            if (!repeatUrl.isNullOrEmpty()) addProperty("repeat_url", repeatUrl)
            if (!completeUrl.isNullOrEmpty()) addProperty("complete_url", completeUrl)
        }

        api.requestPayment(json)
    }

    suspend fun completePayment(hash: String): Result<CompletedPaymentApiModel> = apiResult {
        api.completePayment(hash)
    }
}
