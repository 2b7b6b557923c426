/*
 * Passes each call straight to PromotedRemoteDataSource with the same arguments and returns its
 * Result unchanged.
 */
package com.ixnotor.data.promoted

import com.ixnotor.data.base.PaymentRequestResultApiModel
import java.math.BigDecimal

class PromotedRepository(
    private val dataSource: PromotedRemoteDataSource
) {

    suspend fun getInitData(): Result<PromotedInitData> =
        dataSource.getInitData()

    /**
     * Argument order must match the data source's signature, since amount and totalAmount share a
     * type and a swap would still compile.
     */
    suspend fun requestPayment(
        amount: BigDecimal,
        totalAmount: BigDecimal,
        weeks: Int,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<PaymentRequestResultApiModel> =
        dataSource.requestPayment(amount, totalAmount, weeks, repeatUrl, completeUrl)

    suspend fun completePayment(hash: String): Result<CompletedPaymentApiModel> =
        dataSource.completePayment(hash)

}
