/*
 * Pairs one prime page item with whether its activate button shows.
 */
package com.ixnotor.prime.main_page.data

import com.ixnotor.data.prime.PrimePageData

internal class MainBoxItem(
    val data: PrimePageData.Item,
    val activatePrimeVisible: Boolean
) : MainListItem
