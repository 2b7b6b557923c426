/*
 * Declares a single callback that passes a Throwable to an implementer.
 */
package com.ixnotor.home.dashboard

interface DashboardModelDelegate {
    fun handleError(error: Throwable)
}
