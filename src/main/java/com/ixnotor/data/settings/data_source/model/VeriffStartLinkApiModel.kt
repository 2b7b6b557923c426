/*
 * Wraps one startLink string, which is declared non-null, unlike the string fields of the other
 * models.
 */
package com.ixnotor.data.settings.data_source.model

data class VeriffStartLinkApiModel(
    val startLink: String
)
