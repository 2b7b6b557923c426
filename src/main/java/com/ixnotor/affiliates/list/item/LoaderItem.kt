/*
 * Marks a loading row for a section and holds only that section.
 */
package com.ixnotor.affiliates.list.item

class LoaderItem(section: AffListSection) : AffListItem(section)
