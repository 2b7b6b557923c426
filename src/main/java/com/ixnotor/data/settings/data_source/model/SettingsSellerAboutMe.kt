/*
 * Holds the optional about-me text and its length limit, the niches that can be chosen, and the
 * selected niches as plain Int ids.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsSellerAboutMe(
    val aboutme: String?,
    val nichesAvailable: List<Niche>,
    val nichesSelected: List<Int>,
    val maxAboutmeLength: Int
) {
    data class Niche(
        val id: Int,
        val name: String
    )
}
