/*
 * Describes a profile main page as an optional top block plus one nullable visibility flag per
 * section; every field defaults to null, so callers can set only some sections.
 */
package com.ixnotor.data.profile.data_source.model

data class ProfileMainPage(
    val top: ProfileTop? = null,
    val soloForm: SectionVisibility? = null,
    val telemetry: SectionVisibility? = null,
    val aboutMyOffer: SectionVisibility? = null,
    val favourites: SectionVisibility? = null,
    val faq: SectionVisibility? = null,
    val searchResults: SectionVisibility? = null,
    val videoRatings: SectionVisibility? = null,
    val history: SectionVisibility? = null,
    val latestBuy: SectionVisibility? = null,
    val latestSale: SectionVisibility? = null,
    val ratingsSeller: SectionVisibility? = null,
    val ratingsBuyer: SectionVisibility? = null,
    val testimonials: SectionVisibility? = null
) {
    /**
     * Wraps a single Boolean, so a null section field (no value) stays distinct from a section
     * present with isVisible false.
     */
    data class SectionVisibility(val isVisible: Boolean)
}
