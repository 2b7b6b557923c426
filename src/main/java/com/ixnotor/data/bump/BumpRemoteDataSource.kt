/*
 * Sends bump requests through BumpApi and returns each outcome as a Result, using apiResult or
 * action from BaseRemoteDataSource. The two payment requests first build a JSON body with json{}
 * and then post it with the listing id. Settings, cancellation and payment completion pass their
 * id or hash to the api unchanged. No state is shared other than the api.
 */
package com.ixnotor.data.bump

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.json
import com.ixnotor.data.promoted.CompletedPaymentApiModel
import java.math.BigDecimal

class BumpRemoteDataSource(private val api: BumpApi) : BaseRemoteDataSource() {

    suspend fun getSettings(id: Int): Result<BumpSettings> =
        apiResult { api.getSettings(id) }

    suspend fun requestPaymentInstant(
        id: Int,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<PaymentRequestResultApiModel> {
        return apiResult {
            // The amount and total_amount keys are added every time, whatever their values; each
            // URL is added only when it is non-null and non-empty.
            val postParams = json {
                addProperty("amount", amount)
                addProperty("total_amount", totalAmount)
                if (!repeatUrl.isNullOrEmpty()) addProperty("repeat_url", repeatUrl)
                if (!completeUrl.isNullOrEmpty()) addProperty("complete_url", completeUrl)
            }
            api.requestPaymentInstant(id, postParams)
        }
    }

    suspend fun requestPaymentScheduled(
        id: Int,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        repeatUrl: String?,
        completeUrl: String?,
        schedule: String?,
        quantity: Int,
        days: Int,
        time: String?,
        position: Int
    ): Result<PaymentRequestResultApiModel> {
        return apiResult {
            val postParams = json {
                addProperty("amount", amount)
                addProperty("total_amount", totalAmount)
                if (!repeatUrl.isNullOrEmpty()) addProperty("repeat_url", repeatUrl)
                if (!completeUrl.isNullOrEmpty()) addProperty("complete_url", completeUrl)
                // Like the URLs, schedule and time are optional; quantity, days and position are
                // non-null Ints, so they are always sent, even when zero.
                if (!schedule.isNullOrEmpty()) addProperty("schedule", schedule)
                if (!time.isNullOrEmpty()) addProperty("time", time)
                addProperty("quantity", quantity)
                addProperty("days", days)
                addProperty("position", position)
            }
            api.requestPaymentScheduled(id, postParams)
        }
    }

    /**
     * Uses action instead of apiResult, so the caller gets only success or failure as
     * Result<Unit>.
     */
    suspend fun cancelActiveBump(id: Int): Result<Unit> =
        action { api.cancelActiveBump(id) }

    suspend fun completePayment(hash: String?): Result<CompletedPaymentApiModel> =
        apiResult { api.completePayment(hash) }
}
