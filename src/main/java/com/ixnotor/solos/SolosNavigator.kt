/*
 * Navigator contract that adds a finish operation to BaseNavigator.
 */
package com.ixnotor.solos

import com.ixnotor.core.BaseNavigator

interface SolosNavigator : BaseNavigator {
    fun finish()
}
