/*
 * Contract for an app-wide component that fetches and holds menu items, attentions and niches,
 * reports whether a fetch is running, reacts to start, stop and logout, and notifies registered
 * observers.
 */
package com.ixnotor.core

import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.app.data_source.model.MenuItem
import com.ixnotor.data.wts.data_source.remote.model.Niche

interface AppController {
    val menuItems: List<MenuItem>
    val attentions: List<AppInit.Attention>
    val niches: List<Niche>
    val isFetching: Boolean

    fun fetch(forced: Boolean = false)

    fun clearUserData()

    fun onStart(updateAppInitData: Boolean)

    fun onStop()

    fun logOut()

    fun addObserver(observer: AppControllerObserver)

    fun removeObserver(observer: AppControllerObserver)
}
