/*
 * Passes code creation and resend straight to the remote data source, returning its Result
 * unchanged with no caching.
 */
package com.ixnotor.data.identity

internal class IdentityRepository(
    private val dataSource: IdentityRemoteDataSource,
) {
    suspend fun createCode(
        password: String?,
        reason: IdentityCheckReason
    ): Result<IdentityCheckApiModel> =
        dataSource.createCode(password, reason)

    suspend fun resendCode(uid: String?) =
        dataSource.resendCode(uid)
}
