/*
 * Wraps the callback that the search row calls with each text change.
 */
package com.ixnotor.settings.section_list

class SectionSearchItem(
    val search: (String) -> Unit
)
