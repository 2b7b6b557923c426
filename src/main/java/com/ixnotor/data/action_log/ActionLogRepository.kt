/*
 * Forwards page requests unchanged to the remote data source, with no caching or mapping.
 */
package com.ixnotor.data.action_log

class ActionLogRepository(private val source: ActionLogRemoteDataSource) {
    suspend fun getList(page: Int) = source.getList(page)
}
