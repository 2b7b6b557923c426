/*
 * Marks a no-data row for a section and holds only that section.
 */
package com.ixnotor.affiliates.list.item

class NoDataItem(section: AffListSection) : AffListItem(section)
