/*
 * Helpers that turn a link into an absolute HttpUrl (resolving relative or empty links against a
 * fixed base), fall back to the raw string when it cannot be parsed, and build a display title for
 * an OrderLifeState.
 */
package com.ixnotor.solos

import com.ixnotor.data.base.OrderLifeState
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun getHttpUrlFromLink(link: String): HttpUrl? {
    var res = link.toHttpUrlOrNull()
    // Relative or empty links are resolved against the solos base URL
    if (res == null) {
        // An empty link resolves to the base itself; non-URL text without a leading slash stays
        // null.
        if (link.startsWith("/") || link.isEmpty()) {
            res = ("https://app.example/solos" + link).toHttpUrlOrNull()
        }
    }

    return res
}

fun formatLink(link: String): String {
    return getHttpUrlFromLink(link)?.toString() ?: link
}

fun OrderLifeState.title(): String {
    return if (this == OrderLifeState.PROPOSAL) {
        "Future"
    } else {
        // A name such as ABC_DEF becomes Abc_def; underscores are kept.
        name.lowercase().replaceFirstChar { char -> char.titlecaseChar() }
    }
}
