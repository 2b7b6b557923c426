/*
 * Navigation actions the home screen needs: awards, profile visits and logging out.
 */
package com.ixnotor.home

import com.ixnotor.core.BaseNavigator

interface HomeNavigator : BaseNavigator {
    fun showMyAwards()
    fun showProfileVisits()
    fun logOut()
}
