/*
 * Builds a JSON body for each identity request and runs the Retrofit call inside the inherited
 * apiResult, which yields a Result of the model; password, reason and uid are the only properties
 * added.
 */
package com.ixnotor.data.identity

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json

internal class IdentityRemoteDataSource(
    private val api: IdentityApi,
) : BaseRemoteDataSource() {

    suspend fun createCode(
        password: String?,
        reason: IdentityCheckReason
    ): Result<IdentityCheckApiModel> = apiResult {
        api.createCode(json {
            addProperty("password", password)
            addProperty("code_reason", reason.name.lowercase())
        })
    }

    suspend fun resendCode(uid: String?): Result<IdentityCheckApiModel> = apiResult {
        api.resendCode(json {
            addProperty("uid", uid)
        })
    }
}
