/*
 * Marks an empty row that holds only its section.
 */
package com.ixnotor.affiliates.list.item

class EmptyItem(section: AffListSection) : AffListItem(section)
