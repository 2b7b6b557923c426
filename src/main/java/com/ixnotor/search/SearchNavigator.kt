/*
 * Declares the navigation contract SearchFragment expects from its host, adding nothing beyond
 * BaseNavigator.
 */
package com.ixnotor.search

import com.ixnotor.core.BaseNavigator

interface SearchNavigator: BaseNavigator
