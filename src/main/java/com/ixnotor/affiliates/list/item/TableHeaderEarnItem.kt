/*
 * A fixed table header row for the earn section, with no fields.
 */
package com.ixnotor.affiliates.list.item

class TableHeaderEarnItem : AffListItem(AffListSection.SECTION_EARN)
