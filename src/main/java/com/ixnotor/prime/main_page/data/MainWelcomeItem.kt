/*
 * List entry wrapping the secret page data shown in the welcome row.
 */
package com.ixnotor.prime.main_page.data

import com.ixnotor.data.prime.PrimeSecretPageData

internal class MainWelcomeItem(
    val data: PrimeSecretPageData
) : MainListItem
