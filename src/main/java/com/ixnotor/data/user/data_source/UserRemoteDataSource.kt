/*
 * Turns actions on another user, identified by uid, into UserApi calls, each run inside the base
 * class's action so callers get a Result<Unit>. Methods taking a Boolean choose between two
 * opposing endpoints.
 */
package com.ixnotor.data.user.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json

class UserRemoteDataSource(
    private val api: UserApi
) : BaseRemoteDataSource() {

    suspend fun setPartnerFavorite(uid: String, favorite: Boolean): Result<Unit> =
        action {
            if (favorite) api.addPartnerToFavorites(uid) else api.removePartnerFromFavorites(uid)
        }

    suspend fun saveUserNote(uid: String, note: String): Result<Unit> =
        action { api.saveUserNote(uid, json { this.addProperty("note", note) }) }

    suspend fun sendSpamComplaint(uid: String, comment: String?): Result<Unit> =
        action {
            // The comment property is added only when comment is non-null, so a null comment sends
            // a body without that field.
            api.sendSpamComplaint(uid, json { comment?.let { this.addProperty("comment", it) } })
        }

    suspend fun revokeSpamComplaint(uid: String): Result<Unit> =
        action { api.revokeSpamComplaint(uid) }

    suspend fun setBlockMeToUser(uid: String, block: Boolean): Result<Unit> =
        action {
            if (block) api.blockMeToUser(uid) else api.revokeBlockMeToUser(uid)
        }

    suspend fun setHideFromSearch(uid: String, hide: Boolean): Result<Unit> =
        action {
            if (hide) api.hideFromSearch(uid) else api.unhideFromSearch(uid)
        }
}
