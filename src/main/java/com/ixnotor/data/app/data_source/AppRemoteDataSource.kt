/*
 * Wraps each AppApi call in the base class's apiResult or action helper, so callers get those
 * helpers' results.
 */
package com.ixnotor.data.app.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.app.data_source.model.MenuItem
import com.ixnotor.data.json

class AppRemoteDataSource(
    private val api: AppApi
) : BaseRemoteDataSource() {

    suspend fun init() = apiResult { api.init() }

    suspend fun pushToken(token: String?) =
        action {
            // The token, even when null, goes into the request body as its only "token" property.
            api.pushToken(json { addProperty("token", token) })
        }

    /**
     * Uses the same endpoint as getMenuItems, narrowed by the "messages" argument.
     */
    suspend fun getMessagesMenuItem() = apiResult { api.getMenuItems("messages") }

    suspend fun getMenuItems() = apiResult { api.getMenuItems() }

    suspend fun getAuthItems() = apiResult { api.getAuthItems() }
}
