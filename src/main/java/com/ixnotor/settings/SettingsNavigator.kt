/*
 * Lists the navigation actions settings screens request: submitting an API URL or token, starting
 * a session, opening screens, and logging out.
 */
package com.ixnotor.settings

import com.ixnotor.core.BaseNavigator

interface SettingsNavigator : BaseNavigator {
    fun submitApiUrl(url: String)
    fun startVeriffSession(sessionUrl: String)
    fun submitAccessToken(token: String)
    fun showTechFeaturesScreen()
    fun showPushSettingsScreen()
    fun showSettingsTabsScreen(link: String)
    fun showLoginScreen()
    fun logOut()
}
