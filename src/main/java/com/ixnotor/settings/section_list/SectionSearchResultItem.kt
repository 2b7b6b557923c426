package com.ixnotor.settings.section_list

/**
 * A settings search match: the highlighted path to the setting and the tabs link that opens it.
 */
class SectionSearchResultItem(val title: CharSequence, val link: String)
