/*
 * Passes app init, push-token, menu and auth-item requests to the remote data source, saving init
 * data in preferences.
 */
package com.ixnotor.data.app

import com.ixnotor.data.app.data_source.AppRemoteDataSource
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.app.data_source.model.MenuItem
import com.ixnotor.data.prefs.AppPreferences

class AppRepository (
    private val dataSource: AppRemoteDataSource,
    private val preferences: AppPreferences
){

    suspend fun init() = dataSource.init().also {
        // Only a successful init is saved; the original result is returned either way.
        if (it.isSuccess) preferences.setAppInitData(it.getOrNull()!!)
    }

    suspend fun pushToken(token: String?) = dataSource.pushToken(token)

    suspend fun getMenuItems() = dataSource.getMenuItems()

    suspend fun getAuthItems() = dataSource.getAuthItems()
}
