/*
 * Contract for dashboard sub-models that owners release through onCleared.
 */
package com.ixnotor.home.dashboard.top.model

interface SubViewModel {
    fun onCleared()
}
