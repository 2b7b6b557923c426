/*
 * Requests one page from the action-log API and turns the raw response into a Result through the
 * inherited result helper.
 */
package com.ixnotor.data.action_log

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.PagingList

class ActionLogRemoteDataSource(private val api: ActionLogApi) : BaseRemoteDataSource() {
    suspend fun getList(page: Int): Result<PagingList<ActionLogApiModel>> {
        return result { api.getList(page) }
    }
}
