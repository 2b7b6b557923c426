/*
 * Holds the full list of settings sections as one value.
 */
package com.ixnotor.settings.section_list

data class SectionData(
    val sections: List<SectionItem>,
)
