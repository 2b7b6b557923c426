/*
 * A header row that holds a title for any section of the list.
 */
package com.ixnotor.affiliates.list.item

class SectionHeaderItem(val title: String, section: AffListSection) : AffListItem(section)
