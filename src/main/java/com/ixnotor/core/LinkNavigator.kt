/*
 * Contract for opening a link, in-app unless external is true.
 */
package com.ixnotor.core

interface LinkNavigator {
    
    fun navigate(link: String, external: Boolean = false)
}
