/*
 * Wraps UserRemoteDataSource for per-user actions keyed by a uid string. Every method is a suspend
 * call that forwards its arguments unchanged and hands back the data source's Result<Unit> as is,
 * so callers see failures as a Result rather than an exception thrown here.
 */
package com.ixnotor.data.user

import com.ixnotor.data.user.data_source.UserRemoteDataSource

class UserRepository(
    private val dataSource: UserRemoteDataSource
) {

    suspend fun setPartnerFavorite(uid: String, favorite: Boolean): Result<Unit> {
        return dataSource.setPartnerFavorite(uid, favorite)
    }

    suspend fun saveUserNote(uid: String, note: String): Result<Unit> {
        return dataSource.saveUserNote(uid, note)
    }

    /**
     * A null comment is passed through as null.
     */
    suspend fun sendSpamComplaint(uid: String, comment: String?): Result<Unit> {
        return dataSource.sendSpamComplaint(uid, comment)
    }

    suspend fun revokeSpamComplaint(uid: String): Result<Unit> {
        return dataSource.revokeSpamComplaint(uid)
    }

    suspend fun setBlockMeToUser(uid: String, block: Boolean): Result<Unit> {
        return dataSource.setBlockMeToUser(uid, block)
    }

    suspend fun setHideFromSearch(uid: String, hide: Boolean): Result<Unit> {
        return dataSource.setHideFromSearch(uid, hide)
    }
}
