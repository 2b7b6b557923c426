/*
 * Adds no members of its own to BaseNavigator.
 */
package com.ixnotor.prime

import com.ixnotor.core.BaseNavigator

interface PrimeNavigator : BaseNavigator {

}
