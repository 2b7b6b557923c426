/*
 * Carries a single nullable tracking destination URL string and nothing else.
 */
package com.ixnotor.data.solo.data_source.model

data class LinkValidation(
    val trackDestUrl: String?,
)
