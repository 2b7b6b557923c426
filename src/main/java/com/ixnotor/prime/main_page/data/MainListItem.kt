/*
 * Sealed marker type shared by the main page list's row models.
 */
package com.ixnotor.prime.main_page.data

sealed interface MainListItem
