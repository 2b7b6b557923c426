/*
 * Carries the text, possibly null, shown by the version row.
 */
package com.ixnotor.settings.section_list

class SectionVersionItem(
    val version: String?
)
