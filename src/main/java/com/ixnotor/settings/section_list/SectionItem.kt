/*
 * Describes one settings section by icon, title, description and url, with optional group names
 * and four optional child lists, each null unless provided.
 */
package com.ixnotor.settings.section_list

data class SectionItem(
    val icon: String,
    val title: String,
    val descr: String,
    val url: String,
    val groups: List<String>? = null,
    val child: List<SectionChild>? = null,
    val childSellerOn: List<SectionChild>? = null,
    val childSellerOff: List<SectionChild>? = null,
    val primeStatus: List<SectionChild>? = null,
) {
    data class SectionChild(
        val uid: String,
        val label: String,
        val groupIndex: Int? = null,
    )
}
