/*
 * Gives callers bump operations: loading settings, requesting an instant or a scheduled payment,
 * cancelling an active bump and completing a payment. Each method forwards its arguments unchanged
 * to BumpRemoteDataSource and returns that call's Result as is.
 */
package com.ixnotor.data.bump

import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.promoted.CompletedPaymentApiModel
import java.math.BigDecimal

class BumpRepository(
    private val dataSource: BumpRemoteDataSource
) {

    suspend fun getSettings(id: Int): Result<BumpSettings> {
        return dataSource.getSettings(id)
    }

    suspend fun requestPaymentInstant(
        id: Int,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<PaymentRequestResultApiModel> {
        return dataSource.requestPaymentInstant(id, amount, totalAmount, repeatUrl, completeUrl)
    }

    /**
     * Takes the instant-payment arguments plus schedule, quantity, days, time and position, passed
     * in the same order; null values are sent on as null, with no defaults filled in here.
     */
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
        return dataSource.requestPaymentScheduled(
            id, amount, totalAmount, repeatUrl, completeUrl,
            schedule, quantity, days, time, position
        )
    }

    suspend fun cancelActiveBump(id: Int): Result<Unit> {
        return dataSource.cancelActiveBump(id)
    }

    /**
     * A null hash is forwarded without a check.
     */
    suspend fun completePayment(hash: String?): Result<CompletedPaymentApiModel> {
        return dataSource.completePayment(hash)
    }
}
