/*
 * Marks a page-loading row for a section and holds only that section.
 */
package com.ixnotor.affiliates.list.item

class PageLoaderItem(section: AffListSection) : AffListItem(section)
